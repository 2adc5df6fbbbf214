/*
 * Builds and shows a titleless, cancelable dialog anchored to the bottom of the screen that offers
 * two workout modes. The timed option opens Act01TEq, dismisses the dialog and stores boolean
 * flags in the "Workout" preferences: act01 is set true and act02 through act10 false. The reps
 * option opens Act01TEqReps and leaves those flags alone. All the work runs in the constructor, so
 * creating an instance displays the dialog.
 */
package app.dialog.tabataequip;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEqReps;

public class QuarotiaEquipLevelDialog {

    public QuarotiaEquipLevelDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background keeps the default dialog frame from drawing behind the
        // layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);

        // This is called after setContentView so the window spans the full width and its height
        // follows the layout's content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The one private "Workout" preferences file, captured by the timed-mode listener below.
        final SharedPreferences sharedPreferencesWorkout
                = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // These ids must exist in dialog_nivel_dia, or the setOnClickListener calls below throw
        // NullPointerException.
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

                Intent intent = new Intent(context, Act01TEq.class);
                context.startActivity(intent);
                dialog.dismiss();

                // Each flag is written with its own editor and apply(), which updates the
                // in-memory values at once and saves them to disk in the background.
                sharedPreferencesWorkout.edit().putBoolean("act01",true).apply();

                sharedPreferencesWorkout.edit().putBoolean("act02",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act03",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act04",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act05",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act06",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act07",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act08",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act09",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act10",false).apply();

            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The act flags are not touched here, so whatever values were stored before are
                // kept.
                Intent intent = new Intent(context, Act01TEqReps.class);
                context.startActivity(intent);
                dialog.dismiss();

            }
        });

        // The dialog is shown only after all three listeners are attached.
        dialog.show();

    }

}
