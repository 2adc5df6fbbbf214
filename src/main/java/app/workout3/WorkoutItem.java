/*
 * Holds a fixed catalog of ten workout cards as immutable objects whose every field is an Android
 * resource ID: title and description strings plus drawables for the image, two tools, two slots
 * and a badge. A static initializer fills two lists once, when the class is loaded. Both lists
 * hold the same ten entries in the same order, hiit_01 to hiit_10, and differ only in the badge
 * argument. In workouts the badge is espacio for entries one to five, video for six and seven and
 * ic_crown for eight to ten, while defaultWorkouts uses espacio for all ten.
 */
package app.workout3;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances only store the IDs they receive; turning them into text or images is left to whoever
 * calls the getters, and no ID is checked when an item is built.
 */
public class WorkoutItem {


    /**
     * Lista de ejercicios a mostrar en workout
     */

    public static final List<WorkoutItem> defaultWorkouts;
    /**
     * Both list fields are final references to ArrayLists, so they cannot be reassigned, but any
     * code that reaches these public fields can still add, remove or replace entries.
     */
    public static final List<WorkoutItem> workouts;

    static {

        //*****PRIMER BLOQUE EXERCISES*****//


        workouts = new ArrayList<WorkoutItem>();
        /**
         *  ToolPrimary es la primera herramienta del workout
         *  ToolSecondary es la segunda herramienta del workout.
         */

        workouts.add(new WorkoutItem(
                R.string.hiit_01,
                R.string.Desc_hiits,
                R.drawable.bandas_05,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        // Entries two to five keep the shared description, both tool icons and espacio for slot1,
        // slot2 and badge; only the title and image change.
        workouts.add(new WorkoutItem(
                R.string.hiit_02,
                R.string.Desc_hiits,
                R.drawable.bandas_01,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        workouts.add(new WorkoutItem(
                R.string.hiit_03,
                R.string.Desc_hiits,
                R.drawable.bandas_04,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        workouts.add(new WorkoutItem(
                R.string.hiit_04,
                R.string.Desc_hiits,
                R.drawable.bandas_07,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        workouts.add(new WorkoutItem(
                R.string.hiit_05,
                R.string.Desc_hiits,
                R.drawable.bandas_02,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        // From entry six the last argument, the badge, changes from espacio to video, and entry
        // seven keeps it.
        workouts.add(new WorkoutItem(
                R.string.hiit_06,
                R.string.Desc_hiits,
                R.drawable.hiit_06,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.video));


        workouts.add(new WorkoutItem(
                R.string.hiit_07,
                R.string.Desc_hiits,
                R.drawable.hiit_07,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.video));


        // Entries eight to ten carry ic_crown as badge, which makes them differ from the matching
        // entries in defaultWorkouts.
        workouts.add(new WorkoutItem(
                R.string.hiit_08,
                R.string.Desc_hiits,
                R.drawable.bandas_03,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.ic_crown));


        workouts.add(new WorkoutItem(
                R.string.hiit_09,
                R.string.Desc_hiits,
                R.drawable.bandas_06,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.ic_crown));


        workouts.add(new WorkoutItem(
                R.string.hiit_10,
                R.string.Desc_hiits,
                R.drawable.efective_08,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.ic_crown));


        //*****SEGUNDO BLOQUE EXERCISES*****//


        defaultWorkouts = new ArrayList<WorkoutItem>();
        /**
         *  ToolPrimary es la primera herramienta del workout
         *  ToolSecondary es la segunda herramienta del workout.
         */

        defaultWorkouts.add(new WorkoutItem(
                R.string.hiit_01,
                R.string.Desc_hiits,
                R.drawable.bandas_05,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        // Each entry here matches the workouts entry at the same index in title, description,
        // image and tools, so index i describes the same exercise in both lists; only the badge
        // differs, from index 5 onward.
        defaultWorkouts.add(new WorkoutItem(
                R.string.hiit_02,
                R.string.Desc_hiits,
                R.drawable.bandas_01,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        defaultWorkouts.add(new WorkoutItem(
                R.string.hiit_03,
                R.string.Desc_hiits,
                R.drawable.bandas_04,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        defaultWorkouts.add(new WorkoutItem(
                R.string.hiit_04,
                R.string.Desc_hiits,
                R.drawable.bandas_07,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        defaultWorkouts.add(new WorkoutItem(
                R.string.hiit_05,
                R.string.Desc_hiits,
                R.drawable.bandas_02,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        defaultWorkouts.add(new WorkoutItem(
                R.string.hiit_06,
                R.string.Desc_hiits,
                R.drawable.hiit_06,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        defaultWorkouts.add(new WorkoutItem(
                R.string.hiit_07,
                R.string.Desc_hiits,
                R.drawable.hiit_07,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        defaultWorkouts.add(new WorkoutItem(
                R.string.hiit_08,
                R.string.Desc_hiits,
                R.drawable.bandas_03,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        defaultWorkouts.add(new WorkoutItem(
                R.string.hiit_09,
                R.string.Desc_hiits,
                R.drawable.bandas_06,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));


        defaultWorkouts.add(new WorkoutItem(
                R.string.hiit_10,
                R.string.Desc_hiits,
                R.drawable.efective_08,
                R.drawable.ic_tool_14,
                R.drawable.ic_tool_8,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio));



    }


    /**
     * Each field is an int resource ID from the generated R class, not the resource itself; the
     * fields are declared in a different order from the constructor parameters, so match them by
     * name when adding one.
     */
    private final int description;
    private final int image;
    private final int title;
    private final int toolPrimary;
    private final int toolSecondary;
    private final int slot1;
    private final int slot2;
    private final int badge;


    /**
     * Parameters are title, description, image, toolPrimary, toolSecondary, slot1, slot2, badge in
     * that order; every call in the static block passes them by position, so inserting or
     * reordering one changes the meaning of all twenty calls.
     */
    public WorkoutItem(int title,
                       int description,
                       int image,
                       int toolPrimary,
                       int toolSecondary,
                       int slot1,
                       int slot2,
                       int badge) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.toolPrimary = toolPrimary;
        this.toolSecondary = toolSecondary;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.badge = badge;

    }

    /**
     * The getters return the stored IDs unchanged, and there are no setters, so an item never
     * changes after construction.
     */
    public int getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }

    public int getTitle() {
        return title;
    }

    public int getToolPrimary() {
        return toolPrimary;
    }

    public int getToolSecondary() {
        return toolSecondary;
    }

    public int getSlot1() {
        return slot1;
    }

    public int getSlot2() {
        return slot2;
    }

    public int getBadge() {
        return badge;
    }
}
