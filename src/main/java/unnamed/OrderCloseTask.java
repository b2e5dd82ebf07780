package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client2605853.BaseActivity;

/**
 * Closes an order, then either refreshes the current activity in place or finishes it with result
 * 60235.
 */
public final class OrderCloseTask extends AsyncTask
{
	private ActionItem actionItem;
	private BaseActivity activity;
	private LoadingDialog dialog;
	private String orderNo;
	private ReceiverRequest receiverRequest;
	private LoadResult result;

	public OrderCloseTask(Context paramContext, ActionItem paramActionItem, String paramString)
	{
		this.activity = ((BaseActivity)paramContext);
		this.actionItem = paramActionItem;
		this.orderNo = paramString;
		this.dialog = LoadingDialog.create(paramContext);
		this.dialog.show();
	}

	private LoadResult fetch()
	{
		try
		{
			BaseActivity localBaseActivity = this.activity;
			String str1 = this.actionItem.actionParam;
			String str2 = ApiConfig.getServerUrl(localBaseActivity, "")
					+ "/weshop/order/WsOrderClose." + ApiConfig.pageExtension
					+ "?" + str1 + ApiConfig.getCommonParams(localBaseActivity);
			// Only the status part of the response is read.
			this.result = new HttpResult(HttpClient.request(localBaseActivity, str2, 0,
					true, false)).status;
			// reload the list in place when the activity can refresh itself
			if ((this.result.success) && (this.actionItem.inPlace) && (this.orderNo != null)
					&& (!this.orderNo.equals("")))
				this.receiverRequest = AppUtil.getOrders(this.activity, this.orderNo, 20, 1);
		} catch (Exception localException)
		{
			localException.printStackTrace();
			this.dialog.dismiss();
			AlertHelper.showError(this.activity, localException.getMessage(), null);
		}
		return this.result;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject)
	{
		return fetch();
	}

	protected final void onPostExecute(Object paramObject)
	{
		LoadResult localLoadResult = (LoadResult)paramObject;
		if (localLoadResult != null)
			if (localLoadResult.success)
			{
				// The in-place refresh needs both a refresh listener and the in-place flag.
				// receiverRequest stays null when no order number was given, and the listener
				// receives it as it is.
				if ((this.activity.refreshListener != null) && (this.actionItem.inPlace))
					this.activity.refreshListener.bind(this.receiverRequest);
				else
				{
					this.activity.setResult(60235);
					this.activity.finish();
				}
			} else
				AlertHelper.showError(this.activity, localLoadResult.message,
						localLoadResult);
		this.dialog.dismiss();
		super.onPostExecute(localLoadResult);
	}
}
