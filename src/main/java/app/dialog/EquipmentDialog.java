package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia02.Dia02ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Builds and shows a bottom-anchored dialog as a side effect of construction, so creating an
 * instance is all a caller needs to do; no reference to the dialog is kept afterwards.
 */
public class EquipmentDialog {
    public EquipmentDialog(Context context) {
        final Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own drawable shape show through
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        // Full width with wrapped height, combined with bottom gravity, makes the dialog behave
        // like a bottom sheet.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // All choices made here are written to the private "Plan01" preferences, which other
        // screens can read by the same keys.
        final SharedPreferences prefs=context.getSharedPreferences("Plan01",Context.MODE_PRIVATE);
        LinearLayout coachTime=dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps=dialog.findViewById(R.id.coachReps);
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started before the preference writes; each apply() is
                // asynchronous, so the started screen may read the flags before they reach disk,
                // though the in-memory values are already updated.
                Intent i = new Intent(context, Dia02ActTime.class);
                context.startActivity(i);
                // Exactly one of the twelve day flags ends up true, marking "dia02" as the current
                // day; every other day is cleared so only one day is selected at a time.
                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", true).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", false).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                prefs.edit().putBoolean("dia09", false).apply();
                prefs.edit().putBoolean("dia10", false).apply();
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", false).apply();
                dialog.dismiss();
            }
        });
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the time option, this path leaves the day flags untouched.
                Intent i = new Intent(context, Dia02ActReps.class);
                context.startActivity(i);
                dialog.dismiss();
            }
        });
        ImageView btnCerrar=dialog.findViewById(R.id.buttonCerrar);
        btnCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses; no preferences are changed, so earlier values stay as
                // they were.
                dialog.dismiss();
            }
        });
        final TextView textView=dialog.findViewById(R.id.txtEquip);
        final ImageView im1=dialog.findViewById(R.id.equip1);
        final ImageView im2=dialog.findViewById(R.id.equip2);
        // The two images act as a radio pair: each click highlights one, blanks the other, updates
        // the label and writes complementary equip1/equip2 flags.
        im1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(R.string.sinEquipo);
                im1.setImageResource(R.drawable.boton_red);
                im2.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1",true).apply();
                prefs.edit().putBoolean("equip2",false).apply();
            }
        });
        im2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(R.string.bandas);
                im1.setImageResource(R.drawable.espacio);
                im2.setImageResource(R.drawable.boton_red);
                prefs.edit().putBoolean("equip1",false).apply();
                prefs.edit().putBoolean("equip2",true).apply();
            }
        });
        // Every time the dialog is built, the flags are reset to the first option, even if the
        // second was chosen in an earlier dialog.
        prefs.edit().putBoolean("equip1",true).apply();
        prefs.edit().putBoolean("equip2",false).apply();

        // Shown last so every listener and default is already in place before the user can
        // interact.
        dialog.show();
    }
}
