/*
 * Keeps a first-launch flag in its own private preferences file, read by isFirstTimeLaunch and
 * written by setFirstTimeLaunch.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class WelcomePreferences {
    // Shared Preferences
    SharedPreferences prefs;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context context;

    int launchCount = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "loseweightappformenwelcome";

    // All Shared Preferences Keys
    private static final String IS_FIRST_TIME_LAUNCH = "loseweightappformenIsFirstTimeLaunch";

    // Constructor
    public WelcomePreferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Defaults to true, so a fresh install or cleared data counts as a first launch until false is
     * stored.
     */
    public boolean isFirstTimeLaunch() { return prefs.getBoolean(IS_FIRST_TIME_LAUNCH, true);  }
    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes to disk before returning, so the flag is saved before the caller goes on.
        editor.commit();
    }
}
