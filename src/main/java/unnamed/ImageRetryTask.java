/*
 * Fetches the viewer page's HTML in the background. On the UI thread it then loads the HTML into
 * the viewer's WebView, using the page URL as base, or toasts the error text.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2605853.ImageViewerActivity;
import cn.ralrotra.client2605853.R;

/** Loads the image's page from the server again and shows it in the viewer; a failure is a toast. */
final class ImageRetryTask extends AsyncTask<Object,Object,String> {
	private ImageViewerActivity activity;
	private String url;
	private String error;

	ImageRetryTask(ImageViewerActivity activity,String sourceId){
		this.activity=activity;
		// The URL is fixed here, so the request and the WebView base always use the same address.
		this.url=ImageViewerActivity.getPageUrl(activity,sourceId);
	}

	protected String doInBackground(Object... params){
		try{
			return HttpClient.request(activity,url,0,false,true);
		}catch(Exception e){
			// The message is kept for onPostExecute, where a null result selects the toast.
			error=e.getMessage();
			return null;
		}
	}

	protected void onPostExecute(String html){
		if(html!=null)
			ImageViewerActivity.getWebView(activity).loadDataWithBaseURL(url,html,"text/html","utf-8",url);
		else
			Toast.makeText(activity,activity.getString(R.string.error)+": "+error,Toast.LENGTH_LONG).show();
	}
}
