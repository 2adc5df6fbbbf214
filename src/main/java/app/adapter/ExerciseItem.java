/*
 * Holds a fixed catalog of ten workout entries, each an immutable bundle of Android resource ids:
 * a title, a shared description, a picture, an icon, three slot drawables and a badge drawable. A
 * static initializer fills two public lists when the class is first loaded. The lists hold the
 * same ten entries in the same order and differ only in the badge. In items, entries six and seven
 * use R.drawable.video and entries eight to ten use R.drawable.ic_crown, while backupItems uses
 * R.drawable.espacio for every badge. Callers read the ids through the getters, and nothing here
 * turns them into strings or images.
 */
package app.adapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

public class ExerciseItem {
    /**
     * Filled once by the static block below with ten entries. The reference is final, but the list
     * is a mutable ArrayList, so any code holding it can change its contents.
     */
    public static final List<ExerciseItem> items = new ArrayList<>();
    /**
     * A blank final, which is why it has no initializer here: the static block must assign it
     * exactly once. It matches items entry for entry, except that every badge is
     * R.drawable.espacio.
     */
    public static final List<ExerciseItem> backupItems;

    static {
        // Arguments follow the constructor's order, not the field order: title, description,
        // picture, icon, three slots, badge. Every entry shares R.string.Desc_hiits and
        // R.drawable.ic_tool_14, and all three slots are R.drawable.espacio.
        items.add(new ExerciseItem(R.string.hiit_01, R.string.Desc_hiits,
                R.drawable.bandas_02, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        // Pictures are not unique across the list: hiit_02 and hiit_08 both use
        // R.drawable.bandas_03.
        items.add(new ExerciseItem(R.string.hiit_02, R.string.Desc_hiits,
                R.drawable.bandas_03, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        items.add(new ExerciseItem(R.string.hiit_03, R.string.Desc_hiits,
                R.drawable.bandas_10, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        items.add(new ExerciseItem(R.string.hiit_04, R.string.Desc_hiits,
                R.drawable.bandas_04, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        items.add(new ExerciseItem(R.string.hiit_05, R.string.Desc_hiits,
                R.drawable.bandas_01, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        // From the sixth entry on, the badge in items is no longer R.drawable.espacio: entries six
        // and seven use R.drawable.video.
        items.add(new ExerciseItem(R.string.hiit_06, R.string.Desc_hiits,
                R.drawable.bandas_06, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.video));
        items.add(new ExerciseItem(R.string.hiit_07, R.string.Desc_hiits,
                R.drawable.bandas_08, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.video));
        // Entries eight to ten carry R.drawable.ic_crown as their badge, and the matching
        // backupItems entries do not.
        items.add(new ExerciseItem(R.string.hiit_08, R.string.Desc_hiits,
                R.drawable.bandas_03, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.ic_crown));
        items.add(new ExerciseItem(R.string.hiit_09, R.string.Desc_hiits,
                R.drawable.bandas_11, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.ic_crown));
        items.add(new ExerciseItem(R.string.hiit_10, R.string.Desc_hiits,
                R.drawable.bandas_07, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.ic_crown));

        // Because backupItems is a blank final, this must be its only assignment and must come
        // before any add call on it; using it earlier would not compile.
        backupItems = new ArrayList<>();
        backupItems.add(new ExerciseItem(R.string.hiit_01, R.string.Desc_hiits,
                R.drawable.bandas_02, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        backupItems.add(new ExerciseItem(R.string.hiit_02, R.string.Desc_hiits,
                R.drawable.bandas_03, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        backupItems.add(new ExerciseItem(R.string.hiit_03, R.string.Desc_hiits,
                R.drawable.bandas_10, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        backupItems.add(new ExerciseItem(R.string.hiit_04, R.string.Desc_hiits,
                R.drawable.bandas_04, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        backupItems.add(new ExerciseItem(R.string.hiit_05, R.string.Desc_hiits,
                R.drawable.bandas_01, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        backupItems.add(new ExerciseItem(R.string.hiit_06, R.string.Desc_hiits,
                R.drawable.bandas_06, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        backupItems.add(new ExerciseItem(R.string.hiit_07, R.string.Desc_hiits,
                R.drawable.bandas_08, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        backupItems.add(new ExerciseItem(R.string.hiit_08, R.string.Desc_hiits,
                R.drawable.bandas_03, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        backupItems.add(new ExerciseItem(R.string.hiit_09, R.string.Desc_hiits,
                R.drawable.bandas_11, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
        backupItems.add(new ExerciseItem(R.string.hiit_10, R.string.Desc_hiits,
                R.drawable.bandas_07, R.drawable.ic_tool_14, R.drawable.espacio, R.drawable.espacio, R.drawable.espacio,
                R.drawable.espacio));
    }

    /**
     * Each field is a resource id, not a resolved value. The annotations let lint check that each
     * field holds the right kind of id, and all fields are final, so an entry never changes after
     * it is built.
     */
    @StringRes
    private final int titleRes;

    @DrawableRes
    private final int imageRes;
    @StringRes
    private final int descRes;
    @DrawableRes
    private final int iconRes;
    @DrawableRes
    private final int slot1Res;
    @DrawableRes
    private final int slot2Res;
    @DrawableRes
    private final int slot3Res;
    @DrawableRes
    private final int badgeRes;

    /**
     * Copies the eight ids as given with no checks, so an id of 0 or of the wrong kind passes
     * through unchanged. descRes is the second parameter and imageRes the third, which differs
     * from the field declaration order.
     */
    public ExerciseItem(int titleRes, int descRes, int imageRes, int iconRes, int slot1Res, int slot2Res, int slot3Res, int badgeRes) {
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.imageRes = imageRes;
        this.iconRes = iconRes;
        this.slot1Res = slot1Res;
        this.slot2Res = slot2Res;
        this.slot3Res = slot3Res;
        this.badgeRes = badgeRes;
    }

    /**
     * Plain accessors that return the raw ids, so callers must resolve them against resources
     * themselves.
     */
    public int getDescRes() {
        return descRes;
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

    public int getSlot1Res() {
        return slot1Res;
    }

    public int getSlot2Res() {
        return slot2Res;
    }

    public int getSlot3Res() {
        return slot3Res;
    }

    public int getBadgeRes() {
        return badgeRes;
    }
}
