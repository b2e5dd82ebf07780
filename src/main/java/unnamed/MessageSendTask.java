/*
 * Sends content[0] in the background to the user named by the view's action parameter. Back on the
 * UI thread, it adds the sent message on success or shows the server's status message otherwise.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2605853.view.WeShopMessageHistroyListView;

/** Sends the text it is given to the user of the messages view; the sent message joins the list. */
public final class MessageSendTask extends AsyncTask<String,Void,PageResult> {
	private WeShopMessageHistroyListView view;

	public MessageSendTask(WeShopMessageHistroyListView view){
		this.view=view;
	}

	@Override
	protected PageResult doInBackground(String... content){
		try{
			return AppUtil.sendMessage(WeShopMessageHistroyListView.getActivity(view),WeShopMessageHistroyListView.getActionItem(view).actionParam,content[0]);
		}catch(Exception e){
			e.printStackTrace();
			// Returning null after showing the error makes onPostExecute skip both of its
			// branches, so the error appears only once.
			AlertHelper.showError(WeShopMessageHistroyListView.getActivity(view),e.getMessage(),null);
			return null;
		}
	}

	@Override
	protected void onPostExecute(PageResult result){
		if(result!=null&&result.status.success)
			WeShopMessageHistroyListView.addSent(view,result);
		else if(result!=null)
			AlertHelper.showError(WeShopMessageHistroyListView.getActivity(view),result.status.message,result.status);
	}
}
