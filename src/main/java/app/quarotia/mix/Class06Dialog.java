/*
 * Builds and immediately shows a full-width, bottom-gravity dialog from its constructor, so
 * callers only need to construct it and keep no reference. Its close button just dismisses. Its
 * time entry starts Act06TMix, dismisses, then rewrites the act01 to act10 booleans in the
 * "Workout" preferences. Its reps entry starts Act06TMixReps and leaves those booleans unchanged.
 */
package app.quarotia.mix;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent06.Act06TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent06.Act06TMixReps;

/**
 * Bottom-anchored chooser that opens Act06TMix or Act06TMixReps. It has no level picker and writes
 * no level keys.
 */
public class Class06Dialog {

    public Class06Dialog(Context context) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background means only the inflated layout draws, instead of the
        // default dialog frame around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);
        // Width fills the screen while height follows the content, so with bottom gravity the
        // sheet sits at the screen's lower edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The animation style is written straight into the window attributes before show(), so it
        // applies when the dialog appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Captured as final so the time listener below can write to it after the constructor has
        // returned.
        final SharedPreferences prefs2 = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started with the caller's context, so the dialog depends on that
                // context still being valid when tapped.
                Intent intent = new Intent(context, Act06TMix.class);
                context.startActivity(intent);
                dialog.dismiss();

                // Afterwards only act06 is true among act01 to act10. apply() puts these values in
                // memory before the queued launch runs.
                prefs2.edit().putBoolean("act01", false).apply();
                prefs2.edit().putBoolean("act02", false).apply();
                prefs2.edit().putBoolean("act03", false).apply();
                prefs2.edit().putBoolean("act04", false).apply();
                prefs2.edit().putBoolean("act05", false).apply();
                prefs2.edit().putBoolean("act06", true).apply();
                prefs2.edit().putBoolean("act07", false).apply();
                prefs2.edit().putBoolean("act08", false).apply();
                prefs2.edit().putBoolean("act09", false).apply();
                prefs2.edit().putBoolean("act10", false).apply();

            }
        });

        // This path writes no act flags, so whichever act key was last set to true stays true.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Act06TMixReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        // Showing happens last, after every listener is attached, so no tap can reach a view
        // without a handler.
        dialog.show();
    }
}
