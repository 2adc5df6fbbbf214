/*
 * Drives MainActivity's exercises tab under Robolectric the way a user would. Each test clicks a
 * row, takes the intent that the click recorded, and starts the named activity itself, because
 * Robolectric records started intents without launching them. RoutineTest reuses showTab, laidOut
 * and start, and they must run in order: the tab is chosen and the looper idled before rows are
 * looked up, and a list is laid out before its view holders can be clicked. The favourite tests
 * then read the shared "spWords" preference, which they expect to hold the string id of the last
 * exercise tapped.
 */
package com.quarenor.resistancebandworkoutformenathome.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M1.M1Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M2.M2Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M3.M3Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M4.M4Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M5.M5Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M6.M6Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M7.M7Activity;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.AllActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M2ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M3ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M4ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M5ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M6ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M7ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M8ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.favouriteList.FavouriteListActivity;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's exercises tab (HomeTabsFragment): muscle screens, stretch grids, favourites. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** MainActivity with one of its bottom tabs chosen (1: exercises, 2: my routine). */
    static AppCompatActivity showTab(int tab) {
        // setup() runs create, start and resume, so the bottom navigation already exists when it
        // is looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup nav = activity.findViewById(R.id.bottomNavigation);
        // The tab number is the child position inside the navigation view, so 1 clicks its second
        // child.
        nav.getChildAt(tab).performClick();
        // Runs the fragment transaction and anything else the click posted, so the tab's rows
        // exist before findViewById is called.
        shadowOf(Looper.getMainLooper()).idle();
        // Each getNextStartedActivity call removes one recorded intent. Looping until null empties
        // the queue, so a test's first read returns only what its own click started.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what MainActivity started by itself
        }
        return activity;
    }

    /**
     * Idles first so that an adapter attached in posted work is already set when the list is read.
     */
    static RecyclerView laidOut(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(id);
        // The list is not inside a real window, so it has no size and would create no rows.
        // Measuring it at exactly 1080 by 20000 pixels gives room for the first rows to be bound,
        // and findViewHolderForAdapterPosition returns null for any row that was not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * Passing the captured intent keeps its extras, so the started screen sees what the click
     * sent.
     */
    static Activity start(Intent intent) {
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    /**
     * Resolves the target class from the intent's component name. A class name not on the class
     * path fails the test with an AssertionError instead of a checked exception.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens every muscle screen from the exercises tab and checks its title, its two tabs and a
     * non-empty grid.
     */
    @Test
    public void eachMuscleScreenOpensWithItsTabs() {
        AppCompatActivity activity = showTab(1);

        // rows[i] and screens[i] are paired by index, so both arrays must keep the same order and
        // length.
        int[] rows = {R.id.exerciseM1, R.id.exerciseM2, R.id.exerciseM3, R.id.exerciseM4, R.id.exerciseM5,
                R.id.exerciseM6, R.id.exerciseM7};
        Class<?>[] screens = {M1Activity.class, M2Activity.class, M3Activity.class, M4Activity.class,
                M5Activity.class, M6Activity.class, M7Activity.class};
        for (int i = 0; i < rows.length; i++) {
            TextView row = activity.findViewById(rows[i]);
            row.performClick();
            // Read right after each click, so the intent taken belongs to row i and not to an
            // earlier row.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Activity screen = start(started);
            // The simple class name is used as the assertion message, so a failure names the
            // screen that broke.
            String name = screens[i].getSimpleName();
            // The opened screen's title must match the text of the row that was tapped.
            assertEquals(name, row.getText().toString(), ((TextView) screen.findViewById(R.id.titulo)).getText().toString());
            assertEquals(name, 2, ((TabLayout) screen.findViewById(R.id.tabs)).getTabCount());
            // Checks for a positive count rather than an exact one, so adding or removing
            // exercises from a grid does not break the test.
            assertTrue(name, laidOut(screen, R.id.recicladort).getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void markingAnExerciseAsFavouriteListsIt() {
        AppCompatActivity activity = showTab(1);
        activity.findViewById(R.id.exerciseM4).performClick();
        // Row 0 of the M4 grid opens the exercise sheet, and the next assertion expects
        // R.string.z04 to be stored under "word" by then.
        Activity screen = start(shadowOf(activity).getNextStartedActivity());
        RecyclerView grid = laidOut(screen, R.id.recicladort);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent sheet = shadowOf(screen).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), sheet.getComponent().getClassName());
        // 0 is only the default returned when the key is missing.
        assertEquals(R.string.z04, screen.getSharedPreferences("spWords", Context.MODE_PRIVATE).getInt("word", 0));
        // Starts the sheet as a real visit would. The grid activity stays alive and is clicked
        // again below.
        start(sheet);
        // Only row 1 is marked as a favourite, so the list below must hold exactly one entry.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgButton_Favourite).performClick();

        activity.findViewById(R.id.exerciseFavourites).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Written out in full because the imported FavouriteListActivity is the stretch one from
        // the Est package.
        assertEquals(com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.favouriteList.FavouriteListActivity.class
                .getName(), started.getComponent().getClassName());
        Activity favourites = start(started);
        RecyclerView list = laidOut(favourites, R.id.reciclador);
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WordActivity.class.getName(),
                shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
        // Tapping the single favourite stores R.string.z05, the id tied to row 1, so the list
        // keeps which exercise was saved and not its position. Reading through the application
        // context reaches the same preference file the activities write.
        assertEquals(R.string.z05, RuntimeEnvironment.getApplication()
                .getSharedPreferences("spWords", Context.MODE_PRIVATE).getInt("word", 0));
    }

    @Test
    public void eachStretchGridOpens() {
        // Tab 1 of the page's TabLayout holds the stretch rows. Idling lets the switch finish
        // before those rows are looked up.
        AppCompatActivity activity = showTab(1);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        // rows[0] opens the grid of all stretches and the others open the M2 to M8 grids, matched
        // by index with grids.
        int[] rows = {R.id.stretchAll, R.id.stretchM2, R.id.stretchM3, R.id.stretchM4, R.id.stretchM5,
                R.id.stretchM6, R.id.stretchM7, R.id.stretchM8};
        Class<?>[] grids = {AllActivityEst.class, M2ActivityEst.class, M3ActivityEst.class, M4ActivityEst.class,
                M5ActivityEst.class, M6ActivityEst.class, M7ActivityEst.class, M8ActivityEst.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(grids[i].getName(), started.getComponent().getClassName());
            Activity grid = start(started);
            assertTrue(grids[i].getSimpleName(), laidOut(grid, R.id.recicladort).getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void markingAStretchAsFavouriteListsIt() {
        AppCompatActivity activity = showTab(1);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the M3 stretch grid and marks its second row as a favourite.
        activity.findViewById(R.id.stretchM3).performClick();
        Activity grid = start(shadowOf(activity).getNextStartedActivity());
        laidOut(grid, R.id.recicladort).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.imgButton_Favourite).performClick();

        activity.findViewById(R.id.stretchFavourites).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavouriteListActivity.class.getName(), started.getComponent().getClassName());
        Activity favourites = start(started);
        RecyclerView list = laidOut(favourites, R.id.reciclador);
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WordActivity.class.getName(),
                shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
        // Expects est_02, the id of that second stretch.
        assertEquals(R.string.est_02, RuntimeEnvironment.getApplication()
                .getSharedPreferences("spWords", Context.MODE_PRIVATE).getInt("word", 0));
    }

    /**
     * Checks that opening the stretch favourites list leaves the grid's own rows unchanged:
     * tapping row 0 of the still-live grid afterwards must store est_01, not the favourite's id.
     */
    @Test
    public void aGridRowTapStillOpensItsOwnExerciseAfterTheFavouritesList() {
        AppCompatActivity activity = showTab(1);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.stretchM3).performClick();
        Activity grid = start(shadowOf(activity).getNextStartedActivity());
        RecyclerView rows = laidOut(grid, R.id.recicladort);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgButton_Favourite).performClick();
        activity.findViewById(R.id.stretchFavourites).performClick();
        // Starts the favourites list while the grid activity is still created.
        start(shadowOf(activity).getNextStartedActivity());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The intent is read from the grid's shadow, which shows that the grid itself started the
        // sheet.
        assertEquals(WordActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.string.est_01, grid.getSharedPreferences("spWords", Context.MODE_PRIVATE).getInt("word", 0));
    }
}
