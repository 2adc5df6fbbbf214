// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not
// serve. Written from this app's calls only: ads load nothing and show nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Entry point of the ads SDK: initialisation ends at once, with no ad networks. */
public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /** Calls the listener later, on the main thread, as the real initialisation does. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            InitializationStatus status = new InitializationStatus() {
            };
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }


    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Null is kept here; the SDK throws IllegalArgumentException for a null configuration.
        requestConfiguration = configuration;
    }

    /** Version of this stand-in (no real SDK is inside). */
    public static String getVersion() {
        // The SDK's getVersion returns a VersionInfo, not a String.
        return "0.0.0-stand-in";
    }
}
