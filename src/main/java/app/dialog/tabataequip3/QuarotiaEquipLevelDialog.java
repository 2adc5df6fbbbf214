/*
 * Builds and immediately shows a full-width dialog anchored to the bottom of the screen, with a
 * close button and two options that each start a different activity and then dismiss the dialog.
 * The constructor keeps no reference to the dialog, so callers only need to construct the object;
 * the listeners capture the dialog, context and preferences. Only the time option writes to the
 * "Workout" preferences, setting act06 true and the other nine actNN flags false.
 */
package app.dialog.tabataequip3;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEqReps;

public class QuarotiaEquipLevelDialog {

	public QuarotiaEquipLevelDialog(final Context context) {
		final Dialog dialog = new Dialog(context);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		// Replaces the default dialog background so only the layout's own background is drawn.
		dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_nivel_dia);
		// Called after setContentView; the width fills the screen and the height follows the
		// content.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.getWindow().setGravity(Gravity.BOTTOM);

		final SharedPreferences myPrefs = context.getSharedPreferences("Workout", MODE_PRIVATE);

		final ImageView closeDialog = dialog.findViewById(R.id.buttonCerrar);

		final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
		final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

		closeDialog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		coachTime.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent nextScreen = new Intent(context, Act06TEq.class);
				context.startActivity(nextScreen);
				dialog.dismiss();
				// Each line opens its own editor and queues an asynchronous write with apply();
				// together they leave act06 as the only true flag among act01 to act10.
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

		coachReps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent nextScreen = new Intent(context, Act06TEqReps.class);
				context.startActivity(nextScreen);
				dialog.dismiss();
			}
		});

		dialog.show();
	}
}
