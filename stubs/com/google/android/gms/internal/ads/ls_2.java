// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not
// serve; the SDK keeps this class under an obfuscated name only. Written from its callers, app/ads/AdLoader
// and AdLoadTask (query-info loading): the
// SDK's flag definitions, set up once per context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ls_2 {
    /** Whether query info is generated on the background executor rather than the caller's thread. */
    public static final String QUERY_INFO_ON_BACKGROUND_THREAD = "gads:query_info_on_background_thread";

    private ls_2() {
    }

    /** Nothing to set up: this stand-in has no flag store. */
    public static void initialize(Context context) {
    }
}
