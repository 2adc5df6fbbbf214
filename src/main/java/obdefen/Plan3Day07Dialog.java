/*
 * Builds the whole sheet in its constructor from dialog_planes, wires five tap targets and shows
 * it, keeping nothing once it returns. Every listener captures the same dialog, context and Plan03
 * preferences object. The time row launches Dia07ActTime and rewrites the day flags. The reps row
 * launches Dia07ActReps, and the close icon only dismisses. The two equipment icons swap the
 * equip1/equip2 pair along with the label and highlight, and the default pair is written just
 * before show.
 */
package obdefen;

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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07.Dia07ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Bottom-anchored dialog for plan three. It starts the day 7 session, either time based or reps
 * based, and records an equipment choice in the "Plan03" preferences file.
 */
public class Plan3Day07Dialog {

    /**
     * Builds, wires and shows the dialog in one step, and the caller keeps no handle to it. The
     * context must be able to host a dialog window.
     */
    public Plan3Day07Dialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // This must run before setContentView, because a window rejects feature requests once its
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A back press dismisses the sheet the same way the close icon does, and no day flag is
        // written.
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every view looked up below comes from this layout and is used without a null check, so
        // dialog_planes must hold coachTime, coachReps, buttonCerrar, txtEquip, equip1 and equip2.
        dialog.setContentView(R.layout.dialog_planes);

        // This is set after setContentView. Full width plus bottom gravity makes the dialog sit
        // across the bottom edge.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The style is assigned on the window's attribute object in place, before show, and sets
        // how the sheet enters and leaves.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // One preferences object serves every listener below, and MODE_PRIVATE keeps the Plan03
        // file to this app.
        final SharedPreferences prefs = context.getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the time session, then rewrites all twelve day keys from dia01 to dia12,
                // then closes the dialog. Each apply updates the in-memory values at once, so
                // after this handler dia07 is the only true day key.
                Intent intent = new Intent(context, Dia07ActTime.class);
                // The new activity starts only after this handler returns, so the flag writes
                // below are already in memory by then.
                context.startActivity(intent);

                // Only day 7 stays flagged in the plan preferences
                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", true).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                prefs.edit().putBoolean("dia09", false).apply();
                prefs.edit().putBoolean("dia10", false).apply();
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", false).apply();

                dialog.dismiss();
            }
        });

        // This path starts day 7 by reps and leaves every day flag and both equipment keys as they
        // are.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia07ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the window closes here, and the preferences keep whatever this opening and
                // any equipment taps wrote.
                dialog.dismiss();
            }
        });

        // txtEquip is not declared final but is never reassigned, so the anonymous listeners below
        // may still capture it.
        TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        final ImageView btnEquip1 = dialog.findViewById(R.id.equip1);
        final ImageView btnEquip2 = dialog.findViewById(R.id.equip2);

        // The two equipment keys are always written as a pair, one true and one false, matching
        // the highlighted button.
        btnEquip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtEquip.setText(R.string.sinEquipo);
                // boton_red marks the chosen option and espacio clears the other, so exactly one
                // icon is highlighted after either tap.
                btnEquip1.setImageResource(R.drawable.boton_red);
                btnEquip2.setImageResource(R.drawable.espacio);
                // Tapping the option that is already chosen rewrites the same two values and
                // changes nothing.
                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
            }
        });

        btnEquip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the first listener: the label, the highlight and the key pair all
                // swap to the second option.
                txtEquip.setText(R.string.bandas);
                btnEquip1.setImageResource(R.drawable.espacio);
                btnEquip2.setImageResource(R.drawable.boton_red);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
            }
        });

        // Default choice: first equipment option
        prefs.edit().putBoolean("equip1", true).apply();
        // This pair is written on every opening, before show, so a choice from an earlier opening
        // reverts to equip1 until equip2 is tapped.
        prefs.edit().putBoolean("equip2", false).apply();

        // Showing comes last, after every listener and the default pair are in place, so the first
        // possible tap already finds them set.
        dialog.show();

    }
}
