package app.stretch;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The stretch routine being played. An entry screen (routine, warm-up, cool-down, targeted
 * stretch or plan day) sets it from its own exercise fields before its host starts; the player's
 * steps (StretchStepFragment, StretchRestFragment) and the congratulations screen read it.
 */
public final class StretchRoutine {

    public static String[] titles = new String[0];
    public static String[] descs = new String[0];
    public static String[] gifs = new String[0];
    public static String[] videos = new String[0];
    public static int exerciseSeconds = 30;
    public static int restSeconds = 10;
    /** Routine title and description for the congratulations screen: a string resource id or text. */
    public static Object title;
    public static Object desc;
    /** The routine's own congratulations fragment, where the first commit has one; else the generic one. */
    public static Class<? extends Fragment> finale;
    /** Called once when the last stretch ends (a plan day counts itself here). */
    public static Runnable onDone;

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
        StretchRoutine.exerciseSeconds = Integer.parseInt(exerciseSeconds.trim());
        StretchRoutine.restSeconds = Integer.parseInt(restSeconds.trim());
        StretchRoutine.titles = titles;
        StretchRoutine.descs = descs;
        StretchRoutine.gifs = gifs;
        StretchRoutine.videos = videos;
        StretchRoutine.finale = null;
        StretchRoutine.onDone = null;
        ownSteps.clear();
        ownRests.clear();
    }

    public static int size() {
        return titles.length;
    }

    /** The fragment shown after the last stretch. */
    public static Fragment finish() {
        if (onDone != null) {
            Runnable r = onDone;
            onDone = null;
            r.run();
        }
        if (finale != null) {
            return create(finale);
        }
        return new StretchCongratsFragment();
    }
}
