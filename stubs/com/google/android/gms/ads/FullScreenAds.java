// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not
// serve. Written from this app's calls only: ads load nothing and show nothing.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Shared by the full-screen ad loads of this stand-in (not part of the real API). */
public final class FullScreenAds {
    private FullScreenAds() {
    }

    /** Calls onAdFailedToLoad with "no fill" later, on the main thread, as a load without an ad does. */
    public static void reportNoFill(AdLoadCallback<?> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }
}
