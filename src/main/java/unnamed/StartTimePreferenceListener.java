/*
 * Handles changes to the start-time list preference. It shows the chosen value followed by the
 * time label as the summary and saves the value as a string under "starttime".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3313167.LocalSettingsActivity;
import cn.ralrotra.client3313167.R;

public final class StartTimePreferenceListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;

	private ListPreference preference;

	public StartTimePreferenceListener(
			LocalSettingsActivity localsettingsactivity,
			ListPreference listpreference) {
		activity = localsettingsactivity;
		preference = listpreference;
	}

	public final boolean onPreferenceChange(Preference preference1, Object newValue) {
		// The summary is the raw chosen string with the time label resource appended directly.
		preference.setSummary((String) newValue + activity.getString(R.string.label_localsettings_time));
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.ralrotra.client3313167_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("starttime", (String) newValue);
		// commit writes synchronously before returning.
		editor.commit();
		// Returning true accepts the new value for the preference.
		return true;
	}
}
