/*
 * Shows a bottom-anchored rest-day sheet whose only control is a close button. It reads and writes
 * no preferences and starts nothing.
 */
package app.ui.planes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Rest-day dialog of the plans' day grids: the week fragments open it for the days that are rest
 * days under the chosen days per week. Like the other day dialogs it is built and shown by its
 * constructor; it opens no workout.
 */
public class Day07Workout {

    /**
     * The dialog is shown directly from here, so the context must be one that can host a window,
     * such as an Activity.
     */
    public Day07Workout(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_descanso);
        // Full width and wrap height, so with BOTTOM gravity the sheet spans the screen's base
        // from edge to edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // No other view of dialog_descanso is wired. Because the dialog is cancelable, Back or a
        // tap outside also closes it.
        ImageView btnCerrar = dialog.findViewById(R.id.buttonCerrar);
        btnCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
