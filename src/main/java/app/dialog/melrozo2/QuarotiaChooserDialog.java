/*
 * Builds a title-less dialog anchored to the bottom of the screen from the dialog_nivel_dia
 * layout. It has a close icon and two choices, and each choice starts a mix workout activity and
 * then dismisses the dialog. Picking the timed choice also records act07 as the active routine in
 * the "Workout" preferences. The reps choice leaves those flags as they were.
 */
package app.dialog.melrozo2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent07.Act07TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent07.Act07TMixReps;

/**
 * Bottom dialog that offers the timed or the reps variant of the Quarotia mix workout. It is built
 * and shown from the constructor, so creating an instance is enough to display it.
 */
public class QuarotiaChooserDialog {

    public QuarotiaChooserDialog(Context context) {


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The transparent window background leaves only the layout's own drawn content visible.
        // Full width, content height and bottom gravity make the dialog a sheet along the lower
        // edge of the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // This is the same "Workout" file that the mix level dialog writes. It is opened once here
        // and captured by the timed click handler below.
        final SharedPreferences musculo = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);


        final ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(context, Act07TMix.class);
                context.startActivity(intent);
                dialog.dismiss();

                // Exactly one of act01 to act10 ends true, which marks act07 as the selected
                // routine. Each key is written with its own apply(), which updates the in-memory
                // values at once and saves to disk in the background.
                musculo.edit().putBoolean("act01", false).apply();
                musculo.edit().putBoolean("act02", false).apply();
                musculo.edit().putBoolean("act03", false).apply();
                musculo.edit().putBoolean("act04", false).apply();
                musculo.edit().putBoolean("act05", false).apply();
                musculo.edit().putBoolean("act06", false).apply();
                musculo.edit().putBoolean("act07", true).apply();
                musculo.edit().putBoolean("act08", false).apply();
                musculo.edit().putBoolean("act09", false).apply();
                musculo.edit().putBoolean("act10", false).apply();


            }
        });

        // Unlike the timed choice, this writes no act flags, so any act flag stored earlier stays
        // in place.
        coachReps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(context, Act07TMixReps.class);
                context.startActivity(intent);
                dialog.dismiss();

            }
        });


        dialog.show();


    }
}
