/*
 * Plays a pain-relief routine from the hub's pain list until its congratulations screen. The list
 * is opened with buttonPain, row 4 leads to PainEnt05, and the player that the entry screen starts
 * is played through StretchFlow.
 */
package com.quarenor.resistancebandworkoutformenathome.stretch;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent05.PainEnt05;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent05.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.PainAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import congrats.CongratsFragment;

/** A pain-relief routine, whose own congratulations screen ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TargetedStretchTest {

    @Before
    public void beepsArePlayable() {
        // Under Robolectric a MediaPlayer needs to be told about its data source; the beep is a raw tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void painReliefRoutineEndsOnItsOwnCongratulations() {
        EstActivity hub = StretchFlow.openHub();
        hub.findViewById(R.id.buttonPain).performClick();
        PainAct list = StretchFlow.next(hub, PainAct.class);
        // Row 4 is the fifth row, and it must start PainEnt05.
        StretchFlow.clickRow(list, 4);
        PainEnt05 entry = StretchFlow.next(list, PainEnt05.class);
        ActivityFrags player = StretchFlow.start(entry, ActivityFrags.class);
        // The end is CongratsFragment from the congrats package, not the stretch one the other
        // routines end on.
        StretchFlow.playUntil(player, CongratsFragment.class);
    }
}
