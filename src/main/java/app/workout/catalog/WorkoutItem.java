/*
 * Holds two fixed catalogs of workout cards as lists of Android resource IDs, filled once by the
 * static initializer when the class is first used. Each item bundles a title string, a description
 * string, a main image, an icon and four equipment image slots, all kept as final ints behind
 * plain getters. The trial and subscriber lists carry the same ten titles, images and icons in the
 * same order, so one index names the same workout in either list. They differ only in the fourth
 * equipment slot, which on trial indexes 5 to 9 holds video or ic_crown instead of espacio.
 */
package app.workout.catalog;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

public class WorkoutItem {
    /**
     * Same ten workouts as trialItems, index for index, with espacio in every equipment slot. The
     * reference is final but the ArrayList is still mutable, so any add or remove shifts the index
     * of every later item.
     */
    public static final List<WorkoutItem> subscriberItems = new ArrayList<>();
    /**
     * Trial catalog; its entries at indexes 0 to 4 match subscriberItems exactly, and indexes 5 to
     * 9 differ only in the last equipment slot.
     */
    public static final List<WorkoutItem> trialItems = new ArrayList<>();

    static {
        // Add items to the trialItems list
        trialItems.add(new WorkoutItem(R.string.quarotia_01, R.string.Desc_quarotia, R.drawable.bandas_02,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        trialItems.add(new WorkoutItem(R.string.quarotia_02, R.string.Desc_quarotia, R.drawable.bandas_11,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        trialItems.add(new WorkoutItem(R.string.quarotia_03, R.string.Desc_quarotia, R.drawable.bandas_10,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        trialItems.add(new WorkoutItem(R.string.quarotia_04, R.string.Desc_quarotia, R.drawable.quarotia_04,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        trialItems.add(new WorkoutItem(R.string.quarotia_05, R.string.Desc_quarotia, R.drawable.quarotia_05,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        // Index 5: from here the trial entries change the fourth equipment slot, with video at
        // indexes 5 and 6.
        trialItems.add(new WorkoutItem(R.string.bandas_01, R.string.Desc_quarotia, R.drawable.bandas_03,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.video));
        trialItems.add(new WorkoutItem(R.string.quarotia_07, R.string.Desc_quarotia, R.drawable.clases_06,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.video));
        // Indexes 7 to 9 carry ic_crown in the fourth equipment slot, where the subscriber copies
        // keep espacio.
        trialItems.add(new WorkoutItem(R.string.bandas_07, R.string.Desc_quarotia, R.drawable.bandas_05,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.ic_crown));
        trialItems.add(new WorkoutItem(R.string.bandas_19, R.string.Desc_quarotia, R.drawable.bandas_04,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.ic_crown));
        trialItems.add(new WorkoutItem(R.string.bandas_13, R.string.Desc_quarotia, R.drawable.bandas_02,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.ic_crown));

        // Add items to the subscriberItems list
        subscriberItems.add(new WorkoutItem(R.string.quarotia_01, R.string.Desc_quarotia, R.drawable.bandas_02,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        subscriberItems.add(new WorkoutItem(R.string.quarotia_02, R.string.Desc_quarotia, R.drawable.bandas_11,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        subscriberItems.add(new WorkoutItem(R.string.quarotia_03, R.string.Desc_quarotia, R.drawable.bandas_10,
                R.drawable.ic_tool_14,R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        subscriberItems.add(new WorkoutItem(R.string.quarotia_04, R.string.Desc_quarotia, R.drawable.quarotia_04,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        subscriberItems.add(new WorkoutItem(R.string.quarotia_05, R.string.Desc_quarotia, R.drawable.quarotia_05,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        // From index 5 onward the subscriber entries match the trial ones except that the fourth
        // equipment slot stays espacio.
        subscriberItems.add(new WorkoutItem(R.string.bandas_01, R.string.Desc_quarotia, R.drawable.bandas_03,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        subscriberItems.add(new WorkoutItem(R.string.quarotia_07, R.string.Desc_quarotia, R.drawable.clases_06,
                R.drawable.ic_tool_14,R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        subscriberItems.add(new WorkoutItem(R.string.bandas_07, R.string.Desc_quarotia, R.drawable.bandas_05,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        subscriberItems.add(new WorkoutItem(R.string.bandas_19, R.string.Desc_quarotia, R.drawable.bandas_04,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
        subscriberItems.add(new WorkoutItem(R.string.bandas_13, R.string.Desc_quarotia, R.drawable.bandas_02,
                R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio));
    }

    /**
     * Every field is a resource ID, not the text or image itself; nothing here checks that an ID
     * exists or has the expected resource type, so a wrong ID goes unnoticed in this class.
     */
    private final int titleRes;
    private final int descriptionRes;
    private final int imageRes;
    private final int iconRes;
    /**
     * The four equipment slots are filled positionally from the last four constructor arguments,
     * in order.
     */
    private final int equipImage1Res;
    private final int equipImage2Res;
    private final int equipImage3Res;
    private final int equipImage4Res;

    /**
     * Arguments map one-to-one onto the fields in declaration order; swapping two of them still
     * compiles, since all eight are int, but shows the wrong resource.
     */
    public WorkoutItem(int titleRes, int descriptionRes, int imageRes, int iconRes,
                       int equipImage1Res, int equipImage2Res, int equipImage3Res, int equipImage4Res) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.imageRes = imageRes;
        this.iconRes = iconRes;
        this.equipImage1Res = equipImage1Res;
        this.equipImage2Res = equipImage2Res;
        this.equipImage3Res = equipImage3Res;
        this.equipImage4Res = equipImage4Res;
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

    public int getEquipImage1Res() {
        return equipImage1Res;
    }

    public int getEquipImage2Res() {
        return equipImage2Res;
    }

    public int getEquipImage3Res() {
        return equipImage3Res;
    }

    /**
     * Slot 4 is the only slot that differs between the trial and subscriber lists.
     */
    public int getEquipImage4Res() {
        return equipImage4Res;
    }
}
