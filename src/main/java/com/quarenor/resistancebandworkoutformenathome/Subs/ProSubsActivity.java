/*
 * Shows which plan the stored entitlement flags name, and offers a button that opens the store's
 * subscription management page for this app.
 */
package com.quarenor.resistancebandworkoutformenathome.Subs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quarenor.resistancebandworkoutformenathome.R;

/** The subscriber's screen: which plan is active, and a link to manage it in the store. */
public class ProSubsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_subs);

        SharedPreferences prefs = getSharedPreferences(SubsActivity.PREFS_NAME, MODE_PRIVATE);
        TextView plan = findViewById(R.id.proSubsPlan);
        Button manage = findViewById(R.id.proSubsManage);
        ImageView close = findViewById(R.id.proSubsClose);

        // Lifetime is checked first, then yearly, then monthly, so when several flags are set the
        // longest plan is shown. With none set, the text keeps its value from the layout.
        if (prefs.getBoolean(SubsActivity.PREF_SUB_LIFETIME, false)) {
            plan.setText(R.string.subs_lifetime);
        } else if (prefs.getBoolean(SubsActivity.PREF_SUB_YEARLY, false)) {
            plan.setText(R.string.subs_yearly);
        } else if (prefs.getBoolean(SubsActivity.PREF_SUB_MONTHLY, false)) {
            plan.setText(R.string.subs_monthly);
        }

        // The link carries this app's package name, so the store opens on this app's
        // subscriptions; the view intent goes to whatever app handles the link.
        manage.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?package=" + getPackageName()))));
        close.setOnClickListener(v -> finish());
    }
}
