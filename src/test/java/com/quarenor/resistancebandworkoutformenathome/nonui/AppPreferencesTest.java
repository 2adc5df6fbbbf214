/*
 * Checks the selected locale setting: it reads -1 before anything is stored and the stored value
 * afterwards. A new AppPreferences is built for every call, so the value must come from shared
 * backing storage and not from an instance field.
 */
package com.quarenor.resistancebandworkoutformenathome.nonui;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void localeIsUnsetUntilChosenAndThenKept() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(-1, new AppPreferences(context).getSelectedLocale());

        new AppPreferences(context).setSelectedLocale(2);
        assertEquals(2, new AppPreferences(context).getSelectedLocale());
    }
}
