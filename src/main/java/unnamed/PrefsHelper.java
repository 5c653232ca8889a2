/*
 * Writes one string or boolean into the wrapped preferences per call, each in a fresh edit;
 * commit() stores synchronously, so a call blocks its thread until the value is written.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefsHelper {
    private SharedPreferences preferences;

    public PrefsHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
