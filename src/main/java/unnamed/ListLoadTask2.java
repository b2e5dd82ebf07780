/*
 * Loads a ListInfo for an ActionItem in the background, then either opens BaseActivity with it or
 * shows it inline as a CListView. The constructor shows a loading dialog, doInBackground fills the
 * listInfo field, and onPostExecute on the UI thread reads that field, picks a branch by mode and
 * dismisses the dialog. A null result, left by a failed load, skips both branches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.component.LayoutRelative;
import cn.ralrotra.client2605853.view.CListView;

public final class ListLoadTask2 extends AsyncTask
{
	private ActionItem actionItem;
	private LayoutRelative container;
	private Context context;
	private LoadingDialog dialog;
	private InnerItem innerItem;
	private Intent intent;
	private ListInfo listInfo;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Mode 0 starts the activity and 1 starts it for a result; any other non-negative value only
	 * builds the intent, and a negative value adds a list view to the container.
	 */
	private int mode;

	public ListLoadTask2(Context context, ActionItem actionItem, String text, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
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

	/**
	 * On any exception the dialog is dismissed and an error is shown, and the field keeps its
	 * earlier value, which is null on a first run.
	 */
	private ListInfo fetch()
	{
		try
		{
			listInfo = AppUtil.loadListInfo(context, actionItem, "", 1, 0, false);
		} catch (Exception e)
		{
			e.printStackTrace();
			this.dialog.dismiss();
			AlertHelper.showError((Activity)context, e.getMessage(), null);
		}
		return listInfo;
	}

	protected final Object doInBackground(Object[] params)
	{
		return fetch();
	}

	protected final void onPostExecute(Object result)
	{
		if (listInfo != null)
			if (listInfo.status.success)
			{
				if (mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ListInfo", this.listInfo);
					intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, the opened activity is not kept in the back stack.
					if (!this.actionItem.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity)this.context).startActivityForResult(this.intent, 60234);
				} else
				{
					CListView listView = new CListView(context);
					listView.setLayoutParams(this.layoutParams);
					listView.setData((BaseActivity)context, this.actionItem, this.listInfo);
					this.container.addView(listView);
				}
			} else
				AlertHelper.showError((Activity)context, this.listInfo.status.message, this.listInfo.status);
		this.dialog.dismiss();
		super.onPostExecute((ListInfo)result);
	}
}
