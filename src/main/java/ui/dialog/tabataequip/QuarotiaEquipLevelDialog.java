/*
 * Builds and shows a bottom-anchored, cancelable dialog entirely inside the constructor, so
 * creating an instance is what puts it on screen. The inflated layout offers a close icon and two
 * rows. The time row starts Act05TEq and writes act01 through act10 in the "Workout" preferences
 * so that only act05 is true. The reps row starts Act05TEqReps. Each choice dismisses the dialog
 * after starting its activity.
 */
package ui.dialog.tabataequip;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEqReps;

/**
 * Dialog without a level picker that starts Quarotia equipment entry 05 in time or reps mode.
 */
public class QuarotiaEquipLevelDialog {

    public QuarotiaEquipLevelDialog(final Context context){

        final Dialog dialog = new Dialog(context);
        // The title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);
        // The width spans the screen and the height wraps the content, which together with BOTTOM
        // gravity gives a sheet along the lower edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The no-equipment dialog writes the same act keys into this same "Workout" file.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
        final LinearLayout coachTimeLayout = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachRepsLayout = dialog.findViewById(R.id.coachReps);

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        coachTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Act05TEq.class);
                context.startActivity(intent);
                dialog.dismiss();
                // Each edit is committed separately and asynchronously; after all ten, act05 is
                // true and the other nine keys are false.
                prefs.edit().putBoolean("act01",false).apply();
                prefs.edit().putBoolean("act02",false).apply();
                prefs.edit().putBoolean("act03",false).apply();
                prefs.edit().putBoolean("act04",false).apply();
                prefs.edit().putBoolean("act05",true).apply();
                prefs.edit().putBoolean("act06",false).apply();
                prefs.edit().putBoolean("act07",false).apply();
                prefs.edit().putBoolean("act08",false).apply();
                prefs.edit().putBoolean("act09",false).apply();
                prefs.edit().putBoolean("act10",false).apply();
            }
        });

        coachRepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path writes no act flags, so they keep whatever values they had before.
                Intent intent = new Intent(context, Act05TEqReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        // The dialog is shown from the constructor, so the caller keeps no reference to it; the
        // context must be able to host a window, such as an Activity.
        dialog.show();
    }
}
