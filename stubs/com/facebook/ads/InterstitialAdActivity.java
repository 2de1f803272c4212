// Stand-in for the Facebook Audience Network SDK: no network is contacted and nothing is shown.
// Only its class name is read, as a log tag.
package com.facebook.ads;

/**
 * An empty class here, not an Activity as in the SDK.
 */
public class InterstitialAdActivity {
}
