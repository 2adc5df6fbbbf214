/*
 * Builds and shows a dialog anchored to the bottom of the screen, all from the constructor, that
 * starts the day-six workout in a timed or a repetition-counted version and lets the user pick an
 * equipment option. All state goes to the private SharedPreferences file "Plan02". The timed
 * button makes dia06 the only true flag among dia01 to dia12 before it closes, and the two
 * equipment buttons keep equip1 and equip2 mutually exclusive. Callers only construct the object;
 * the dialog is shown at the end of the constructor, and no reference to it is kept.
 */
package app.dialog8;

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
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia06.Dia06ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia06.Dia06ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class PlanDialog {

    public PlanDialog(Context context) {
        // Silences the nullability warning for the getWindow() calls below, which are used without
        // a null check.
        @SuppressWarnings("ConstantConditions")
        final Dialog dialog = new Dialog(context);

        // This must run before setContentView, since a window feature cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own drawing visible, with no
        // default dialog frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);


        // Full screen width with a height set by the content, together with bottom gravity, makes
        // the dialog sit as a sheet along the bottom edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //set layout
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; //set animation when open dialog
        dialog.getWindow().setGravity(Gravity.BOTTOM); //Set dialog at bottom

        // Every listener below writes its flags to this one file.
        final SharedPreferences preferences= context.getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        final LinearLayout buttonTime = dialog.findViewById(R.id.coachTime);

        final LinearLayout buttonReps = dialog.findViewById(R.id.coachReps);
        // Timed variant: launches its activity, then records day six as the selected day and
        // closes the dialog.
        buttonTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




                    Intent intent = new Intent(context, Dia06ActTime.class);
                    context.startActivity(intent);

                    // Writing all twelve flags clears whatever day was chosen before, so if dia03
                    // was true, only dia06 reads true afterwards.
                    preferences.edit().putBoolean("dia01", false).apply();
                    preferences.edit().putBoolean("dia02", false).apply();
                    preferences.edit().putBoolean("dia03", false).apply();
                    preferences.edit().putBoolean("dia04", false).apply();
                    preferences.edit().putBoolean("dia05", false).apply();
                    preferences.edit().putBoolean("dia06", true).apply();
                    preferences.edit().putBoolean("dia07", false).apply();
                    preferences.edit().putBoolean("dia08", false).apply();
                    preferences.edit().putBoolean("dia09", false).apply();
                    preferences.edit().putBoolean("dia10", false).apply();
                    preferences.edit().putBoolean("dia11", false).apply();
                    preferences.edit().putBoolean("dia12", false).apply();

                    dialog.dismiss();

                }

        });


        // Repetition variant: unlike the timed button it writes no day flags, so the stored day
        // selection stays as it was.
        buttonReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, Dia06ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        ImageView close = dialog.findViewById(R.id.buttonCerrar);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        final TextView equipment = dialog.findViewById(R.id.txtEquip);

        final ImageView buttonEquip1 = dialog.findViewById(R.id.equip1);
        final ImageView buttonEquip2 = dialog.findViewById(R.id.equip2);


        // The two equipment buttons act as a radio pair: each sets the label text, moves the
        // highlight image onto itself, and writes its own flag true and the other false.
        buttonEquip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                equipment.setText(R.string.sinEquipo);
                buttonEquip1.setImageResource(R.drawable.boton_red);
                buttonEquip2.setImageResource(R.drawable.espacio);

                preferences.edit().putBoolean("equip1", true).apply();
                preferences.edit().putBoolean("equip2", false).apply();


            }
        });

        buttonEquip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                equipment.setText(R.string.bandas);
                buttonEquip1.setImageResource(R.drawable.espacio);
                buttonEquip2.setImageResource(R.drawable.boton_red);

                preferences.edit().putBoolean("equip1", false).apply();
                preferences.edit().putBoolean("equip2", true).apply();


            }
        });


        // These writes run on every construction, so the stored choice reverts to equip1 each time
        // the dialog opens, whatever was saved before; the label and images are not changed here.
        preferences.edit().putBoolean("equip1", true).apply();
        preferences.edit().putBoolean("equip2", false).apply();

        // Shown last, after every listener is attached.
        dialog.show();




    }
}
