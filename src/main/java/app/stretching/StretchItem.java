/*
 * Holds the resource ids that describe one stretching exercise in the list, and keeps two fixed
 * catalogs of ten items built once when the class loads. Position by position, the catalogs share
 * titles, the one description string and images. They differ only in the icon id, which marks an
 * item as free, video-unlockable or subscription-only. The adapter picks one catalog on each bind
 * according to stored premium flags, so an index means the same exercise in both.
 */
package app.stretching;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

public class StretchItem {

    /**
     * All four fields hold Android resource ids, not text or bitmaps; callers resolve them with
     * setText or an image loader.
     */
    private final int descRes;
    private final int imageRes;
    private final int titleRes;
    private final int iconRes;
    /**
     * These are public and mutable: adding or removing entries changes what the adapter counts and
     * binds, and both lists must keep equal length so a position valid in one is valid in the
     * other.
     */
    public static final List<StretchItem> LOCKED_ITEMS = new ArrayList<>();
    public static final List<StretchItem> UNLOCKED_ITEMS = new ArrayList<>();

    static {
        // Without premium, items 6-7 carry a video marker and items 8-10 a crown
        LOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_01, R.string.Desc_estiramientoa, R.drawable.est_plans_01, R.drawable.ic_est1));
        LOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_02, R.string.Desc_estiramientoa, R.drawable.est_warm_03, R.drawable.ic_est1));
        LOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_03, R.string.Desc_estiramientoa, R.drawable.est_warm_02, R.drawable.ic_est1));
        LOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_04, R.string.Desc_estiramientoa, R.drawable.est_plans_04, R.drawable.ic_est1));
        LOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_05, R.string.Desc_estiramientoa, R.drawable.est_musc_03, R.drawable.ic_est1));
        LOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_06, R.string.Desc_estiramientoa, R.drawable.est_pain_06, R.drawable.video));
        LOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_07, R.string.Desc_estiramientoa, R.drawable.est_warm_09, R.drawable.video));
        LOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_08, R.string.Desc_estiramientoa, R.drawable.est_flex_01, R.drawable.ic_crown));
        LOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_09, R.string.Desc_estiramientoa, R.drawable.est_plans_03, R.drawable.ic_crown));
        LOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_10, R.string.Desc_estiramientoa, R.drawable.est_pain_05, R.drawable.ic_crown));

        // Same ten exercises in the same order, but every icon is ic_est1, so premium users see no
        // markers.
        UNLOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_01, R.string.Desc_estiramientoa, R.drawable.est_plans_01, R.drawable.ic_est1));
        UNLOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_02, R.string.Desc_estiramientoa, R.drawable.est_warm_03, R.drawable.ic_est1));
        UNLOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_03, R.string.Desc_estiramientoa, R.drawable.est_warm_02, R.drawable.ic_est1));
        UNLOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_04, R.string.Desc_estiramientoa, R.drawable.est_plans_04, R.drawable.ic_est1));
        UNLOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_05, R.string.Desc_estiramientoa, R.drawable.est_musc_03, R.drawable.ic_est1));
        UNLOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_06, R.string.Desc_estiramientoa, R.drawable.est_pain_06, R.drawable.ic_est1));
        UNLOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_07, R.string.Desc_estiramientoa, R.drawable.est_warm_09, R.drawable.ic_est1));
        UNLOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_08, R.string.Desc_estiramientoa, R.drawable.est_flex_01, R.drawable.ic_est1));
        UNLOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_09, R.string.Desc_estiramientoa, R.drawable.est_plans_03, R.drawable.ic_est1));
        UNLOCKED_ITEMS.add(new StretchItem(R.string.est_posWorkout_10, R.string.Desc_estiramientoa, R.drawable.est_pain_05, R.drawable.ic_est1));
    }

    /**
     * Parameter order is title, description, image, icon, unlike the field declaration order; the
     * static entries above follow the parameter order.
     */
    public StretchItem(int titleRes, int descRes, int imageRes, int iconRes) {
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.imageRes = imageRes;
        this.iconRes = iconRes;
    }

    /**
     * Getters return the ids unchanged; the adapter passes title and description to setText(int)
     * and image and icon to Glide's load(int).
     */
    public int getDesc() {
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
