// Stand-in for the ads SDK's AdRequest, which is not served here: an empty request object
// built with new AdRequest.Builder().build(), as the app's activities do before loadAd.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
