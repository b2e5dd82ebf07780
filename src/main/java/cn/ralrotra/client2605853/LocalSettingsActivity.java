/*
 * Builds the settings screen in code. Each of the five preferences gets its key, a default value,
 * and is added to the screen. It then gets a summary taken from its stored value and a listener
 * that receives the activity and the preference. A preference reads its stored value, or its
 * default, only when added, so each summary is set after addPreference.
 */
package cn.ralrotra.client2605853;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BgNotificationListener;
import unnamed.EndTimeListener;
import unnamed.LocalSettingsPreferenceListener;
import unnamed.StartTimeListener;
import unnamed.VibrateListener;

/**
 * The background check's settings, kept in the app's default preferences where CheckNewService,
 * CheckAlarmReceiver and BootReceiver read them: bgnotification, interval (milliseconds),
 * starttime and endtime (hours) and vibrate.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Labels and millisecond values for the interval. They must be the same length, because
	 * ListPreference pairs them by index.
	 */
	public String[] entries;
	public String[] values;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setTitle(R.string.menu_settings);
		entries=getResources().getStringArray(R.array.interval_entries);
		values=getResources().getStringArray(R.array.interval_values);
		PreferenceScreen screen=getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);

		CheckBoxPreference notification=new CheckBoxPreference(this);
		notification.setKey("bgnotification");
		notification.setTitle(R.string.bgnotification_title);
		// The default comes from a resource string and is checked only when that string is exactly
		// "1".
		notification.setDefaultValue(getString(R.string.bgnotification).equals("1"));
		screen.addPreference(notification);
		// Set after addPreference, when isChecked reflects the stored value or the default.
		notification.setSummary(notification.isChecked()?R.string.checknew_enabled:R.string.checknew_disabled);
		notification.setOnPreferenceChangeListener(new BgNotificationListener(this,notification));

		ListPreference interval=new ListPreference(this);
		interval.setKey("interval");
		interval.setTitle(R.string.interval_title);
		interval.setEntries(entries);
		interval.setEntryValues(values);
		// The third value is the default, so interval_values needs at least three entries.
		interval.setDefaultValue(values[2]);
		screen.addPreference(interval);
		// getEntry returns null when the stored value matches none of the values, and the summary
		// is then left empty.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new LocalSettingsPreferenceListener(this,interval));

		// Hours 0 to 23 as strings serve as both labels and values, so the stored value is the
		// hour itself, such as "7".
		String[] hours=new String[24];
		for(int i=0;i<24;i++)
			hours[i]=String.valueOf(i);
		ListPreference start=new ListPreference(this);
		start.setKey("starttime");
		start.setTitle(R.string.starttime_title);
		start.setEntries(hours);
		start.setEntryValues(hours);
		start.setDefaultValue("7");
		screen.addPreference(start);
		// With nothing stored yet, this reads 7 followed by the time string. The end picker below
		// shows 20 in the same way.
		start.setSummary(start.getValue()+getString(R.string.time));
		start.setOnPreferenceChangeListener(new StartTimeListener(this,start));

		ListPreference end=new ListPreference(this);
		end.setKey("endtime");
		end.setTitle(R.string.endtime_title);
		end.setEntries(hours);
		end.setEntryValues(hours);
		end.setDefaultValue("20");
		screen.addPreference(end);
		end.setSummary(end.getValue()+getString(R.string.time));
		end.setOnPreferenceChangeListener(new EndTimeListener(this,end));

		CheckBoxPreference vibrate=new CheckBoxPreference(this);
		vibrate.setKey("vibrate");
		vibrate.setTitle(R.string.vibrate_title);
		vibrate.setDefaultValue(false);
		screen.addPreference(vibrate);
		vibrate.setSummary(vibrate.isChecked()?R.string.checknew_enabled:R.string.checknew_disabled);
		vibrate.setOnPreferenceChangeListener(new VibrateListener(this,vibrate));
	}
}
