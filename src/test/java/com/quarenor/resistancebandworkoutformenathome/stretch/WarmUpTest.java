/*
 * Plays a warm-up from the hub's warm-up list until its congratulations screen. Row 1 of the list
 * leads to WaEnt04, whose play button starts the player that StretchFlow steps through until
 * StretchCongratsFragment shows.
 */
package com.quarenor.resistancebandworkoutformenathome.stretch;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est04.WaEnt04;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est04.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.WarmUpAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.stretch.StretchCongratsFragment;

/** A warm-up from the hub's warm-up list to congratulations. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WarmUpTest {

    @Before
    public void beepsArePlayable() {
        // Under Robolectric a MediaPlayer needs to be told about its data source; the beep is a raw tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void warmUpFourRunsToItsCongratulations() {
        EstActivity hub = StretchFlow.openHub();
        hub.findViewById(R.id.warmUp).performClick();
        WarmUpAct list = StretchFlow.next(hub, WarmUpAct.class);
        // Row 1 is the second row, and it must start WaEnt04.
        StretchFlow.clickRow(list, 1);
        WaEnt04 entry = StretchFlow.next(list, WaEnt04.class);
        ActivityFrags player = StretchFlow.start(entry, ActivityFrags.class);
        // playUntil asserts that the player did not open on congratulations, so the warm-up has to
        // actually run through.
        StretchFlow.playUntil(player, StretchCongratsFragment.class);
    }
}
