/*
 * Holds two fixed, ordered lists of ten exercise entries, each entry being four int resource ids:
 * title, description, image and icon. A static initializer builds both lists once when the class
 * is loaded, and the getters return the stored ids, not resolved text or drawables.
 */
package app.exercise16;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

public class Exercise {

    /**
     * List of all exercises
     */
    public static final List<Exercise> allExercises = new ArrayList<>();

    /**
     * The same exercises as the allExercises list, each one shown with the equipment icon.
     */
    public static final List<Exercise> freeExercises;


    static {
        // List order is add order, so this first add becomes index 0. Any consumer that maps
        // positions to actions depends on keeping this order.
        allExercises.add(new Exercise(
                R.string.hiit_01,
                R.string.Desc_hiits,

                R.drawable.hiit_01,
                R.drawable.ic_tool_8));
        allExercises.add(new Exercise(
                R.string.hiit_02,
                R.string.Desc_hiits,
                R.drawable.hiit_02,
                R.drawable.ic_tool_8));
        allExercises.add(new Exercise(
                R.string.hiit_03,
                R.string.Desc_hiits,
                R.drawable.hiit_03,
                R.drawable.ic_tool_8));
        allExercises.add(new Exercise(
                R.string.hiit_04,
                R.string.Desc_hiits,
                R.drawable.hiit_04,
                R.drawable.ic_tool_8));
        allExercises.add(new Exercise(
                R.string.hiit_05,
                R.string.Desc_hiits,
                R.drawable.hiit_05,
                R.drawable.ic_tool_8));
        allExercises.add(new Exercise(
                R.string.hiit_06,
                R.string.Desc_hiits,
                R.drawable.hiit_06,
                R.drawable.video));
        allExercises.add(new Exercise(
                R.string.hiit_07,
                R.string.Desc_hiits,
                R.drawable.hiit_07,
                R.drawable.video));
        allExercises.add(new Exercise(
                R.string.hiit_08,
                R.string.Desc_hiits,
                R.drawable.hiit_08,
                R.drawable.ic_crown));
        allExercises.add(new Exercise(
                R.string.hiit_09,
                R.string.Desc_hiits,
                R.drawable.hiit_09,
                R.drawable.ic_crown));
        allExercises.add(new Exercise(
                R.string.hiit_10,
                R.string.Desc_hiits,
                R.drawable.hiit_10,
                R.drawable.ic_crown));


        // The assignment has to come before the adds below, or they would hit a null list.
        freeExercises = new ArrayList<>();
        freeExercises.add(new Exercise(
                R.string.hiit_01,
                R.string.Desc_hiits,

                R.drawable.hiit_01,
                R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(
                R.string.hiit_02,
                R.string.Desc_hiits,
                R.drawable.hiit_02,
                R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(
                R.string.hiit_03,
                R.string.Desc_hiits,
                R.drawable.hiit_03,
                R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(
                R.string.hiit_04,
                R.string.Desc_hiits,
                R.drawable.hiit_04,
                R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(
                R.string.hiit_05,
                R.string.Desc_hiits,
                R.drawable.hiit_05,
                R.drawable.ic_tool_8));
        // Unlike allExercises, entries 5 to 9 here keep the ic_tool_8 icon.
        freeExercises.add(new Exercise(
                R.string.hiit_06,
                R.string.Desc_hiits,
                R.drawable.hiit_06,
                R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(
                R.string.hiit_07,
                R.string.Desc_hiits,
                R.drawable.hiit_07,
                R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(
                R.string.hiit_08,
                R.string.Desc_hiits,
                R.drawable.hiit_08,
                R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(
                R.string.hiit_09,
                R.string.Desc_hiits,
                R.drawable.hiit_09,
                R.drawable.ic_tool_8));
        freeExercises.add(new Exercise(
                R.string.hiit_10,
                R.string.Desc_hiits,
                R.drawable.hiit_10,
                R.drawable.ic_tool_8));
    }

    /**
     * All four fields are Android resource ids, fixed at construction and never changed.
     */
    private final int titleRes;
    private final int descRes;
    private final int imageRes;
    private final int iconRes;

    /**
     * The argument order is title, description, image, icon, matching every call in the static
     * block.
     */
    public Exercise(int titleRes,int descRes, int imageRes, int iconRes) {
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.imageRes = imageRes;
        this.iconRes = iconRes;
    }

    /**
     * The getter names drop the "Res" suffix but still return resource ids, to be resolved with
     * setText or an image loader.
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

}
