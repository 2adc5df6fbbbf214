/*
 * Walks cool-down stretch routines from the stretch hub, using StretchFlow helpers to open the
 * hub, follow each started screen, click a list row, start the player and advance it until a given
 * fragment shows. One test plays the first routine through to congratulations, and one checks that
 * an unpaid premium row starts SubsActivity. The other two click detail rows and compare the title
 * and gif extras on the started Intent with string resources and ExerciseImages constants.
 */
package com.quarenor.resistancebandworkoutformenathome.stretch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est01.CoolEnt01;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est01.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est02.CoolEnt02;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.stretch.StretchCongratsFragment;
import menu.ExerciseImages;
import app.stretch.StretchTimerAltFragment;

/** A cool-down from the hub through its own stretch fragments to congratulations. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CoolDownTest {

    /**
     * Runs before each test, so the beeps played during a routine can prepare under Robolectric.
     */
    @Before
    public void beepsArePlayable() {
        // Under Robolectric a MediaPlayer needs to be told about its data source; the beep is a raw tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void firstCoolDownRunsThroughItsOwnStretchesToCongratulations() {
        // Every test starts at the hub and opens the cool-down list through its coolDown button.
        EstActivity hub = StretchFlow.openHub();
        hub.findViewById(R.id.coolDown).performClick();
        CoolDownAct list = StretchFlow.next(hub, CoolDownAct.class);
        // Row 0 is the first cool-down routine, whose entry screen is CoolEnt01.
        StretchFlow.clickRow(list, 0);
        CoolEnt01 entry = StretchFlow.next(list, CoolEnt01.class);
        ActivityFrags player = StretchFlow.start(entry, ActivityFrags.class);
        // stretch 10 is the routine's own fragment from the first commit
        StretchFlow.playUntil(player, StretchTimerAltFragment.class);
        StretchFlow.playUntil(player, StretchCongratsFragment.class);
    }

    @Test
    public void premiumCoolDownOpensTheOffersWhenUnpaid() {
        EstActivity hub = StretchFlow.openHub();
        hub.findViewById(R.id.coolDown).performClick();
        CoolDownAct list = StretchFlow.next(hub, CoolDownAct.class);
        // No subscription flag is written in this test, so row 7 starts the offers instead of an
        // entry screen.
        StretchFlow.clickRow(list, 7);
        assertEquals(SubsActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstCoolDownsFirstRowPassesOnItsOwnAnimation() {
        EstActivity hub = StretchFlow.openHub();
        hub.findViewById(R.id.coolDown).performClick();
        CoolDownAct list = StretchFlow.next(hub, CoolDownAct.class);
        StretchFlow.clickRow(list, 0);
        CoolEnt01 entry = StretchFlow.next(list, CoolEnt01.class);
        entry.findViewById(R.id.layoutEjer01).performClick();
        // The detail screen is not built. Only the class and extras of the started Intent are
        // checked.
        Intent detail = shadowOf(entry).getNextStartedActivity();
        assertEquals(DetailActCls.class.getName(), detail.getComponent().getClassName());
        // the first row is stretch 69 (title, description and video): its animation is stretch 69's too
        assertEquals(entry.getString(R.string.est_69), detail.getStringExtra("titulo"));
        assertEquals(ExerciseImages.stabilityImage69, detail.getStringExtra("gif"));
    }

    @Test
    public void secondCoolDownsThirteenthRowIsTheOtherSideOfTheTwelfth() {
        EstActivity hub = StretchFlow.openHub();
        hub.findViewById(R.id.coolDown).performClick();
        CoolDownAct list = StretchFlow.next(hub, CoolDownAct.class);
        StretchFlow.clickRow(list, 1);
        CoolEnt02 entry = StretchFlow.next(list, CoolEnt02.class);
        entry.findViewById(R.id.layoutEjer13).performClick();
        Intent detail = shadowOf(entry).getNextStartedActivity();
        // rows 12 and 13 are stretch 41 and its pair 42, as 12/13, 17/18 and 53/54 around them
        assertEquals(entry.getString(R.string.est_42), detail.getStringExtra("titulo"));
        assertEquals(ExerciseImages.stabilityImage42, detail.getStringExtra("gif"));
    }
}
