/*
 * Each showControls call restarts a five-second timer whose run hides the controls, and refresh
 * reloads the WebView.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

/** Shows the image viewer's controls for five seconds after each touch, and reloads its page. */
public final class ImageViewerController implements Runnable {
	private WebView webView;
	private View controls;

	public ImageViewerController(WebView webView,View controls){
		this.webView=webView;
		this.controls=controls;
	}

	public void showControls(){
		controls.setVisibility(View.VISIBLE);
		// Removing the pending hide first means repeated touches push the deadline back instead of
		// stacking hides.
		controls.removeCallbacks(this);
		controls.postDelayed(this,5000);
	}

	/** Hides the controls. */
	public void run(){
		controls.setVisibility(View.GONE);
	}

	public void refresh(){
		webView.reload();
	}
}
