/*
 * Fetches order payment info for the chosen pay type in the background, then acts on it on the UI
 * thread. requestPay builds a WsOrderPay URL from the order ids, stores the parsed PayResponse on
 * the activity and returns its success flag. onPostExecute reads that stored pay info back. Type 1
 * runs OrderVerifier against the activity's check order ids and, if it passes, replaces the
 * loading with a new progress dialog; type 2 runs PayResultChecker and offers retry or cancel when
 * it returns nonzero.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2605853.WeShopPayActivity;

// 获取支付信息
public final class WeShopPayTask extends AsyncTask<Object, Object, Boolean> {
	final WeShopPayActivity activity;
	private Context context;
	private String orderIds;
	private long orderId;
	private int payType;

	@Override
	protected final Boolean doInBackground(Object... arg0) {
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
					if (verifier.verify(WeShopPayActivity.getPayInfo(activity).payId, WeShopPayActivity.getCheckOrderIds(activity), 1, activity)) {
						activity.dismissLoading();
						WeShopPayActivity.setProgressDialog(activity, AppUtil.showProgress(activity, null, activity.getString(2131165261), false));
					}
					break;
				case 2:
					activity.dismissLoading();
					String tradeId = WeShopPayActivity.getPayInfo(activity).payId;
					int ret = PayResultChecker.check(activity, null, null, tradeId, "00");
					if (ret != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(2130837655).setTitle(2131165223)
								.setMessage(2131165516)
								.setPositiveButton(2131165439, new WeShopPayRetryListener(this))
								.setNegativeButton(2131165430, new WeShopPayCancelListener(this));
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

	public WeShopPayTask(WeShopPayActivity activity, String orderIds,
			long orderId, Context context, int payType) {
		super();
		this.activity = activity;
		this.orderId = orderId;
		this.orderIds = orderIds;
		this.context = context;
		this.payType = payType;
	}

	private Boolean requestPay() {
		boolean ret = false;

		try {
			WeShopPayActivity activity = this.activity;
			Context context = this.context;
			int payType = this.payType;
			long orderId = this.orderId;
			String orderIds = this.orderIds;
			// TID carries the single order id and TIDs the id list given by the click listener;
			// PayType is the row's logo index.
			String url = ApiConfig.getServerUrl(context, "") + "/weshop/order/WsOrderPay."
					+ ApiConfig.pageExtension + "?TID=" + orderId + "&TIDs="
					+ orderIds + "&PayType=" + payType + ApiConfig.getCommonParams(context);
			WeShopPayActivity.setPayResponse(activity, new PayResponse(
					HttpClient.request(context, url, 0, true, false)));
			ret = WeShopPayActivity.getPayInfo(this.activity).response.success;
		} catch (Exception e) {
			// Any exception here, from the network or from parsing, makes the task report false.
			e.printStackTrace();
		}
		return ret;
	}
}
