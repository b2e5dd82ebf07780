/*
 * Reports one page visit and ignores the outcome. The constructor keeps the application context,
 * so the task holds no screen. doInBackground sends one request with the page's URL encoded and
 * its kind appended, logs and swallows any failure, and always returns null.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/** Tells the server that a page was shown (/content/PageVisit.*?Url=), for its statistics; the answer is not read. */
public final class PageLoadTask extends AsyncTask {
	private Context context;
	private String url;
	private int kind;

	public PageLoadTask(Context context,String url,int kind){
		this.context=context.getApplicationContext();
		this.url=url;
		this.kind=kind;
	}

	@Override
	protected Object doInBackground(Object[] params){
		try{
			HttpClient.request(context,ApiConfig.getServerUrl(context,"")+"/content/PageVisit."+ApiConfig.pageExtension
					+"?Url="+java.net.URLEncoder.encode(url)+"&Kind="+kind+ApiConfig.getCommonParams(context),0,false,true);
		}catch(Exception e){
			AppUtil.logDebug("PortalDebug","visit not reported: "+e);
		}
		return null;
	}
}
