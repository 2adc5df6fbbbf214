/*
 * Presents the workout 10 chooser as a bottom sheet as soon as the constructor runs. The close
 * button only dismisses. The timed entry starts Act10TMix and then leaves act10 as the one true
 * flag of act01 to act10 in the "Workout" preferences. The reps entry starts Act10TMixReps with no
 * preference writes. Nothing is stored in fields, because the three listeners reach the dialog,
 * context and prefs through captured finals.
 */
package class10;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10.Act10TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10.Act10TMixReps;

/**
 * Bottom-anchored chooser for the Quarotia mix workout. It has no level picker, and building it
 * shows it at once.
 */
public class Class10Dialog {



    /**
     * The context must be an Activity, because the dialog needs an activity window and
     * startActivity is called without FLAG_ACTIVITY_NEW_TASK.
     */
    public Class10Dialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The transparent background removes the default dialog frame, so only the layout's own
        // drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // This layout must contain buttonCerrar, coachTime and coachReps, because each of them
        // gets a listener below.
        dialog.setContentView(R.layout.dialog_nivel_dia);
        // Full width and content height, together with the BOTTOM gravity below, make the window a
        // sheet along the bottom edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The style is assigned in the window attributes before show(), so the first opening
        // already uses DialogAnimation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        final ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

        final LinearLayout coachTime =  dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps =  dialog.findViewById(R.id.coachReps);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissal alone, with no flags written on close.
                dialog.dismiss();
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;
                intent = new Intent(context, Act10TMix.class);

                context.startActivity(intent);
                // The sheet is dismissed after the start request, so it does not remain over the
                // calling activity.
                dialog.dismiss();

                // These writes follow startActivity. Because the activity is created only after
                // this handler returns and apply() updates the in-memory values at once, it reads
                // act10 as the only true flag of act01 to act10.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", true).apply();

            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, Act10TMixReps.class);

                context.startActivity(intent);
                // Only the reps activity starts here, and act01 to act10 keep whatever the last
                // timed choice set.
                dialog.dismiss();

            }
        });


        // Showing happens last, once all three listeners are in place.
        dialog.show();
    }
}
