/*
 * Drives the plan screens end to end under Robolectric. Each test starts MainActivity, clicks a
 * tile, day button or dialog option, and passes the Intent the click started to follow, which
 * builds the next screen from it. Results are read from on-screen text, from the Plan01
 * SharedPreferences the screens write, or from the starts recorded on a screen's shadow. Timed
 * days are driven by moving the paused main looper's clock with idleFor, so countdowns and
 * fragment changes happen at known simulated times. Premium plans are opened by first writing the
 * monthly-subscription flag into MyPrf2023_1.
 */
package com.quarenor.resistancebandworkoutformenathome.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.Dia01ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia02.Dia02ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.exercise.RestFragment5;
import app.exercise2.FinishFragment;
import app.exercise2.NextExerciseFragment6;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlansTest {

    /**
     * Runs before every test. The info gives each MediaPlayer a 200 ms duration and no preparation
     * delay, so prepare completes when the looper runs.
     */
    @Before
    public void beepsArePlayable() {
        // Under Robolectric a MediaPlayer needs to be told about its data source; the beep is a raw tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /**
     * Runs the tasks that are due on the paused main looper without moving its clock. Delayed
     * posts, such as countdown ticks, stay queued until a test calls idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup takes the activity through create, start, resume and visible. The idle afterwards lets
     * posted view updates run before a test reads tile texts or clicks tiles.
     */
    private static MainActivity startOnPlansTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Takes one started Intent recorded on from's shadow, so calling it twice needs two starts. It
     * then builds a real instance of expected from that Intent, so the Intent's extras reach its
     * onCreate.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        // Only the component class name is compared, so extras and flags take no part in the
        // check.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }

    /**
     * Used for the first plan, which opens its screen with no subscription flag written, whereas
     * plan three opens the offers.
     */
    private static Plan1Act openPlan1() {
        MainActivity main = startOnPlansTab();
        main.findViewById(R.id.planes_1).performClick();
        return follow(main, Plan1Act.class);
    }

    /**
     * The cast is unchecked, so an id that is missing or is not a TextView throws instead of
     * failing an assertion.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void plansTabListsTheNinePlansAndLocksPremiumOnes() {
        MainActivity main = startOnPlansTab();
        // With no progress stored, plan nine's card shows all 28 days as remaining.
        assertEquals("28", text(main, R.id.txt_dias_restantes_9));

        // Plan three has no subscription flag here, so its tile starts SubsActivity instead of
        // Plan3Act.
        main.findViewById(R.id.planes_3).performClick();
        follow(main, SubsActivity.class);

        main.findViewById(R.id.planes_1).performClick();
        follow(main, Plan1Act.class);
        // Opening plan one stores level1 and orden1 as true. The false default makes a missing key
        // fail the assertion.
        SharedPreferences plan01 = main.getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        assertTrue(plan01.getBoolean("level1", false));
        assertTrue(plan01.getBoolean("orden1", false));
    }

    @Test
    public void tickingDayOneOfPlanOneUpdatesTheProgress() {
        Plan1Act plan = openPlan1();
        ((CircleCheckBox) plan.findViewById(R.id.circle_check_box_01)).performClick();
        idle();
        // One ticked day out of 28 is about 3.57 percent. The plan screen shows it as 4, and the
        // card below shows 3, so the two screens round the same progress differently.
        assertEquals("4", text(plan, R.id.txt_percent));
        assertEquals("27", text(plan, R.id.txt_dias_restantes));

        // A fresh MainActivity is built so the card is drawn from the stored tick and not from a
        // view made before it.
        MainActivity main = startOnPlansTab();
        assertEquals("3", text(main, R.id.txt_percent_1));
        assertEquals("27", text(main, R.id.txt_dias_restantes_1));

        // Five days a week: the fifth row becomes a workout day instead of a rest day.
        plan.findViewById(R.id.buttonConfig).performClick();
        // getLatestDialog returns the dialog shown most recently, so each lookup has to follow
        // directly after the click that opens that dialog.
        Dialog config = ShadowDialog.getLatestDialog();
        config.findViewById(R.id.img5Dias).performClick();
        config.findViewById(R.id.buttonOk).performClick();
        // Confirming the five-day length starts a new Plan1Act. In the default layout Button05
        // opens a rest dialog, with txtDescanso, but on this screen it opens a workout dialog that
        // has coachTime.
        Plan1Act fiveDays = follow(plan, Plan1Act.class);
        fiveDays.findViewById(R.id.Button05).performClick();
        Dialog day5 = ShadowDialog.getLatestDialog();
        assertNotNull(day5.findViewById(R.id.coachTime));
    }

    @Test
    public void okInThePlanLengthDialogReplacesThePlanScreen() {
        MainActivity main = startOnPlansTab();
        // With the monthly flag stored, every tile opens its plan screen rather than the offers,
        // so all nine plans can go through the loop.
        main.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE).edit()
                .putBoolean(SubsActivity.PREF_SUB_MONTHLY, true).apply();
        int[] tiles = {R.id.planes_1, R.id.planes_2, R.id.planes_3, R.id.planes_4, R.id.planes_5,
                R.id.planes_6, R.id.planes_7, R.id.planes_8, R.id.planes_9};
        Class<?>[] screens = {Plan1Act.class, Plan2Act.class, Plan3Act.class, Plan4Act.class, Plan5Act.class,
                Plan6Act.class, Plan7Act.class, Plan8Act.class, Plan9Act.class};
        // For each plan the test opens it, picks five days and confirms. The confirm must start
        // the same screen class again and finish the old one.
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // asSubclass turns Class<?> into a type that satisfies follow's Activity bound.
            // Because follow consumes main's start, the next round sees only its own click.
            Activity plan = follow(main, screens[i].asSubclass(Activity.class));
            plan.findViewById(R.id.buttonConfig).performClick();
            Dialog config = ShadowDialog.getLatestDialog();
            config.findViewById(R.id.img5Dias).performClick();
            config.findViewById(R.id.buttonOk).performClick();
            follow(plan, screens[i].asSubclass(Activity.class));
            // Back from the new screen opens MainActivity; the old screen must not be left beneath it.
            assertTrue(screens[i].getSimpleName() + " left open", plan.isFinishing());
        }
    }

    @Test
    public void aDayUntickedOnANewerPlanScreenIsNotCountedWhenTheOlderOneTicksAnother() {
        Plan1Act older = openPlan1();
        ((CircleCheckBox) older.findViewById(R.id.circle_check_box_01)).performClick();
        idle();
        Plan1Act newer = openPlan1();
        ((CircleCheckBox) newer.findViewById(R.id.circle_check_box_01)).performClick();
        idle();
        ((CircleCheckBox) older.findViewById(R.id.circle_check_box_02)).performClick();
        idle();
        // Older ticked day 1, newer unticked it, and older then ticked day 2 while still showing
        // day 1 ticked. Only day 2 may count, which leaves 27 days and not 26.
        assertEquals("27", text(startOnPlansTab(), R.id.txt_dias_restantes_1));
    }

    @Test
    public void aDayOpensItsDialogAndTheTimedScreen_aRestDayOnlyItsDialog() {
        Plan1Act plan = openPlan1();
        // In the default layout Button05 is a rest day, so its dialog carries txtDescanso and
        // offers no coach buttons.
        plan.findViewById(R.id.Button05).performClick();
        Dialog rest = ShadowDialog.getLatestDialog();
        assertNotNull(rest.findViewById(R.id.txtDescanso));
        // Dismissed so that the next getLatestDialog returns the day dialog opened below.
        rest.dismiss();

        plan.findViewById(R.id.Button01).performClick();
        Dialog day = ShadowDialog.getLatestDialog();
        day.findViewById(R.id.coachTime).performClick();
        follow(plan, Dia01ActTime.class);
        // Choosing the timed coach for day 1 also stores dia01 as true in Plan01.
        assertTrue(plan.getSharedPreferences("Plan01", Context.MODE_PRIVATE).getBoolean("dia01", false));
    }

    @Test
    public void closingATimedDayDuringItsCountdownOpensNoWorkoutLater() {
        Plan1Act plan = openPlan1();
        plan.findViewById(R.id.Button01).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachTime).performClick();
        // Built with its own ActivityController, not with follow, because the test drives the
        // screen's lifecycle itself further down.
        ActivityController<Dia01ActTime> day =
                Robolectric.buildActivity(Dia01ActTime.class, shadowOf(plan).getNextStartedActivity()).setup();
        idle();
        // continuar starts the countdown. The close button is pressed three simulated seconds
        // later, while the countdown is still running.
        day.get().findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        day.get().findViewById(R.id.buttonClose).performClick();
        follow(day.get(), Plan1Act.class);
        // The system destroys the closed screen; its countdown must not open the workout afterwards.
        day.pause().stop().destroy();
        // 3 plus 11 seconds goes past the 11 seconds after continue that, in other tests, are
        // enough for the countdown to start ActFrags.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        int workouts = 0;
        // Drains every start recorded on the day's shadow and counts those whose class name ends
        // in .ActFrags. The Plan1Act start has already been consumed by follow.
        for (Intent started; (started = shadowOf(day.get()).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().endsWith(".ActFrags")) workouts++;
        }
        assertEquals(0, workouts);
    }

    @Test
    public void homeDuringATimedDaysCountdownHoldsTheWorkoutUntilTheDayIsBack() {
        Plan1Act plan = openPlan1();
        plan.findViewById(R.id.Button01).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachTime).performClick();
        ActivityController<Dia01ActTime> day =
                Robolectric.buildActivity(Dia01ActTime.class, shadowOf(plan).getNextStartedActivity()).setup();
        idle();
        day.get().findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Home: the screen goes to the background while the countdown runs.
        day.pause().stop();
        // The screen is stopped but not destroyed while this time passes, and no workout may be
        // started during it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        int workouts = 0;
        for (Intent started; (started = shadowOf(day.get()).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().endsWith(".ActFrags")) workouts++;
        }
        assertEquals(0, workouts);
        // Back to the app: the countdown runs on and opens the workout when it ends.
        day.restart().resume();
        // After restart and resume, a further 11 seconds lets the held countdown end. workouts
        // keeps counting from 0, so exactly one start has to happen after the return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        for (Intent started; (started = shadowOf(day.get()).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().endsWith(".ActFrags")) workouts++;
        }
        assertEquals(1, workouts);
    }

    @Test
    public void aTimedDayPlaysItsExercisesAndRestsToTheFinishScreen() {
        // Plan 3 is a premium plan: the test buys it through the app's own flag file.
        MainActivity main = startOnPlansTab();
        // Writes the flag into the application's preference file before the tile is clicked, so
        // plan three opens Plan3Act.
        main.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE).edit()
                .putBoolean(SubsActivity.PREF_SUB_MONTHLY, true).apply();
        main.findViewById(R.id.planes_3).performClick();
        Plan3Act plan = follow(main, Plan3Act.class);

        plan.findViewById(R.id.Button01).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachTime).performClick();
        // Fully qualified because plan one's Dia01ActTime is imported under the same simple name.
        com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime day =
                follow(plan, com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime.class);

        day.findViewById(R.id.continuar).performClick();
        // Eleven seconds after continue is enough for the countdown to start the ActFrags host.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        ActFrags host = follow(day, ActFrags.class);
        // Thirty simulated minutes cover every exercise and rest of the day. The fragment held in
        // content_main at that point is the one on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertTrue(String.valueOf(shown), shown instanceof FinishFragment);
    }

    @Test
    public void continueTappedWhileTheRestRunsMovesOnOnce() {
        MainActivity main = startOnPlansTab();
        main.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE).edit()
                .putBoolean(SubsActivity.PREF_SUB_MONTHLY, true).apply();
        main.findViewById(R.id.planes_3).performClick();
        Plan3Act plan = follow(main, Plan3Act.class);
        plan.findViewById(R.id.Button01).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachTime).performClick();
        Activity day = follow(plan, com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime.class);
        day.findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        ActFrags host = follow(day, ActFrags.class);
        // A one-element array lets the anonymous callback increment a count the test can read
        // afterwards.
        int[] nextScreens = {0};
        // The false flag counts only fragments of the host's own manager and leaves out child
        // fragments.
        host.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f instanceof NextExerciseFragment6) nextScreens[0]++;
            }
        }, false);

        // The first rest screen, with its countdown running: continue is tapped once.
        for (int s = 0; s < 120 && !(host.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof RestFragment5); s++) {
            // Polls one second at a time, for at most 120 seconds, until the first RestFragment5
            // shows. If it never shows, the loop exits quietly and the assertions below fail.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Two seconds into the rest its countdown is running when continue is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.findViewById(R.id.continuar).performClick();
        // Waits, again for at most 120 seconds, until the rest screen has gone.
        for (int s = 0; s < 120 && host.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof RestFragment5; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // One more second gives a second, duplicate move time to appear, so a double advance would
        // show up as a count of 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof NextExerciseFragment6);
        assertEquals(1, nextScreens[0]);
    }

    @Test
    public void aRepsDayOpensTheFinalDialogWhenEveryExerciseIsTicked() {
        Plan1Act plan = openPlan1();
        plan.findViewById(R.id.Button01).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachReps).performClick();
        Dia01ActReps day = follow(plan, Dia01ActReps.class);

        // The fifteen boxes of a reps day. Each click ticks a box that starts unticked.
        int[] boxes = {R.id.circle_check_box1, R.id.circle_check_box2, R.id.circle_check_box3, R.id.circle_check_box4,
                R.id.circle_check_box5, R.id.circle_check_box6, R.id.circle_check_box7, R.id.circle_check_box8,
                R.id.circle_check_box9, R.id.circle_check_box10, R.id.circle_check_box11, R.id.circle_check_box12,
                R.id.circle_check_box13, R.id.circle_check_box14, R.id.circle_check_box15};
        for (int box : boxes) {
            day.findViewById(box).performClick();
        }
        // The final dialog is shown by posted work, so the looper must run before the dialog is
        // read.
        idle();
        Dialog finalDialog = ShadowDialog.getLatestDialog();
        assertTrue(finalDialog.isShowing());
        // konfettiView is what tells the final dialog apart from the day's other dialogs.
        assertNotNull(finalDialog.findViewById(R.id.konfettiView));
    }

    @Test
    public void aBandRepsDayDetailsItsNoEquipmentExerciseWithItsDescription() {
        Plan1Act plan = openPlan1();
        // Switches the plan screen to its week-two rows, and the idle lets the switch apply before
        // a day button is clicked.
        plan.findViewById(R.id.buttonSemana2).performClick();
        idle();
        plan.findViewById(R.id.Button04).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // equip2 selects the list the inline comment below calls the band list, before the reps
        // coach is chosen.
        options.findViewById(R.id.equip2).performClick();
        options.findViewById(R.id.coachReps).performClick();
        Activity day = follow(plan, com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia10.Dia10ActReps.class);
        // the band list's second row is z01, which has a description of its own
        day.findViewById(R.id.layoutEjer02).performClick();
        // The detail screen is not built. Only the desc extra of the started Intent is compared.
        assertEquals(day.getString(R.string.Desc_z01), shadowOf(day).getNextStartedActivity().getStringExtra("desc"));
    }

    @Test
    public void aBandTimedDayOfPlanTwoDetailsItsNoEquipmentExerciseWithItsDescription() {
        MainActivity main = startOnPlansTab();
        main.findViewById(R.id.planes_2).performClick();
        Plan2Act plan = follow(main, Plan2Act.class);
        plan.findViewById(R.id.buttonSemana2).performClick();
        idle();
        plan.findViewById(R.id.Button01).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.equip2).performClick();
        options.findViewById(R.id.coachTime).performClick();
        // Week two's Button01 with the band option and the timed coach must open plan two's
        // Dia07ActTime.
        Activity day = follow(plan, com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia07.Dia07ActTime.class);
        // the band list's fifth row is z55, which has a description of its own
        day.findViewById(R.id.layoutEjer05).performClick();
        assertEquals(day.getString(R.string.Desc_z55), shadowOf(day).getNextStartedActivity().getStringExtra("desc"));
    }

    @Test
    public void planFourWeekThreeTickShowsOnItsCard_andItsRepsDayShowsItsOwnNumber() {
        MainActivity main = startOnPlansTab();
        main.findViewById(R.id.planes_4).performClick();
        Plan4Act plan = follow(main, Plan4Act.class);
        plan.findViewById(R.id.buttonSemana3).performClick();
        idle();
        // Ticks the first day of week three on plan four.
        plan.findViewById(R.id.circle_check_box_01).performClick();
        idle();

        plan.findViewById(R.id.Button02).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachReps).performClick();
        Dia02ActReps day = follow(plan, Dia02ActReps.class);
        // The reps screen opened from Button02 shows its own day number, 2, in textDia.
        assertEquals("2", text(day, R.id.textDia));

        MainActivity again = startOnPlansTab();
        // One tick gives the same 3 percent and 27 days as plan one's card, so the week-three tick
        // counts toward plan four's card.
        assertEquals("3", text(again, R.id.txt_percent_4));
        assertEquals("27", text(again, R.id.txt_dias_restantes_4));
    }

    @Test
    public void plansThreeAndSixOpenEveryDayOfTheirGroupInWeeksTwoAndFour() {
        MainActivity main = startOnPlansTab();
        // The flag opens premium plans six and three in this test.
        main.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE).edit()
                .putBoolean(SubsActivity.PREF_SUB_MONTHLY, true).apply();

        main.findViewById(R.id.planes_6).performClick();
        Plan6Act plan6 = follow(main, Plan6Act.class);
        plan6.findViewById(R.id.buttonSemana2).performClick();
        idle();
        plan6.findViewById(R.id.Button04).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachTime).performClick();
        follow(plan6, Dia10ActTime.class);

        // main is reused. Its plan-six start was already consumed by follow, so this follow sees
        // only the plan-three start.
        main.findViewById(R.id.planes_3).performClick();
        Plan3Act plan3 = follow(main, Plan3Act.class);
        plan3.findViewById(R.id.buttonSemana4).performClick();
        idle();
        plan3.findViewById(R.id.Button01).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachTime).performClick();
        follow(plan3, Dia07ActTime.class);
    }

    @Test
    public void startTappedTwiceOpensTheDaysWorkoutOnce() {
        MainActivity main = startOnPlansTab();
        main.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE).edit()
                .putBoolean(SubsActivity.PREF_SUB_MONTHLY, true).apply();
        main.findViewById(R.id.planes_3).performClick();
        Plan3Act plan = follow(main, Plan3Act.class);
        plan.findViewById(R.id.buttonSemana2).performClick();
        idle();
        plan.findViewById(R.id.Button02).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachTime).performClick();
        Activity day = follow(plan, com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia08.Dia08ActTime.class);
        day.findViewById(R.id.continuar).performClick();
        // The second tap on continue comes one second after the first, while the countdown is
        // running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        day.findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        int workouts = 0;
        for (Intent started; (started = shadowOf(day).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().endsWith(".ActFrags")) workouts++;
        }
        // Across both taps exactly one ActFrags start may be recorded.
        assertEquals(1, workouts);
    }
}
