/*
 * Closes an order on the server in the background, then either refreshes the hosting activity in
 * place or finishes it with result code 60235. fetch sends the close request and keeps only its
 * status; for in-place actions with an order number, it also loads the order list for the refresh.
 * onPostExecute on the UI thread reads that status and the loaded list.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client2605853.BaseActivity;

public final class OrderCloseTask extends AsyncTask
{
	private ActionItem actionItem;
	private BaseActivity activity;
	private LoadingDialog dialog;
	private String orderNo;
	private ReceiverRequest receiverRequest;
	private LoadResult result;

	public OrderCloseTask(Context context, ActionItem actionItem, String orderNo)
	{
		// The context must be a BaseActivity, or this cast throws.
		this.activity = ((BaseActivity)context);
		this.actionItem = actionItem;
		this.orderNo = orderNo;
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	private LoadResult fetch()
	{
		try
		{
			BaseActivity activity = this.activity;
			String actionParam = this.actionItem.actionParam;
			String url = ApiConfig.getServerUrl(activity, "")
					+ "/weshop/order/WsOrderClose." + ApiConfig.pageExtension
					+ "?" + actionParam + ApiConfig.getCommonParams(activity);
			// Only the status part of the response is read.
			this.result = new HttpResult(HttpClient.request(activity, url, 0,
					true, false)).status;
			// reload the list in place when the activity can refresh itself
			if ((this.result.success) && (this.actionItem.inPlace) && (this.orderNo != null)
					&& (!this.orderNo.equals("")))
				this.receiverRequest = AppUtil.getOrders(this.activity, this.orderNo, 20, 1);
		} catch (Exception e)
		{
			e.printStackTrace();
			this.dialog.dismiss();
			AlertHelper.showError(this.activity, e.getMessage(), null);
		}
		return this.result;
	}

	protected final Object doInBackground(Object[] params)
	{
		return fetch();
	}

	protected final void onPostExecute(Object result)
	{
		LoadResult status = (LoadResult)result;
		if (status != null)
			if (status.success)
			{
				// When orderNo was null or empty no list was loaded, so bind receives null.
				// Without a refresh listener, the activity finishes even for in-place actions.
				if ((this.activity.refreshListener != null) && (this.actionItem.inPlace))
					this.activity.refreshListener.bind(this.receiverRequest);
				else
				{
					this.activity.setResult(60235);
					this.activity.finish();
				}
			} else
				AlertHelper.showError(this.activity, status.message,
						status);
		this.dialog.dismiss();
		super.onPostExecute(status);
	}
}
