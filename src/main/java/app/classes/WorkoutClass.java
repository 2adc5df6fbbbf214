/*
 * Holds a fixed catalogue of workout classes as Android resource IDs, built once when the class
 * loads. Each entry pairs a title string, a description string, a cover drawable and an icon
 * drawable, and is read only through getters. Two public static lists hold the same eighteen
 * titles and images in the same order, so index i in either list names the same class. The lists
 * differ only in their icons. Both lists are ordinary mutable ArrayLists shared by every caller,
 * so any change made through them is seen across the whole program.
 */
package app.classes;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are immutable: all four fields are final and no setter exists.
 */
public class WorkoutClass {

    /**
     * Each field stores a generated R resource ID, not text or a bitmap; callers must resolve it
     * through Android Resources before showing it.
     */
    private final int title;
    private final int description;
    private final int image;
    private final int icon;

    /**
     * Filled by the static block below in a fixed order, so list position is the only key to an
     * entry. Icons are grouped by position: indices 0–8 use ic_tool_8, 9–13 use video, and 14–17
     * use ic_crown. For example, get(9) yields the clases_10 title with the video icon. Reordering
     * or inserting lines here shifts every later index and changes which icon a position shows.
     */
    public static final List<WorkoutClass> classList = new ArrayList<>();
    static {
        // Every entry in both lists reuses the same description resource, so getDescription()
        // returns an identical value for all eighteen classes.
        classList.add(new WorkoutClass(R.string.clases_01, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_01, R.drawable.ic_tool_8));
        classList.add(new WorkoutClass(R.string.clases_02, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_02, R.drawable.ic_tool_8));
        classList.add(new WorkoutClass(R.string.clases_03, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_03, R.drawable.ic_tool_8));
        classList.add(new WorkoutClass(R.string.clases_04, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_04, R.drawable.ic_tool_8));
        classList.add(new WorkoutClass(R.string.clases_05, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_05, R.drawable.ic_tool_8));
        classList.add(new WorkoutClass(R.string.clases_06, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_06, R.drawable.ic_tool_8));
        classList.add(new WorkoutClass(R.string.clases_07, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_07, R.drawable.ic_tool_8));
        classList.add(new WorkoutClass(R.string.clases_08, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_08, R.drawable.ic_tool_8));
        classList.add(new WorkoutClass(R.string.clases_09, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_09, R.drawable.ic_tool_8));
        classList.add(new WorkoutClass(R.string.clases_10, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_10, R.drawable.video));
        classList.add(new WorkoutClass(R.string.clases_11, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_11, R.drawable.video));
        classList.add(new WorkoutClass(R.string.clases_12, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_12, R.drawable.video));
        classList.add(new WorkoutClass(R.string.clases_13, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_13, R.drawable.video));
        classList.add(new WorkoutClass(R.string.clases_14, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_14, R.drawable.video));
        classList.add(new WorkoutClass(R.string.clases_15, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_15, R.drawable.ic_crown));
        classList.add(new WorkoutClass(R.string.clases_16, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_16, R.drawable.ic_crown));
        classList.add(new WorkoutClass(R.string.clases_17, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_17, R.drawable.ic_crown));
        classList.add(new WorkoutClass(R.string.clases_18, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_18, R.drawable.ic_crown));
    }

    /**
     * Mirrors classList entry for entry, but every one of its eighteen entries uses ic_tool_8 as
     * the icon. For example, get(9) here has the same title and image as classList.get(9), but its
     * icon is ic_tool_8 instead of video.
     */
    public static final List<WorkoutClass> basicClasses = new ArrayList<>();
    static {
        basicClasses.add(new WorkoutClass(R.string.clases_01, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_01, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_02, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_02, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_03, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_03, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_04, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_04, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_05, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_05, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_06, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_06, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_07, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_07, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_08, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_08, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_09, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_09, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_10, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_10, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_11, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_11, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_12, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_12, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_13, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_13, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_14, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_14, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_15, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_15, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_16, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_16, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_17, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_17, R.drawable.ic_tool_8));
        basicClasses.add(new WorkoutClass(R.string.clases_18, R.string.Desc_PorMusculo_15_ej, R.drawable.clases_18, R.drawable.ic_tool_8));
    }

    /**
     * Stores the four IDs exactly as given, with no check; a zero or mismatched resource type only
     * surfaces when the ID is later resolved.
     */
    public WorkoutClass(int title, int description, int image, int icon) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.icon = icon;
    }

    /**
     * Returns the string resource ID of the description; resolve it with getString on a Context or
     * Resources.
     */
    public int getDescription() {
        return description;
    }

    /**
     * Returns the drawable resource ID of the cover image.
     */
    public int getImage() {
        return image;
    }

    /**
     * Returns the string resource ID of the title.
     */
    public int getTitle() {
        return title;
    }

    /**
     * Returns the drawable resource ID of the icon, which is the only field that differs between
     * the two lists.
     */
    public int getIcon() {
        return icon;
    }
}
