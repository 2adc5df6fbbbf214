// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not
// serve. Written from this app's calls only: ads load nothing and show nothing.
package com.google.android.gms.ads.rewarded;

/** The reward of a rewarded ad: a type and an amount. */
public interface RewardItem {
    String getType();

    int getAmount();
}
