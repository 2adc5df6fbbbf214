// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not
// serve; the SDK keeps this class under an obfuscated name only. Written from its callers, app/ads/AdLoader
// and AdLoadTask (query-info loading): the
// request as the SDK's loaders take it (obtained from AdRequest.getRequestParcel; it carries nothing here).
package z3;

/**
 * Holds none of the request's data, unlike the SDK's request parcel.
 */
public final class AdRequestParcel {
}
