// Stand-in for the Facebook Audience Network SDK: no network is contacted and nothing is shown.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Supplier;

/**
 * The load that banners and interstitials share: it answers later on the main thread, as a network
 * does, to the listener set by then.
 */
final class Network {

    private Network() {
    }

    static void load(Ad ad, String placementId, Supplier<? extends AdListener> listener) {
        Log.i("FacebookAds", "load " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current != null) {
                // Loading always succeeds here; the SDK can report failure through onError
                // instead.
                current.onAdLoaded(ad);
            }
        });
    }
}
