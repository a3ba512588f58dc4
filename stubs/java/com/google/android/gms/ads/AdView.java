// Stand-in for the ads SDK's AdView, which is not served here: a plain, empty View that
// layouts can hold. loadAd never shows an ad; it reports onAdFailedToLoad to the listener
// set at that moment, if any.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Like the real AdView with no ad loaded: it takes only the room its layout fixes, so a
    // wrap_content banner leaves the screen to the views above it.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            // The listener is called at once, inside loadAd, whereas the SDK's AdView reports its
            // outcome later, after a network request.
            adListener.onAdFailedToLoad(new LoadAdError("no ads are served here (unit "
                    + adUnitId + ", size " + adSize + ")"));
        }
    }
}
