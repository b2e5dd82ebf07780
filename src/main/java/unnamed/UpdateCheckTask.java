/*
 * Checks the server for an app update and reports back through the activity's handler. A success
 * header posts an update message with the version, size and APK URL. Any other header posts the
 * parsed result, and any exception posts an error.
 */
package unnamed;

import cn.ralrotra.client2605853.R;

// 应用升级检测过程内部类
final class UpdateCheckTask implements Runnable {
	final UpdateCheckClickListener listener; // 外部类

	UpdateCheckTask(UpdateCheckClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		// Everything, including parsing, sits inside this try, so any failure ends in
		// UpdateErrorRunnable and does not escape the runnable.
		try {
			// 获取应用升级接口地址
			String url = ApiConfig.getServerUrl(listener.adapter.activity, "") + "/utility/Update." + ApiConfig.pageExtension + "?"
					+ ApiConfig.getCommonParams(listener.adapter.activity); // URL地址
			// 数据解析
			final UpdateResult result = new UpdateResult(HttpClient.request(listener.adapter.activity, url, 0, true, true));
			// The message lists the update status, version name and size, each label taken from
			// string resources and followed by a full-width colon.
			if (result.header.success) {
				final String message = listener.adapter.activity.getString(R.string.menu_update) + "："
						+ listener.adapter.activity.getString(R.string.menu_update_neededone) + "\n"
						+ listener.adapter.activity.getString(R.string.menu_version) + "："
						+ result.versionName + "\n" + listener.adapter.activity.getString(R.string.menu_updatesize)
						+ "：" + result.size;
				// 显示提示信息是UI线程中的操作
				listener.adapter.activity.handler.post(new UpdateSuccessRunnable(this, message, result.apkUrl));
			} else {
				// 分析操作消息
				listener.adapter.activity.handler.post(new UpdateResultRunnable(this, result));
			}
		} catch (final Exception e) {
			// 显示错误提示是UI线程中的操作
			listener.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
