/*
 * Forwards every call to a single y2_2 instance kept in a final field, returning the delegate's
 * results unchanged and adding no state or checks of its own. Instances come either from the
 * constructor with a delegate supplied, or from create, which asks y2_2.getInstance for a delegate
 * and returns whatever its getLogger call yields. Two pairs of methods differ only in a fixed
 * argument: clearing and dispatching conditional user properties share one delegate method, split
 * by a boolean flag.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.y2_2;

import events.EventCallback;

import java.util.List;
import java.util.Map;

public class EventLogger {
    /** Listener registered through {@link #registerEventListener(EventListener)}. */
    public interface EventListener extends EventCallback {}

    /**
     * All five arguments pass straight to y2_2.getInstance, and the result of getLogger on it is
     * returned, so this constructor is not called here.
     */
    public static EventLogger create(Context context, String origin, String name, String id,
                                     Bundle bundle) {
        return y2_2.getInstance(context, origin, name, id, bundle).getLogger();
    }

    /**
     * Set once in the constructor and never reassigned; a null delegate surfaces only on the first
     * forwarded call, as a NullPointerException.
     */
    private final y2_2 delegate;

    public EventLogger(y2_2 delegate) {
        this.delegate = delegate;
    }

    public void beginAdUnitExposure(String adUnitId) {
        this.delegate.beginAdUnitExposure(adUnitId);
    }

    public void logEvent(String origin, String name, Bundle params) {
        this.delegate.logEvent(origin, name, params);
    }

    public void endAdUnitExposure(String adUnitId) {
        this.delegate.endAdUnitExposure(adUnitId);
    }

    public long getTimestamp() {
        return this.delegate.getTimestamp();
    }

    public String getAppId() {
        return this.delegate.getAppId();
    }

    public String getAppName() {
        return this.delegate.getAppName();
    }

    public List<Bundle> getConditionalUserProperties(String origin, String propertyName) {
        return this.delegate.getConditionalUserProperties(origin, propertyName);
    }

    public String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    public String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    public String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    public int getMaxUserProperties(String origin) {
        return this.delegate.getMaxUserProperties(origin);
    }

    public Map<String, Object> getUserProperties(String origin, String propertyName,
                                                 boolean includeInternal) {
        return this.delegate.getUserProperties(origin, propertyName, includeInternal);
    }

    public void setConditionalUserProperty(String origin, String name, Bundle params) {
        this.delegate.setConditionalUserProperty(origin, name, params);
    }

    /**
     * Shares the delegate method with dispatchConditionalUserProperty but passes false and
     * discards the returned Bundle.
     */
    public void clearConditionalUserProperty(Bundle bundle) {
        this.delegate.dispatchConditionalUserProperty(bundle, false);
    }

    /**
     * Same delegate call as clearConditionalUserProperty with the flag set to true; the delegate's
     * Bundle is returned as is.
     */
    public Bundle dispatchConditionalUserProperty(Bundle bundle) {
        return this.delegate.dispatchConditionalUserProperty(bundle, true);
    }

    public void registerEventListener(EventListener eventListener) {
        this.delegate.registerEventListener(eventListener);
    }

    public void setConsent(Bundle bundle) {
        this.delegate.setConsent(bundle);
    }

    public void setDefaultEventParameters(Bundle bundle) {
        this.delegate.setDefaultEventParameters(bundle);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassName) {
        this.delegate.setCurrentScreen(activity, screenName, screenClassName);
    }

    /**
     * The fourth argument is fixed at true, so callers cannot choose the delegate's other mode.
     */
    public void setUserProperty(String origin, String name, Object value) {
        this.delegate.setUserProperty(origin, name, value, true);
    }

    public final void setDataCollectionEnabled(boolean enabled) {
        this.delegate.setDataCollectionEnabled(enabled);
    }
}
