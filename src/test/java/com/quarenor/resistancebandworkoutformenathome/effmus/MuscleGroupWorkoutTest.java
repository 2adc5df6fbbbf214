/*
 * Drives the muscle-group workouts under Robolectric at SDK 35. Group 1 is reached from catalogue
 * row 5; tests go through its level dialog into timed runs that end on WorkoutDoneFragment, and
 * into a reps run that ends in the final dialog. Other tests compare what a rest screen's info
 * button opens against what the matching row on the routine overview opens. One test checks group
 * 3's exercise titles, and one checks that the level dialog remembers the chosen length. Most
 * tests seed the "Workout" preferences themselves, which Robolectric clears between tests, so each
 * test sets up only the flags it needs.
 */
package com.quarenor.resistancebandworkoutformenathome.effmus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent03.M3_3Act;
import com.uniquestudio.library.CircleCheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Workouts by muscle group (M1): group screen -> level dialog (routines 1 and 5) -> timed run to the finish screen, routine 5's rest details the eleventh exercise; reps run to the final dialog; M3's third routine titles its exercise screens right. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MuscleGroupWorkoutTest {

    /**
     * The fifteen reps check boxes in on-screen order; the reps test relies on the last entry
     * being the final box.
     */
    private static final int[] BOXES = {R.id.circle_check_box1, R.id.circle_check_box2, R.id.circle_check_box3,
            R.id.circle_check_box4, R.id.circle_check_box5, R.id.circle_check_box6, R.id.circle_check_box7,
            R.id.circle_check_box8, R.id.circle_check_box9, R.id.circle_check_box10, R.id.circle_check_box11,
            R.id.circle_check_box12, R.id.circle_check_box13, R.id.circle_check_box14, R.id.circle_check_box15};

    /**
     * The 1080x1920 size here matches the measure specs the tests use elsewhere, so rows sit where
     * a phone-sized screen would put them.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** MainActivity (plans tab, catalogue page) -> the catalogue row at the given index -> the screen it opens. */
    private static <T extends android.app.Activity> T fromCatalogue(int row, Class<T> expected) {
        // commit() writes synchronously, so MainActivity sees "frags" = 1 when it builds its tabs
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("ordenFragsPlanesLWM", Context.MODE_PRIVATE)
                .edit().putInt("frags", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pending main-looper work runs before the decor view is laid out, and again afterwards
        // for anything the layout posted. Only then is the catalogue list read.
        shadowOf(Looper.getMainLooper()).idle();
        layout(main.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.LinearLayout list = main.findViewById(R.id.catalogueList);
        java.util.List<View> rows = new java.util.ArrayList<>();
        // A child counts as a row only if it holds an R.id.name view, so indexes such as 5 refer
        // to named entries alone.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.name) != null) rows.add(list.getChildAt(i));
        }
        rows.get(row).performClick();
        // The started intent must name the expected class. Building the activity from that intent
        // keeps whatever extras the row's click attached.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * The tone's media info has to be re-registered for each test, because shadow registries do
     * not survive between tests.
     */
    @Before
    public void alertTone() {
        // AlertSound plays R.raw.alerta through MediaPlayer.create, which needs the tone's media info
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                        + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.alerta),
                new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void firstRoutineOpensLevelDialogWhichStartsTheTimedRoutine() {
        // Catalogue row 5 is expected to open the group 1 screen, where R.id.Wb1 is the first
        // routine's button.
        M1Act group = fromCatalogue(5, M1Act.class);
        group.findViewById(R.id.Wb1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // coachTime is the timed option; it is expected to start M1_1Act and leave act01 true in
        // "Workout".
        dialog.findViewById(R.id.coachTime).performClick();

        Intent next = shadowOf(group).getNextStartedActivity();
        assertEquals(M1_1Act.class.getName(), next.getComponent().getClassName());
        assertTrue(group.getSharedPreferences("Workout", Context.MODE_PRIVATE).getBoolean("act01", false));
    }

    @Test
    public void timedRunPlaysAllExercisesToTheFinishScreen() {
        // Seeds act01 with 15 minutes at level 1, the same settings the comment in the loop below
        // uses for its timing.
        RuntimeEnvironment.getApplication().getSharedPreferences("Workout", Context.MODE_PRIVATE).edit()
                .putBoolean("act01", true).putBoolean("15min", true).putBoolean("level1", true).commit();
        M1_1Act overview = Robolectric.buildActivity(M1_1Act.class).setup().get();
        overview.findViewById(R.id.continuar).performClick();
        // The overview starts ActFrags only after this 11-second advance; the intent read next
        // must be for ActFrags.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent host = shadowOf(overview).getNextStartedActivity();
        assertEquals(ActFrags.class.getName(), host.getComponent().getClassName());

        ActFrags frags = Robolectric.buildActivity(ActFrags.class, host).setup().get();
        Fragment shown = null;
        // 15 exercises of 20 s and 14 rests of 40 s at 15 minutes, level 1
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            shown = frags.getSupportFragmentManager().findFragmentById(R.id.content_main);
            if (shown instanceof exercise.ui2.WorkoutDoneFragment) break;
        }
        assertTrue(String.valueOf(shown), shown instanceof exercise.ui2.WorkoutDoneFragment);
    }

    @Test
    public void skippingARestInItsLastTickMovesOnOnce() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Workout", Context.MODE_PRIVATE).edit()
                .putBoolean("act01", true).putBoolean("15min", true).putBoolean("level1", true).commit();
        M1_1Act overview = Robolectric.buildActivity(M1_1Act.class).setup().get();
        overview.findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        ActFrags frags = Robolectric.buildActivity(ActFrags.class, shadowOf(overview).getNextStartedActivity())
                .setup().get();
        Fragment shown = null;
        // Steps in 100 ms slices, capped at 2000 s, so the first RestFragment is caught within 100
        // ms of its start. The comment below depends on that bound.
        for (int i = 0; i < 20000 && !(shown instanceof app.exercise14.RestFragment); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = frags.getSupportFragmentManager().findFragmentById(R.id.content_main);
        }
        // The 40 s rest began in the last 100 ms: 39.9 s on, its last tick has run and its end has not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(39900));
        // The skip button is clicked while the rest's own end is still due. The next 1 s advance
        // crosses the 40 s mark, so both the skip and the timer can fire within it.
        shown.getView().findViewById(R.id.right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown = frags.getSupportFragmentManager().findFragmentById(R.id.content_main);
        // WorkoutTimerFragmentB must be the screen after exactly one step from the rest. If both
        // the skip and the timer's end advanced the run, a later screen would be showing.
        assertTrue(String.valueOf(shown), shown instanceof exercise.ui2.WorkoutTimerFragmentB);
    }

    @Test
    public void fifthRoutinePlaysItsOwnExercisesToTheFinishScreen() {
        M1Act group = fromCatalogue(5, M1Act.class);
        // Wb5 opens the dialog for routine 5. Its coachTime option must start M1_5Act, not the
        // first routine's overview.
        group.findViewById(R.id.Wb5).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coachTime).performClick();
        Intent next = shadowOf(group).getNextStartedActivity();
        assertEquals(M1_5Act.class.getName(), next.getComponent().getClassName());

        M1_5Act overview = Robolectric.buildActivity(M1_5Act.class, next).setup().get();
        overview.findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent host = shadowOf(overview).getNextStartedActivity();
        assertEquals(ActFrags.class.getName(), host.getComponent().getClassName());

        ActFrags frags = Robolectric.buildActivity(ActFrags.class, host).setup().get();
        Fragment shown = frags.getSupportFragmentManager().findFragmentById(R.id.content_main);
        // The non-null check comes first because assertEquals(null, null) passes, which would let
        // a missing title go unnoticed.
        assertNotNull(M1_5Act.exerciseTitle1);
        assertEquals(M1_5Act.exerciseTitle1,
                ((TextView) shown.getView().findViewById(R.id.titulo)).getText().toString());
        // the dialog leaves 20 minutes at level 1
        for (int i = 0; i < 200 && !(shown instanceof exercise.ui2.WorkoutDoneFragment); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            shown = frags.getSupportFragmentManager().findFragmentById(R.id.content_main);
        }
        assertTrue(String.valueOf(shown), shown instanceof exercise.ui2.WorkoutDoneFragment);
    }

    @Test
    public void thirdRoutineOfGroupThreeShowsTenthExercisesOwnTitle() {
        // as group 3's level dialog leaves them for its third routine
        RuntimeEnvironment.getApplication().getSharedPreferences("Workout", Context.MODE_PRIVATE).edit()
                .putBoolean("act01", false).putBoolean("act03", true).putBoolean("15min", true)
                .putBoolean("level1", true).commit();
        // The tenth title is read from the overview before the run starts, so the expected value
        // is what the overview itself shows for row 10.
        M3_3Act overview = Robolectric.buildActivity(M3_3Act.class).setup().get();
        String tenth = ((TextView) overview.findViewById(R.id.text10)).getText().toString();
        overview.findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent host = shadowOf(overview).getNextStartedActivity();
        // Routine 3's run is hosted by the ActFrags class in M3.Ent01.w, built from the intent the
        // overview started.
        com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.w.ActFrags frags =
                Robolectric.buildActivity(com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.w.ActFrags.class, host)
                        .setup().get();
        Fragment shown = null;
        // Stops at the first WorkoutStepFragment. The assertion expects that screen to show the
        // overview's tenth title.
        for (int i = 0; i < 200 && !(shown instanceof app.exercise21.WorkoutStepFragment); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            shown = frags.getSupportFragmentManager().findFragmentById(R.id.content_main);
        }
        assertTrue(String.valueOf(shown), shown instanceof app.exercise21.WorkoutStepFragment);
        assertEquals(tenth, ((TextView) shown.getView().findViewById(R.id.titulo)).getText().toString());
    }

    @Test
    public void restsOfGroupThreeDetailTheExerciseThatFollows() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Workout", Context.MODE_PRIVATE).edit()
                .putBoolean("act01", true).putBoolean("15min", true).putBoolean("level1", true).commit();
        com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1Act overview = Robolectric
                .buildActivity(com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1Act.class)
                .setup().get();
        overview.findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent host = shadowOf(overview).getNextStartedActivity();
        // Rows 12 and 13 are clicked on the overview, and each started intent is read straight
        // after its click, so own[0] and own[1] hold rows 12 and 13 in that order.
        int[] rows = {R.id.layoutEjer12, R.id.layoutEjer13};
        Intent[] own = new Intent[2];
        for (int i = 0; i < 2; i++) {
            overview.findViewById(rows[i]).performClick();
            own[i] = shadowOf(overview).getNextStartedActivity();
        }
        com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.w.ActFrags frags =
                Robolectric.buildActivity(com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.w.ActFrags.class, host)
                        .setup().get();
        // Paired by index with rows: the first rest class must detail row 12's exercise and the
        // second row 13's, each the exercise after that rest.
        Class<?>[] rests = {app.workout.pause10.RestFragment2.class, app.workout.pause10.ExerciseSecondPauseFragment.class};
        for (int i = 0; i < 2; i++) {
            Fragment shown = null;
            // One-second steps, capped at 2000 s per rest. The search for the second rest
            // continues from wherever the first one left off.
            for (int s = 0; s < 2000 && !rests[i].isInstance(shown); s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                shown = frags.getSupportFragmentManager().findFragmentById(R.id.content_main);
            }
            assertTrue(String.valueOf(shown), rests[i].isInstance(shown));
            shown.getView().findViewById(R.id.info).performClick();
            Intent details = shadowOf(frags).getNextStartedActivity();
            for (String key : new String[] {"titulo", "desc", "gif", "video"}) {
                // The key is passed as the failure message, so a failure names the extra that
                // differs. Four extras are compared: title, description, gif and video.
                assertEquals(key, own[i].getExtras().get(key), details.getExtras().get(key));
            }
            // Continue ends the current rest, so the search for the next rest class starts from
            // the exercise that follows.
            shown.getView().findViewById(R.id.continuar).performClick();
        }
    }

    @Test
    public void fifthRoutinesRestBeforeTheEleventhDetailsTheEleventh() {
        // act01 is set false next to act05 so that only the fifth routine's flag is on.
        RuntimeEnvironment.getApplication().getSharedPreferences("Workout", Context.MODE_PRIVATE).edit()
                .putBoolean("act01", false).putBoolean("act05", true).putBoolean("15min", true)
                .putBoolean("level1", true).commit();
        M1_5Act overview = Robolectric.buildActivity(M1_5Act.class).setup().get();
        overview.findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        ActFrags frags = Robolectric.buildActivity(ActFrags.class, shadowOf(overview).getNextStartedActivity())
                .setup().get();
        // The overview row is clicked after ActFrags is built, still on the original overview. Its
        // started intent gives the expected extras for the eleventh exercise.
        overview.findViewById(R.id.layoutEjer11).performClick();
        Intent own = shadowOf(overview).getNextStartedActivity();
        Fragment shown = null;
        // Stops at the first RestAltFragment, which the test's name expects to be the rest before
        // the eleventh exercise.
        for (int s = 0; s < 2000 && !(shown instanceof app.exercise14.RestAltFragment); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            shown = frags.getSupportFragmentManager().findFragmentById(R.id.content_main);
        }
        assertTrue(String.valueOf(shown), shown instanceof app.exercise14.RestAltFragment);
        shown.getView().findViewById(R.id.info).performClick();
        Intent details = shadowOf(frags).getNextStartedActivity();
        for (String key : new String[] {"titulo", "desc", "gif", "video"}) {
            assertEquals(key, own.getExtras().get(key), details.getExtras().get(key));
        }
    }

    @Test
    public void repsRunOpensFinalDialogWhenAllBoxesAreTicked() {
        // as the level dialog leaves them
        RuntimeEnvironment.getApplication().getSharedPreferences("Workout", Context.MODE_PRIVATE).edit()
                .putBoolean("act01", true).putBoolean("20min", true).putBoolean("level1", true).commit();
        M1_1ActReps reps = Robolectric.buildActivity(M1_1ActReps.class).setup().get();
        for (int i = 0; i < BOXES.length - 1; i++) {
            ((CircleCheckBox) reps.findViewById(BOXES[i])).setChecked(true);
        }
        // Taken after fourteen of fifteen ticks. The assertion below needs the last tick to show a
        // new dialog, and that dialog must still be showing.
        Dialog before = ShadowDialog.getLatestDialog();
        ((CircleCheckBox) reps.findViewById(BOXES[BOXES.length - 1])).setChecked(true);
        Dialog last = ShadowDialog.getLatestDialog();
        assertTrue(last != before && last.isShowing());
        // The confetti view identifies the final dialog's layout.
        assertNotNull(last.findViewById(R.id.konfettiView));
    }

    @Test
    public void levelDialogKeepsTheChosenLengthWhenOpenedAgain() {
        M1Act group = fromCatalogue(5, M1Act.class);
        group.findViewById(R.id.Wb5).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        // img25 is the 25-minute option. The dialog is then closed with buttonCerrar, without
        // starting a workout.
        first.findViewById(R.id.img25).performClick();
        first.findViewById(R.id.buttonCerrar).performClick();

        group.findViewById(R.id.Wb5).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // A new dialog instance opens on the second click. A choice it still shows must therefore
        // be stored outside the first dialog.
        assertTrue(again != first && again.isShowing());
        // getCreatedFromResId reports which drawable resource the image was loaded from. The
        // level-3 reps icon marks img25 as the selected option.
        assertEquals(R.drawable.ic_level_3_coach_reps,
                shadowOf(((ImageView) again.findViewById(R.id.img25)).getDrawable()).getCreatedFromResId());
        // Starting the timed run from the reopened dialog shows that the kept length also reaches
        // the overview, not just the dialog's icons.
        again.findViewById(R.id.coachTime).performClick();
        M1_5Act overview = Robolectric.buildActivity(M1_5Act.class, shadowOf(group).getNextStartedActivity())
                .setup().get();
        // 25 minutes at level 1: 35 s per exercise
        assertEquals("35", ((TextView) overview.findViewById(R.id.secs01)).getText().toString());
    }
}
