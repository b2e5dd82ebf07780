package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.component.LayoutRelative;

/**
 * PLACEHOLDER for issue 19's opener of my orders (action 232): only what the finish page calls; it
 * opens the screen of the action for a result (mode 1), without loading it.
 */
public final class PostRequestTask extends AsyncTask<Object,Object,Object> {
	private Context context;
	private ActionItem item;

	public PostRequestTask(Context context,ActionItem item,int mode,InnerItem inner,LayoutRelative container,RelativeLayout.LayoutParams params){
		this.context=context;
		this.item=item;
	}

	@Override
	protected Object doInBackground(Object... args){
		return null;
	}

	@Override
	protected void onPostExecute(Object result){
		((Activity)context).startActivityForResult(new Intent(context,BaseActivity.class).putExtra("ActionItem",item),60234);
	}
}
