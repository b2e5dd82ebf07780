/*
 * Posted from the web view client to show a load error's description as a long toast in the web
 * view's context.
 */
package unnamed;

import android.widget.Toast;

/** Tells what the WebView could not load. */
final class WebErrorRunnable implements Runnable {
	private InnerWebViewClient client;
	private String description;

	WebErrorRunnable(InnerWebViewClient client,String description){
		this.client=client;
		this.description=description;
	}

	@Override
	public final void run(){
		Toast.makeText(client.webView.context,description,Toast.LENGTH_LONG).show();
	}
}
