package com.quarenor.resistancebandworkoutformenathome.stretch;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent03.EstMusc03;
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

/** A pain-relief routine, whose own congratulations screen ends it; a muscle stretch's own texts. */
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
        StretchFlow.clickRow(list, 4);
        PainEnt05 entry = StretchFlow.next(list, PainEnt05.class);
        ActivityFrags player = StretchFlow.start(entry, ActivityFrags.class);
        StretchFlow.playUntil(player, CongratsFragment.class);
    }

    @Test
    public void thirdMuscleStretchShowsAStretchDescription() {
        EstActivity hub = StretchFlow.openHub();
        hub.findViewById(R.id.buttonMusc03).performClick();
        EstMusc03 entry = StretchFlow.next(hub, EstMusc03.class);
        // the other muscle stretches show this description; the second one's title is no description
        assertEquals(entry.getString(R.string.Desc_estiramientoa),
                ((TextView) entry.findViewById(R.id.desc)).getText().toString());
    }
}
