/*
 * Shows a sheet along the bottom of the screen with plan three's day-three workouts, in timed and
 * reps forms, plus two equipment options. Everything is wired inside the constructor. Taps write
 * flags to the "Plan03" preferences file. The timed option makes day three the only flagged day
 * and then closes the sheet. The equipment icons switch which of equip1 and equip2 is true and
 * update the label and icons to match. The equipment keys are reset to the first option each time
 * the sheet opens. The reps option and the close button dismiss without touching the day flags.
 */
package app.obdefen;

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
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03.Dia03ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Builds and shows the plan-three sheet from the constructor itself. The instance keeps no state,
 * so callers need not hold on to it. The context has to be able to host a dialog and start
 * activities.
 */
public class Plan3Day03Dialog {

    /**
     * Every listener below captures the same dialog, prefs and views, so each handler dismisses or
     * updates this one instance.
     */
    public Plan3Day03Dialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // This must run before setContentView, because requesting a window feature after the
        // content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(true);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The findViewById lookups below depend on this layout being set first. An id that is
        // missing from dialog_planes gives null, and its setOnClickListener call then throws a
        // NullPointerException.
        dialog.setContentView(R.layout.dialog_planes);

        // FILL_PARENT has the same value as MATCH_PARENT, so the sheet spans the full width and
        // only its height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Together with the full-width layout, this pins the sheet to the bottom edge of the
        // screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Plan three has its own private preferences file, so its dia and equip keys stay apart
        // from the same keys in plan one's file.
        final SharedPreferences prefs = context.getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        final LinearLayout linearTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout linearReps = dialog.findViewById(R.id.coachReps);

        linearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Writing the flags after startActivity still works. apply updates the in-memory
                // values at once, and the new activity is created only after this handler returns.
                Intent intent = new Intent(context, Dia03ActTime.class);
                context.startActivity(intent);
                // Day 03 becomes the only flagged day of the plan
                prefs.edit().putBoolean("dia01", false).apply();
                // Each flag goes through its own editor and apply. Every key is in memory as soon
                // as its apply returns, while the disk writes happen later.
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", true).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", false).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                prefs.edit().putBoolean("dia09", false).apply();
                prefs.edit().putBoolean("dia10", false).apply();
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", false).apply();
                // The dialog is dismissed last, after the activity start and the flag writes have
                // been queued.
                dialog.dismiss();
            }
        });

        linearReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This path writes no dia flags, so whichever day was flagged before stays
                // flagged.
                Intent intent = new Intent(context, Dia03ActReps.class);
                context.startActivity(intent);
                // Reps dismisses the dialog just as timed does, but it leaves the Plan03 file
                // untouched.
                dialog.dismiss();
            }
        });

        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);

        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing changes no preferences, so equip1 and equip2 stay as written when the
                // sheet opened or as set by a later tap.
                dialog.dismiss();
            }
        });

        final TextView buttonTextEquip = dialog.findViewById(R.id.txtEquip);
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);

        // Each equipment tap writes one key true and the other false, so after any tap at most one
        // of equip1 and equip2 is true.
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selected icon gets boton_red and the other gets espacio. The label shows
                // sinEquipo for the first option and bandas for the second.
                buttonTextEquip.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
            }
        });

        equip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonTextEquip.setText(R.string.bandas);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
            }
        });

        // The first equipment option is selected by default
        prefs.edit().putBoolean("equip1", true).apply();
        // Only the preferences are reset here. The icons and label show whatever the layout
        // defines until one of them is tapped.
        prefs.edit().putBoolean("equip2", false).apply();

        // The defaults above are written on every opening. A choice from an earlier opening is
        // therefore overwritten before the sheet appears.
        dialog.show();
    }
}
