// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not
// serve; the SDK keeps this class under an obfuscated name only. Written from its callers, app/ads/AdLoader
// and AdLoadTask (query-info loading): the
// reader of the SDK's server-set flags. No server sets any here, so every flag reads false.
package z3;

public final class y_2 {
    private static final y_2 INSTANCE = new y_2();

    private y_2() {
    }

    public static y_2 getInstance() {
        return INSTANCE;
    }

    public Object read(String flag) {
        // Ignores the flag name and always gives false, where the SDK gives each flag its own
        // default.
        return Boolean.FALSE;
    }
}
