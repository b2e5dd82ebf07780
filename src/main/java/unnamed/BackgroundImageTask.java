/*
 * Fetches a bitmap on the AsyncTask worker thread, then sets it as the view's background on the UI
 * thread. A failed fetch is logged and leaves the background as it was.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client2605853.main;

/**
 * Loads an image from the network and sets it as a view's background.
 */
public final class BackgroundImageTask extends AsyncTask<Object,Object,Bitmap> {
	private main activity;
	private View view;
	private String url;

	public BackgroundImageTask(main activity,View view,String url){
		this.activity=activity;
		this.view=view;
		this.url=url;
	}

	/**
	 * Runs off the UI thread, and any exception becomes a null result so that onPostExecute can
	 * skip it.
	 */
	protected Bitmap doInBackground(Object... params){
		try{
			return ImageLoader.fetch(url);
		}catch(Exception e){
			AppUtil.logDebug("BackgroundImageTask",url+": "+e.getMessage());
			return null;
		}
	}

	protected void onPostExecute(Bitmap bitmap){
		if(bitmap!=null)
			view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(),bitmap));
	}
}
