/*
 * Builds and shows a cancelable dialog pinned to the bottom of the screen, in which the user picks
 * a difficulty level and a session length and then starts a timed or a reps workout. All work
 * happens in the constructor: it sets up the window, resets the stored level to the first one, and
 * wires the close button, the level picker, the two coach rows and the three length images. It
 * then restores the length highlight from preferences and calls show. The listeners share the
 * dialog, the views and one "Workout" preferences object through captured final locals. Each write
 * sets one flag of its group true and the rest false.
 */
package ui.mix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class MixLevelDialog {
	
	public MixLevelDialog(final Context context) {
    	final Dialog dialog = new Dialog(context);
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//deshabilita el titulo del dialog
	    dialog.setCancelable(true);
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    dialog.setContentView(R.layout.dialog_nivel_pormusculo);
	    // The transparent background leaves only the layout's own drawn shape visible, and the
	    // window takes the full width with a height taken from the content.
	    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
	    dialog.getWindow().setGravity(Gravity.BOTTOM);

	    // The two coach images are redrawn by the picker listener, while the two coach rows are
	    // the click targets that launch a workout.
	    final ImageView coachTimeImage = dialog.findViewById(R.id.imageCoachTime);
	    final ImageView coachRepsImage = dialog.findViewById(R.id.imageCoachReps);
		LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
		LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

		ImageView buttonClose =  dialog.findViewById(R.id.buttonCerrar);
	    buttonClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		//,.... Numeberpicker
		final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
		// The picker shows labels from the levels array for indices 0 to 2, so the array is
		// expected to hold at least three labels.
		String[] constantValues = context.getResources().getStringArray(R.array.levels);
		final NumberPicker picker = dialog.findViewById(R.id.textPicker);
		picker.setMinValue(0);
		picker.setValue(0);
		picker.setMaxValue(2);
		picker.setDisplayedValues(constantValues);

		// Every opening resets the stored level to level1, so that it matches the picker's
		// starting index 0 even if an earlier session saved another level.
		prefs.edit().putBoolean("level1", true).apply();
		prefs.edit().putBoolean("level2", false).apply();
		prefs.edit().putBoolean("level3", false).apply();

		// Maps the new index to drawables and flags. For example, scrolling from 0 to 2 gives
		// newVal 2, which shows the level-3 images and stores level3 true with level1 and level2
		// false. The picker's 0 to 2 bounds leave no other value, and the switch has no default
		// branch.
		picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener(){

			@Override
			public void onValueChange(NumberPicker picker, int oldVal,int newVal){
				switch (newVal) {
				case 0:
					//event of low selected...
					coachTimeImage.setImageResource(R.drawable.ic_level_1_coach_time);
					coachRepsImage.setImageResource(R.drawable.ic_level_1_coach_reps);

					prefs.edit().putBoolean("level1", true).apply();
					prefs.edit().putBoolean("level2", false).apply();
					prefs.edit().putBoolean("level3", false).apply();
					break;
				case 1:
					//event of medium selected...
					coachTimeImage.setImageResource(R.drawable.ic_level_2_coach_time);
					coachRepsImage.setImageResource(R.drawable.ic_level_2_coach_reps);

					prefs.edit().putBoolean("level1", false).apply();
					prefs.edit().putBoolean("level2", true).apply();
					prefs.edit().putBoolean("level3", false).apply();
					break;
				case 2:
					//event of high selected...
					coachTimeImage.setImageResource(R.drawable.ic_level_3_coach_time);
					coachRepsImage.setImageResource(R.drawable.ic_level_3_coach_reps);

					prefs.edit().putBoolean("level1", false).apply();
					prefs.edit().putBoolean("level2", false).apply();
					prefs.edit().putBoolean("level3", true).apply();
					break;
				}
			}
		});

		//,.... Workout buttons
		coachTime.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// startActivity only queues the launch, so the flags written below are already in
				// memory when Act11WMix starts.
				dialog.dismiss();
			    Intent intent = new Intent(context, Act11WMix.class);
				context.startActivity(intent);

			    // Writes all eighteen actNN keys with only act11 true, so any reader of these keys
			    // finds exactly one set. The reps row leaves these keys untouched.
			    prefs.edit().putBoolean("act01", false).apply();
			    prefs.edit().putBoolean("act02", false).apply();
			    prefs.edit().putBoolean("act03", false).apply();
			    prefs.edit().putBoolean("act04", false).apply();
			    prefs.edit().putBoolean("act05", false).apply();
			    prefs.edit().putBoolean("act06", false).apply();
			    prefs.edit().putBoolean("act07", false).apply();
			    prefs.edit().putBoolean("act08", false).apply();
			    prefs.edit().putBoolean("act09", false).apply();
			    prefs.edit().putBoolean("act10", false).apply();
			    prefs.edit().putBoolean("act11", true).apply();
			    prefs.edit().putBoolean("act12", false).apply();
			    prefs.edit().putBoolean("act13", false).apply();
			    prefs.edit().putBoolean("act14", false).apply();
			    prefs.edit().putBoolean("act15", false).apply();
			    prefs.edit().putBoolean("act16", false).apply();
			    prefs.edit().putBoolean("act17", false).apply();
			    prefs.edit().putBoolean("act18", false).apply();
			}
		});

		coachReps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Launches Act11WMixReps the same way but writes no act flags. The level flags
				// keep whatever the picker last stored.
				dialog.dismiss();
			    Intent intent = new Intent(context, Act11WMixReps.class);
				context.startActivity(intent);
			}
		});

		//,.... Settings 15, 20 o 25 minutos
		final ImageView img15 = dialog.findViewById(R.id.img15);
		final ImageView img20 = dialog.findViewById(R.id.img20);
		final ImageView img25 = dialog.findViewById(R.id.img25);

		img15.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				img15.setImageResource(R.drawable.ic_level_3_coach_reps);
				img20.setImageResource(R.drawable.ic_level_1_coach_reps);
				img25.setImageResource(R.drawable.ic_level_1_coach_reps);

				prefs.edit().putBoolean("15min", true).apply();
				prefs.edit().putBoolean("20min", false).apply();
				prefs.edit().putBoolean("25min", false).apply();
			}
		});

		img20.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				img15.setImageResource(R.drawable.ic_level_1_coach_reps);
				img20.setImageResource(R.drawable.ic_level_3_coach_reps);
				img25.setImageResource(R.drawable.ic_level_1_coach_reps);

				prefs.edit().putBoolean("15min", false).apply();
				prefs.edit().putBoolean("20min", true).apply();
				prefs.edit().putBoolean("25min", false).apply();
			}
		});
		img25.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				img15.setImageResource(R.drawable.ic_level_1_coach_reps);
				img20.setImageResource(R.drawable.ic_level_1_coach_reps);
				img25.setImageResource(R.drawable.ic_level_3_coach_reps);

				prefs.edit().putBoolean("15min", false).apply();
				prefs.edit().putBoolean("20min", false).apply();
				prefs.edit().putBoolean("25min", true).apply();
			}
		});
			
		//,.... Set imageviews on dificicult custom
		boolean[] min15 = new boolean[1];
		boolean[] min20 = new boolean[1];
		boolean[] min25 = new boolean[1];

		//Recovery data saved sharedpreferences
		min15[0] = prefs.getBoolean("15min",true);
		min20[0] = prefs.getBoolean("20min",false);
		min25[0] = prefs.getBoolean("25min",false);

		if (min15[0]){
			img15.setImageResource(R.drawable.ic_level_3_coach_reps);
			img20.setImageResource(R.drawable.ic_level_1_coach_reps);
			img25.setImageResource(R.drawable.ic_level_1_coach_reps);
		}else if (min20[0]){
			img15.setImageResource(R.drawable.ic_level_1_coach_reps);
			img20.setImageResource(R.drawable.ic_level_3_coach_reps);
			img25.setImageResource(R.drawable.ic_level_1_coach_reps);
		}else if (min25[0]){
			img15.setImageResource(R.drawable.ic_level_1_coach_reps);
			img20.setImageResource(R.drawable.ic_level_1_coach_reps);
			img25.setImageResource(R.drawable.ic_level_3_coach_reps);
		}
		//.... No length stored yet: 20 min selected
		if (!prefs.contains("20min")) {
			img15.setImageResource(R.drawable.ic_level_1_coach_reps);
			img20.setImageResource(R.drawable.ic_level_3_coach_reps);
			img25.setImageResource(R.drawable.ic_level_1_coach_reps);
		
			//.... No length stored yet: 20 min stored
			prefs.edit().putBoolean("15min", false).apply();
			prefs.edit().putBoolean("20min", true).apply();
			prefs.edit().putBoolean("25min", false).apply();
		}
					
	    // show comes last, so the dialog appears with the restored highlight and every listener
	    // already attached.
	    dialog.show();
	}

}
