/*
 * Builds and shows a full-width dialog anchored to the bottom of the screen as soon as it is
 * constructed, and the object keeps no state afterwards. Two rows each start an activity and then
 * dismiss the dialog, a close icon only dismisses, and two equipment icons act as a pair of radio
 * buttons. The choices are written as boolean keys to the "Plan02" preference file. Each time the
 * dialog opens, the stored equipment choice is reset to the first option before it appears.
 */
package app.planselect;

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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia04.Dia04ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia04.Dia04ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class PlanChoiceDialog {
	
	public PlanChoiceDialog(final Context context) {
	    // A window feature must be requested before setContentView, which is why
	    // requestWindowFeature comes first.
	    final Dialog dialog = new Dialog(context);
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setCancelable(true); 
	    // The transparent background lets the layout's own shape show instead of the default
	    // dialog frame.
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	    dialog.setContentView(R.layout.dialog_planes);
	    
	    // Full width, height taken from the content, animated with DialogAnimation and pinned to
	    // the bottom edge.
	    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
	    dialog.getWindow().setGravity(Gravity.BOTTOM);

	    // One preference handle shared by every click listener below, so all writes go to the same
	    // file.
	    final SharedPreferences EquipPref = context.getSharedPreferences("Plan02", Context.MODE_PRIVATE);
	    final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
		final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
		
	    coachTime.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
				// The activity starts before the day keys are written; apply() updates the
				// in-memory values at once and writes to disk later.
				Intent intent = new Intent(context, Dia04ActTime.class);
				context.startActivity(intent);

				// Only day 4 is marked as the current day
				EquipPref.edit().putBoolean("dia01", false).apply();
				// All twelve keys, dia01 through dia12, are rewritten, so exactly one is true
				// whatever an earlier run left.
				EquipPref.edit().putBoolean("dia02", false).apply();
				EquipPref.edit().putBoolean("dia03", false).apply();
				EquipPref.edit().putBoolean("dia04", true).apply();
				EquipPref.edit().putBoolean("dia05", false).apply();
				EquipPref.edit().putBoolean("dia06", false).apply();
				EquipPref.edit().putBoolean("dia07", false).apply();
				EquipPref.edit().putBoolean("dia08", false).apply();
				EquipPref.edit().putBoolean("dia09", false).apply();
				EquipPref.edit().putBoolean("dia10", false).apply();
				EquipPref.edit().putBoolean("dia11", false).apply();
				EquipPref.edit().putBoolean("dia12", false).apply();
				
				dialog.dismiss();
	        }
	    });
	    	    
	    coachReps.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
				// This path starts the reps activity and writes no preference keys.
				Intent intent = new Intent(context, Dia04ActReps.class);
				context.startActivity(intent);

				dialog.dismiss();
	        }
	    });
	    
	    // Dismisses without writing anything; setCancelable(true) also lets the back button close
	    // the dialog the same way.
	    final ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
	    buttonCerrar.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	dialog.dismiss();
	        }
	    });
	    


		final TextView txtEquip = dialog.findViewById(R.id.txtEquip);
		final ImageView equip1 = dialog.findViewById(R.id.equip1);
		final ImageView equip2 = dialog.findViewById(R.id.equip2);

		
		// Tapping one icon highlights it and blanks the other, and the two keys are always written
		// with opposite values.
		equip1.setOnClickListener(new View.OnClickListener(){
	          public void onClick(View view){
	        	  txtEquip.setText(R.string.sinEquipo);

	        	  equip1.setImageResource(R.drawable.boton_red);
	        	  equip2.setImageResource(R.drawable.espacio);
	                
	                EquipPref.edit().putBoolean("equip1", true).apply();
					EquipPref.edit().putBoolean("equip2", false).apply();
			  }
		});
		
		equip2.setOnClickListener(new View.OnClickListener(){
	          public void onClick(View view){
	        	  txtEquip.setText(R.string.bandas);
	        	  equip1.setImageResource(R.drawable.espacio);
	        	  equip2.setImageResource(R.drawable.boton_red);
	                
				EquipPref.edit().putBoolean("equip1", false).apply();
				EquipPref.edit().putBoolean("equip2", true).apply();
			  }
		});

	    // Runs on every construction, so reopening resets the stored choice to equip1 even if
	    // equip2 was picked last time; the icons are not touched here, so the layout's initial
	    // images are what show this default.
	    EquipPref.edit().putBoolean("equip1", true).apply();
		EquipPref.edit().putBoolean("equip2", false).apply();
	    
	    // show() comes last, so every listener and default is in place before the user can
	    // interact.
	    dialog.show();
	}
}
