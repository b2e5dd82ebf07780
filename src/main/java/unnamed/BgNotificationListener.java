/*
 * Turns background new-content checking on or off when the checkbox preference changes. Depending
 * on the dataget string resource, it starts or stops either the HTTP polling service or the socket
 * push service. It then updates the checkbox summary and records the choice under bgnotification
 * in the app's private preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2605853.CheckNewService;
import cn.ralrotra.client2605853.LocalSettingsActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.push.TuisongService;

public final class BgNotificationListener implements Preference.OnPreferenceChangeListener{
	
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public BgNotificationListener(LocalSettingsActivity activity,CheckBoxPreference preference) {
	    this.activity = activity;
	    this.preference = preference;
	} 

	/* (non-Javadoc)
	 * @see android.preference.Preference.OnPreferenceChangeListener#onPreferenceChange(android.preference.Preference, java.lang.Object)
	 */
	public final boolean onPreferenceChange(Preference preferenceChanged,
		    Object newValue) 
	{
		
		SharedPreferences sharedPreferences = this.activity.getSharedPreferences("cn.ralrotra.client2605853_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		
		// newValue is the checkbox's proposed state; the true branch starts a service and the
		// false branch stops that same service.
		if ((Boolean)newValue)
		{
			// The two dataget checks are independent, so a value that is neither "http" nor
			// "socket" starts no service, but the summary and the stored flag still change.
			if(this.activity.getString(R.string.dataget).equals("http")){
				activity.startService(new Intent(this.activity,CheckNewService.class));
			}
			
			if(this.activity.getString(R.string.dataget).equals("socket")){
				activity.startService(new Intent(this.activity,TuisongService.class));
			}
			
		    this.preference.setSummary(this.activity.getString(R.string.checknew_enabled));
		    edit.putBoolean("bgnotification", true);
		    edit.commit();
			
			
		}else
		{
			if(this.activity.getString(R.string.dataget).equals("http")){
				activity.stopService(new Intent(this.activity,CheckNewService.class));
			}
			
			if(this.activity.getString(R.string.dataget).equals("socket")){
				activity.stopService(new Intent(this.activity,TuisongService.class));
			}
			
		    this.preference.setSummary(this.activity.getString(R.string.checknew_disabled));
		    edit.putBoolean("bgnotification", false);
		   	edit.commit();
			
		}
		// Returning true lets the checkbox accept the new state.
		return true;
	}
 
}
