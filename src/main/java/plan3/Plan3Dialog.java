package plan3;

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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06.Dia06ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06.Dia06ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class Plan3Dialog {

    /**
     * All work happens inside the constructor and no field keeps the dialog, so callers only write
     * new Plan3Dialog(context). The listeners reach the dialog, context and prefs through captured
     * final locals.
     */
    public Plan3Dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the dialog_planes layout draw its own visible edges
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);

        // This runs after setContentView, so the window fills the screen width and its height
        // follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Uses a separate preferences file from the other plan dialog, so the dia and equip keys
        // here never collide with the same key names stored under "Plan01".
        final SharedPreferences prefs = context.getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started before the flags are written. Each apply() updates the
                // in-memory values at once and saves them to disk in the background, and every
                // call opens its own editor.
                Intent intent = new Intent(context, Dia06ActTime.class);
                context.startActivity(intent);
                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                // Of the twelve keys dia01 through dia12, only dia06 is left true, so exactly one
                // day is marked in Plan03 after this tap.
                prefs.edit().putBoolean("dia06", true).apply();
                prefs.edit().putBoolean("dia07", false).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                prefs.edit().putBoolean("dia09", false).apply();
                prefs.edit().putBoolean("dia10", false).apply();
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", false).apply();
                dialog.dismiss();
            }
        });

        // Unlike the timed path, this one writes no day flags and leaves every dia key as it was.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia06ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        ImageView close = dialog.findViewById(R.id.buttonCerrar);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final TextView texto = dialog.findViewById(R.id.txtEquip);
        final ImageView equipo1 = dialog.findViewById(R.id.equip1);
        final ImageView equipo2 = dialog.findViewById(R.id.equip2);

        // The equipment images behave like a pair of radio buttons. The tapped one shows boton_red
        // and the other shows espacio, the label switches, and equip1 and equip2 are stored as
        // opposites.
        equipo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                texto.setText(R.string.sinEquipo);
                equipo1.setImageResource(R.drawable.boton_red);
                equipo2.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
            }
        });

        // This mirrors the handler above, swapping which image is highlighted, which label is
        // shown and which flag is true.
        equipo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                texto.setText(R.string.bandas);
                equipo1.setImageResource(R.drawable.espacio);
                equipo2.setImageResource(R.drawable.boton_red);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();

            }
        });

        // Runs on every construction before show(), so a saved equip2 choice is overwritten with
        // equip1. Only the stored flags are reset here; the images and label keep whatever
        // dialog_planes defines until a tap changes them.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();

        // Showing happens last, so every listener and default is in place before the user can
        // interact.
        dialog.show();

    }
}
