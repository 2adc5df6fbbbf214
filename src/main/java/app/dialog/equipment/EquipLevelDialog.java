/*
 * Shows a bottom-anchored, full-width dialog that offers two ways to start workout 08: a timed
 * version and a reps version. It also has a close control. The dialog, its views and the "Workout"
 * preferences are set up once in the constructor, and each click listener uses them. Picking the
 * timed version starts its activity, closes the dialog and marks workout 08 as the only active one
 * of the ten "actNN" flags.
 */
package app.dialog.equipment;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEqReps;

public class EquipLevelDialog {


    public EquipLevelDialog(Context context){

        final Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView; Android throws if a
        // window feature is requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);
        // Placed after setContentView, this stretches the window to the screen width while its
        // height follows the layout.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // If the layout lacks any of these ids, findViewById returns null and the
        // setOnClickListener below throws.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context needs to be able to start an activity; a non-Activity context would
                // need FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(context, Act08TEq.class);
                context.startActivity(intent);
                dialog.dismiss();

                // Mark workout 08 as the active one
                prefs.edit().putBoolean("act01",false).apply();
                // Each apply is its own commit, updated in memory at once and written to disk
                // asynchronously; afterwards exactly one of act01 to act10 is true.
                prefs.edit().putBoolean("act02",false).apply();
                prefs.edit().putBoolean("act03",false).apply();
                prefs.edit().putBoolean("act04",false).apply();
                prefs.edit().putBoolean("act05",false).apply();
                prefs.edit().putBoolean("act06",false).apply();
                prefs.edit().putBoolean("act07",false).apply();
                prefs.edit().putBoolean("act08",true).apply();
                prefs.edit().putBoolean("act09",false).apply();
                prefs.edit().putBoolean("act10",false).apply();

            }
        });


        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This branch only launches the reps activity and leaves the act flags as they
                // were.
                Intent intent = new Intent(context, Act08TEqReps.class);
                context.startActivity(intent);
                dialog.dismiss();

            }
        });

        dialog.show();
    }

}
