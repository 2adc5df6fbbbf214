/*
 * Builds and shows, entirely inside the constructor, a bottom-anchored dialog with two ways to
 * start workout 02. The time option launches Act02TN and stores act02 as the only true flag among
 * act01 to act10 in the "Workout" preferences. The reps option launches Act02TNReps and writes no
 * flag, and the close icon only dismisses. Constructing an instance is what displays the dialog,
 * and no reference to it is kept afterwards.
 */
package app.dialog.tabatalevel;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent02.Act02TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent02.Act02TNReps;

/**
 * Level dialog for Quarotia workout 02 without equipment. There is no picker, so the level1..level3
 * flags keep whatever value was stored earlier.
 */
public class QuarotiaTelraVanLevelDialog {

    public QuarotiaTelraVanLevelDialog(final Context context){

        final Dialog dialog = new Dialog(context);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shared layout with the equipment Quarotia dialog. The ids buttonCerrar, coachTime and
        // coachReps must exist in it.
        dialog.setContentView(R.layout.dialog_nivel_dia);
        // Full screen width with height sized to the content, so together with bottom gravity the
        // dialog sits as a strip along the bottom edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The same file name the other level dialogs write to; RestAltFragment reads act flags
        // from it and picks its content from the first true one in act01..act07 order.
        final SharedPreferences prefs = context.getSharedPreferences(
                        "Workout", Context.MODE_PRIVATE);

        ImageView close = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout txtTime = dialog.findViewById(R.id.coachTime);
        LinearLayout txtRep = dialog.findViewById(R.id.coachReps);

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        txtTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i=new Intent(context, Act02TN.class);
                context.startActivity(i);
                dialog.dismiss();

                // mark act02 as the active workout
                prefs.edit().putBoolean("act01", false).apply();
                // Each put goes through its own editor and apply(). apply updates the in-memory
                // values at once, so the activity started above, whose onCreate runs after this
                // click handler returns, already sees act02 true.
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

        txtRep.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // No act flag is written here, so a screen that reads them sees whatever an
                // earlier time-mode choice stored, or its own default when none was stored.
                Intent i=new Intent(context, Act02TNReps.class);
                context.startActivity(i);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
