/*
 * A process-wide singleton over one SharedPreferences file named after the app_name string,
 * storing string values. The first getInstance call sets up the preferences; later calls return
 * the same instance and ignore their context.
 */
package app.babyname.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennodex.ralrimex.R;

public class PrefsManager {
    private static PrefsManager instance;
    private static SharedPreferences preferences;

    private PrefsManager(Context context) {
        if (preferences == null) {
            // Uses the application context, so the static field doesn't hold on to the caller's
            // context.
            preferences = context.getApplicationContext().getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
    }

    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; a following getString already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return preferences.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
