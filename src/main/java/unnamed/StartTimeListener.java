/*
 * Handles a change to the start-time list preference. It shows the chosen value followed by the
 * time string as the summary, and saves the raw value as the starttime string in the app's private
 * preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2605853.LocalSettingsActivity;
import cn.ralrotra.client2605853.R;

public final class StartTimeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public StartTimeListener(LocalSettingsActivity activity,ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	} 
 
	/* (non-Javadoc)
	 * @see android.preference.Preference.OnPreferenceChangeListener#onPreferenceChange(android.preference.Preference, java.lang.Object)
	 */
	public final boolean onPreferenceChange(Preference preferenceChanged, Object newValue) 
	{
		// The value is concatenated as is, with no separator, so a choice of "8" shows as "8"
		// directly followed by the time string.
		this.preference.setSummary((String) newValue+this.activity.getString(R.string.time));
		SharedPreferences sharedPreferences = this.activity.getSharedPreferences("cn.ralrotra.client2605853_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString("starttime",(String)newValue );
		edit.commit();
		// Returning true lets the ListPreference keep the new value as well.
		return true;
	}
}
