/*
 * Runs on the UI thread. It looks up the HTML screen's views, stores them on HtmlModeActivity,
 * wires their listeners and loads the page. It then either starts the footer icon load or releases
 * the ready latch itself.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.HtmlModeActivity;
import cn.ralrotra.client2605853.R;

/**
 * Sets up HTML mode's screen on the UI thread once its page is loaded: the web view (links open in
 * it), the toolbar's back button, the floating home and more buttons, the page, and the ad icon of
 * the footer.
 */
final class HtmlPageInitializer implements Runnable {
	final WebLoadRunnable loader;

	HtmlPageInitializer(WebLoadRunnable loader){
		this.loader=loader;
	}

	public final void run(){
		HtmlModeActivity activity=loader.activity;
		activity.webView=(WebView)activity.findViewById(R.id.webView);
		// The buttons are stored first because the listener lines below read them back through the
		// getters.
		HtmlModeActivity.setToolbar(activity,(LinearLayout)activity.findViewById(R.id.html_toolbar));
		HtmlModeActivity.setBackButton(activity,(ImageView)activity.findViewById(R.id.html_back));
		HtmlModeActivity.setHomeButton(activity,(ImageView)activity.findViewById(R.id.html_home));
		HtmlModeActivity.setMoreButton(activity,(ImageView)activity.findViewById(R.id.html_more));
		activity.webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps followed links inside this web view instead of handing them
		// to a browser.
		activity.webView.setWebViewClient(new WebViewClient());
		activity.webView.setWebChromeClient(new HtmlChromeClient(this,new WebChromeClient()));
		activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
		HtmlModeActivity.getBackButton(activity).setOnClickListener(new HtmlBackHandler(this));
		HtmlModeActivity.getHomeButton(activity).setOnTouchListener(new DragTouchListener(this));
		HtmlModeActivity.getMoreButton(activity).setOnTouchListener(new HtmlDragTouchListener(this));
		// Inline html loads with url as both the base and the history address, so relative links
		// resolve against it; otherwise url itself is loaded.
		if(activity.html!=null)
			activity.webView.loadDataWithBaseURL(activity.url,activity.html,"text/html","utf-8",activity.url);
		else
			activity.webView.loadUrl(activity.url);
		activity.webView.requestFocus();
		// With advInfo this method does not count down the ready latch; it starts the icon load
		// with the ad's image URL instead.
		if(activity.advInfo!=null)
			new HtmlIconLoadTask(activity,activity,(ImageView)activity.findViewById(R.id.footerIcon),activity.advInfo.items)
					.execute(activity.advInfo.imageUrl);
		else
			HtmlModeActivity.getReadyLatch().countDown();
	}
}
