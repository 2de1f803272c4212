// Stand-in for the Google Mobile Ads SDK (AdMob): no network is contacted and nothing is shown.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * The Builder takes no options here, unlike the SDK's.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
