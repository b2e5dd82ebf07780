/*
 * A Runnable, so the error can be posted to the UI thread, where a Toast must be shown. It shows
 * the load error's description for the long duration in the content view's context.
 */
package unnamed;

import android.widget.Toast;

/** Tells what the WebView could not load. */
final class ContentErrorRunnable implements Runnable {
	private ContentShowWebViewClient client;
	private String description;

	ContentErrorRunnable(ContentShowWebViewClient client,String description){
		this.client=client;
		this.description=description;
	}

	@Override
	public final void run(){
		Toast.makeText(client.contentView.context,description,Toast.LENGTH_LONG).show();
	}
}
