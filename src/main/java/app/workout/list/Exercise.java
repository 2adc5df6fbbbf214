/*
 * An immutable record of four Android resource ids (title, description, image and icon), plus two
 * static catalog lists built once when the class loads. Both lists hold the same ten entries in
 * the same order, and every entry shares one description string. They differ only in icon. In
 * exercises, entries 0 to 4 use ic_tool_8, entries 5 and 6 use video, and entries 7 to 9 use
 * ic_crown.
 */
package app.workout.list;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

public class Exercise {
    private final int titleRes;
    private final int descRes;

    private final int imageRes;
    private final int iconRes;

    /**
     * Arguments are raw resource ids in title, description, image, icon order. All four are int,
     * so swapping two of them compiles without error.
     */
    public Exercise(int title, int desc, int image, int icon) {
        titleRes = title;
        descRes = desc;
        imageRes = image;
        iconRes = icon;
    }

    /**
     * The getters return resource ids, not resolved text or drawables; callers resolve them with a
     * Context.
     */
    public int getDescription() {
        return descRes;
    }

    public int getImage() {
        return imageRes;
    }

    public int getTitle() {
        return titleRes;
    }

    public int getIcon() {
        return iconRes;
    }

    // Predefined list of exercises
    public static final List<Exercise> exercises = new ArrayList<>();
    /**
     * Declared without an initializer so the static block below assigns it exactly once, as final
     * requires.
     */
    public static final List<Exercise> freeExercises;
    static {
        // The final references cannot be reassigned, but both ArrayLists stay mutable, so adding
        // or removing entries at runtime changes what every reader sees.
        exercises.add(new Exercise(R.string.quarotia_01, R.string.Desc_quarotia, R.drawable.quarotia_01, R.drawable.ic_tool_8));
        exercises.add(new Exercise(R.string.quarotia_02, R.string.Desc_quarotia, R.drawable.quarotia_02, R.drawable.ic_tool_8));
        exercises.add(new Exercise(R.string.quarotia_03, R.string.Desc_quarotia, R.drawable.quarotia_03, R.drawable.ic_tool_8));
        exercises.add(new Exercise(R.string.quarotia_04, R.string.Desc_quarotia, R.drawable.quarotia_04, R.drawable.ic_tool_8));
        exercises.add(new Exercise(R.string.quarotia_05, R.string.Desc_quarotia, R.drawable.quarotia_05, R.drawable.ic_tool_8));
        // Indices 5 and 6 get the video icon in place of ic_tool_8; in freeExercises the same
        // indices keep ic_tool_8.
        exercises.add(new Exercise(R.string.quarotia_06, R.string.Desc_quarotia, R.drawable.quarotia_06, R.drawable.video));
        exercises.add(new Exercise(R.string.quarotia_07, R.string.Desc_quarotia, R.drawable.quarotia_07, R.drawable.video));
        exercises.add(new Exercise(R.string.quarotia_08, R.string.Desc_quarotia, R.drawable.quarotia_08, R.drawable.ic_crown));
        exercises.add(new Exercise(R.string.quarotia_09, R.string.Desc_quarotia, R.drawable.quarotia_09, R.drawable.ic_crown));
        exercises.add(new Exercise(R.string.quarotia_10, R.string.Desc_quarotia, R.drawable.quarotia_10, R.drawable.ic_crown));

        // Same exercises, all with the equipment icon
        freeExercises = new ArrayList<>();
        freeExercises.add(new Exercise(R.string.quarotia_01, R.string.Desc_quarotia, R.drawable.quarotia_01, R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(R.string.quarotia_02, R.string.Desc_quarotia, R.drawable.quarotia_02, R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(R.string.quarotia_03, R.string.Desc_quarotia, R.drawable.quarotia_03, R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(R.string.quarotia_04, R.string.Desc_quarotia, R.drawable.quarotia_04, R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(R.string.quarotia_05, R.string.Desc_quarotia, R.drawable.quarotia_05, R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(R.string.quarotia_06, R.string.Desc_quarotia, R.drawable.quarotia_06, R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(R.string.quarotia_07, R.string.Desc_quarotia, R.drawable.quarotia_07, R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(R.string.quarotia_08, R.string.Desc_quarotia, R.drawable.quarotia_08, R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(R.string.quarotia_09, R.string.Desc_quarotia, R.drawable.quarotia_09, R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(R.string.quarotia_10, R.string.Desc_quarotia, R.drawable.quarotia_10, R.drawable.ic_tool_8));
    }

}
