// Stand-in for the Facebook Audience Network SDK: no network is contacted and nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * A load answers later on the main thread, as a network does; show() only logs.
 */
public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Network.load(this, placementId, () -> listener);
    }

    /**
     * The SDK displays the loaded ad here, while AdsTest reads this log line instead.
     */
    public void show() {
        Log.i("FacebookAds", "show " + placementId);
    }

    public void destroy() {
        listener = null;
    }
}
