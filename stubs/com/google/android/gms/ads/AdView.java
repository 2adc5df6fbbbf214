// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not
// serve. Written from this app's calls only: ads load nothing and show nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/** The banner view the screens add to their ad containers. */
public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
