// Stand-in for the Facebook Audience Network SDK: no network is contacted and nothing is shown.
package com.facebook.ads;

/**
 * The SDK's Ad declares destroy and loadAd, while this stub declares none.
 */
public interface Ad {
}
