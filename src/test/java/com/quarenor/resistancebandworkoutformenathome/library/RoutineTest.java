/*
 * Drives the my-routine tab. Each weekday row opens a builder activity for that day, where a row's
 * favourite button adds or removes an exercise, and the builder's close button opens that day's
 * saved list. The tests follow one exercise through this path: it is added, listed on its own day
 * only, removed, and added back, and each day is kept apart from the others. The selection
 * outlives a builder instance within a test, so reopening a day shows earlier toggles.
 */
package com.quarenor.resistancebandworkoutformenathome.library;

import static com.quarenor.resistancebandworkoutformenathome.library.LibraryTest.laidOut;
import static com.quarenor.resistancebandworkoutformenathome.library.LibraryTest.showTab;
import static com.quarenor.resistancebandworkoutformenathome.library.LibraryTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia1.MiRutDay1;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia2.MiRutDay2;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia3.MiRutDay3;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia4.MiRutDay4;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia5.MiRutDay5;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia6.MiRutDay6;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia7.MiRutDay7;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList.FavouriteListActivity2;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList.FavouriteListActivity3;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.goodiebag.carouselpicker.CarouselPicker;
import routine.RoutineStretchingFragment;

/** MainActivity's my-routine tab (RoutineFragment): the week, a day's builder, the day's list. */
@RunWith(RobolectricTestRunner.class)
public class RoutineTest {

    /**
     * Indexed by day minus one, so day 1 maps to routineDay1.
     */
    private static final int[] DAYS = {R.id.routineDay1, R.id.routineDay2, R.id.routineDay3, R.id.routineDay4,
            R.id.routineDay5, R.id.routineDay6, R.id.routineDay7};

    /**
     * day must be between 1 and 7, since day 0 or 8 would index outside DAYS.
     */
    private static Activity openDay(AppCompatActivity week, int day) {
        week.findViewById(DAYS[day - 1]).performClick();
        return start(shadowOf(week).getNextStartedActivity());
    }

    /** Closes the builder (its close button) and opens the day's list it then starts. */
    private static Activity closeToList(Activity builder) {
        // The click records the intent for the day's list, which is read from the builder's shadow
        // and started.
        builder.findViewById(R.id.buttonClose).performClick();
        return start(shadowOf(builder).getNextStartedActivity());
    }

    /**
     * The tests below expect the first tap on row 0's button to add that exercise to the day and a
     * second tap to remove it.
     */
    private static void toggleFirstRow(Activity builder) {
        laidOut(builder, R.id.reciclador).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.imgButton_Favourite).performClick();
    }

    @Test
    public void eachDayOpensItsBuilder() {
        AppCompatActivity week = showTab(2);
        Class<?>[] builders = {MiRutDay1.class, MiRutDay2.class, MiRutDay3.class, MiRutDay4.class, MiRutDay5.class,
                MiRutDay6.class, MiRutDay7.class};
        // Each click's intent is read at once, so the queue never holds more than one intent and
        // index day minus one pairs with it.
        for (int day = 1; day <= 7; day++) {
            week.findViewById(DAYS[day - 1]).performClick();
            assertEquals(builders[day - 1].getName(),
                    shadowOf(week).getNextStartedActivity().getComponent().getClassName());
        }
        // Only day 1's builder is actually started, to check that its list has rows.
        assertTrue(laidOut(openDay(week, 1), R.id.reciclador).getAdapter().getItemCount() > 0);
    }

    @Test
    public void theCarouselSwitchesToStretching() {
        // Day 4's builder is cast to FragmentActivity so its fragment manager can be queried.
        // Carousel item 1 is the second entry, and the test expects it to swap in the stretching
        // fragment.
        FragmentActivity builder = (FragmentActivity) openDay(showTab(2), 4);
        ((CarouselPicker) builder.findViewById(R.id.carouselPicker1)).setCurrentItem(1);
        // The fragment swap is committed through the main looper, so the looper must be idled
        // before findFragmentById.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(builder.getSupportFragmentManager().findFragmentById(R.id.content_main_mirut)
                instanceof RoutineStretchingFragment);
    }

    @Test
    public void anExerciseAddedOnADayIsListedThereUntilRemoved() {
        AppCompatActivity week = showTab(2);
        Activity builder = openDay(week, 3);
        // Adds row 0 to day 3. Tapping the row body next opens the exercise sheet instead of
        // toggling the row.
        toggleFirstRow(builder);
        laidOut(builder, R.id.reciclador).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WordActivity.class.getName(),
                shadowOf(builder).getNextStartedActivity().getComponent().getClassName());

        Activity list = closeToList(builder);
        // Day 3 closes into FavouriteListActivity3, so the class number follows the day.
        assertEquals(FavouriteListActivity3.class, list.getClass());
        RecyclerView rows = laidOut(list, R.id.reciclador);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WordActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Day 2's list stays empty, which shows that an addition on day 3 does not leak into other
        // days.
        Activity otherDay = closeToList(openDay(week, 2));
        assertEquals(FavouriteListActivity2.class, otherDay.getClass());
        assertEquals(0, laidOut(otherDay, R.id.reciclador).getAdapter().getItemCount());

        // A second toggle in a fresh day 3 builder removes the exercise. The list is started
        // directly by intent because no close button was pressed, and it holds 0 rows.
        toggleFirstRow(openDay(week, 3));
        assertEquals(0, laidOut(start(new Intent(week, FavouriteListActivity3.class)), R.id.reciclador)
                .getAdapter().getItemCount());
    }

    @Test
    public void anExerciseRemovedOnAReopenedDayCanBeAddedBack() {
        AppCompatActivity week = showTab(2);
        // Trace: the first builder adds the exercise (1), then the reopened builder removes it (0)
        // and adds it back (1), so the list ends with one row. This only adds up if the reopened
        // builder starts from the stored selection.
        toggleFirstRow(openDay(week, 3));
        Activity builder = openDay(week, 3);
        toggleFirstRow(builder);
        toggleFirstRow(builder);
        assertEquals(1, laidOut(closeToList(builder), R.id.reciclador).getAdapter().getItemCount());
    }
}
