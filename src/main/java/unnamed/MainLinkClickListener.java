/*
 * Returns from the image grid to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.main;

//首页点击事件监听类
final class MainLinkClickListener implements View.OnClickListener {
	
	private ImageGridAdapter adapter;

	MainLinkClickListener(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View v) {
		// 打开首页
		Intent intent = new Intent(adapter.context, main.class);
		// With CLEAR_TOP plus SINGLE_TOP, an existing main activity in the task is brought back,
		// the activities above it are finished, and it receives this intent instead of being
		// recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// 启动主活动
		adapter.context.startActivity(intent);
	}
	
}
