/*
 * Does no background work: doInBackground returns null at once. onPostExecute then runs on the
 * main thread and starts BaseActivity with the ActionItem and the InnerItem as extras. Of the
 * constructor's arguments, only the context, the action, the mode and the inner item are stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.component.LayoutRelative;

/**
 * Opens the screen of an action that loads itself (my orders, 232) in the screen of an action: mode
 * 0 starts it, 1 starts it for a result (60234).
 */
public final class PostRequestTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int launchMode;
	private InnerItem innerItem;

	public PostRequestTask(Context context,ActionItem actionItem,int launchMode,InnerItem innerItem,LayoutRelative container,RelativeLayout.LayoutParams params){
		this.context=context;
		this.actionItem=actionItem;
		this.launchMode=launchMode;
		this.innerItem=innerItem;
	}

	@Override
	protected Object doInBackground(Object... params){
		return null;
	}

	@Override
	protected void onPostExecute(Object result){
		Intent intent=new Intent(context,BaseActivity.class).putExtra("ActionItem",actionItem).putExtra("InnerItem",innerItem);
		// Mode 1 needs the context to be an Activity, or the cast throws ClassCastException. Any
		// other mode starts the screen with a plain startActivity.
		if(launchMode==1)
			((Activity)context).startActivityForResult(intent,60234);
		else
			context.startActivity(intent);
	}
}
