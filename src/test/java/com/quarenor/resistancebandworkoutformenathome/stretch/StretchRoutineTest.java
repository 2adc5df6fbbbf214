/*
 * Checks whole stretch routines opened from the hub. Routine 4 plays until its congratulations;
 * routine 8 starts the offers screen for an unpaid user; and routine 8's player, built directly
 * from its entry screen, must keep its pause fragment after the activity is recreated. The
 * recreation test keeps the ActivityController instead of calling StretchFlow.start, because only
 * the controller can recreate the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.stretch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent04.WEnt04;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent04.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent08.WEnt08;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.stretch.StretchCongratsFragment;
import exercise.pause.PauseExerciseTwoFragment;

/** A stretch routine from the hub to its congratulations screen; locked routines. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StretchRoutineTest {

    @Before
    public void beepsArePlayable() {
        // Under Robolectric a MediaPlayer needs to be told about its data source; the beep is a raw tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void routineFourRunsToItsCongratulations() {
        EstActivity hub = StretchFlow.openHub();
        hub.findViewById(R.id.bWarm_4).performClick();
        WEnt04 entry = StretchFlow.next(hub, WEnt04.class);
        ActivityFrags player = StretchFlow.start(entry, ActivityFrags.class);
        // playUntil fails with the shown fragment's class if congratulations does not appear
        // within 20 simulated minutes.
        StretchFlow.playUntil(player, StretchCongratsFragment.class);
    }

    @Test
    public void routineEightOpensTheOffersWhenUnpaid() {
        EstActivity hub = StretchFlow.openHub();
        hub.findViewById(R.id.bWarm_8).performClick();
        // The offers screen is started by the hub itself when routine 8's button is tapped.
        assertEquals(SubsActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void routineEightKeepsItsStepWhenThePlayerIsRecreated() {
        // Routine 8 is locked for unpaid users (above); the test begins behind that check.
        WEnt08 entry = Robolectric.buildActivity(WEnt08.class).setup().get();
        entry.findViewById(R.id.continuar).performClick();
        StretchFlow.idle(11);
        // The player class shares its simple name with routine 4's imported ActivityFrags, hence
        // the full name.
        ActivityController<com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent08.w.ActivityFrags>
                player = Robolectric.buildActivity(
                        com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent08.w.ActivityFrags.class,
                        shadowOf(entry).getNextStartedActivity()).setup();
        StretchFlow.playUntil(player.get(), PauseExerciseTwoFragment.class);
        // recreate destroys the activity and builds a new one from its saved state; player.get()
        // afterwards returns the new instance.
        player.recreate();
        // Passes only if the recreated player restores the pause fragment instead of starting the
        // routine over.
        assertTrue(StretchFlow.shown(player.get()) instanceof PauseExerciseTwoFragment);
    }
}
