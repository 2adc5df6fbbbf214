/*
 * Builds a bottom sheet of menu rows and shows it at once. The constructor sets up a titleless,
 * transparent window, inflates dialog_menu, stretches it to full width at the bottom, then gives
 * each row a click listener. Every row except close starts one activity through the passed context
 * and then dismisses the dialog. The premium row picks its target from three subscription flags in
 * shared preferences. Share and rate use one store link built from the running package name.
 */
package menu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.ProSubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

/**
 * The ⋮ menu of the workout and list screens: premium, workout settings, share and rate. The
 * constructor shows it, so callers only write new MenuDialog(this).
 */
public class MenuDialog extends Dialog {

    /**
     * context must stay usable while the dialog is open, since every listener starts activities
     * and reads preferences through it; each call creates and shows a new dialog.
     */
    public MenuDialog(final Context context) {
        super(context);
        // Must come before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_menu);
        // Set after the content is added: full screen width, and only as tall as the rows.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // Built once and captured by both the share and the rate listeners; for a package
        // com.example.app it ends in id=com.example.app.
        final String storeUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();

        findViewById(R.id.menuPremium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A subscriber gets the subscriber's screen, everyone else the offers.
                SharedPreferences prefs = context.getSharedPreferences(SubsActivity.PREFS_NAME, Context.MODE_PRIVATE);
                // Any one of the three flags is enough; a key never written reads as false, so
                // with no saved purchase the offers screen opens.
                if (prefs.getBoolean(SubsActivity.PREF_SUB_MONTHLY, false)
                        || prefs.getBoolean(SubsActivity.PREF_SUB_YEARLY, false)
                        || prefs.getBoolean(SubsActivity.PREF_SUB_LIFETIME, false)) {
                    context.startActivity(new Intent(context, ProSubsActivity.class));
                } else {
                    context.startActivity(new Intent(context, SubsActivity.class));
                }
                dismiss();
            }
        });

        findViewById(R.id.menuSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, UserSettingsActivity.class));
                dismiss();
            }
        });

        findViewById(R.id.menuShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, storeUrl);
                // The chooser, titled with menu_share, makes the user pick an app each time
                // instead of using a remembered default.
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.menu_share)));
                dismiss();
            }
        });

        findViewById(R.id.menuRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An https view intent opens in whichever installed app claims the link, such as
                // the store app or a browser.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
                dismiss();
            }
        });

        findViewById(R.id.menuClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Shown last, after every listener is attached, so no row can be tapped before it has a
        // handler.
        show();
    }
}
