/*
 * Builds and shows from the constructor a bottom dialog for workout 04, using the same layout and
 * preferences file as the workout 02 dialog. The time option opens Act04TN and leaves act04 as the
 * only true flag among act01 to act10. The reps option opens Act04TNReps and writes none, and the
 * close icon dismisses.
 */
package app.dialog.tabatanoequiplevel;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent04.Act04TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent04.Act04TNReps;

public class QuarotiaTelraVanLevelDialog {

    public QuarotiaTelraVanLevelDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // Requested before setContentView below, which Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        ColorDrawable cd = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(cd);
        // This layout must contain buttonCerrar, coachTime and coachReps; a missing id makes
        // findViewById return null and the listener setup below throw.
        dialog.setContentView(R.layout.dialog_nivel_dia);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final SharedPreferences viewedData = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,Act04TN.class);
                context.startActivity(intent);
                dialog.dismiss();

                // Flags are written after startActivity, but apply() changes the in-memory map
                // immediately, so the new activity reads act04 true. The ten writes each use a
                // separate editor ending in its own apply.
                viewedData.edit().putBoolean("act01", false).apply();
                viewedData.edit().putBoolean("act02", false).apply();
                viewedData.edit().putBoolean("act03", false).apply();
                viewedData.edit().putBoolean("act04", true).apply();
                viewedData.edit().putBoolean("act05", false).apply();
                viewedData.edit().putBoolean("act06", false).apply();
                viewedData.edit().putBoolean("act07", false).apply();
                viewedData.edit().putBoolean("act08", false).apply();
                viewedData.edit().putBoolean("act09", false).apply();
                viewedData.edit().putBoolean("act10", false).apply();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reps mode leaves every act flag as previously stored.
                Intent intent = new Intent(context,Act04TNReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        // Shown only after all three listeners are attached.
        dialog.show();

    }

}
