/*
 * Builds and immediately shows a bottom-anchored dialog for starting plan 3's day-eleven session
 * in a timed or a repetitions mode, with a choice between two equipment options. The state lives
 * in the "Plan03" preferences file. The timed choice marks day eleven as current, and the two
 * equipment images keep the equip1 and equip2 flags opposite to each other. Each construction
 * resets the equipment pair to equip1 before the dialog appears.
 */
package app.dialog.plan3;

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
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11.Dia11ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11.Dia11ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class Plan3Dialog {
    /**
     * All work happens in the constructor and no field keeps the dialog. The listeners reach the
     * dialog, the preferences and the views through their captured locals.
     */
    public Plan3Dialog(final Context context) {
        final Dialog dialog = new Dialog(context);

        // The title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_planes);
        // Full width and wrap-content height, together with bottom gravity, place the dialog as a
        // strip along the bottom edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        SharedPreferences prefs = context.getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        LinearLayout coachTimeLayout = dialog.findViewById(R.id.coachTime);
        LinearLayout coachRepsLayout = dialog.findViewById(R.id.coachReps);

        coachTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Dia11ActTime.class);
                context.startActivity(intent);
                // After this handler exactly one day flag is true: dia11 is set and the other
                // eleven, dia01 to dia10 and dia12, are cleared. Each put gets its own editor and
                // apply(), so the in-memory values change at once and the disk writes happen
                // asynchronously.
                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", false).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                prefs.edit().putBoolean("dia09", false).apply();
                prefs.edit().putBoolean("dia10", false).apply();
                prefs.edit().putBoolean("dia11", true).apply();
                prefs.edit().putBoolean("dia12", false).apply();
                dialog.dismiss();
            }
        });

        coachRepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the timed option, this path writes no dia flag, so whichever day was
                // marked before stays marked.
                Intent intent = new Intent(context, Dia11ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        ImageView equip1Image = dialog.findViewById(R.id.equip1);
        ImageView equip2Image = dialog.findViewById(R.id.equip2);

        equip1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing equipment 1 highlights its image with boton_red and blanks the other
                // with espacio. It then stores equip1 true and equip2 false.
                txtEquip.setText(R.string.sinEquipo);
                equip1Image.setImageResource(R.drawable.boton_red);
                equip2Image.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
            }
        });

        equip2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtEquip.setText(R.string.bandas);
                equip1Image.setImageResource(R.drawable.espacio);
                equip2Image.setImageResource(R.drawable.boton_red);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
            }
        });

        // These writes run on every construction before any tap, so each opening starts from
        // equip1 whatever was saved last time. The text and images keep their layout defaults
        // until one is tapped.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();

        // show() comes last, so every listener is attached before the user can touch the dialog.
        dialog.show();
    }
}
