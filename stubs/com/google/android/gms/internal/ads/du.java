// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not
// serve; the SDK keeps this class under an obfuscated name only. Written from its callers, app/ads/AdLoader
// and AdLoadTask (query-info loading): the
// SDK's built-in switch for loading query info in the background; off here.
package com.google.android.gms.internal.ads;

import java.util.function.Supplier;

public final class du {
    public static final Supplier<Boolean> BACKGROUND_QUERY_INFO_ENABLED = () -> Boolean.FALSE;

    private du() {
    }
}
