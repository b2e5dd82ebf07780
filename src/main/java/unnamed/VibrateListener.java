/*
 * Handles the vibrate checkbox. It shows the enabled or disabled summary string for the new state
 * and puts the vibrate flag into an editor for the app's private preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2605853.LocalSettingsActivity;
import cn.ralrotra.client2605853.R;

public final class VibrateListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	
	public VibrateListener(LocalSettingsActivity activity,CheckBoxPreference preference) {
	    this.activity = activity;
	    this.preference = preference;
	} 
	
	/* (non-Javadoc)
	 * @see android.preference.Preference.OnPreferenceChangeListener#onPreferenceChange(android.preference.Preference, java.lang.Object)
	 */
	public final boolean onPreferenceChange(Preference preferenceChanged,
	    Object newValue) 
	{
	    // newValue is the checkbox's proposed state; the summary reuses the checknew enabled and
	    // disabled strings.
	    this.preference.setSummary( (Boolean) newValue  ? this.activity.getString(R.string.checknew_enabled) : activity.getString(R.string.checknew_disabled));
	    SharedPreferences sharedPreferences = this.activity.getSharedPreferences("cn.ralrotra.client2605853_preferences", Context.MODE_PRIVATE);
	    sharedPreferences.edit().putBoolean("vibrate",(Boolean)newValue);
	    // Returning true lets the CheckBoxPreference accept the change.
	    return true;
	}
}
