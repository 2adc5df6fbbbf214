package com.quarenor.resistancebandworkoutformenathome.shared;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.SwitchCompat;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UserSettingsActivityTest {

    @Test
    public void voiceSwitchTurnsVoiceOffWherePlayersReadIt() {
        UserSettingsActivity activity = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
        SwitchCompat voz = activity.findViewById(R.id.switchVoz);
        assertTrue(voz.isChecked());

        voz.performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertFalse(prefs.getBoolean("voz", true));
        assertTrue(prefs.getBoolean("pito", true));
    }
}
