// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not
// serve; the SDK keeps this class under an obfuscated name only. Written from its callers, app/ads/AdLoader
// and AdLoadTask (query-info loading): the
// SDK's executor for background work.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class bg0 {
    public static final Executor BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();

    private bg0() {
    }
}
