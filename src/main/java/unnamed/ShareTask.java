/*
 * Performs one share request on a background thread. It sends the action id, title, share type,
 * image URL and description to the share2aiidnew page. On success it also starts a WeChat web page
 * share for types 1 and 2, opens BaseActivity with the result and finishes. On failure or
 * exception it dismisses the progress dialog, clears the sharing flag and posts a runnable that
 * shows the error.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {

	final ShareItemClickListener clickListener;
	private int position;

	ShareTask(ShareItemClickListener clickListener,int position) {
		this.clickListener = clickListener;
		this.position = position;
	}

	public final void run() {
		
		try {
			// While the sharing flag is set, run does nothing at all. The flag is cleared only on
			// the failure paths, because on success the activity finishes.
			if (!ShareActivity.isSharing(this.clickListener.activity)) {
				ShareActivity.setSharing(this.clickListener.activity, true);

				ShareActivity activity = this.clickListener.activity; // for just for
																	// readbility
				Context context = this.clickListener.activity.getBaseContext();
				String id = String.valueOf(ShareActivity.getActionItem(this.clickListener.activity).actionId);
				String title = ShareActivity.getTitle(this.clickListener.activity);
				int type = ( ( ShareItem ) ShareActivity.getItems(this.clickListener.activity).get(position)).type;
				String img = ShareActivity.getImageUrl(this.clickListener.activity);
				String desc= ShareActivity.getDescription(this.clickListener.activity);
				
			
				String url = ApiConfig.getServerUrl(context, "") + "/content/share2aiidnew." + ApiConfig.pageExtension + "?ActionItem="
						+ URLEncoder.encode(id) + "&title=" + URLEncoder.encode(title) + "&sharetype=" + type + "&imgurl=" + URLEncoder.encode(img)
						+ "&description=" + URLEncoder.encode(desc)
						+ ApiConfig.getCommonParams(context);
				
				// The response is wrapped as an ActionTile and stored on the activity, where
				// ShareSuccessRunnable later reads its status message.
				ActionTile resTile = new ActionTile(HttpClient.request(context, url, 0, true, false));
				ShareActivity.setShareResult(activity, resTile);
				if (ShareActivity.getShareResult(this.clickListener.activity).status.success) {
					// WeChat (1) and its timeline (2) are handed the page as a web page link
					if (type == 1 || type == 2)
						new WxWebpageShareTask(img, ShareActivity.getActionItem(activity).url, desc, title, type == 2).execute();
					
					Intent intent = new Intent(this.clickListener.activity.getBaseContext(), BaseActivity.class);
					ActionItem item = new ActionItem();
					// Action type 3 goes to BaseActivity together with the share result and the
					// share type.
					item.actionType = 3;
					intent.putExtra("ActionItem", item);
					intent.putExtra("ApiFormShowList",ShareActivity.getShareResult(this.clickListener.activity));
					
					intent.putExtra("ShareType",( ( ShareItem ) ShareActivity.getItems(this.clickListener.activity).get(position)).type);
					
					this.clickListener.activity.startActivity(intent);
					ShareActivity.getProgressDialog(this.clickListener.activity).dismiss();
					this.clickListener.activity.finish();
				
				} else{
					ShareActivity.getProgressDialog(this.clickListener.activity).dismiss();
					ShareActivity.setSharing(this.clickListener.activity, false);
					ShareActivity.getHandler(this.clickListener.activity).post(new ShareSuccessRunnable(this));
				}
				

			}
		} catch (Exception e) {

			ShareActivity.getProgressDialog(this.clickListener.activity).dismiss();
			ShareActivity.setSharing(this.clickListener.activity, false);
			ShareActivity.getHandler(this.clickListener.activity).post(new ShareErrorRunnable(this,e));
			e.printStackTrace();
		}
		
	}
	
}
