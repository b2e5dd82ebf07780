/*
 * Posted once a page has finished loading. It copies the web view's OrgTitle to the activity
 * title, then sets the forward button's image to enabled or disabled by canGoForward.
 */
package unnamed;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.InnerWebView;

/** Shows the finished page's title on the screen and whether forward goes anywhere. */
final class UpdateNavRunnable implements Runnable {
	private InnerWebViewClient client;

	UpdateNavRunnable(InnerWebViewClient client){
		this.client=client;
	}

	@Override
	public final void run(){
		InnerWebView view=client.webView;
		// An empty OrgTitle leaves the current title untouched.
		if(!view.OrgTitle.equals(""))
			view.context.setTitle(view.OrgTitle);
		view.forward.setImageResource(view.webView.canGoForward()?R.drawable.browserforward:R.drawable.browserforward_dis);
	}
}
