// Stand-in for the ads SDK's AdListener, which is not served here: the callbacks MainActivity
// overrides, all with empty bodies so overrides may call super.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
