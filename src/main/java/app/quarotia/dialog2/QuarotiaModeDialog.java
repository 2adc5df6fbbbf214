/*
 * Shows a dialog pinned to the bottom of the screen that offers a timed or a repetition-based
 * workout, plus a close button. The timed choice opens Act03TMix and marks act03 as the active
 * entry among ten act flags in the "Workout" preferences. The repetition choice opens
 * Act03TMixReps and leaves those flags untouched. All work is done in the constructor, which
 * attaches the listeners and then shows the dialog.
 */
package app.quarotia.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent03.Act03TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent03.Act03TMixReps;

public class QuarotiaModeDialog {

    public QuarotiaModeDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // The title feature must be removed before setContentView. The window is then made full
        // width, content height and pinned to the bottom with the DialogAnimation style.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);

        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Closing only dismisses the dialog and writes no preference.
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, Act03TMix.class);
                context.startActivity(intent);
                dialog.dismiss();

                // These writes set act01 through act10 with only act03 true, so exactly one of the
                // ten flags is set. They are issued after the activity start and the dismiss
                // calls.
                SharedPreferences.Editor act01 = prefs.edit().putBoolean("act01", false);
                act01.apply();
                SharedPreferences.Editor act02 = prefs.edit().putBoolean("act02", false);
                act02.apply();
                SharedPreferences.Editor act03 = prefs.edit().putBoolean("act03", true);
                act03.apply();
                SharedPreferences.Editor act04 = prefs.edit().putBoolean("act04", false);
                act04.apply();
                SharedPreferences.Editor act05 = prefs.edit().putBoolean("act05", false);
                act05.apply();
                SharedPreferences.Editor act06 = prefs.edit().putBoolean("act06", false);
                act06.apply();
                SharedPreferences.Editor act07 = prefs.edit().putBoolean("act07", false);
                act07.apply();
                SharedPreferences.Editor act08 = prefs.edit().putBoolean("act08", false);
                act08.apply();
                SharedPreferences.Editor act09 = prefs.edit().putBoolean("act09", false);
                act09.apply();
                SharedPreferences.Editor act10 = prefs.edit().putBoolean("act10", false);
                act10.apply();
            }
        });

        // The repetition path starts Act03TMixReps and dismisses the dialog without writing any
        // preference, so earlier act flags remain as stored.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, Act03TMixReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        // The dialog is shown only after all three listeners are attached.
        dialog.show();
    }
}
