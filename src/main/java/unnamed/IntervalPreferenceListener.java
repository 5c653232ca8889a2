/*
 * Reacts to a change of the interval list preference. It shows the display name of the chosen
 * entry as the summary, saves the raw value under "interval" in private shared preferences, and,
 * when a string resource equals "http", stops and restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3313167.CheckNewService;
import cn.ralrotra.client3313167.LocalSettingsActivity;

public final class IntervalPreferenceListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference intervalPreference;

	public IntervalPreferenceListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.activity = activity;
		this.intervalPreference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		// find the index of the chosen interval value
		int textIndex;
		// Searches the first three interval values for newValue; the position it finds picks the
		// display name at the same index.
		for (textIndex = 0; textIndex < 3; textIndex++) {
			if (activity.intervalValues[textIndex].equals(newValue)) {
				break;
			}
		}
		intervalPreference.setSummary(activity.intervalNames[textIndex]);

		SharedPreferences sharedPrefs = activity.getSharedPreferences(
				"cn.ralrotra.client3313167_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("interval", (String) newValue);
		// commit writes synchronously, so the value is stored before the service is restarted
		// below.
		editor.commit();

		if (activity.getString(2131165725).equals("http")) {
			// restart the polling service so the new interval applies
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		// Returning true lets the preference accept the new value.
		return true;
	}
}
