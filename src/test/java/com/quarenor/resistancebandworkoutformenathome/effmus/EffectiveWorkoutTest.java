/*
 * Drives the effective-workout screens under Robolectric at SDK 35: from the main catalogue into
 * the workout list, through a level dialog, into timed and rep-based runs. The fromCatalogue
 * helper starts MainActivity, lays out its window and clicks a catalogue row, returning the
 * activity that click started. Four of the five tests skip that path, seed the "Workout"
 * preferences directly and build the target activity. Timed tests advance the main looper's clock
 * in fixed steps and poll the fragment in R.id.content_main, so their loop bounds cap simulated
 * time, not wall time.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01EfReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02EfReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.EfectWorkAct;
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

import menu.ExerciseImages;

/** Effective workouts: list -> level dialog -> timed run to the finish screen; reps run to the final dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EffectiveWorkoutTest {

    /**
     * Listed in tick order; the reps test ticks all but the last, then ticks the last alone so the
     * dialog it opens can be told apart from any earlier one.
     */
    private static final int[] BOXES = {R.id.circle_check_box1, R.id.circle_check_box2, R.id.circle_check_box3,
            R.id.circle_check_box4, R.id.circle_check_box5, R.id.circle_check_box6, R.id.circle_check_box7,
            R.id.circle_check_box8, R.id.circle_check_box9, R.id.circle_check_box10, R.id.circle_check_box11,
            R.id.circle_check_box12, R.id.circle_check_box13, R.id.circle_check_box14, R.id.circle_check_box15};

    /**
     * Forces an exact 1080x1920 measure and layout before the test searches the view tree; every
     * size in these tests uses these numbers.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** MainActivity (plans tab, catalogue page) -> the catalogue row at the given index -> the screen it opens. */
    private static <T extends android.app.Activity> T fromCatalogue(int row, Class<T> expected) {
        // Written with commit(), so the value is on disk before MainActivity reads it during
        // setup; per the helper's doc, "frags" = 1 selects the catalogue page.
        RuntimeEnvironment.getApplication().getSharedPreferences("ordenFragsPlanesLWM", Context.MODE_PRIVATE)
                .edit().putInt("frags", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles the looper before and after the layout pass, so work posted during setup and work
        // posted by the layout both run before rows are collected.
        shadowOf(Looper.getMainLooper()).idle();
        layout(main.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.LinearLayout list = main.findViewById(R.id.catalogueList);
        java.util.List<View> rows = new java.util.ArrayList<>();
        // Keeps only children that contain an R.id.name view, so the row index counts catalogue
        // entries and ignores other children of the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.name) != null) rows.add(list.getChildAt(i));
        }
        // Clicks the row and reads the intent it started. The target activity is then built from
        // that same intent, so any extras the click put on it reach the new screen.
        rows.get(row).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * MediaInfo(200, 0) registers a 200 ms duration with no preparation delay; it is registered
     * before every test because Robolectric resets shadow state between tests.
     */
    @Before
    public void alertTone() {
        // AlertSound plays R.raw.alerta through MediaPlayer.create, which needs the tone's media info
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                        + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.alerta),
                new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void firstCardOpensLevelDialogWhichStartsTheTimedRoutine() {
        // Row 3 among the named catalogue rows is expected to open EfectWorkAct.
        EfectWorkAct list = fromCatalogue(3, EfectWorkAct.class);
        RecyclerView recycler = list.findViewById(R.id.reciclador);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // The list gets its own layout pass because RecyclerView creates child views only during
        // layout. Without it, getChildAt(0) below would have nothing to click.
        assertEquals(10, recycler.getAdapter().getItemCount());

        // Clicking the first card is expected to show a dialog; getLatestDialog returns the most
        // recently shown one.
        recycler.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.coachTime).performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Act01Ef.class.getName(), next.getComponent().getClassName());
        // Choosing the timed option on the first card must leave act01 true in the same "Workout"
        // preferences the dialog writes.
        assertTrue(list.getSharedPreferences("Workout", Context.MODE_PRIVATE).getBoolean("act01", false));
    }

    @Test
    public void timedRunPlaysAllExercisesToTheFinishScreen() {
        // Seeds the preferences as the level dialog would leave them for the first card, so the
        // overview can be built without going through the list.
        RuntimeEnvironment.getApplication().getSharedPreferences("Workout", Context.MODE_PRIVATE).edit()
                .putBoolean("act01", true).putBoolean("15min", true).putBoolean("level1", true).commit();
        Act01Ef overview = Robolectric.buildActivity(Act01Ef.class).setup().get();
        overview.findViewById(R.id.continuar).performClick();
        // After 11 simulated seconds the overview is expected to have started ActFrags.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent host = shadowOf(overview).getNextStartedActivity();
        assertEquals(ActFrags.class.getName(), host.getComponent().getClassName());

        ActFrags frags = Robolectric.buildActivity(ActFrags.class, host).setup().get();
        Fragment shown = null;
        // 15 exercises of 20 s and 14 rests of 40 s at 15 minutes, level 1
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            shown = frags.getSupportFragmentManager().findFragmentById(R.id.content_main);
            if (shown instanceof exercise5.FinishFragment) break;
        }
        assertTrue(String.valueOf(shown), shown instanceof exercise5.FinishFragment);
    }

    @Test
    public void repsRunOpensFinalDialogWhenAllBoxesAreTicked() {
        // as the level dialog leaves them
        RuntimeEnvironment.getApplication().getSharedPreferences("Workout", Context.MODE_PRIVATE).edit()
                .putBoolean("act01", true).putBoolean("20min", true).putBoolean("level1", true).commit();
        Act01EfReps reps = Robolectric.buildActivity(Act01EfReps.class).setup().get();
        for (int i = 0; i < BOXES.length - 1; i++) {
            ((CircleCheckBox) reps.findViewById(BOXES[i])).setChecked(true);
        }
        // Taken after fourteen ticks, so the check below passes only if the fifteenth tick shows a
        // different dialog and that dialog is still up.
        Dialog before = ShadowDialog.getLatestDialog();
        ((CircleCheckBox) reps.findViewById(BOXES[BOXES.length - 1])).setChecked(true);
        Dialog last = ShadowDialog.getLatestDialog();
        assertTrue(last != before && last.isShowing());
        // The confetti view marks the dialog as the final-screen layout rather than some other
        // dialog.
        assertNotNull(last.findViewById(R.id.konfettiView));
    }

    @Test
    public void repsRowOpensDetailWithItsOwnExercisesAnimation() {
        // default equipment (none), as the level dialog leaves the rest
        RuntimeEnvironment.getApplication().getSharedPreferences("Workout", Context.MODE_PRIVATE).edit()
                .putBoolean("act02", true).putBoolean("20min", true).putBoolean("level1", true).commit();
        Act02EfReps reps = Robolectric.buildActivity(Act02EfReps.class).setup().get();
        reps.findViewById(R.id.layoutEjer10).performClick();
        Intent detail = shadowOf(reps).getNextStartedActivity();
        // The tenth row of routine 2 is expected to carry exercise 51's title string and its entry
        // in ExerciseImages.
        assertEquals(reps.getString(R.string.z51), detail.getStringExtra("titulo"));
        assertEquals(ExerciseImages.exerciseImage51, detail.getStringExtra("gif"));
    }

    @Test
    public void tenthExerciseShowsAndDetailsItsOwnAnimation() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Workout", Context.MODE_PRIVATE).edit()
                .putBoolean("act01", true).putBoolean("15min", true).putBoolean("level1", true).commit();
        // The built Act01Ef is discarded. The test then depends on state its setup leaves behind,
        // and on its static exerciseTitle10 and exerciseGif10 for the expected values.
        Robolectric.buildActivity(Act01Ef.class).setup();
        ActFrags frags = Robolectric.buildActivity(ActFrags.class).setup().get();
        Fragment shown = null;
        // Polls in 5 s steps, capped at 1000 s. It stops at the first ExerciseTimerFragment, which
        // the assertions expect to be the tenth exercise.
        for (int i = 0; i < 200 && !(shown instanceof exercise5.ExerciseTimerFragment); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            shown = frags.getSupportFragmentManager().findFragmentById(R.id.content_main);
        }
        shown.getView().findViewById(R.id.info).performClick();
        Intent detail = shadowOf(frags).getNextStartedActivity();
        assertEquals(Act01Ef.exerciseTitle10, detail.getStringExtra("titulo"));
        assertEquals(Act01Ef.exerciseGif10, detail.getStringExtra("gif"));
    }
}
