/*
 * Builds and immediately shows a bottom-anchored dialog with a close button and two panels, each
 * of which opens a workout activity and closes the dialog. The "Workout" shared preferences are
 * touched only by the time panel, which marks act10 true.
 */
package app.quarotia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent10.Act10TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent10.Act10TNReps;

public class QuarotiaTelraVanDialog {
    public QuarotiaTelraVanDialog(final Context context) {


        //Dialogo para seleccionar el nivel de entrenamiento del dia

        final Dialog dialog = new Dialog(context);
        // This must precede setContentView, since Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //Sin titulo
        dialog.setCancelable(true);//Se puede cancelar
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The findViewById results below are used directly, so this layout has to provide
        // buttonCerrar, coachTime and coachReps.
        dialog.setContentView(R.layout.dialog_nivel_dia);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //Tamaño
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);//Posicion


        //Sharepfrences para guardar
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);

        //Layouts a presionar
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the activity starts before the dialog is dismissed. The flags written
                // afterwards still reach it, because apply() updates the in-memory preferences at
                // once and the activity is created after this handler returns.
                Intent intent = new Intent(context, Act10TN.class);
                context.startActivity(intent);
                dialog.dismiss();
                // Only act01 to act10 are written, leaving act10 as the one true flag among them;
                // keys beyond act10 are not touched here.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", true).apply();

            }
        });
        // Opens Act10TNReps without writing any act flags, so earlier act values remain.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Act10TNReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });




        dialog.show();
    }

}
