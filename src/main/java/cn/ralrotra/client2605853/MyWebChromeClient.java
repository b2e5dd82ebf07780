/*
 * Wraps another chrome client and forwards page progress to it, while file chooser requests are
 * answered by this class. The wrapped client must not be null, since onProgressChanged calls it
 * without a check.
 */
package cn.ralrotra.client2605853;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that hands a page's file upload to openFileChooser, as the WebViews of older
 * Android versions did: onShowFileChooser (which newer versions call) passes the file chosen back
 * as an array. Progress goes to the client that it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {
	private WebChromeClient wrapped;

	public MyWebChromeClient(WebChromeClient wrapped){
		this.wrapped=wrapped;
	}

	public void openFileChooser(ValueCallback uploadMsg,String acceptType,String capture){
	}

	public void openFileChooser(ValueCallback uploadMsg,String acceptType){
	}

	public void openFileChooser(ValueCallback uploadMsg){
	}

	@Override
	public boolean onShowFileChooser(WebView webView,final ValueCallback<Uri[]> callback,FileChooserParams params){
		// The single Uri goes into a one-element array, and null stays null, so no file reaches
		// the page as null.
		openFileChooser(new ValueCallback<Uri>(){
			public void onReceiveValue(Uri uri){
				callback.onReceiveValue(uri==null?null:new Uri[]{uri});
			}
		},params.getAcceptTypes().length>0?params.getAcceptTypes()[0]:"","");
		// Returning true tells the WebView that the callback will be answered.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view,int progress){
		wrapped.onProgressChanged(view,progress);
	}
}
