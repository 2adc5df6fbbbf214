/*
 * Catalogue of ten workout entries stored as Android resource ids, built once when the class is
 * first used. Two static lists are filled in the same order, and each index has the same title,
 * description, image, icon and badges 1 to 3 in both. The lists differ only in badge4: workouts
 * puts R.drawable.video at indices 5 and 6 and R.drawable.ic_crown at 7 to 9, while freeWorkouts
 * uses R.drawable.espacio at all ten. Each entry is immutable and is read through its getters.
 */
package app.workout.ui2;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

public class Workout {

    /**
     * final fixes only the reference. Both lists are plain ArrayLists exposed publicly, so any
     * caller can still add or remove entries, and every reader sees that change.
     */
    public static final List<Workout> workouts;
    public static final List<Workout> freeWorkouts;
    static {
        workouts = new ArrayList<>();
        workouts.add(new Workout(R.string.quarotia_01, R.string.Desc_quarotia, R.drawable.bandas_07, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        workouts.add(new Workout(R.string.quarotia_02, R.string.Desc_quarotia, R.drawable.quarotia_02, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        workouts.add(new Workout(R.string.quarotia_03, R.string.Desc_quarotia, R.drawable.quarotia_03, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        workouts.add(new Workout(R.string.quarotia_04, R.string.Desc_quarotia, R.drawable.bandas_09, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        workouts.add(new Workout(R.string.quarotia_05, R.string.Desc_quarotia, R.drawable.quarotia_05, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        // Index 5 is the first one that differs between the lists: its badge4 here is video,
        // against espacio at the same index in freeWorkouts.
        workouts.add(new Workout(R.string.bandas_01, R.string.Desc_quarotia, R.drawable.quarotia_06, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.video));
        workouts.add(new Workout(R.string.quarotia_07, R.string.Desc_quarotia, R.drawable.clases_06, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.video));
        // Indices 7, 8 and 9 carry ic_crown as badge4, and only in this list.
        workouts.add(new Workout(R.string.bandas_22, R.string.Desc_quarotia, R.drawable.bandas_06, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.ic_crown));
        workouts.add(new Workout(R.string.quarotia_09, R.string.Desc_quarotia, R.drawable.hiit_10, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.ic_crown));
        workouts.add(new Workout(R.string.quarotia_10, R.string.Desc_quarotia, R.drawable.quarotia_10, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.ic_crown));

        // Workout does not override equals, so an entry here never equals its twin in workouts,
        // even when every field matches.
        freeWorkouts = new ArrayList<>();
        freeWorkouts.add(new Workout(R.string.quarotia_01, R.string.Desc_quarotia, R.drawable.bandas_07, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        freeWorkouts.add(new Workout(R.string.quarotia_02, R.string.Desc_quarotia, R.drawable.quarotia_02, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        freeWorkouts.add(new Workout(R.string.quarotia_03, R.string.Desc_quarotia, R.drawable.quarotia_03, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        freeWorkouts.add(new Workout(R.string.quarotia_04, R.string.Desc_quarotia, R.drawable.bandas_09, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        freeWorkouts.add(new Workout(R.string.quarotia_05, R.string.Desc_quarotia, R.drawable.quarotia_05, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        freeWorkouts.add(new Workout(R.string.bandas_01, R.string.Desc_quarotia, R.drawable.quarotia_06, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        freeWorkouts.add(new Workout(R.string.quarotia_07, R.string.Desc_quarotia, R.drawable.clases_06, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        freeWorkouts.add(new Workout(R.string.bandas_22, R.string.Desc_quarotia, R.drawable.bandas_06, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        freeWorkouts.add(new Workout(R.string.quarotia_09, R.string.Desc_quarotia, R.drawable.hiit_10, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        freeWorkouts.add(new Workout(R.string.quarotia_10, R.string.Desc_quarotia, R.drawable.quarotia_10, R.drawable.ic_tool_14,
                R.drawable.ic_tool_8, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
    }

    /**
     * All eight fields are resource ids, not loaded resources. Callers resolve them against
     * whatever Context they hold.
     */
    private final int titleRes;
    private final int descriptionRes;
    private final int imageRes;
    private final int iconRes;
    private final int badge1Res;
    private final int badge2Res;
    private final int badge3Res;
    private final int badge4Res;

    /**
     * Arguments go title, description, image, icon, then badges 1 to 4. All are ints, so a swapped
     * pair still compiles and shows up only as the wrong text or image at runtime.
     */
    public Workout(int titleRes, int descriptionRes, int imageRes, int iconRes, int badge1Res,int badge2Res, int badge3Res, int badge4Res) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.imageRes = imageRes;
        this.iconRes = iconRes;
        this.badge1Res = badge1Res;
        this.badge2Res = badge2Res;
        this.badge3Res = badge3Res;
        this.badge4Res = badge4Res;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * The four badge getters follow the constructor order, so badge1 is the fifth argument and
     * badge4 is the last.
     */
    public int getBadge1Res() {
        return badge1Res;
    }

    public int getBadge2Res() {
        return badge2Res;
    }

    public int getBadge3Res() {
        return badge3Res;
    }

    public int getBadge4Res() {
        return badge4Res;
    }
}
