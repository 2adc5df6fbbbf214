/*
 * Stores two integer settings, a selected locale and a selected section, in the app's default
 * SharedPreferences through one editor created in the constructor.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Context context;

    private static final String KEY_SELECTED_LOCALE = "selected_locale";
    private static final String KEY_SELECTED_SECTION = "selected_section";

    public AppPreferences(Context context) {
        this.context = context;

        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        editor = prefs.edit();
        editor.apply();
    }

    public int getSelectedLocale() {
        // -1 means no locale has been saved yet.
        return prefs.getInt(KEY_SELECTED_LOCALE, -1);
    }

    public int getSelectedSection() {
        return prefs.getInt(KEY_SELECTED_SECTION, 0);
    }

    /**
     * commit writes synchronously and returns a result that is ignored here, while
     * setSelectedSection uses the asynchronous apply.
     */
    public void setSelectedLocale(int value) {
        editor.putInt(KEY_SELECTED_LOCALE, value);
        editor.commit();
    }

    public void setSelectedSection(int value) {
        editor.putInt(KEY_SELECTED_SECTION, value);
        editor.apply();
    }
}
