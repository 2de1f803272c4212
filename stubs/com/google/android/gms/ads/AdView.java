// Stand-in for the Google Mobile Ads SDK (AdMob): no network is contacted and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * An empty banner inflated from a layout. A load answers later on the main thread.
 */
public class AdView extends View {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdMob", "load banner");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                // Loading always succeeds; the SDK may call onAdFailedToLoad instead.
                listener.onAdLoaded();
            }
        });
    }
}
