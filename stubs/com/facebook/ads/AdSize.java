// Stand-in for the Facebook Audience Network SDK: no network is contacted and nothing is shown.
package com.facebook.ads;

public class AdSize {

    /**
     * Has no width or height, unlike the SDK's AdSize.
     */
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();

    private AdSize() {
    }
}
