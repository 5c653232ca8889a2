/*
 * Reacts to the background-notification checkbox. On each change it starts or stops the
 * notification service chosen by the const_notification_type string resource. It then updates the
 * checkbox summary and saves the new flag under "bgnotification" in the app's preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3313167.CheckNewService;
import cn.ralrotra.client3313167.LocalSettingsActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotifyPreferenceListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;

	private CheckBoxPreference preference;

	public BackgroundNotifyPreferenceListener(
			LocalSettingsActivity localsettingsactivity,
			CheckBoxPreference checkboxpreference) {
		activity = localsettingsactivity;
		preference = checkboxpreference;
	}

	public final boolean onPreferenceChange(Preference preference1, Object newValue) {
		// The editor is opened before branching so both branches write to the same preferences
		// file.
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.ralrotra.client3313167_preferences", Context.MODE_PRIVATE).edit();
		// newValue is the checkbox's proposed state; the cast assumes the preference delivers a
		// Boolean.
		if ((Boolean) newValue) {
			// "http" selects CheckNewService and "socket" selects TuisongService; any other type
			// string starts no service, but the flag and summary are still updated.
			if (activity.getString(R.string.const_notification_type).equals(
					"http"))
				activity.startService(new Intent(activity,
						CheckNewService.class));
			if (activity.getString(R.string.const_notification_type).equals(
					"socket"))
				activity.startService(new Intent(activity,
						TuisongService.class));
			preference.setSummary(activity.getString(R.string.label_enabled));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			// Stops the service chosen by the same type string that was used when enabling, so the
			// right one is shut down.
			if (activity.getString(R.string.const_notification_type).equals(
					"http"))
				activity.stopService(new Intent(activity,
						CheckNewService.class));
			if (activity.getString(R.string.const_notification_type).equals(
					"socket"))
				activity.stopService(new Intent(activity,
						TuisongService.class));
			preference.setSummary(activity.getString(R.string.label_disabled));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true accepts the change, so the checkbox takes the new checked state.
		return true;
	}
}
