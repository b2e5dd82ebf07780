package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import java.io.InputStream;
import java.net.URL;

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

	protected Bitmap doInBackground(Object... params){
		try{
			InputStream in=new URL(url).openStream();
			try{
				return BitmapFactory.decodeStream(in);
			}finally{
				in.close();
			}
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
