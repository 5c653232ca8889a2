/*
 * Handles the vibrate checkbox: it sets the summary to the enabled or disabled label and puts the
 * new value under "vibrate" in an editor for the app's preferences.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3313167.LocalSettingsActivity;
import cn.ralrotra.client3313167.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;

	private CheckBoxPreference preference;

	public VibratePreferenceListener(LocalSettingsActivity localsettingsactivity, CheckBoxPreference checkboxpreference) {
		activity = localsettingsactivity;
		preference = checkboxpreference;
	}

	public final boolean onPreferenceChange(Preference preference1, Object newValue) {
		// newValue is cast to Boolean, so the preference must deliver a Boolean.
		preference.setSummary((Boolean) newValue ? activity.getString(R.string.label_enabled) : activity.getString(R.string.label_disabled));
		android.content.SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client3313167_preferences", Context.MODE_PRIVATE).edit();
		editor.putBoolean("vibrate", (Boolean) newValue);
		// Returning true accepts the change, so the checkbox takes the new checked state.
		return true;
	}
}
