/*
 * Checks the timing of the stretch player in routine 4: each stretch is held for its time, a rest
 * follows that already names the next stretch, and the next stretch then starts. The test plays
 * the routine from the hub and steps simulated time, reading the shown fragment and its title
 * through StretchFlow.shown.
 */
package com.quarenor.resistancebandworkoutformenathome.stretch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent04.WEnt04;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent04.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.stretch.StretchRestFragment;
import app.stretch.StretchStepFragment;

/** The player holds each stretch for its time, rests, then shows the next stretch. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StretchPlayerTest {

    @Before
    public void beepsArePlayable() {
        // Under Robolectric a MediaPlayer needs to be told about its data source; the beep is a raw tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void holdThenRestThenNextStretch() {
        EstActivity hub = StretchFlow.openHub();
        hub.findViewById(R.id.bWarm_4).performClick();
        WEnt04 entry = StretchFlow.next(hub, WEnt04.class);
        ActivityFrags player = StretchFlow.start(entry, ActivityFrags.class);

        assertTrue(StretchFlow.shown(player) instanceof StretchStepFragment);
        assertEquals(WEnt04.exercise1Title, title(player));
        // After 29 seconds the first stretch is still held; the next check, 2 seconds later, sees
        // the rest, so the hold ends between 29 and 31 seconds.
        StretchFlow.idle(29);
        assertTrue(StretchFlow.shown(player) instanceof StretchStepFragment);
        StretchFlow.idle(2);
        // During the rest the title already shows the second stretch, so the user can see what
        // comes next.
        assertTrue(StretchFlow.shown(player) instanceof StretchRestFragment);
        assertEquals(WEnt04.exercise2Title, title(player));
        // Sixteen more seconds, 47 in all, are enough for the rest to end and the second stretch
        // to start.
        StretchFlow.idle(16);
        assertTrue(StretchFlow.shown(player) instanceof StretchStepFragment);
        assertEquals(WEnt04.exercise2Title, title(player));
    }

    /**
     * Reads the title from whichever fragment is shown now, so the same R.id.titulo must exist in
     * both the step and the rest layouts.
     */
    private static String title(ActivityFrags player) {
        return ((TextView) StretchFlow.shown(player).getView().findViewById(R.id.titulo)).getText().toString();
    }
}
