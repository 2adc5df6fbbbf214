/*
 * Follows one path from a workout player into its settings screen and back, and checks that
 * turning the voice off there stops the player from speaking. The player comes from a shared
 * helper, the settings screen is built from the intent the player started, and the check uses the
 * shadow of the static TextToSpeaker engine.
 */
package com.quarenor.resistancebandworkoutformenathome.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.timer.TextToSpeaker;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UserSettingsActivityTest {

    @Test
    public void voiceSwitchedOffInSettingsSilencesThePlayer() {
        Act01Full player = FullWorkoutPath.openFirstTimedWorkout();

        player.findViewById(R.id.buttonEditar).performClick();
        // Tapping the edit button must start an activity, and the consumed intent must name
        // UserSettingsActivity.
        Intent settings = shadowOf(player).getNextStartedActivity();
        assertEquals(UserSettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen is built from that same intent, so it gets every extra the player
        // passed to it.
        UserSettingsActivity screen = Robolectric.buildActivity(UserSettingsActivity.class, settings).setup().get();
        screen.findViewById(R.id.switchVoz).performClick();
        // The settings screen is finished before playback resumes, as when the user leaves
        // settings.
        screen.finish();

        // Play, and let the ten-second countdown run out: nothing is spoken.
        player.findViewById(R.id.continuar).performClick();
        // Eleven seconds of simulated time is one second past the countdown, so any speech it
        // would trigger has already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // A null last spoken text means the engine received no speak call at all.
        assertNull(shadowOf(TextToSpeaker.tts).getLastSpokenText());
    }
}
