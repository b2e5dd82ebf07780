/*
 * Sends an argue to the server from a background thread. The order's actionParam forms the query,
 * the typed message is URL-encoded as msg, and the common params are appended. A failed status is
 * toasted on the UI thread; success sets result 60235 and closes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2605853.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
	private ArgueSubmitListener listener;

	ArgueSubmitTask(ArgueSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			WeShopArgueActivity activity = this.listener.activity;
			String query = WeShopArgueActivity.getOrderInfo(this.listener.activity).actionParam;
			String msg = WeShopArgueActivity.getMsgInput(this.listener.activity).getText().toString();
			String url = ApiConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + ApiConfig.pageExtension
					+ "?" + query + "&msg=" + URLEncoder.encode(msg) + ApiConfig.getCommonParams(activity);
			String result = HttpClient.request(activity, url, 0, true, false);
			// Only the parsed status is kept; its success flag and message decide the outcome
			// below.
			LoadResult feedback = new HttpResult(result).status;
			WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
			if (!feedback.success) {
				// 显示错误信息
				this.listener.activity.runOnUiThread(new Runnable() {
					// Posted through runOnUiThread because run() executes on the worker thread
					// started by ArgueSubmitListener.
					public void run() {
						Toast.makeText(listener.activity, feedback.message, Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				this.listener.activity.setResult(60235);
				this.listener.activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// a failed request closes the dialog too and says why, on the UI thread
			WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
			this.listener.activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(listener.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
