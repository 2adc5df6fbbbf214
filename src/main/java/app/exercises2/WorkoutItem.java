/*
 * Holds fixed catalogue data for a workout list. Each WorkoutItem bundles Android resource IDs for
 * a title, a description, an image, an icon and four badge slots. Two public lists are filled once
 * in the static initializer. Both lists hold 18 entries with the same titles, descriptions, images
 * and icons in the same order. They differ only in the fourth badge: PREMIUM_ITEMS sets it to
 * R.drawable.video on entries 11 to 14 and R.drawable.ic_crown on entries 15 to 18, while
 * FREE_ITEMS keeps R.drawable.espacio throughout. Readers just index into a list and call the
 * getters; nothing is computed at run time.
 */
package app.exercises2;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value object: every field is final and set once by the constructor, so an item never
 * changes after it is added to a list. Each field holds an int resource ID, not loaded content,
 * and a caller resolves it against the app's resources, for example with setText(int) or an image
 * loader.
 */
public class WorkoutItem {

    /**
     * String resource ID for the heading. In both lists these run from clases_01 to clases_18 in
     * list order, so the number in the title is the entry's index plus one (index 0 holds
     * clases_01).
     */
    private final int titleRes;
    /**
     * String resource ID for the body text. Every entry in both lists uses
     * R.string.Desc_PorMusculo_15_ej, so editing that one string changes all 36 items at once.
     */
    private final int descriptionRes;
    /**
     * Drawable resource ID for the main picture. A drawable can back more than one entry:
     * bandas_01, bandas_03 and bandas_07 each appear twice per list.
     */
    private final int imageRes;
    /**
     * Drawable resource ID for the small icon; every entry in both lists uses
     * R.drawable.ic_tool_14.
     */
    private final int iconRes;
    /**
     * First of four badge slots, numbered badge1 to badge4. In every entry of both lists the first
     * three slots all hold R.drawable.espacio, so only badge4Res tells entries apart.
     */
    private final int badge1Res;
    private final int badge2Res;
    private final int badge3Res;
    /**
     * The only badge that varies. In PREMIUM_ITEMS it is espacio for entries 1 to 10, video for 11
     * to 14 and ic_crown for 15 to 18. In FREE_ITEMS it is espacio for all 18.
     */
    private final int badge4Res;


    // Shown to users without a subscription or purchase; the last badge marks locked entries
    public final static List<WorkoutItem> PREMIUM_ITEMS = new ArrayList<>();
    // Shown to users with a subscription or purchase
    public static final List<WorkoutItem> FREE_ITEMS = new ArrayList<>();
    static {

        // Entry 1, at index 0. The arguments must follow the constructor order exactly, because
        // all eight parameters are int. Swapping, say, imageRes and iconRes still compiles and
        // only shows up as the wrong picture at run time.
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_01,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_01,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_02,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_02,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_03,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_03,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_04,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_04,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_05,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_05,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_06,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_06,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_07,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_07,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        // Index 7 takes its image from the clases_08 drawable rather than a bandas_ one. The
        // FREE_ITEMS copy at the same index does the same, as do the entries at indices 11 and 14.
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_08,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.clases_08,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_09,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_09,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_10,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_10,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        // Index 10 is the first entry whose badge4Res differs from the FREE_ITEMS copy: here it
        // switches to R.drawable.video, and indices 10 to 13 share that badge.
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_11,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_11,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.video

        ));
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_12,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.clases_12,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.video

        ));
        // Index 12 reuses the bandas_01 image of index 0, so those two cards differ only in title
        // and badge.
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_13,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_01,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.video

        ));
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_14,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_20,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.video

        ));
        // From index 14 to the last entry at index 17, badge4Res is R.drawable.ic_crown instead of
        // video.
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_15,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.clases_15,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.ic_crown

        ));
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_16,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_03,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.ic_crown

        ));
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_17,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_18,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.ic_crown

        ));
        PREMIUM_ITEMS.add(new WorkoutItem(
                R.string.clases_18,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_07,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.ic_crown

        ));


        // FREE_ITEMS mirrors PREMIUM_ITEMS entry for entry. When adding or reordering an item,
        // change both lists at the same index to keep them aligned by position as they are now.
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_01,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_01,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_02,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_02,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_03,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_03,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_04,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_04,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_05,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_05,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_06,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_06,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_07,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_07,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_08,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.clases_08,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_09,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_09,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_10,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_10,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        // Same title and image as the PREMIUM_ITEMS entry at index 10, but here badge4Res stays
        // espacio where that list has video.
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_11,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_11,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_12,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.clases_12,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_13,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_01,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_14,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_20,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_15,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.clases_15,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_16,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_03,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_17,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_18,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));
        // Last entry, at index 17; each list ends with size 18.
        FREE_ITEMS.add(new WorkoutItem(
                R.string.clases_18,
                R.string.Desc_PorMusculo_15_ej,
                R.drawable.bandas_07,
                R.drawable.ic_tool_14,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio,
                R.drawable.espacio

        ));




    }



    /**
     * Stores each argument unchanged, with no checks. A 0 or any other int is accepted, so a bad
     * resource ID is not detected here.
     */
    public WorkoutItem(int titleRes,
                        int descriptionRes,
                        int imageRes,
                        int iconRes,
                        int badge1Res,
                        int badge2Res,
                        int badge3Res,
                        int badge4Res) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.imageRes = imageRes;
        this.iconRes = iconRes;
        this.badge1Res = badge1Res;
        this.badge2Res = badge2Res;
        this.badge3Res = badge3Res;
        this.badge4Res = badge4Res;
    }



    /**
     * Plain accessors that return the stored IDs; none of them resolves or caches the resource.
     */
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
     * Each badge getter returns its own slot. Only getBadge4Res differs between the two lists for
     * the same index.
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
