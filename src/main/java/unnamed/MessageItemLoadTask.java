/*
 * Fetches the latest messages in the background and shows them either in a new BaseActivity or as
 * a WeShopMessageLastListView inside a given container. The constructor shows a progress dialog,
 * doInBackground stores the response in the result field and returns it, and onPostExecute checks
 * its status, branches on mode and then dismisses the dialog. When the load throws, the result
 * stays null and only the dialog dismissal runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.component.LayoutRelative;
import cn.ralrotra.client2605853.view.WeShopMessageLastListView;

public final class MessageItemLoadTask extends AsyncTask
{
	private ActionItem actionItem;
	private LayoutRelative container;
	private Context context;
	private InnerItem innerItem;
	private Intent intent;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Non-negative modes build the intent: 0 opens it with startActivity and 1 for a result under
	 * request code 60234. A negative mode shows the list inline instead.
	 */
	private int mode;
	private MessageListResult result;
	private LoadingDialog progressDialog;

	public MessageItemLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private MessageListResult fetch()
	{
		try
		{
			result = AppUtil.loadLastMessages(context, 20, 1);
		} catch (Exception e)
		{
			e.printStackTrace();
			progressDialog.dismiss();
			AlertHelper.showError((Activity)context, e.getMessage(), null);
		}
		return result;
	}

	protected final Object doInBackground(Object[] params)
	{
		return fetch();
	}

	protected final void onPostExecute(Object result)
	{
		// The returned value and the result field are the same object, so either one can be read
		// below.
		MessageListResult listResult = (MessageListResult)result;
		if (listResult != null)
			if (listResult.status.success)
			{
				if (this.mode >= 0)
				{
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("LastMsgItemInfo", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					if (!this.actionItem.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// A positive mode other than 1, such as 2, builds the intent but starts
					// nothing.
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity)this.context).startActivityForResult(this.intent, 60234);
				} else
				{
					// Inline mode needs a BaseActivity context and a non-null container and layout
					// params.
					WeShopMessageLastListView listView = new WeShopMessageLastListView(this.context);
					listView.setLayoutParams(this.layoutParams);
					listView.bind((BaseActivity)this.context, this.result);
					this.container.addView(listView);
				}
			} else
				AlertHelper.showError((Activity)this.context, listResult.status.message, listResult.status);
		this.progressDialog.dismiss();
		super.onPostExecute(listResult);
	}
}
