/*
 * Holds the routine being played in static fields, so the entry screen, the step and rest
 * fragments and the finish screen share one copy without passing it around. set replaces
 * everything and clears the plan, the finale and the own-fragment registrations, so planDay,
 * ownStep, ownRest and finale must be set after it. step and rest use a registered fragment class
 * for an index or fall back to the generic fragment. finish records a plan day before choosing the
 * closing screen.
 */
package app.stretch;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The stretch routine being played. An entry screen (routine, warm-up, cool-down, targeted
 * stretch or plan day) sets it from its own exercise fields before its host starts; the player's
 * steps (StretchStepFragment, StretchRestFragment) and the congratulations screen read it.
 */
public final class StretchRoutine {

    /**
     * The four arrays are parallel: index i of each describes stretch i, and size() counts titles
     * alone.
     */
    public static String[] titles = new String[0];
    public static String[] descs = new String[0];
    public static String[] gifs = new String[0];
    public static String[] videos = new String[0];
    /**
     * Defaults in seconds, used until set is called.
     */
    public static int exerciseSeconds = 30;
    public static int restSeconds = 10;
    /** Routine title and description for the congratulations screen: a string resource id or text. */
    public static Object title;
    public static Object desc;
    /** The routine's own congratulations fragment, where the first commit has one; else the generic one. */
    public static Class<? extends Fragment> finale;
    /** For a stretching-plan day: the plan's preferences file (e.g. "EstPlan5") and the day (1..28); else null. */
    public static String plan;
    /**
     * Only read while plan is non-null.
     */
    public static int day;

    /** A routine's own stretch and pause fragments (first commit), by stretch index; the player uses them there. */
    private static final Map<Integer, Class<? extends Fragment>> ownSteps = new HashMap<>();
    private static final Map<Integer, Class<? extends Fragment>> ownRests = new HashMap<>();

    private StretchRoutine() {
    }

    /** The host registers its routine's own fragment for stretch {@code index}. */
    public static void ownStep(int index, Class<? extends Fragment> fragment) {
        ownSteps.put(index, fragment);
    }

    /** The host registers its routine's own pause before stretch {@code index}. */
    public static void ownRest(int index, Class<? extends Fragment> fragment) {
        ownRests.put(index, fragment);
    }

    /** Stretch {@code index}: the routine's own fragment where it has one, else the generic one. */
    public static Fragment step(int index) {
        Class<? extends Fragment> own = ownSteps.get(index);
        return own != null ? create(own) : StretchStepFragment.at(index);
    }

    /** The pause before stretch {@code index}: the routine's own where it has one, else the generic one. */
    public static Fragment rest(int index) {
        Class<? extends Fragment> own = ownRests.get(index);
        return own != null ? create(own) : StretchRestFragment.before(index);
    }

    /**
     * newInstance needs an accessible no-argument constructor; any reflective failure is rethrown
     * unchecked, so a bad registration only fails when its step is reached.
     */
    private static Fragment create(Class<? extends Fragment> fragment) {
        try {
            return fragment.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object title, Object desc, String exerciseSeconds, String restSeconds,
                           String[] titles, String[] descs, String[] gifs, String[] videos) {
        StretchRoutine.title = title;
        StretchRoutine.desc = desc;
        // Durations arrive as text and trim drops surrounding spaces; a non-numeric value throws
        // NumberFormatException after title and desc have already been replaced.
        StretchRoutine.exerciseSeconds = Integer.parseInt(exerciseSeconds.trim());
        StretchRoutine.restSeconds = Integer.parseInt(restSeconds.trim());
        StretchRoutine.titles = titles;
        StretchRoutine.descs = descs;
        StretchRoutine.gifs = gifs;
        StretchRoutine.videos = videos;
        StretchRoutine.finale = null;
        StretchRoutine.plan = null;
        ownSteps.clear();
        ownRests.clear();
    }

    /** A plan day sets this after set(...): the end of the player then counts the day in the plan. */
    public static void planDay(String plan, int day) {
        StretchRoutine.plan = plan;
        StretchRoutine.day = day;
    }

    /** Marks {@code day} of {@code plan} done and updates the plan's progress (percent and days left). */
    public static void countDay(Context context, String plan, int day, boolean done) {
        // Each plan has its own private preferences file, named after the plan, holding one
        // boolean per day plus the totals.
        SharedPreferences prefs = context.getSharedPreferences(plan, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(dayKey(plan, day), done).apply();
        // All 28 days are recounted after this one is stored, so marking a day twice or unmarking
        // it still yields a correct total.
        int count = 0;
        for (int d = 1; d <= 28; d++) {
            if (prefs.getBoolean(dayKey(plan, d), false)) {
                count++;
            }
        }
        // Integer division rounds down: 7 done days give 7 * 100 / 28 = 25 percent and 28 - 7 = 21
        // days left.
        prefs.edit().putInt(plan + "TOTAL", count * 100 / 28).putInt(plan + "TOTALDIAS", 28 - count).apply();
    }

    public static String dayKey(String plan, int day) {
        // Days below 10 are padded to two digits: plan "EstPlan5" with day 3 gives
        // "EstPlan5dia03", and day 12 gives "EstPlan5dia12".
        return plan + "dia" + (day < 10 ? "0" : "") + day;
    }

    public static int size() {
        return titles.length;
    }

    /** The fragment shown after the last stretch. */
    public static Fragment finish(Context context) {
        // The day is counted before the closing fragment is built, on every call to finish.
        if (plan != null) {
            countDay(context, plan, day, true);
        }
        if (finale != null) {
            return create(finale);
        }
        return new StretchCongratsFragment();
    }
}
