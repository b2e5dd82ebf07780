/*
 * Fetches a page of messages for an action item in the background. Afterwards it either opens a
 * new activity with the result or adds a message history list view into the given container. The
 * constructor shows a loading dialog at once, so the task has to be built on the UI thread, and
 * onPostExecute dismisses it. loadData keeps the result in a field, and onPostExecute reads that
 * field, the same object it receives. launchType picks the outcome: 0 starts the activity, 1
 * starts it for a result, a negative value embeds the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.component.LayoutRelative;
import cn.ralrotra.client2605853.view.WeShopMessageHistroyListView;

public final class MessageActionTask extends AsyncTask<PageResult, Void, PageResult> {
	private Context context;
	private ActionItem actionItem;
	private int launchType;
	private LoadingDialog progressDialog;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private PageResult result;
	
	@Override
	protected final PageResult doInBackground(PageResult... params) {
		// Parameters are ignored; all inputs come from the constructor's fields.
		return this.loadData();
	}
	
	@Override
    protected final void onPostExecute(PageResult result) {
		if(result != null) {
			if(result.status.success) {
				if(this.launchType >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("Message", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory the new activity is not kept on the back stack once the
					// user leaves it; setFlags also replaces any flags set earlier on this intent.
					if(!this.actionItem.keepHistory)
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(this.launchType == 0)
					this.context.startActivity(this.intent);
					else if(this.launchType == 1)
					((Activity)this.context).startActivityForResult(this.intent, 60234);
				}
				else {
					// The embedding path needs the context to be a BaseActivity for setData, and
					// sizes the list by the layout params given to the constructor.
					WeShopMessageHistroyListView listView = new WeShopMessageHistroyListView(this.context);
					listView.setLayoutParams(this.layoutParams);
					listView.setData((BaseActivity)this.context, this.result, this.actionItem);
					this.container.addView(listView);
				}
			}
			else
				AlertHelper.showError((BaseActivity)this.context, this.result.status.message, this.result.status);
		}
		// Dismissed for a null, successful or failed result alike.
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public MessageActionTask(Context context, ActionItem actionItem, int launchType, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.launchType = launchType;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}
	
	private PageResult loadData() {
		try {
			this.result = AppUtil.loadMessagePage(this.context, this.actionItem.actionParam, 10, 1);
		}
		catch(Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			AlertHelper.showError((Activity)context, e.getMessage(), null);
		}
		// Null when the load threw, which onPostExecute treats as nothing to show.
		return result;
	}
}
