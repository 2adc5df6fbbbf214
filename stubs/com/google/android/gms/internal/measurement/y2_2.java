// Stand-in for the measurement client inside Google Analytics for Firebase
// (com.google.android.gms:play-services-measurement-sdk-api), which Maven Central does not serve; the library
// keeps it under an obfuscated name only. Written from its one caller, app/analytics/EventLogger, which wraps
// it. Measurement is off here: calls record nothing and reads answer empty values.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.analytics.EventLogger;
import events.EventCallback;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class y2_2 {
    private static y2_2 instance;

    private final EventLogger logger = new EventLogger(this);

    protected y2_2() {
    }

    /** One client per process; the arguments of later calls are not used. */
    public static synchronized y2_2 getInstance(Context context, String origin, String name, String id, Bundle bundle) {
        if (instance == null) {
            instance = new y2_2();
        }
        return instance;
    }

    public EventLogger getLogger() {
        return logger;
    }

    public void beginAdUnitExposure(String adUnitId) {
    }

    public void logEvent(String origin, String name, Bundle params) {
    }

    public void endAdUnitExposure(String adUnitId) {
    }

    public long getTimestamp() {
        return System.currentTimeMillis();
    }

    public String getAppId() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public List<Bundle> getConditionalUserProperties(String origin, String propertyName) {
        return Collections.emptyList();
    }

    public String getGmpAppId() {
        return null;
    }

    public String getAppInstanceId() {
        return null;
    }

    public String getCurrentScreenName() {
        return null;
    }

    public int getMaxUserProperties(String origin) {
        return 0;
    }

    public Map<String, Object> getUserProperties(String origin, String propertyName, boolean includeInternal) {
        return Collections.emptyMap();
    }

    public void setConditionalUserProperty(String origin, String name, Bundle params) {
    }

    public Bundle dispatchConditionalUserProperty(Bundle bundle, boolean returnResult) {
        return null;
    }

    public void registerEventListener(EventCallback listener) {
    }

    public void setConsent(Bundle bundle) {
    }

    public void setDefaultEventParameters(Bundle bundle) {
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassName) {
    }

    public void setUserProperty(String origin, String name, Object value, boolean fromApp) {
    }

    public void setDataCollectionEnabled(boolean enabled) {
    }
}
