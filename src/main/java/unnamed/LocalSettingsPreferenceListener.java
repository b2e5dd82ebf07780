/*
 * Handles a change to the interval list. It shows the chosen entry as the summary and stores the
 * raw value under "interval" in the app's preferences file. When dataget is "http", it also
 * restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2605853.CheckNewService;
import cn.ralrotra.client2605853.LocalSettingsActivity;
import cn.ralrotra.client2605853.R;

//离线数据设置列表项变化事件监听类
public final class LocalSettingsPreferenceListener implements Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private ListPreference preference;

	public LocalSettingsPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {

		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
		// 更改离线设置
		int i;
		// Scans the first three values for one equal to newValue. For example, if it equals
		// values[1], i stops at 1 and entries[1] becomes the summary.
		for (i = 0; ((i < 3) && !activity.values[i].equals(newValue)); i++)
			;
		preference.setSummary(activity.entries[i]);
		// 获取SharedPreferences对象
		SharedPreferences sp = activity.getSharedPreferences("cn.ralrotra.client2605853_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("interval", (String) newValue);
		// commit writes synchronously, so the new interval is already stored when the service is
		// started again below.
		editor.commit();
		// The service is restarted only when dataget reads "http", so a running service
		// restarts after the change.
		if (activity.getString(R.string.dataget).equals("http")) {
			// 先停止，再启动
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		// Returning true lets the preference keep the new value.
		return true;
	}

}
