/*
 * Opens the offline data settings screen by starting LocalSettingsActivity from the option list's
 * activity when that row is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.LocalSettingsActivity;

// 离线数据设置按钮点击事件监听类
final class LocalSettingsClickListener implements View.OnClickListener {

	private OptionListAdapter adapter;

	LocalSettingsClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		// 打开相应的离线数据设置页面
		Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
		adapter.activity.startActivity(intent);
	}

}
