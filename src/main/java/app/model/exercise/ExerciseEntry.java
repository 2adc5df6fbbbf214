/*
 * Holds two fixed catalogues of eighteen exercise rows, each row a bundle of eight Android
 * resource IDs for title, description, image, two tool icons, two spare slots and a badge. A
 * static initializer fills both lists once, when the class is first used, so both are complete
 * before any code reads them. The two lists match row for row in every field except the badge:
 * entries marks rows 11 to 14 with video and rows 15 to 18 with ic_crown, while defaultEntries
 * uses espacio throughout. Each object is immutable after construction and exposes its IDs through
 * plain getters.
 */
package app.model.exercise;

import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.ArrayList;
import java.util.List;

public class ExerciseEntry {

	/**
	 * Rows have no id of their own, so list position is their only key, and adding or removing a
	 * row shifts every later index. The final keyword fixes only the reference; the ArrayList
	 * itself stays open to add, remove and set by any caller.
	 */
	public static final List<ExerciseEntry> entries = new ArrayList<ExerciseEntry>();

	/**
	 * Mirrors entries in the same order, with the same title, description, image and tool IDs;
	 * only the last argument differs, and here it is always espacio.
	 */
	public static final List<ExerciseEntry> defaultEntries = new ArrayList<ExerciseEntry>();

	static {

		// Argument order is title, description, image, tool, tool2, slot1, slot2, badge; all
		// eighteen rows share the same description, the same two tool icons and espacio in both
		// slots.
		entries.add(new ExerciseEntry(R.string.clases_01, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_01, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		entries.add(new ExerciseEntry(R.string.clases_02, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_02, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		entries.add(new ExerciseEntry(R.string.clases_03, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_03, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		entries.add(new ExerciseEntry(R.string.clases_04, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_04, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		entries.add(new ExerciseEntry(R.string.clases_05, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_05, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		entries.add(new ExerciseEntry(R.string.clases_06, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_06, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		entries.add(new ExerciseEntry(R.string.clases_07, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_07, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		entries.add(new ExerciseEntry(R.string.clases_08, R.string.Desc_PorMusculo_15_ej,
				R.drawable.clases_08, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		entries.add(new ExerciseEntry(R.string.clases_09, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_09, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		entries.add(new ExerciseEntry(R.string.clases_10, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_10, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		// Rows 11 to 14 (indexes 10 to 13) switch the badge from espacio to video; this group and
		// the crown group below are the only places where the two lists differ.
		entries.add(new ExerciseEntry(R.string.clases_11, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_11, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.video));
		entries.add(new ExerciseEntry(R.string.clases_12, R.string.Desc_PorMusculo_15_ej,
				R.drawable.clases_12, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.video));
		// Image IDs repeat across rows: this row reuses bandas_01 from the first row, as row 16
		// reuses bandas_03 and row 18 reuses bandas_07, so editing one of those drawables changes
		// two rows.
		entries.add(new ExerciseEntry(R.string.clases_13, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_01, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.video));
		entries.add(new ExerciseEntry(R.string.clases_14, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_20, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.video));

		// Rows 15 to 18 (indexes 14 to 17) carry ic_crown as their badge.
		entries.add(new ExerciseEntry(R.string.clases_15, R.string.Desc_PorMusculo_15_ej,
				R.drawable.clases_15, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.ic_crown));
		entries.add(new ExerciseEntry(R.string.clases_16, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_03, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.ic_crown));
		entries.add(new ExerciseEntry(R.string.clases_17, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_18, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.ic_crown));
		entries.add(new ExerciseEntry(R.string.clases_18, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_07, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.ic_crown));



		//Default Entries
		defaultEntries.add(new ExerciseEntry(R.string.clases_01, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_01, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_02, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_02, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_03, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_03, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_04, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_04, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_05, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_05, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_06, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_06, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_07, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_07, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_08, R.string.Desc_PorMusculo_15_ej,
				R.drawable.clases_08, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_09, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_09, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_10, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_10, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_11, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_11, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_12, R.string.Desc_PorMusculo_15_ej,
				R.drawable.clases_12, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_13, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_01, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_14, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_20, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_15, R.string.Desc_PorMusculo_15_ej,
				R.drawable.clases_15, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_16, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_03, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_17, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_18, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));
		defaultEntries.add(new ExerciseEntry(R.string.clases_18, R.string.Desc_PorMusculo_15_ej,
				R.drawable.bandas_07, R.drawable.ic_tool_14, R.drawable.ic_tool_8,R.drawable.espacio, R.drawable.espacio,
				R.drawable.espacio));


	}


	/**
	 * Each field is an Android resource ID, set once by the constructor and never changed.
	 */
	private final int titleRes;
	private final int descriptionRes;
	private final int imageRes;
	private final int toolRes;
	private final int tool2Res;
	/**
	 * In all shown rows both slot fields hold espacio.
	 */
	private final int slot1Res;
	private final int slot2Res;
	private final int badgeRes;

	/**
	 * Stores the eight IDs in argument order without any check, so a zero or wrong-type ID is
	 * accepted here and only fails when something resolves it. Callers must keep the positional
	 * order, since all eight parameters share the same int type and a swap still compiles.
	 */
	public ExerciseEntry(int titleRes, int descriptionRes, int imageRes, int toolRes, int tool2Res, int slot1Res, int slot2Res, int badgeRes){
		this.titleRes = titleRes;
		this.descriptionRes = descriptionRes;
		this.imageRes = imageRes;
		this.toolRes = toolRes;
		this.tool2Res = tool2Res;
		this.slot1Res = slot1Res;
		this.slot2Res = slot2Res;
		this.badgeRes = badgeRes;
	}

	public int getDescriptionRes(){
		return descriptionRes;
	}

	/**
	 * Not unique per row: rows 1 and 13, rows 3 and 16, and rows 7 and 18 return the same drawable
	 * ID.
	 */
	public int getImageRes(){
		return imageRes;
	}

	public int getTitleRes(){
		return titleRes;
	}

	/**
	 * Returns ic_tool_14 for every shown row, just as getTool2Res returns ic_tool_8 for every row.
	 */
	public int getToolRes(){
		return toolRes;
	}

	public int getTool2Res(){
		return tool2Res;
	}

	public int getSlot1Res(){
		return slot1Res;
	}

	public int getSlot2Res(){
		return slot2Res;
	}

	/**
	 * For an object from defaultEntries this always returns espacio; for one from entries it
	 * returns espacio, video or ic_crown depending on the row's index.
	 */
	public int getBadgeRes(){
		return badgeRes;
	}
}
