// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not
// serve. Written from this app's calls only: ads load nothing and show nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAds;

/**
 * A full-screen ad. {@link #load} never yields one: it reports "no fill", so callers keep their
 * field null and take their own "not ready" path.
 */
public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // No checks here; the SDK throws for null arguments or calls off the main thread.
        FullScreenAds.reportNoFill(loadCallback);
    }

    public abstract void show(Activity activity);
}
