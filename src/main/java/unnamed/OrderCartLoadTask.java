/*
 * Loads the order cart confirmation from the server in the background. It then starts a cart count
 * task and either opens BaseActivity with the result or shows a WeShopOrderCartView inline. The
 * constructor shows a loading dialog, fetch builds the request URL and wraps the response in an
 * OrderCartResult, and onPostExecute checks the status and branches on mode. The count task is
 * kept in a field so that onCancelled can cancel it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.component.LayoutRelative;
import cn.ralrotra.client2605853.view.WeShopOrderCartView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class OrderCartLoadTask extends AsyncTask
{
	private ActionItem actionItem;
	private LayoutRelative container;
	private Context context;
	private LoadingDialog dialog;
	private InnerItem innerItem;
	private Intent intent;
	private RelativeLayout.LayoutParams layoutParams;
	private int mode;
	private OrderCartResult result;
	/**
	 * Created only in onPostExecute after a successful load, so it stays null until then.
	 */
	private CartCountTask task;

	public OrderCartLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	private OrderCartResult fetch()
	{
		try
		{
			Context context = this.context;
			String actionParam = this.actionItem.actionParam;
			// The query is actionParam followed directly by the common parameters, with no
			// separator added here; with actionParam id=5 it reads ?id=5 followed by whatever
			// getCommonParams returns.
			String url = ApiConfig.getServerUrl(context, "")
					+ "/weshop/order/WsOrderCartConfirm." + ApiConfig.pageExtension
					+ "?" + actionParam + ApiConfig.getCommonParams(context);
			this.result = new OrderCartResult(HttpClient.request(context, url, 0,
					true, false));
		} catch (Exception e)
		{
			// A failed request leaves result null, which onPostExecute treats as nothing to show.
			e.printStackTrace();
			this.dialog.dismiss();
			AlertHelper.showError((Activity)this.context, e.getMessage(), null);
		}
		return this.result;
	}

	protected final void onCancelled()
	{
		// Cancelling with true lets the count task's running thread be interrupted.
		if (this.task != null)
			this.task.cancel(true);
		super.onCancelled();
	}

	protected final Object doInBackground(Object[] params)
	{
		return fetch();
	}

	protected final void onPostExecute(Object result)
	{
		OrderCartResult cartResult = (OrderCartResult)result;
		if (cartResult != null)
			if (cartResult.status.success)
			{
				// The count task starts on every successful load, before the mode branch and
				// whatever the mode is.
				this.task = new CartCountTask(this.context, null, null);
				// From API 11 on, plain execute() runs tasks one at a time, so the count task gets
				// its own pool. With an unbounded queue that pool never grows past its 3 core
				// threads. It is shut down once the task is handed in, so its thread ends with it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100,
							0L, TimeUnit.MILLISECONDS,
							new LinkedBlockingQueue());
					this.task.executeOnExecutor(pool);
					pool.shutdown();
				} else
					this.task.execute();
				// Mode 0 uses startActivity and 1 uses startActivityForResult with request code
				// 60123. Other non-negative values only build the intent, and negative values show
				// the cart view inline.
				if (this.mode >= 0)
				{
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("WsOrderCartConfirmInfo", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					if (!this.actionItem.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity)this.context).startActivityForResult(this.intent, 60123);
				} else
				{
					// Inline mode needs a BaseActivity context and a non-null container and layout
					// params.
					WeShopOrderCartView cartView = new WeShopOrderCartView(
							this.context);
					cartView.setLayoutParams(this.layoutParams);
					cartView.bind((BaseActivity)this.context, this.result);
					this.container.addView(cartView);
				}
			} else
				AlertHelper.showError((Activity)this.context,
						cartResult.status.message, cartResult.status);
		this.dialog.dismiss();
		super.onPostExecute(cartResult);
	}
}
