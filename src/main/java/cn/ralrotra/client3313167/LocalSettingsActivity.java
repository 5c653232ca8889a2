/*
 * Builds the notification settings screen from R.xml.settings and gives each preference its
 * starting summary from its stored value. The two check boxes show the enabled or disabled label,
 * the interval shows its display entry, and the start and end times show their raw value followed
 * by the hour label. Each preference then gets its own change listener, which receives this
 * activity and the preference.
 */
package cn.ralrotra.client3313167;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * Background notification settings, kept in the default preferences that the checker reads.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    /**
     * Parallel arrays from resources, values and display names at the same index; they are public
     * so the interval listener can match a chosen value to its name.
     */
    public String[] intervalValues;
    public String[] intervalNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalNames = getResources().getStringArray(R.array.interval_names);
        String enabled = getString(R.string.label_enabled);
        String disabled = getString(R.string.label_disabled);
        String hour = getString(R.string.label_localsettings_time);
        CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
        notify.setSummary(notify.isChecked() ? enabled : disabled);
        notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));
        ListPreference interval = (ListPreference) findPreference("interval");
        // getEntry gives the display name of the stored value, not the value itself.
        interval.setSummary(interval.getEntry());
        interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
        ListPreference start = (ListPreference) findPreference("starttime");
        // The raw stored value is shown with the hour label appended, so the summary reads as the
        // value plus that label.
        start.setSummary(start.getValue() + hour);
        start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
        ListPreference end = (ListPreference) findPreference("endtime");
        end.setSummary(end.getValue() + hour);
        end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        vibrate.setSummary(vibrate.isChecked() ? enabled : disabled);
        vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
    }
}
