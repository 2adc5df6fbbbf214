/*
 * Provides the navigation steps the stretching tests share, all on Robolectric's paused main
 * looper. openHub starts MainActivity and picks the stretching drawer item; next consumes the
 * intent an activity started, asserts its class and builds it; clickRow lays out a list so a row
 * exists to tap; start taps play and waits out the countdown; shown and playUntil read the
 * player's current fragment while simulated time is advanced in 5-second steps. Every screen is
 * built by hand from the intent its parent started, so calls must follow the order in which the
 * screens open.
 */
package com.quarenor.resistancebandworkoutformenathome.stretch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Steps the stretching tests share: open the hub from MainActivity's drawer, follow started screens, play. */
final class StretchFlow {

    /**
     * Private so that the class is only used through its static steps.
     */
    private StretchFlow() {
    }

    /** MainActivity's drawer item "estiramientos" opens the stretching hub. */
    static EstActivity openHub() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Calls the drawer callback directly instead of opening the drawer and tapping the item.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.estiramientos));
        return next(main, EstActivity.class);
    }

    /** The activity {@code from} started last, built and set up; it must be of class {@code type}. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consuming the intent means that a second call on the same activity returns a different
        // intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen returned is already in its resumed
        // state.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Advances the main looper's clock by the given number of seconds and runs every task that
     * falls due; idle(0) runs only what is already due, such as pending fragment transactions.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Taps row {@code position} of the list screen's RecyclerView. */
    static void clickRow(Activity list, int position) {
        RecyclerView rows = list.findViewById(R.id.reciclador);
        // Scrolling alone creates no views: the explicit 1080 by 1920 measure and layout make the
        // RecyclerView bind the rows around the position.
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null when the row was not laid out, so a
        // position beyond the list fails here with its number.
        assertNotNull("no row " + position, row);
        row.itemView.performClick();
    }

    /**
     * On an entry screen: play starts the 10 s countdown, which opens the routine's player. Returns the
     * player screen.
     */
    static <T extends AppCompatActivity> T start(Activity entry, Class<T> host) {
        entry.findViewById(R.id.continuar).performClick();
        // Eleven seconds covers the ten-second countdown with one second to spare.
        idle(11);
        return next(entry, host);
    }

    /** The fragment the player shows now. */
    static Fragment shown(AppCompatActivity host) {
        // Running the pending tasks first lets a fragment replacement that was posted but not yet
        // committed show up in content_main.
        idle(0);
        return host.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Lets the player's timers run until it shows a fragment of class {@code end}, at most 20 minutes. */
    static Fragment playUntil(AppCompatActivity host, Class<? extends Fragment> end) {
        // Refuses to start on the target fragment, so a success always means that the player moved
        // to it.
        assertFalse("the player starts on " + end.getSimpleName(), end.isInstance(shown(host)));
        // 240 checks, one every 5 simulated seconds, make up the 1200-second limit; a step shorter
        // than 5 seconds can pass between two checks without being seen.
        for (int s = 0; s < 1200; s += 5) {
            Fragment f = shown(host);
            if (f != null && end.isInstance(f)) {
                return f;
            }
            idle(5);
        }
        throw new AssertionError("the player never reached " + end.getSimpleName() + "; it shows "
                + shown(host).getClass().getName());
    }
}
