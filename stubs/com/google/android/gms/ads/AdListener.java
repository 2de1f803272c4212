// Stand-in for the Google Mobile Ads SDK (AdMob): no network is contacted and nothing is shown.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; the SDK also has failure and close callbacks.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
