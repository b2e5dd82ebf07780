/*
 * Opens the viewer for one image. onCreate reads SourceID and wires the web view, the control
 * panel and its buttons to listener classes that each receive this activity. It then loads the
 * page URL and shows the controls. Those listeners reach the private web view and source ID only
 * through the static getters. The grid offers the two fixed menu types 100 and 105.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.ImageGridAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseClickListener;
import unnamed.ImageViewerController;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerRefreshClickListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/**
 * The full viewer of the image named by the SourceID extra: the server's page of that image in a
 * web view, with the window's progress bar while it loads. A touch shows the controls: close,
 * refresh, and a grid of home and retry.
 */
public class ImageViewerActivity extends Activity{
	/**
	 * Built from the web view and the controls panel. It is public, unlike the web view and the
	 * source ID.
	 */
	public ImageViewerController controller;
	private String sourceId;
	private WebView webView;

	public static String getSourceId(ImageViewerActivity activity){
		return activity.sourceId;
	}

	public static WebView getWebView(ImageViewerActivity activity){
		return activity.webView;
	}

	/** The server's page that shows the image at the screen's size (/content/ImageView.*). */
	public static String getPageUrl(Context context,String sourceId){
		// The source ID is URL-encoded with the platform's default charset, and the size is the
		// display's size in pixels at the time of the call. On a 1080 by 1920 display the query
		// reads ?SourceID=...&Width=1080&Height=1920, followed by the common parameters.
		return ApiConfig.getServerUrl(context,"")+"/content/ImageView."+ApiConfig.pageExtension+"?SourceID="+URLEncoder.encode(sourceId)
				+"&Width="+context.getResources().getDisplayMetrics().widthPixels+"&Height="+context.getResources().getDisplayMetrics().heightPixels
				+ApiConfig.getCommonParams(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		sourceId=getIntent().getStringExtra("SourceID");
		webView=(WebView)findViewById(R.id.viewer_web);
		controller=new ImageViewerController(webView,findViewById(R.id.viewer_controls));
		// The clients and listeners are set before loadUrl, so the first page load already goes
		// through them.
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		findViewById(R.id.viewer_controls).setOnTouchListener(new ImageViewerTouchListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new ImageViewerCloseClickListener(this));
		findViewById(R.id.viewer_refresh).setOnClickListener(new ImageViewerRefreshClickListener(this));
		ArrayList items=new ArrayList();
		for(int type:new int[]{100,105}){
			ActionItem item=new ActionItem();
			item.menuType=type;
			items.add(item);
		}
		((GridView)findViewById(R.id.viewer_grid)).setAdapter(new ImageGridAdapter(this,this,items));
		// The controls are shown as soon as loading starts.
		webView.loadUrl(getPageUrl(this,sourceId));
		controller.showControls();
	}
}
