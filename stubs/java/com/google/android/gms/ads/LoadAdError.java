// Stand-in for the ads SDK's LoadAdError, which is not served here: carries the reason an ad
// was not loaded; the app only logs its toString().
package com.google.android.gms.ads;

public final class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
