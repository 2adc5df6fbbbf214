/*
 * Creates and displays a cancelable dialog from the dialog_nivel_dia layout, shown full width at
 * the bottom of the screen. Its close button dismisses it, coachTime starts Act09TN, and coachReps
 * starts Act09TNReps. Everything is set up in the constructor, which ends by calling show, so no
 * instance state is kept. The coachTime path also rewrites the act01 to act10 booleans in the
 * "Workout" preferences.
 */
package app.dialog.tabatanoequip4;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent09.Act09TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent09.Act09TNReps;

public class QuarotiaTelraVanLevelDialog {

    public QuarotiaTelraVanLevelDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // Has to precede setContentView; requesting a window feature after content is added
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Clears the default window background so only the layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);
        // Set once the content view exists: match-parent width and wrap-content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Shares the file name with QuarotiaEquipLevelDialog, so both dialogs read and write the
        // same flags.
        final SharedPreferences guardar = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        final ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Act09TN.class);
                context.startActivity(intent);
                dialog.dismiss();
                // Ten separate apply calls, each committed in the background. The end state is
                // act09 true and the other nine false, whatever was stored before; a prior
                // act07=true, for instance, is cleared.
                guardar.edit().putBoolean("act01", false).apply();
                guardar.edit().putBoolean("act02", false).apply();
                guardar.edit().putBoolean("act03", false).apply();
                guardar.edit().putBoolean("act04", false).apply();
                guardar.edit().putBoolean("act05", false).apply();
                guardar.edit().putBoolean("act06", false).apply();
                guardar.edit().putBoolean("act07", false).apply();
                guardar.edit().putBoolean("act08", false).apply();
                guardar.edit().putBoolean("act09", true).apply();
                guardar.edit().putBoolean("act10", false).apply();
            }
        });

        // No preference writes happen on this path, so previously stored act values stay as they
        // were.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Act09TNReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
