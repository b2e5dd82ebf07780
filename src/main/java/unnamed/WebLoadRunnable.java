/*
 * Runs off the UI thread. It fetches the page's HTML into the activity, then posts
 * HtmlPageInitializer to build the page. It then blocks on the shared ready latch, and only after
 * that schedules the activity's pending runnable.
 */
package unnamed;

import cn.ralrotra.client2605853.HtmlModeActivity;

/**
 * Loads HTML mode's page (webInfo.url) on its own thread and shows it (HtmlPageInitializer). Once
 * the ad icon of the footer has loaded, the footer fades out advInfo.delayMillis later; with no
 * icon it goes at once.
 */
public final class WebLoadRunnable implements Runnable {
	final HtmlModeActivity activity;

	public WebLoadRunnable(HtmlModeActivity activity){
		this.activity=activity;
	}

	public final void run(){
		activity.url=activity.webInfo.url;
		try{
			activity.html=HttpClient.request(activity,activity.url,0,false,false);
		}catch(Exception e){
			// the web view then loads the address itself and shows its own error
			AppUtil.logDebug("WebLoadRunnable",activity.url+": "+e);
		}
		// Posted even when the fetch failed; html then keeps whatever it held before.
		activity.handler.post(new HtmlPageInitializer(this));
		try{
			// Blocks this worker until the page signals it is ready; an interrupt ends the run
			// without scheduling the footer step.
			HtmlModeActivity.getReadyLatch().await();
		}catch(InterruptedException e){
			return;
		}
		// The delay is advInfo.delayMillis only when the activity reports initialized; otherwise
		// it is 0 and the runnable runs at once.
		activity.handler.postDelayed(HtmlModeActivity.getPendingRunnable(activity),
				HtmlModeActivity.getInitialized(activity)?activity.advInfo.delayMillis:0);
	}
}
