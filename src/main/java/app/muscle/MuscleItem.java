/*
 * Holds the resource ids for one workout card, along with two static ten-entry lists filled by
 * static initialisers when the class loads. Both lists have the same titles, the same shared
 * description and the same images in the same order. They differ only in the icon: limitedItems
 * puts the premium drawable on entries two through ten, and fullItems uses the tool drawable
 * throughout. MuscleAdapter picks one list per bind and relies on this order matching its click
 * switch.
 */
package app.muscle;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

public class MuscleItem {

	/**
	 * All four are Android resource ids, set once at construction and never changed.
	 */
	private final int titleRes, descRes, imageRes, iconRes;

	/**
	 * A public mutable list shared by every adapter; adding or removing an entry changes
	 * getItemCount and shifts the index-to-dialog mapping in MuscleAdapter.
	 */
	public final static List<MuscleItem> limitedItems = new ArrayList<>();

	static {
		// Entry 0 keeps the tool icon, matching the one card that opens without a flag check.
		limitedItems.add(new MuscleItem(R.string.efective_01, R.string.Desc_efective, R.drawable.efective_01p, R.drawable.ic_tool_8));
		limitedItems.add(new MuscleItem(R.string.efective_02, R.string.Desc_efective, R.drawable.efective_02p, R.drawable.ic_premium));
		limitedItems.add(new MuscleItem(R.string.efective_03, R.string.Desc_efective, R.drawable.efective_03p, R.drawable.ic_premium));
		limitedItems.add(new MuscleItem(R.string.efective_04, R.string.Desc_efective, R.drawable.efective_04p, R.drawable.ic_premium));
		limitedItems.add(new MuscleItem(R.string.efective_05, R.string.Desc_efective, R.drawable.efective_05p, R.drawable.ic_premium));
		limitedItems.add(new MuscleItem(R.string.efective_06, R.string.Desc_efective, R.drawable.efective_06p, R.drawable.ic_premium));
		limitedItems.add(new MuscleItem(R.string.efective_07, R.string.Desc_efective, R.drawable.efective_07p, R.drawable.ic_premium));
		limitedItems.add(new MuscleItem(R.string.efective_08, R.string.Desc_efective, R.drawable.efective_08p, R.drawable.ic_premium));
		limitedItems.add(new MuscleItem(R.string.efective_09, R.string.Desc_efective, R.drawable.efective_09p, R.drawable.ic_premium));
		limitedItems.add(new MuscleItem(R.string.efective_10, R.string.Desc_efective, R.drawable.efective_10p, R.drawable.ic_premium));
	}

	/**
	 * Static initialisers run in textual order, so limitedItems is already filled before this list
	 * is built.
	 */
	public final static List<MuscleItem> fullItems = new ArrayList<>();

	static {
		fullItems.add(new MuscleItem(R.string.efective_01, R.string.Desc_efective, R.drawable.efective_01p, R.drawable.ic_tool_8));
		fullItems.add(new MuscleItem(R.string.efective_02, R.string.Desc_efective, R.drawable.efective_02p, R.drawable.ic_tool_8));
		fullItems.add(new MuscleItem(R.string.efective_03, R.string.Desc_efective, R.drawable.efective_03p, R.drawable.ic_tool_8));
		fullItems.add(new MuscleItem(R.string.efective_04, R.string.Desc_efective, R.drawable.efective_04p, R.drawable.ic_tool_8));
		fullItems.add(new MuscleItem(R.string.efective_05, R.string.Desc_efective, R.drawable.efective_05p, R.drawable.ic_tool_8));
		fullItems.add(new MuscleItem(R.string.efective_06, R.string.Desc_efective, R.drawable.efective_06p, R.drawable.ic_tool_8));
		fullItems.add(new MuscleItem(R.string.efective_07, R.string.Desc_efective, R.drawable.efective_07p, R.drawable.ic_tool_8));
		fullItems.add(new MuscleItem(R.string.efective_08, R.string.Desc_efective, R.drawable.efective_08p, R.drawable.ic_tool_8));
		fullItems.add(new MuscleItem(R.string.efective_09, R.string.Desc_efective, R.drawable.efective_09p, R.drawable.ic_tool_8));
		fullItems.add(new MuscleItem(R.string.efective_10, R.string.Desc_efective, R.drawable.efective_10p, R.drawable.ic_tool_8));
	}

	/**
	 * Any int is accepted; a bad id only fails later, when a view tries to resolve it.
	 */
	public MuscleItem(int titleRes, int descRes, int imageRes, int iconRes) {
		this.titleRes = titleRes;
		this.descRes = descRes;
		this.imageRes = imageRes;
		this.iconRes = iconRes;
	}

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
}
