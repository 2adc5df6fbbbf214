// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not
// serve. Written from this app's calls only: ads load nothing and show nothing.
package com.google.android.gms.ads;

/** What an ad load asks for; this stand-in keeps nothing in it. */
public class AdRequest {

    AdRequest() {
    }

    /** The form of this request that the SDK's loaders take (app.ads.AdLoader passes it on). */
    public z3.AdRequestParcel getRequestParcel() {
        return new z3.AdRequestParcel();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
