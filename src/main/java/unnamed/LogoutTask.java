package unnamed;

import org.json.JSONObject;

import cn.ralrotra.client2605853.OptionListActivity;

final class LogoutTask implements Runnable {
	final LogoutDialogListener owner;

	LogoutTask(LogoutDialogListener listener) {
		owner = listener;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = owner.owner.menu.activity;
			String url = ApiConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLogout."
					+ ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(activity);
			// Only the status field is read; its LoadResult success flag picks which runnable
			// is posted back to the activity's handler.
			JSONObject status = new JSONObject(HttpClient.request(activity, url, 0, true, false)).getJSONObject("status");
			if ((new LoadResult(status)).success)
				owner.owner.menu.activity.handler.post(new LogoutSuccessRunnable(this));
			else
				owner.owner.menu.activity.handler.post(new LogoutFailureRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			owner.owner.menu.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}
