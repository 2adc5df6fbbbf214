/*
 * Builds and immediately shows a bottom-anchored, title-less dialog from the constructor, offering
 * a close icon and two options that each open a different workout activity. Creating the object is
 * the whole interaction, since no reference to the dialog is kept. Picking the timed option also
 * rewrites the "Workout" preference flags so only "act04" is true, while the reps option leaves
 * them unchanged.
 */
package app.dialog.tabataequip6;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEqReps;

public class QuarotiaEquipLevelDialog {

    public QuarotiaEquipLevelDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        ColorDrawable cd = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(cd);
        dialog.setContentView(R.layout.dialog_nivel_dia);

        // Width fills the screen and height wraps the content, which suits a bottom sheet pinned
        // by the gravity set below.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Opened once here and captured by the timed-option listener; MODE_PRIVATE limits the file
        // to this app.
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
                Intent intent = new Intent(context,Act04TEq.class);
                context.startActivity(intent);
                // The context should be an Activity, because starting an activity from a
                // non-activity context without FLAG_ACTIVITY_NEW_TASK throws.
                dialog.dismiss();

                // Each flag gets its own apply, which updates memory at once and writes to disk
                // later, so the new activity can read them right away.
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
                // Unlike the timed option, this path leaves the act flags as they were.
                Intent intent = new Intent(context,Act04TEqReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

}
