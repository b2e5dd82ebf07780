/*
 * Handles a tap on a share target. For types 1 and 2, if the WeChat API exists but reports the app
 * as not installed, it shows an error and stops; a null API skips this check. Otherwise it shows a
 * loading dialog and runs a ShareTask for that position on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2605853.MyApplication;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	
	final ShareActivity activity;
	
	public ShareItemClickListener(ShareActivity activity) {
		this.activity = activity;		
	}
	
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
	
    	if ( (( ShareItem ) ShareActivity.getItems(this.activity).get(position)).type == 1 ||
			 (( ShareItem ) ShareActivity.getItems(this.activity).get(position)).type == 2) {
			if (MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
				ShareActivity.showError(this.activity, this.activity, this.activity.getString(R.string.no_weixin));
				return;
			}
		}
    	ShareActivity.setProgressDialog(activity, LoadingDialog.create(activity));
    	ShareActivity.getProgressDialog(activity).show();
    	new Thread(new ShareTask(this,position)).start();
	
	}
}
