/*
 * Sets up an in-app browser in setData: a toolbar row, a WebView with JavaScript enabled placed
 * below the toolbar by its id, and two floating buttons built by floating, then loads the action's
 * url. Back and forward use the WebView's own history, and back closes the activity once that
 * history is empty. mUploadMessage, once set, is answered by the activity result listener
 * installed here, which hands it the picked file for request code 1 and then clears it. The static
 * floating helper also builds the floating buttons of ContentShowView.
 */
package cn.ralrotra.client2605853.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.BitmapUtil;
import unnamed.FileChooserChromeClient;
import unnamed.HistoryEntry;
import unnamed.InnerWebViewClient;
import unnamed.ListCompleteCallback;
import unnamed.WebViewDownloadListener;
import unnamed.WebViewDragListener;
import unnamed.WebViewToolbarTouchListener;

/**
 * The app's browser for a web address (a URL action): the page in a WebView under a toolbar (back,
 * forward, reload). Floating back and menu buttons, which drag up and down together, stand in for
 * the toolbar once the menu button hides it; a tap on the floating back goes back, or closes the
 * screen at the first page. Uploads, downloads and the page's alerts are asked about in dialogs.
 */
public class InnerWebView extends RelativeLayout {
	public BaseActivity context;
	public WebView webView;
	public View toolbar;
	public View menu;
	public View goback;
	public ImageView forward;
	public Stack<HistoryEntry> historyback=new Stack<HistoryEntry>();
	public Stack<HistoryEntry> historyforward=new Stack<HistoryEntry>();
	/** The title of the page shown. */
	public String OrgTitle="";
	public Handler mHandler=new Handler();
	/** Told of the file chosen for the page's upload (request code 1). */
	public ValueCallback mUploadMessage;
	public int screenHeight;
	/** Where the drag of a floating button is; whether it may move; whether it moved. */
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;

	public InnerWebView(Context context){
		super(context);
	}

	public void setData(BaseActivity activity,ActionItem item){
		context=activity;
		// The display height in pixels, read once here from the activity's resources.
		screenHeight=activity.getResources().getDisplayMetrics().heightPixels;
		// CookieSyncManager must be created before its instance can be used, so this runs before
		// the WebView is built.
		CookieSyncManager.createInstance(activity);
		LinearLayout bar=new LinearLayout(activity);
		toolbar=bar;
		bar.setId(R.id.toolbar);
		Button back=new Button(activity);
		back.setText(R.string.back);
		back.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Back walks the WebView's own history, and at the first page it closes the
				// activity.
				if(webView.canGoBack())
					webView.goBack();
				else
					context.finish();
			}
		});
		bar.addView(back);
		forward=new ImageView(activity);
		forward.setImageResource(R.drawable.browserforward_dis);
		forward.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Forward moves only when the WebView has forward history, so a press with none
				// does nothing.
				if(webView.canGoForward())
					webView.goForward();
			}
		});
		bar.addView(forward);
		Button hide=new Button(activity);
		hide.setText(R.string.hide_toolbar);
		hide.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				toolbar.setVisibility(GONE);
				goback.setVisibility(VISIBLE);
				menu.setVisibility(VISIBLE);
			}
		});
		bar.addView(hide);
		addView(bar,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		webView=new WebView(activity);
		LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		params.addRule(BELOW,R.id.toolbar);
		addView(webView,params);
		goback=floating(R.string.back,0);
		goback.setOnTouchListener(new WebViewDragListener(this));
		menu=floating(R.string.menu,1);
		menu.setOnTouchListener(new WebViewToolbarTouchListener(this,item));
		// Unless toolbarLock is 1, the page opens with the toolbar hidden and the floating buttons
		// showing in its place.
		if(item.toolbarLock!=1){
			toolbar.setVisibility(GONE);
			goback.setVisibility(VISIBLE);
			menu.setVisibility(VISIBLE);
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		// FileChooserChromeClient receives this view and a plain WebChromeClient.
		webView.setWebChromeClient(new FileChooserChromeClient(this,new WebChromeClient()));
		webView.setDownloadListener(new WebViewDownloadListener(this));
		activity.resultListener=new ActivityResultListener(){
			public void onActivityResult(int requestCode,int resultCode,Intent data){
				// Only request code 1 with a pending callback is answered; a cancelled pick or
				// missing data reports null, and clearing the callback means it is answered only
				// once.
				if(requestCode==1&&mUploadMessage!=null){
					mUploadMessage.onReceiveValue(data==null||resultCode!=BaseActivity.RESULT_OK?null:data.getData());
					mUploadMessage=null;
				}
			}
		};
		activity.completeCallback=new ListCompleteCallback(){
			public void onComplete(){
				// The activity's complete callback reloads the page currently shown.
				webView.reload();
			}
		};
		webView.loadUrl(item.url);
	}

	private View floating(int text,int row){
		return floating(this,text,row);
	}

	/** A floating button of a page's view, hidden at first, at the bottom right, row above row. */
	static View floating(RelativeLayout page,int text,int row){
		Button button=new Button(page.getContext());
		button.setText(text);
		// Hidden at first; each page's view decides when its buttons show.
		button.setVisibility(GONE);
		LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_RIGHT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		// Row n is lifted by n times the pixel size of 48 dip, so row 0 sits on the bottom edge.
		params.bottomMargin=row*BitmapUtil.dipToPx(page.getContext(),48);
		page.addView(button,params);
		return button;
	}
}
