/*
 * Fetches payment info for the chosen pay type in the background, then acts on it on the UI
 * thread. requestPay builds a PayGet URL from the ActionItem, stores the parsed PayResponse on the
 * activity and returns its success flag. onPostExecute reads that stored pay info back. Type 1
 * runs OrderVerifier and, if it passes, replaces the loading with a new progress dialog; type 2
 * runs PayResultChecker and offers retry or cancel when it returns nonzero.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2605853.PaylistActivity;

// 获取支付URL
public final class PayGetTask extends AsyncTask<Object, Object, Boolean> {
	final PaylistActivity activity;
	private Context context;
	private ActionItem payItem;
	private int payType;

	@Override
	protected final Boolean doInBackground(Object... params) {
		return requestPay();
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		if (result) {
			try {
				// Pay types other than 1 and 2 take no action here.
				switch (payType) {
				case 1:
					OrderVerifier verifier = new OrderVerifier();
					if (verifier.verify(PaylistActivity.getPayInfo(activity).payId, PaylistActivity.getOrderId(activity), 1, activity)) {
						activity.dismissLoading();
						PaylistActivity.setProgressDialog(activity, AppUtil.showProgress(activity, null, activity.getString(2131165261), false));
					}
					break;
				case 2:
					activity.dismissLoading();
					String tradeId = PaylistActivity.getPayInfo(activity).payId;
					int ret = PayResultChecker.check(activity, null, null, tradeId, "00");
					if (ret != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(2130837655).setTitle(2131165223)
								.setMessage(2131165516).setPositiveButton(2131165439, new PayRetryListener(this))
								.setNegativeButton(2131165430, new PayCancelListener(this));
						builder.create().show();
					}
					break;
				}
			} catch (Exception e) {
				// Any exception while acting on the pay info shows the same toast as a failed
				// request.
				Toast.makeText(this.activity, 2131165413, 0).show();
			}
		} else {
			// A failed or unreadable request closes the loading and says so too.
			activity.dismissLoading();
			Toast.makeText(this.activity, 2131165413, 0).show();
		}
		super.onPostExecute(result);
	}

	public PayGetTask(PaylistActivity activity, ActionItem actionItem, Context context,
			int payType) {
		super();
		this.activity = activity;
		this.payItem = actionItem;
		this.context = context;
		this.payType = payType;
	}

	private Boolean requestPay() {
		boolean ret = false;

		try {
			PaylistActivity activity = this.activity;
			Context context = this.context;
			ActionItem item = this.payItem;
			int payType = this.payType;
			// extra is appended right after ZID with no separator of its own; PayType is the logo
			// index of the clicked row.
			String url = ApiConfig.getServerUrl(context, item.hostType) + "/pay/PayGet."
					+ ApiConfig.pageExtension + "?ActionID=" + item.actionId + "&SourceID="
					+ item.sourceId + "&ZID=" + item.zid + item.extra + "&PayType="
					+ payType + "&UIControl=" + item.uiControl
					+ ApiConfig.getCommonParams(context);
			PaylistActivity.setPayResponse(activity, new PayResponse(
					HttpClient.request(context, url, item.cacheTime, item.cacheTime >= 0, false)));
			ret = PaylistActivity.getPayInfo(this.activity).response.success;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
