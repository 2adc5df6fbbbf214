/*
 * Builds an untitled, transparent, bottom-anchored sheet from dialog_rate and shows it at once;
 * both buttons dismiss it, and only the rate button also opens a link.
 */
package rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * The drawer's "rate the app" sheet. Constructing it builds and shows the dialog, like MainActivity's
 * exit sheet: "rate" opens the app's store page, "later" closes it.
 */
public class RateAppDialog {

    public RateAppDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rate);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        Button rate = dialog.findViewById(R.id.buttonRate);
        Button later = dialog.findViewById(R.id.buttonLater);
        rate.setOnClickListener(v -> {
            // The dialog is dismissed before the view intent is sent, so it is already closing
            // when the store page comes up.
            dialog.dismiss();
            // The address comes from the url_App string resource and is parsed at tap time, and
            // ACTION_VIEW leaves the choice of handling app to the system.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_App))));
        });
        later.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
