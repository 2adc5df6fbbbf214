/*
 * Binds two switches to two boolean keys in the default SharedPreferences. Each switch starts from
 * the stored value, which is true when the key is absent, and every toggle writes the new value
 * back at once. The close icon only finishes the screen.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.AConfig;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Workout settings: voice coach ("voz") and beep ("pito"), booleans in the default preferences,
 * both on until switched off. The workout players read them from there.
 */
public class UserSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_settings);

        // Final so both listeners can capture it; reads and writes go through this one instance.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        SwitchCompat switchVoz = findViewById(R.id.switchVoz);
        SwitchCompat switchPito = findViewById(R.id.switchPito);
        ImageView close = findViewById(R.id.settingsClose);

        // The checked state is set before the listeners are attached, so loading the stored values
        // does not fire a write back of those same values.
        switchVoz.setChecked(prefs.getBoolean("voz", true));
        switchPito.setChecked(prefs.getBoolean("pito", true));

        switchVoz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a screen that reads the key next already sees the new value.
                prefs.edit().putBoolean("voz", isChecked).apply();
            }
        });
        switchPito.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.edit().putBoolean("pito", isChecked).apply();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
