/*
 * Opens 28-day stretching plans from the hub and checks how the plan screen counts progress. Plan
 * 5 is opened through openPlan; a day is played until congratulations and left through the exit
 * dialogs; a rest day is tapped in week 2; and plan 1's day 9 is checked for its day number.
 * Progress is a whole percentage of 28 days, so one completed day shows 1 * 100 / 28 = 3 and the
 * days left drop from 28 to 27.
 */
package com.quarenor.resistancebandworkoutformenathome.stretch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias.Dia09;
import com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias.Dia01;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Week1Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.stretch.StretchCongratsFragment;

/** A 28-day stretching plan from the hub; a day played to its end, and a rest day, count in its progress. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StretchPlanTest {

    @Before
    public void beepsArePlayable() {
        // Under Robolectric a MediaPlayer needs to be told about its data source; the beep is a raw tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    private static Plan5Est openPlan() {
        EstActivity hub = StretchFlow.openHub();
        // bPlan5 on the hub starts the Plan5Est screen that next builds.
        hub.findViewById(R.id.bPlan5).performClick();
        return StretchFlow.next(hub, Plan5Est.class);
    }

    private static String percent(Plan5Est plan) {
        return ((TextView) plan.findViewById(R.id.txt_percent)).getText().toString();
    }

    @Test
    public void planOpensOnItsFirstWeekWithNoProgress() {
        Plan5Est plan = openPlan();
        // Runs the week fragment's pending commit so that content_main holds it before the checks.
        StretchFlow.idle(0);
        assertTrue(plan.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof Week1Fragment);
        assertEquals("0", percent(plan));
        // With nothing completed, all 28 days remain.
        assertEquals("28", ((TextView) plan.findViewById(R.id.txt_dias_restantes)).getText().toString());
    }

    @Test
    public void aDayPlayedToItsEndCountsInThePlan() {
        Plan5Est plan = openPlan();
        StretchFlow.idle(0);
        plan.findViewById(R.id.Button01).performClick();
        Dia01 day = StretchFlow.next(plan, Dia01.class);
        ActFrags player = StretchFlow.start(day, ActFrags.class);
        Fragment end = StretchFlow.playUntil(player, StretchCongratsFragment.class);
        // The total is read from the "EstPlan5" preferences right after congratulations shows, so
        // it is stored before the user leaves the player.
        assertEquals(1 * 100 / 28, player.getSharedPreferences("EstPlan5", Context.MODE_PRIVATE).getInt("EstPlan5TOTAL", 0));

        // leave: the congratulations screen's exit, then the player's "leave" answer, back to the plan
        end.getView().findViewById(R.id.buttonSalir).performClick();
        // The exit button opens a dialog, and its own buttonSalir answers leave, which starts the
        // plan screen again from the player.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSalir).performClick();
        Plan5Est again = StretchFlow.next(player, Plan5Est.class);
        // The rebuilt plan screen reads the stored total: 1 * 100 / 28 = 3 in integer division.
        assertEquals(String.valueOf(1 * 100 / 28), percent(again));
        assertEquals("27", ((TextView) again.findViewById(R.id.txt_dias_restantes)).getText().toString());
    }

    @Test
    public void aRestDayCountsWhenTapped() {
        Plan5Est plan = openPlan();
        // Switching to week 2 replaces the week fragment, and idle(0) commits it before the day
        // button is looked up.
        plan.findViewById(R.id.buttonSemana2).performClick();
        StretchFlow.idle(0);
        // day 8 has no screen in the first commit: a rest day
        plan.findViewById(R.id.Button01).performClick();
        // The percentage changes on the same plan screen, with no player and no other activity
        // involved.
        assertEquals(String.valueOf(1 * 100 / 28), percent(plan));
    }

    @Test
    public void dayNineOfTheFirstPlanShowsDayNine() {
        EstActivity hub = StretchFlow.openHub();
        hub.findViewById(R.id.bPlan1).performClick();
        Plan1Est plan = StretchFlow.next(hub, Plan1Est.class);
        plan.findViewById(R.id.buttonSemana2).performClick();
        StretchFlow.idle(0);
        // week 2's second row is day 9
        plan.findViewById(R.id.Button02).performClick();
        Dia09 day = StretchFlow.next(plan, Dia09.class);
        // The day screen's own label reads "9", so the second row of week 2 opens day 9.
        assertEquals("9", ((TextView) day.findViewById(R.id.textDia)).getText().toString());
    }
}
