package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.component.LayoutRelative;

/**
 * Opens the screen of an action that loads its own page (the orders, 232), in the loaders' form:
 * mode 0 starts BaseActivity with the action, mode 1 starts it for a result (60234).
 */
public final class PostRequestTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;

	public PostRequestTask(Context context,ActionItem actionItem,int mode,InnerItem innerItem,LayoutRelative container,RelativeLayout.LayoutParams layoutParams){
		this.context=context;
		this.actionItem=actionItem;
		this.mode=mode;
		this.innerItem=innerItem;
	}

	@Override
	protected final Object doInBackground(Object[] params){
		return null;
	}

	@Override
	protected final void onPostExecute(Object result){
		Intent intent=new Intent(context,BaseActivity.class).putExtra("ActionItem",actionItem).putExtra("InnerItem",innerItem);
		if(mode==0)
			context.startActivity(intent);
		else if(mode==1)
			((Activity)context).startActivityForResult(intent,60234);
	}
}
