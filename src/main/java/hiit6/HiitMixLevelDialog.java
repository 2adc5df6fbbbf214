/*
 * Opens a bottom-anchored level dialog whose picker selects one of three levels and whose two
 * cards launch the timed Act06HMix or the repetition Act06HMixReps workout. The constructor
 * configures the window, resets the "Workout" level flags to level 1 and attaches all listeners
 * before showing the dialog. The picker listener rewrites level1 to level3 so exactly one is true
 * and updates both coach images. The timed card additionally records act06 as the only true act
 * flag.
 */
package hiit6;

import static android.content.Context.MODE_PRIVATE;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class HiitMixLevelDialog {

	public HiitMixLevelDialog(final Context context) {
		final Dialog dialog = new Dialog(context);
		// Requested ahead of setContentView, since window features cannot be added after content
		// exists.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		// Transparency hides the default dialog frame so the layout's own background is what
		// shows.
		dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_nivel);
		// Full width, content height and bottom gravity make the dialog a panel at the bottom
		// edge.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.getWindow().setGravity(Gravity.BOTTOM);

		final ImageView imageTime = dialog.findViewById(R.id.imageCoachTime);
		final ImageView imageReps = dialog.findViewById(R.id.imageCoachReps);
		final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
		final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
		// Closing only dismisses; back-key dismissal is also permitted by setCancelable(true).
		final ImageView closeDialog = dialog.findViewById(R.id.buttonCerrar);
		closeDialog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// MODE_PRIVATE comes from the static import; every later write uses its own edit() and
		// apply(), updating memory immediately and disk asynchronously.
		final SharedPreferences myPrefs = context.getSharedPreferences("Workout", MODE_PRIVATE);

		String[] valuenivel = context.getResources().getStringArray(R.array.levels);

		NumberPicker np = dialog.findViewById(R.id.textPicker);
		// Indexes 0 to 2 label the entries of R.array.levels; index 0 is chosen to agree with the
		// level-1 defaults below.
		np.setMinValue(0);
		np.setValue(0);
		np.setMaxValue(2);
		np.setDisplayedValues(valuenivel);

		// The level flags are reset on every opening because the listener runs only when the value
		// changes.
		myPrefs.edit().putBoolean("level1", true).apply();
		myPrefs.edit().putBoolean("level2", false).apply();
		myPrefs.edit().putBoolean("level3", false).apply();
		np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// Example: moving to index 1 shows the level-2 images and stores level1=false,
				// level2=true, level3=false.
				if (newVal == 0) {
					imageTime.setImageResource(R.drawable.ic_level_1_coach_time);
					imageReps.setImageResource(R.drawable.ic_level_1_coach_reps);
					myPrefs.edit().putBoolean("level1", true).apply();
					myPrefs.edit().putBoolean("level2", false).apply();
					myPrefs.edit().putBoolean("level3", false).apply();
				}else if(newVal == 1){
					imageTime.setImageResource(R.drawable.ic_level_2_coach_time);
					imageReps.setImageResource(R.drawable.ic_level_2_coach_reps);
					myPrefs.edit().putBoolean("level1", false).apply();
					myPrefs.edit().putBoolean("level2", true).apply();
					myPrefs.edit().putBoolean("level3", false).apply();

				}else if(newVal == 2){
					imageTime.setImageResource(R.drawable.ic_level_3_coach_time);
					imageReps.setImageResource(R.drawable.ic_level_3_coach_reps);
					myPrefs.edit().putBoolean("level1", false).apply();
					myPrefs.edit().putBoolean("level2", false).apply();
					myPrefs.edit().putBoolean("level3", true).apply();
				}
			}
		});

		coachTime.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent nextScreen = new Intent(context, Act06HMix.class);
				// The launch is only queued, so the act flags below are written in this handler
				// before the workout screen starts.
				context.startActivity(nextScreen);
				// Every act key from act01 to act10 is false except act06.
				myPrefs.edit().putBoolean("act01", false).apply();
				myPrefs.edit().putBoolean("act02", false).apply();
				myPrefs.edit().putBoolean("act03", false).apply();
				myPrefs.edit().putBoolean("act04", false).apply();
				myPrefs.edit().putBoolean("act05", false).apply();
				myPrefs.edit().putBoolean("act06", true).apply();
				myPrefs.edit().putBoolean("act07", false).apply();
				myPrefs.edit().putBoolean("act08", false).apply();
				myPrefs.edit().putBoolean("act09", false).apply();
				myPrefs.edit().putBoolean("act10", false).apply();
			}
		});

		// The reps card writes no act flags, so they keep whatever values were stored before.
		coachReps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent nextScreen = new Intent(context, Act06HMixReps.class);
				context.startActivity(nextScreen);
			}
		});

		// Shown last so the layout and every listener are in place when the dialog appears.
		dialog.show();
	}
}
