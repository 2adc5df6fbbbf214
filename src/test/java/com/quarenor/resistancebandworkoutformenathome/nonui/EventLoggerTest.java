/*
 * Checks that EventLogger passes conditional user properties and plain user properties on to the
 * y2_2 client it wraps, and with which boolean flag. The anonymous client adds one string to a
 * shared list for each call it gets. The final list comparison therefore fixes both the order of
 * the three logger calls and the flag each call carries.
 */
package com.quarenor.resistancebandworkoutformenathome.nonui;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.y2_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventLogger;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @Test
    public void conditionalPropertiesAndUserPropertiesReachTheClientWithTheirFlags() {
        List<String> calls = new ArrayList<>();
        EventLogger logger = new EventLogger(new y2_2() {
            @Override
            public Bundle dispatchConditionalUserProperty(Bundle bundle, boolean returnResult) {
                calls.add("dispatch " + bundle.getString("name") + " " + returnResult);
                return bundle;
            }

            @Override
            public void setUserProperty(String origin, String name, Object value, boolean fromApp) {
                calls.add("user property " + name + "=" + value + " " + fromApp);
            }
        });
        Bundle property = new Bundle();
        property.putString("name", "level");

        logger.clearConditionalUserProperty(property);
        // The client returns the bundle it receives, so getting the same Bundle back shows the
        // dispatch result is passed through unchanged. The expected list requires clear to
        // dispatch with false and dispatch to use true.
        Bundle answer = logger.dispatchConditionalUserProperty(property);
        logger.setUserProperty("app", "plan", "beginner");

        assertEquals(property, answer);
        assertEquals(List.of("dispatch level false", "dispatch level true", "user property plan=beginner true"), calls);
    }
}
