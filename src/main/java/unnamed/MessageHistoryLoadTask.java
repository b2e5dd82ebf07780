/*
 * Fetches one page of ten messages for the view's current page number, using the view's action
 * parameter. It then hands the result to the view.
 */
package unnamed;

import cn.ralrotra.client2605853.view.WeShopMessageHistroyListView;

/** Loads the page of the messages with a user that the view has reached, on the thread it runs on. */
public final class MessageHistoryLoadTask implements Runnable {
	private MessageHistoryLoader loader;

	public MessageHistoryLoadTask(MessageHistoryLoader loader){
		this.loader=loader;
	}

	@Override
	public void run(){
		WeShopMessageHistroyListView view=loader.listView;
		PageResult result=null;
		try{
			result=AppUtil.loadMessagePage(WeShopMessageHistroyListView.getActivity(view),WeShopMessageHistroyListView.getActionItem(view).actionParam,10,WeShopMessageHistroyListView.getPage(view));
		}catch(Exception e){
			e.printStackTrace();
			AlertHelper.showError(WeShopMessageHistroyListView.getActivity(view),e.getMessage(),null);
		}
		// addPage runs even after a failure, with a null result and after the error has been
		// shown. So the view hears back whether or not the request succeeded.
		WeShopMessageHistroyListView.addPage(view,result);
	}
}
