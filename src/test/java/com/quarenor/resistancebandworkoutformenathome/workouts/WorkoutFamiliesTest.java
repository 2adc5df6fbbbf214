/*
 * Tests the workout catalogue families from MainActivity under Robolectric. setUp stores frags as
 * 1 so the plans tab shows the catalogue. Several helpers lay out the decor view or a list at 1080
 * by 1920, because RecyclerView and ViewPager2 create their rows only during a layout pass.
 * openFamily, currentList and firstRoutineDialog reach a routine's level dialog, and follow opens
 * the chosen overview. runToFinish and runUntil then advance the clock in 10-second steps until a
 * given fragment sits in content_main, or tickAllToFinalDialog ticks a reps screen. Speech checks
 * mark the shared TextToSpeaker.tts as ready through its shadow and read the text it last spoke.
 */
package com.quarenor.resistancebandworkoutformenathome.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.Act01HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.Act01HEqReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEqReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.Act01TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10.Act10TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEqReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import app.timer.TextToSpeaker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Workout catalogue and the Workouts, HIIT and Tabata families, each from MainActivity: catalogue ->
 * family tabs -> routine row -> level dialog -> timed run to the finish screen, or reps run to the final dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WorkoutFamiliesTest {

    /**
     * Fifteen box ids in screen order. tickAllToFinalDialog indexes into this array, so its count
     * can be at most 15, and the last tick is always BOXES[14].
     */
    private static final int[] BOXES = {R.id.circle_check_box1, R.id.circle_check_box2, R.id.circle_check_box3,
            R.id.circle_check_box4, R.id.circle_check_box5, R.id.circle_check_box6, R.id.circle_check_box7,
            R.id.circle_check_box8, R.id.circle_check_box9, R.id.circle_check_box10, R.id.circle_check_box11,
            R.id.circle_check_box12, R.id.circle_check_box13, R.id.circle_check_box14, R.id.circle_check_box15};

    /**
     * Runs before each test, before any activity is built.
     */
    @Before
    public void setUp() {
        // The beep is a raw tone played through MediaPlayer, which needs its media info under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The plans tab opens on its second page, the workout catalogue.
        RuntimeEnvironment.getApplication().getSharedPreferences("ordenFragsPlanesLWM", Context.MODE_PRIVATE)
                .edit().putInt("frags", 1).commit();
    }

    /**
     * Runs only the main-looper tasks that are already due, without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures with EXACTLY specs and lays the view out over the full size. Without this pass,
     * getChildAt on RecyclerView and ViewPager2 finds no rows.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Same contract as in the plan tests. It consumes one recorded start, checks its class name
     * and builds the activity from the Intent.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }

    /** The catalogue's rows (list_item_work views) in order. */
    private static List<View> catalogueRows(MainActivity main) {
        // Keeps only the children that contain a name view. The indexes tests use are positions in
        // this filtered list, not raw child positions.
        LinearLayout list = main.findViewById(R.id.catalogueList);
        assertNotNull("workout catalogue not shown", list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.name) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Lays out after setup, then idles again so work posted during layout, such as filling the
     * catalogue, has run before rows are read.
     */
    private static MainActivity mainOnCatalogue() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        layout(main.getWindow().getDecorView());
        idle();
        return main;
    }

    /** MainActivity -> catalogue row -> the family's tabs screen showing the given tab. */
    private static Activity openFamily(int familyRow, Class<? extends Activity> tabsClass, int tab) {
        // familyRow is an index into catalogueRows, and tab is a ViewPager2 page index.
        MainActivity main = mainOnCatalogue();
        catalogueRows(main).get(familyRow).performClick();
        Activity tabs = follow(main, tabsClass);
        ViewPager2 pager = tabs.findViewById(R.id.pager);
        // Passing false jumps straight to the page, with no smooth-scroll animation left to run.
        pager.setCurrentItem(tab, false);
        idle();
        layout(tabs.getWindow().getDecorView());
        idle();
        return tabs;
    }

    /** The list shown on the tabs screen's current page. */
    private static RecyclerView currentList(Activity tabs) {
        // ViewPager2's first child is its internal RecyclerView. The current page is the view at
        // the pager's current adapter position, and its reciclador list is laid out so its rows
        // exist.
        ViewPager2 pager = tabs.findViewById(R.id.pager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = pages.getLayoutManager().findViewByPosition(pager.getCurrentItem());
        RecyclerView list = page.findViewById(R.id.reciclador);
        layout(list);
        return list;
    }

    /** Taps the first routine of the current tab; returns the level dialog it opens. */
    private static Dialog firstRoutineDialog(Activity tabs) {
        // Because the list was just laid out and not scrolled, child 0 is the top row, that is,
        // the first routine.
        currentList(tabs).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no level dialog", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Starts the overview's countdown and advances the host's players until the given fragment shows; returns it. */
    private static Fragment runToFinish(Activity overview, Class<? extends Activity> hostClass, Class<? extends Fragment> finish) {
        // Eleven seconds lets the countdown end and start the host. The Intent is read straight
        // from the overview's shadow, so any start made earlier on the overview must already be
        // consumed.
        overview.findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent hostIntent = shadowOf(overview).getNextStartedActivity();
        assertNotNull("countdown started nothing", hostIntent);
        assertEquals(hostClass.getName(), hostIntent.getComponent().getClassName());
        androidx.appcompat.app.AppCompatActivity host = (androidx.appcompat.app.AppCompatActivity)
                Robolectric.buildActivity(hostClass, hostIntent).setup().get();
        return runUntil(host, finish);
    }

    /**
     * Takes at most 300 steps of 10 seconds, which is 50 simulated minutes. shown begins as null
     * and isInstance(null) is false, so at least one step always runs, and the loop stops at the
     * first check that finds finish in content_main.
     */
    private static Fragment runUntil(androidx.fragment.app.FragmentActivity host, Class<? extends Fragment> finish) {
        Fragment shown = null;
        for (int i = 0; i < 300 && !finish.isInstance(shown); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            shown = host.getSupportFragmentManager().findFragmentById(R.id.content_main);
        }
        assertTrue("last fragment: " + shown, finish.isInstance(shown));
        return shown;
    }

    /** Ticks the first (count - 1) boxes, then the last one (box 15 on the shorter screens). */
    private static void tickAllToFinalDialog(Activity reps, int count) {
        // Ticks with setChecked, not clicks. With count 10 this ticks boxes 1 to 9 and then
        // BOXES[14], and with 8 it ticks boxes 1 to 7 and then BOXES[14].
        for (int i = 0; i < count - 1; i++) {
            ((CircleCheckBox) reps.findViewById(BOXES[i])).setChecked(true);
        }
        Dialog before = ShadowDialog.getLatestDialog();
        // Before the last tick, no final dialog may be on screen: either no dialog exists yet, the
        // latest one is hidden, or it has no konfettiView.
        assertTrue(before == null || !before.isShowing() || before.findViewById(R.id.konfettiView) == null);
        ((CircleCheckBox) reps.findViewById(BOXES[14])).setChecked(true);
        // The last tick must show a new dialog instance, not the one seen before it, and that
        // dialog must carry konfettiView.
        Dialog last = ShadowDialog.getLatestDialog();
        assertTrue("no final dialog", last != before && last.isShowing());
        assertNotNull(last.findViewById(R.id.konfettiView));
    }

    @Test
    public void catalogueOpensEachFamilyScreen() {
        MainActivity main = mainOnCatalogue();
        List<View> rows = catalogueRows(main);
        // Shared package prefix of the screens that the catalogue rows open.
        String q = "com.quarenor.resistancebandworkoutformenathome.Rut.";
        String[] expected = {q + "Workouts.Work.WokoutsActTabs", q + "Workouts.Hiit.HiitActTabs",
                q + "Workouts.Quarotia.QuarotiaActTabs", q + "EfectWork.EfectWorkAct", q + "FullWorkout.FullWorkoutAct",
                q + "PorMusculo.M1.M1Act"};
        // The first six filtered rows must open the expected screens in order. The assertion
        // message is the row's name text, so a failure names the row.
        for (int i = 0; i < expected.length; i++) {
            rows.get(i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((TextView) rows.get(i).findViewById(R.id.name)).getText().toString(),
                    expected[i], next.getComponent().getClassName());
        }
        // Only the last row is checked after those six, and it must open M7Act.
        assertEquals(q + "PorMusculo.M7.M7Act", clickAndGet(main, rows.get(rows.size() - 1)));
    }

    /**
     * Clicks the row and returns the class name of the start it recorded on from, consuming that
     * start.
     */
    private static String clickAndGet(Activity from, View row) {
        row.performClick();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void workoutsListRowOpensLevelDialogThatStartsTheChosenRoutineAndLength() {
        Activity tabs = openFamily(0, WokoutsActTabs.class, 1);
        // The equipment tab, page 1, lists 18 routines.
        assertEquals(18, currentList(tabs).getAdapter().getItemCount());
        Dialog dialog = firstRoutineDialog(tabs);
        // img25 picks the 25-minute length. After the timed coach is chosen, the Workout file
        // holds act01, level1 and 25min as true.
        dialog.findViewById(R.id.img25).performClick();
        dialog.findViewById(R.id.coachTime).performClick();
        follow(tabs, Act01WEq.class);
        android.content.SharedPreferences workout = RuntimeEnvironment.getApplication()
                .getSharedPreferences("Workout", Context.MODE_PRIVATE);
        assertTrue(workout.getBoolean("act01", false));
        assertTrue(workout.getBoolean("level1", false));
        assertTrue(workout.getBoolean("25min", false));
    }

    @Test
    public void workoutsTimedRunReachesTheFinishScreen() {
        Activity tabs = openFamily(0, WokoutsActTabs.class, 1);
        firstRoutineDialog(tabs).findViewById(R.id.coachTime).performClick();
        // Equipment routine 1 must reach app.exercise19.CompletionFragment.
        runToFinish(follow(tabs, Act01WEq.class),
                com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags.class,
                app.exercise19.CompletionFragment.class);
    }

    @Test
    public void workoutsNoEquipmentRestBeforeTheFifthExerciseShowsTheFifthName() {
        // Page 0 of the family's tabs is the no-equipment tab used by this test.
        Activity tabs = openFamily(0, WokoutsActTabs.class, 0);
        firstRoutineDialog(tabs).findViewById(R.id.coachTime).performClick();
        Activity overview = follow(tabs, com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN.class);
        // The name is read from the overview before the countdown, so the rest screen's title can
        // be compared with it.
        String fifth = ((TextView) overview.findViewById(R.id.text05)).getText().toString();
        Fragment shown = runToFinish(overview,
                com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags.class,
                app.exercise7.RestFragment8.class);
        assertEquals(fifth, ((TextView) shown.getView().findViewById(R.id.titulo)).getText().toString());
    }

    @Test
    public void workoutsThirteenRestsBeforeTheFifthAndTwelfthExercisesShowTheirNames() {
        // Row 13 is premium: the test buys through the app's own flag file.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE).edit()
                .putBoolean(SubsActivity.PREF_SUB_MONTHLY, true).commit();
        // With the flag written, row 13 opens its dialog instead of the offers.
        Activity tabs = openFamily(0, WokoutsActTabs.class, 1);
        RecyclerView list = currentList(tabs);
        // Row 13 is adapter position 12. The scroll and layout make its view holder exist before
        // it is read.
        list.scrollToPosition(12);
        layout(list);
        list.findViewHolderForAdapterPosition(12).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachTime).performClick();
        Activity overview = follow(tabs, com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq.class);
        String fifth = ((TextView) overview.findViewById(R.id.text05)).getText().toString();
        String twelfth = ((TextView) overview.findViewById(R.id.text12)).getText().toString();
        Fragment shown = runToFinish(overview,
                com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags.class,
                app.workout.pause9.PauseExerciseFragment2.class);
        assertEquals(fifth, ((TextView) shown.getView().findViewById(R.id.titulo)).getText().toString());
        shown = runUntil(shown.getActivity(), app.workout.pause9.PauseFragment.class);
        assertEquals(twelfth, ((TextView) shown.getView().findViewById(R.id.titulo)).getText().toString());
    }

    @Test
    public void workoutsFourRestBeforeTheThirteenthExerciseGoingBackAnnouncesTheTwelfth() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE).edit()
                .putBoolean(SubsActivity.PREF_SUB_MONTHLY, true).commit();
        Activity tabs = openFamily(0, WokoutsActTabs.class, 1);
        // The fourth laid-out row opens routine 4's overview.
        currentList(tabs).getChildAt(3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachTime).performClick();
        Activity overview = follow(tabs, com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq.class);
        String twelfth = ((TextView) overview.findViewById(R.id.text12)).getText().toString();
        Fragment shown = runToFinish(overview,
                com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags.class,
                app.workout.pause9.PauseFragment2.class);
        // TextToSpeaker.tts is static. Calling its init listener with SUCCESS reports the engine
        // ready, so later speak calls are recorded on the shadow.
        shadowOf(TextToSpeaker.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The manager is taken before the click, because the back step replaces the fragment and
        // shown may then be detached.
        FragmentManager fm = shown.getParentFragmentManager();
        shown.getView().findViewById(R.id.left).performClick();
        // The spoken text is checked before idle, so it must be spoken during the click itself.
        assertEquals(twelfth, shadowOf(TextToSpeaker.tts).getLastSpokenText());
        // Lets the posted replace run, so content_main shows the exercise that going back reached.
        idle();
        Fragment back = fm.findFragmentById(R.id.content_main);
        assertEquals(twelfth, ((TextView) back.getView().findViewById(R.id.titulo)).getText().toString());
    }

    @Test
    public void workoutsContinueTappedWhileTheEleventhExerciseRunsFinishesItOnce() {
        Activity tabs = openFamily(0, WokoutsActTabs.class, 1);
        firstRoutineDialog(tabs).findViewById(R.id.coachTime).performClick();
        Fragment shown = runToFinish(follow(tabs, Act01WEq.class),
                com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags.class,
                app.exercise19.ExerciseFragment3.class);
        // One-element array so the anonymous callback can count each PauseFragment that is
        // created.
        int[] pauses = {0};
        shown.getParentFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle b) {
                        if (f instanceof app.workout.pause9.PauseFragment) pauses[0]++;
                    }
                }, false);
        // Tapped right on a tick: a second countdown would end with the first, before its replace runs.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // runOneTask has just run exactly one queued looper task, so this tap lands straight after
        // it.
        shown.getView().findViewById(R.id.continuar).performClick();
        // exerciseSeconds is a numeric string on the fragment class. Idling the whole exercise
        // length lets any second countdown end too, so a duplicate pause would be counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Integer.parseInt(app.exercise19.ExerciseFragment3.exerciseSeconds)));
        assertEquals(1, pauses[0]);
    }

    @Test
    public void workoutsRepsRunOpensTheFinalDialogWhenAllAreTicked() {
        Activity tabs = openFamily(0, WokoutsActTabs.class, 1);
        firstRoutineDialog(tabs).findViewById(R.id.coachReps).performClick();
        tickAllToFinalDialog(follow(tabs, Act01WEqReps.class), 15);
    }

    @Test
    public void hiitEquipmentRowOpensLevelDialogThatStartsTheRoutine() {
        Activity tabs = openFamily(1, HiitActTabs.class, 1);
        // The HIIT equipment tab lists 10 routines.
        assertEquals(10, currentList(tabs).getAdapter().getItemCount());
        firstRoutineDialog(tabs).findViewById(R.id.coachTime).performClick();
        follow(tabs, Act01HEq.class);
        // Starting HIIT routine 1 also stores act01 in the shared Workout file.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Workout", Context.MODE_PRIVATE)
                .getBoolean("act01", false));
    }

    @Test
    public void hiitTimedRunReachesTheFinishScreen() {
        Activity tabs = openFamily(1, HiitActTabs.class, 1);
        firstRoutineDialog(tabs).findViewById(R.id.coachTime).performClick();
        runToFinish(follow(tabs, Act01HEq.class),
                com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.w.ActFrags.class,
                app.workout.timer.FinishFragment.class);
    }

    @Test
    public void hiitRepsRunOpensTheFinalDialogWhenAllAreTicked() {
        Activity tabs = openFamily(1, HiitActTabs.class, 1);
        firstRoutineDialog(tabs).findViewById(R.id.coachReps).performClick();
        // A count of 10 ticks boxes 1 to 9 and then box 15.
        tickAllToFinalDialog(follow(tabs, Act01HEqReps.class), 10);
    }

    @Test
    public void hiitEquipmentRestBeforeTheNinthExerciseGivesInfoTheNinthDescription() {
        // Row 7 is premium: the test buys through the app's own flag file.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE).edit()
                .putBoolean(SubsActivity.PREF_SUB_MONTHLY, true).commit();
        Activity tabs = openFamily(1, HiitActTabs.class, 1);
        RecyclerView list = currentList(tabs);
        list.scrollToPosition(6);
        layout(list);
        // Row 7 is adapter position 6.
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachTime).performClick();
        Activity overview = follow(tabs, com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEq.class);
        // Clicking the ninth row records a detail start, and reading it here consumes it, so
        // runToFinish then finds the host start.
        overview.findViewById(R.id.layoutEjer09).performClick();
        String ninth = shadowOf(overview).getNextStartedActivity().getStringExtra("desc");
        Fragment shown = runToFinish(overview,
                com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.w.ActFrags.class,
                app.workout.pause6.RestFragment5.class);
        // The info button on the rest screen starts a detail screen whose desc extra must match
        // the ninth row's.
        shown.getView().findViewById(R.id.info).performClick();
        Intent info = shadowOf(shown.getActivity()).getNextStartedActivity();
        assertEquals(ninth, info.getStringExtra("desc"));
    }

    @Test
    public void tabataEquipmentRowOpensLevelDialogThatStartsTheRoutine() {
        Activity tabs = openFamily(2, QuarotiaActTabs.class, 1);
        firstRoutineDialog(tabs).findViewById(R.id.coachTime).performClick();
        follow(tabs, Act01TEq.class);
    }

    @Test
    public void tabataEquipmentFifthRowDetailsExercise23WithItsOwnImage() {
        Activity tabs = openFamily(2, QuarotiaActTabs.class, 1);
        firstRoutineDialog(tabs).findViewById(R.id.coachTime).performClick();
        Activity overview = follow(tabs, Act01TEq.class);
        overview.findViewById(R.id.layoutEjer05).performClick();
        Intent detail = shadowOf(overview).getNextStartedActivity();
        // The titulo extra comes from bandas_23, and the gif extra must equal the ExerciseImages
        // constant.
        assertEquals(tabs.getString(R.string.bandas_23), detail.getStringExtra("titulo"));
        assertEquals(menu.ExerciseImages.resistanceBandImage23, detail.getStringExtra("gif"));
    }

    @Test
    public void tabataTimedRunReachesTheFinishScreen() {
        Activity tabs = openFamily(2, QuarotiaActTabs.class, 1);
        firstRoutineDialog(tabs).findViewById(R.id.coachTime).performClick();
        runToFinish(follow(tabs, Act01TEq.class),
                com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.w.ActFrags.class,
                app.exercise5.SummaryFragment.class);
    }

    @Test
    public void tabataRepsRunOpensTheFinalDialogWhenAllAreTicked() {
        Activity tabs = openFamily(2, QuarotiaActTabs.class, 1);
        firstRoutineDialog(tabs).findViewById(R.id.coachReps).performClick();
        // A count of 8 ticks boxes 1 to 7 and then box 15.
        tickAllToFinalDialog(follow(tabs, Act01TEqReps.class), 8);
    }

    @Test
    public void hiitNoEquipmentNinthExerciseScreenShowsTheNinthName() {
        Activity tabs = openFamily(1, HiitActTabs.class, 0);
        firstRoutineDialog(tabs).findViewById(R.id.coachTime).performClick();
        Activity overview = follow(tabs, Act01HN.class);
        // Read before the run. The first WorkoutTimerFragment2 reached must show the ninth
        // exercise's name.
        String ninth = ((TextView) overview.findViewById(R.id.text09)).getText().toString();
        Fragment shown = runToFinish(overview,
                com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.w.ActFrags.class,
                app.workout.timer2.WorkoutTimerFragment2.class);
        assertEquals(ninth, ((TextView) shown.getView().findViewById(R.id.titulo)).getText().toString());
    }

    @Test
    public void tabataMixTabListsTheTabataRoutinesAndRowTenOpensItsDialog() {
        // Rows 8 to 10 are premium: the test buys through the app's own flag file.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE).edit()
                .putBoolean(SubsActivity.PREF_SUB_MONTHLY, true).commit();
        Activity tabs = openFamily(2, QuarotiaActTabs.class, 2);
        RecyclerView list = currentList(tabs);
        // The mix tab, page 2, lists 10 routines, and its first row is titled quarotia_01.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(tabs.getString(R.string.quarotia_01),
                ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        list.scrollToPosition(9);
        layout(list);
        // Row 10 is adapter position 9.
        list.findViewHolderForAdapterPosition(9).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachTime).performClick();
        follow(tabs, Act10TMix.class);
    }

    @Test
    public void tabataMixFirstExerciseFinishAnnouncesTheSecondExerciseTitle() {
        Activity tabs = openFamily(2, QuarotiaActTabs.class, 2);
        firstRoutineDialog(tabs).findViewById(R.id.coachTime).performClick();
        // Stops at the first ExerciseTimerFragment, while the first exercise is running.
        runToFinish(follow(tabs, Act01TMix.class),
                com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.w.ActFrags.class,
                exercise.ui3.ExerciseTimerFragment.class);
        // The screen's speech engine reports ready, as a device's does; the rest screen makes its own.
        TextToSpeech tts = TextToSpeaker.tts;
        // Reports the engine ready so that what it speaks is recorded on its shadow.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Idles for the first exercise's length, taken from Act01TMix's numeric string, so the
        // exercise ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Integer.parseInt(Act01TMix.exerciseSeconds)));
        // The spoken text is the pausa string followed directly by title02.
        assertEquals(tabs.getString(R.string.pausa) + Act01TMix.title02, shadowOf(tts).getLastSpokenText());
    }
}
