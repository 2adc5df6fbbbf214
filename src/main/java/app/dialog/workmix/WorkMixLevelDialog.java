/*
 * Shows a bottom dialog where the user picks a difficulty level and a session length before
 * starting the first mixed workout in timed or repetition mode. Each choice is written at once as
 * mutually exclusive boolean flags in the "Workout" preferences: level1–level3 for difficulty and
 * 15min/20min/25min for length. The activities opened from here read those flags. The level always
 * restarts at level 1 on each opening, while the duration selection is restored from preferences.
 * On the very first opening, before any duration has been stored, 20 minutes becomes the default.
 * The timed button additionally marks act01 as the only active entry among act01–act18.
 */
package app.dialog.workmix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class WorkMixLevelDialog 
  {
    public WorkMixLevelDialog (final Context context) {

		final Dialog dialog = new Dialog(context);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// This layout adds a level picker and three duration images to the two coach options.
		dialog.setContentView(R.layout.dialog_nivel_pormusculo);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.getWindow().setGravity(Gravity.BOTTOM);

		//botones
		final ImageView imageCrono = dialog.findViewById(R.id.imageCoachTime);
		final ImageView imageCont = dialog.findViewById(R.id.imageCoachReps);


		final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
		final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

		final ImageView close = dialog.findViewById(R.id.buttonCerrar);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		final SharedPreferences datos = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);


		// The picker covers positions 0 to 2, so the levels array supplies one label per position.
		String[] numbers = context.getResources().getStringArray(R.array.levels);
		final NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
		numberPicker.setMinValue(0);
		numberPicker.setValue(0);
		numberPicker.setMaxValue(2);
		numberPicker.setDisplayedValues(numbers);
		// Opening the dialog always resets the stored level to level1 so it matches the picker's
		// starting value of 0. A level chosen on a previous opening is not restored.
		datos.edit().putBoolean( "level1", true).apply();
		datos.edit().putBoolean( "level2", false).apply();
		datos.edit().putBoolean( "level3", false).apply();

		// Each position sets matching coach images and a single true level flag. For example,
		// scrolling to 1 shows the level 2 images and stores level1=false, level2=true,
		// level3=false. Values outside 0–2 change nothing.
		numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {


				if (newVal == 0) {
					imageCrono.setImageResource(R.drawable.ic_level_1_coach_time);
					imageCont.setImageResource(R.drawable.ic_level_1_coach_reps);

					datos.edit().putBoolean( "level1", true).apply();
					datos.edit().putBoolean( "level2", false).apply();
					datos.edit().putBoolean( "level3", false).apply();

				} else if (newVal == 1) {
					imageCrono.setImageResource(R.drawable.ic_level_2_coach_time);
					imageCont.setImageResource(R.drawable.ic_level_2_coach_reps);

					datos.edit().putBoolean( "level1", false).apply();
					datos.edit().putBoolean( "level2", true).apply();
					datos.edit().putBoolean( "level3", false).apply();

				} else if (newVal == 2) {
					imageCrono.setImageResource(R.drawable.ic_level_3_coach_time);
					imageCont.setImageResource(R.drawable.ic_level_3_coach_reps);

					datos.edit().putBoolean( "level1", false).apply();
					datos.edit().putBoolean( "level2", false).apply();
					datos.edit().putBoolean( "level3", true).apply();

				}


			}
		});


		// The dialog is dismissed before the activity starts, which is the opposite order from the
		// two Quarotia dialogs. Both orders work, since the new activity only runs after this
		// handler returns.
		coachTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

				Intent intent = new Intent(context, Act01WMix.class);
				context.startActivity(intent);

				// This leaves act01 as the single true flag across act01..act18, a wider range
				// than the act01..act10 cleared by the Quarotia dialogs.
				datos.edit().putBoolean( "act01", true).apply();
				datos.edit().putBoolean( "act02", false).apply();
				datos.edit().putBoolean( "act03", false).apply();
				datos.edit().putBoolean( "act04", false).apply();
				datos.edit().putBoolean( "act05", false).apply();
				datos.edit().putBoolean( "act06", false).apply();
				datos.edit().putBoolean( "act07", false).apply();
				datos.edit().putBoolean( "act08", false).apply();
				datos.edit().putBoolean( "act09", false).apply();
				datos.edit().putBoolean( "act10", false).apply();


				datos.edit().putBoolean( "act11", false).apply();
				datos.edit().putBoolean( "act12", false).apply();
				datos.edit().putBoolean( "act13", false).apply();
				datos.edit().putBoolean( "act14", false).apply();
				datos.edit().putBoolean( "act15", false).apply();
				datos.edit().putBoolean( "act16", false).apply();
				datos.edit().putBoolean( "act17", false).apply();
				datos.edit().putBoolean( "act18", false).apply();


			}
		});

		// The reps option writes no act flags. It relies on the level and duration flags already
		// stored by the picker and the duration images.
		coachReps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(context, Act01WMixReps.class);
				context.startActivity(intent);

			}
		});



		// The selected duration is drawn with the level-3 reps image and the unselected ones with
		// the level-1 reps image. Each click handler sets all three images and all three flags so
		// that exactly one stays selected.
		final ImageView img15 = dialog.findViewById(R.id.img15);
		final ImageView img20 = dialog.findViewById(R.id.img20);
		final ImageView img25 = dialog.findViewById(R.id.img25);


		img15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				img15.setImageResource(R.drawable.ic_level_3_coach_reps);
				img20.setImageResource(R.drawable.ic_level_1_coach_reps);
				img25.setImageResource(R.drawable.ic_level_1_coach_reps);
				datos.edit().putBoolean( "15min", true).apply();
				datos.edit().putBoolean( "20min", false).apply();
				datos.edit().putBoolean( "25min", false).apply();
			}
		});

		img20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				img15.setImageResource(R.drawable.ic_level_1_coach_reps);
				img20.setImageResource(R.drawable.ic_level_3_coach_reps);
				img25.setImageResource(R.drawable.ic_level_1_coach_reps);
				datos.edit().putBoolean( "15min", false).apply();
				datos.edit().putBoolean( "20min", true).apply();
				datos.edit().putBoolean( "25min", false).apply();
			}
		});

		img25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				img15.setImageResource(R.drawable.ic_level_1_coach_reps);
				img20.setImageResource(R.drawable.ic_level_1_coach_reps);
				img25.setImageResource(R.drawable.ic_level_3_coach_reps);
				datos.edit().putBoolean( "15min", false).apply();
				datos.edit().putBoolean( "20min", false).apply();
				datos.edit().putBoolean( "25min", true).apply();
			}
		});


		// These are read once when the dialog opens. The click handlers above write preferences
		// directly and never consult these arrays. The defaults treat a missing 15min key as
		// selected.
		boolean[] min15 = {datos.getBoolean("15min", true)};
		boolean[] min20 = {datos.getBoolean("20min", false)};
		boolean[] min25 = {datos.getBoolean("25min", false)};

		// The checks run in the order 15, 20, 25, so the first true flag wins. If all three are
		// stored false, no image is changed and the images keep whatever the layout defines.
		if (min15[0]) {

			img15.setImageResource(R.drawable.ic_level_3_coach_reps);
			img20.setImageResource(R.drawable.ic_level_1_coach_reps);
			img25.setImageResource(R.drawable.ic_level_1_coach_reps);

		} else if (min20[0]) {

			img15.setImageResource(R.drawable.ic_level_1_coach_reps);
			img20.setImageResource(R.drawable.ic_level_3_coach_reps);
			img25.setImageResource(R.drawable.ic_level_1_coach_reps);

		} else if (min25[0]) {

			img15.setImageResource(R.drawable.ic_level_1_coach_reps);
			img20.setImageResource(R.drawable.ic_level_1_coach_reps);
			img25.setImageResource(R.drawable.ic_level_3_coach_reps);

		}


		// "20min" is absent only until a duration has been stored, which happens the first time
		// this dialog opens. Trace on a fresh install: 15min defaults to true, so the branch above
		// marks 15, then this block switches the display to 20 and stores 15min=false, 20min=true.
		// On later openings the key exists, this block is skipped, and the second branch restores
		// 20.
		if (!datos.contains("20min")) {
			img15.setImageResource(R.drawable.ic_level_1_coach_reps);
			img20.setImageResource(R.drawable.ic_level_3_coach_reps);
			img25.setImageResource(R.drawable.ic_level_1_coach_reps);
			datos.edit().putBoolean( "15min", false).apply();
			datos.edit().putBoolean( "20min", true).apply();
			datos.edit().putBoolean( "25min", false).apply();
		}




		// The dialog is shown last, after every listener and the initial image state are set, so
		// its first frame already reflects the stored selection.
		dialog.show();

	}

}
