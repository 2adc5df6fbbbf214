// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not
// serve; the SDK keeps this class under an obfuscated name only. Written from its callers, app/ads/AdLoader
// and AdLoadTask (query-info loading): the
// loader that generates query info for one request. Like every load of this stand-in it gets no fill: it
// reports a failure to the callback on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;

import app.ads.AdLoaderCallback;
import z3.AdRequestParcel;

public final class e90 {

    public e90(Context context, AdFormat adFormat, AdRequestParcel request, String adUnitId) {
    }

    public void generate(AdLoaderCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("No fill."));
    }
}
