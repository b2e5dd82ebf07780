/*
 * Displays web content in a WebView. onCreate applies the window mode and orientation from the
 * WebModeInfo extra, then hands setup to WebLoadRunnable on a background thread. Helpers reach the
 * private toolbar buttons, flags, file callback and web client through static accessors, while the
 * public fields hold page data and a Handler made on the main thread. Back walks the WebView
 * history before leaving, and onActivityResult handles file-chooser results and the result codes
 * of request 60234.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.AppUtil;
import unnamed.HtmlFadeOutRunnable;
import unnamed.WebLoadRunnable;
import unnamed.WebModeInfo;
import unnamed.WebViewClientImpl;

public class HtmlModeActivity extends Activity {
    public WebView webView;
    /**
     * Shown after the app name in the parent's title on resume when not full screen; starts empty.
     */
    public String subtitle="";
    public String url;
    public String html;
    public WebModeInfo webInfo;
    public AdvInfo advInfo;
    public Handler handler=new Handler();
    public Stack history=new Stack();
	private LinearLayout toolbar;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView homeButton;
	private ImageView closeButton;
	private ImageView moreButton;
	private LinearLayout footer;
	private int index;
	
	//callback of the file chooser; onActivityResult hands the chosen file back through it
	private ValueCallback fileCallback;
	
	private WebViewClientImpl webClient;	
	
	private int screenHeight;	
	/**
	 * Page state flags, set and read only through the static accessors below.
	 */
	private boolean pageLoaded=false;
	private boolean hasError=false;
	private boolean initialized=false;
	/**
	 * Created with the activity, so each instance has its own runnable, handed out by
	 * getPendingRunnable.
	 */
	private Runnable pendingRunnable=new HtmlFadeOutRunnable(this);
	/**
	 * Static latch with a count of 1, opened once the ad icon has loaded or failed, or at once when
	 * there is no ad; each new instance takes a new one in onCreate.
	 */
	private static CountDownLatch readyLatch=new CountDownLatch(1);
    
    /**
     * Returns the current static latch; onCreate replaces it, so a caller holding an older latch
     * is not released by a newer instance.
     */
    public static CountDownLatch getReadyLatch(){
    	return readyLatch;
    }
	
	public static int getIndex(HtmlModeActivity activity){
		return activity.index;
	}
	public static int setIndex(HtmlModeActivity activity,int index){
		activity.index=index;
		return index;
	}
    public static boolean setPageLoaded(HtmlModeActivity activity,boolean pageLoaded){
    	activity.pageLoaded=pageLoaded;
    	return pageLoaded;
    }
    public static boolean isPageLoaded(HtmlModeActivity activity){
    	return activity.pageLoaded;
    }
    
    public static Runnable getPendingRunnable(HtmlModeActivity activity){
    	return activity.pendingRunnable;
    }
    public static ValueCallback setFileCallback(HtmlModeActivity activity,ValueCallback fileCallback){
    	activity.fileCallback=fileCallback;
    	return fileCallback;
    }
    public static ValueCallback getFileCallback(HtmlModeActivity activity){
    	return activity.fileCallback;
    }
    
	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}
	
	public static LinearLayout setToolbar(HtmlModeActivity activity,LinearLayout toolbar) {
		activity.toolbar=toolbar;
		return toolbar;
	}
	
	public static boolean setHasError(HtmlModeActivity activity,boolean hasError) {
		 activity.hasError=hasError;
		 return hasError;
	}
	
	public static boolean isHasError(HtmlModeActivity activity) {
		return activity.hasError;
	}
	
	public static ImageView setBackButton(HtmlModeActivity activity,ImageView backButton){
		activity.backButton=backButton;
		return backButton;
	}
	public static ImageView getBackButton(HtmlModeActivity activity){
		return activity.backButton;
	}
	
	public static ImageView setForwardButton(HtmlModeActivity activity,ImageView forwardButton){
		activity.forwardButton=forwardButton;
		return forwardButton;
	}
	public static ImageView getForwardButton(HtmlModeActivity activity){
		return activity.forwardButton;
	}
	
	public static ImageView setHomeButton(HtmlModeActivity activity,ImageView homeButton){
		activity.homeButton=homeButton;
		return homeButton;
	}
	public static ImageView setRefreshButton(HtmlModeActivity activity,ImageView refreshButton){
		activity.refreshButton=refreshButton;
		return refreshButton;
	}
	public static ImageView getRefreshButton(HtmlModeActivity activity){
		return activity.refreshButton;
	}
	
	public static ImageView setMoreButton(HtmlModeActivity activity,ImageView moreButton){
		activity.moreButton=moreButton;
		return moreButton;
	}

	public static ImageView setCloseButton(HtmlModeActivity activity,ImageView closeButton){
		activity.closeButton=closeButton;
		return closeButton;
	}	
	public static ImageView getCloseButton(HtmlModeActivity activity){
		return activity.closeButton;
	}
	
	public static ImageView getHomeButton(HtmlModeActivity activity){
		return activity.homeButton;
	}
	public static ImageView getMoreButton(HtmlModeActivity activity){
		return activity.moreButton;
	}
	public static LinearLayout getFooter(HtmlModeActivity activity){
		return activity.footer;
	}
	
	public static int getScreenHeight(HtmlModeActivity activity){
		return activity.screenHeight;
	}
	
	public static WebViewClientImpl setWebClient(HtmlModeActivity activity,WebViewClientImpl webClient){
		activity.webClient=webClient;
		return webClient;
	}
	public static WebViewClientImpl getWebClient(HtmlModeActivity activity){
		return activity.webClient;
	}
	
	public static boolean getInitialized(HtmlModeActivity activity){
		return activity.initialized;
	}
	/**
	 * Sets the flag to true whatever v is and returns true; nothing in this class clears it again.
	 */
	public static boolean markInitialized(HtmlModeActivity activity,boolean v){
		activity.initialized=true;
		return true;
	}
	
	protected void onCreate(Bundle savedInstanceState) {			
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);	
		// Replaced before the loader thread starts, so anyone waiting sees a closed latch for this
		// instance.
		readyLatch=new CountDownLatch(1);
		// ndstats "2" needs the AppUtil stats initialised here before onResume starts a session.
		if(this.getString(R.string.ndstats).equals("2"))
			AppUtil.initStats(this);
		
		Intent intent=getIntent();
		
		// Both extras are read as Serializable; webInfo is dereferenced just below, so a launch
		// without WebModeInfo fails in onCreate.
		this.webInfo=(WebModeInfo) intent.getSerializableExtra("WebModeInfo");
		this.advInfo=(AdvInfo) intent.getSerializableExtra("advInfo");
		
		// Usable height is the display height less 70 pixels, so 1280 becomes 1210.
		this.screenHeight=this.getResources().getDisplayMetrics().heightPixels-70;
		
		//知道用户选择了全屏
		if(this.webInfo.fullScreen){
			// requestWindowFeature must come before setContentView, which is why all window setup
			// comes before the layout is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}else{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,  
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			this.setTitle(R.string.view);
		}
		// landscape wins when both landscape and portrait are set; with neither set, orientation
		// is left to the system.
		if(this.webInfo.landscape){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //横屏
		}else if(this.webInfo.portrait){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
		}
		
		setContentView(R.layout.activity_peekabooapp);		
		
		this.footer=(LinearLayout)this.findViewById(R.id.footer);

		// Loading starts only after the layout and footer exist.
		new Thread(new WebLoadRunnable(this)).start();
	}
	
	protected void onPause(){
		super.onPause();
		// Mirrors onResume: stops whichever session ndstats selected.
		if(this.getString(R.string.ndstats).equals("1"))
			NdAnalytics.onStopSession(this);
		else if(this.getString(R.string.ndstats).equals("2"))
			AppUtil.stopStatsSession(this);
	};
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){    
		super.onConfigurationChanged(newConfig);    
		if(this.getResources().getConfiguration().orientation!=Configuration.ORIENTATION_LANDSCAPE){ 
			int orientation=this.getResources().getConfiguration().orientation;
		}
	}
	
	protected void onResume(){
		super.onResume();
		try{			
			if(this.getString(R.string.ndstats).equals("1"))
				NdAnalytics.onStartSession(this);

			else if(this.getString(R.string.ndstats).equals("2"))
				AppUtil.startStatsSession(this);
			
			// The title text is parsed as HTML, so markup in subtitle is rendered; any exception
			// from the title or window calls is swallowed, so resume still completes.
			if(!webInfo.fullScreen)
				getParent().setTitle(Html.fromHtml(
						getString(R.string.new_article_name)+"-"+subtitle));
			else{
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
			                WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			
		}catch(Exception e){
		}
	};
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Back first steps through the WebView history; at its start, MyApplication finishes the
         // current activity and the method returns false instead of consuming the key.
         if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if(this.webView.canGoBack()){
     			this.webView.goBack();
     			return true;
        	}else{
      			MyApplication.instance.finishCurrent();
         	 }
     		
     		return false;
         }else {
        	 return super.onKeyDown(keyCode, event);
         }
         
     }
	
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
 
        switch (requestCode) {
        // Request 1 is the file chooser: a cancelled pick or missing data passes null to the
        // callback, which is then cleared so each chooser gets one answer.
        case 1: //处理文件上传
        	if (fileCallback == null) {
                break;
            }
 
            Uri result = (intent==null||resultCode!=RESULT_OK)?null:intent.getData();
 
            fileCallback.onReceiveValue(result);
            fileCallback=null;
 
            return;
        // Result codes of request 60234: 1 closes this activity, 2 reloads the page, 6 passes
        // result 2 to this activity's caller and closes, 7 and 8 bring main to the top, and 8 also
        // adds the RELOAD extra; other codes do nothing.
        case 60234:
    		switch(resultCode){
    		case 1: 
    			finish();
    			break;
    		case 2:
    			webView.reload();
    			break;
    		case 6:
    			setResult(2);
            	finish();
    			break;
    		case 7: //返回主程序
                final Intent mainIntent = new Intent(this, main.class);
                // CLEAR_TOP with SINGLE_TOP reuses the running main instance and finishes the
                // activities above it; case 8 below sets CLEAR_TOP without SINGLE_TOP.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mainIntent);
        		break;
    		case 8: //返回主程序
                final Intent reloadIntent = new Intent(this, main.class);
                reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                reloadIntent.putExtra("RELOAD", true);
                startActivity(reloadIntent);
        		break;
    		}
            
    		break;
        }
    }
}
