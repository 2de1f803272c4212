// Stand-in for the Facebook Audience Network SDK: no network is contacted and nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty banner of the given size. A load answers later on the main thread, as a network does.
 */
public class AdView extends View implements Ad {

    private final String placementId;
    private AdListener listener;

    /**
     * adSize is ignored here, while the SDK's AdView sizes the banner by it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Network.load(this, placementId, () -> listener);
    }

    public void destroy() {
        listener = null;
    }
}
