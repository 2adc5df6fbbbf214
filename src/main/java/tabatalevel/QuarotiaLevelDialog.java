/*
 * Shows a bottom-anchored dialog whose two areas launch the timed or rep-based session. Only the
 * timed path records act02 as the sole true act flag in the "Workout" preferences. No level flags
 * are written, so the stored level stays as other dialogs left it.
 */
package tabatalevel;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent02.Act02TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent02.Act02TMixReps;

/**
 * Dialog for choosing a timed or rep-based Quarotia session. It has no level picker, and the
 * constructor builds and shows it.
 */
public class QuarotiaLevelDialog {

    public QuarotiaLevelDialog(Context context) {
        Dialog activity03 = new Dialog(context);
        activity03.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity03.setCancelable(true);
        activity03.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout must contain buttonCerrar, coachTime and coachReps. If any is missing,
        // findViewById returns null and setting its click listener throws.
        activity03.setContentView(R.layout.dialog_nivel_dia);
        activity03.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity03.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        activity03.getWindow().setGravity(Gravity.BOTTOM);


        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        ImageView salir;
        salir = activity03.findViewById(R.id.buttonCerrar);

        LinearLayout coachTime = activity03.findViewById(R.id.coachTime);
        LinearLayout coachReps = activity03.findViewById(R.id.coachReps);

        salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity03.dismiss();

            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The launch is only queued, so dismissing after startActivity rather than before
                // makes no difference to what opens.
                Intent intent = new Intent(context, Act02TMix.class);
                context.startActivity(intent);
                activity03.dismiss();

                // These are the same ten keys other dialogs write, so the last routine chosen
                // wins. Here act02 is true and every other flag is false.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", true).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();


            }

        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the timed path, this one leaves the act flags unchanged.
                Intent intent = new Intent(context, Act02TMixReps.class);
                context.startActivity(intent);
                activity03.dismiss();

            }

        });



        // The dialog is cancelable, so back or an outside tap closes it without starting anything
        // or writing flags.
        activity03.show();



    }



}
