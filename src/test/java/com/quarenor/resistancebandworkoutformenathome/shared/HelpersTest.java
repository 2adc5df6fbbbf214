/*
 * Checks what happens when the first full-body workout's countdown runs out. The last text the
 * speech engine spoke must be the first exercise's name, and the player must start the ActFrags
 * workout host. FullWorkoutPath hands over the player with the engine already reported ready, so
 * the announcement can be spoken.
 */
package com.quarenor.resistancebandworkoutformenathome.shared;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.timer.TextToSpeaker;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.w.ActFrags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HelpersTest {

    @Test
    public void countdownRunsOutAnnouncesTheFirstExerciseAndStartsTheSession() {
        Act01Full player = FullWorkoutPath.openFirstTimedWorkout();

        player.findViewById(R.id.continuar).performClick();
        // Eleven seconds of main-looper time lets the countdown started by continuar run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        assertEquals(player.getString(R.string.bandas_12), shadowOf(TextToSpeaker.tts).getLastSpokenText());
        // This ActFrags is the full-workout host from Ent01.w, not the plan 3 class of the same
        // name.
        assertEquals(ActFrags.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }
}
