/*
 * Loads network images into image views off the main thread. Results are kept in a cache shared by
 * the whole process, keyed by URL and target size. loadImage tags the view with its URL and
 * answers at once from the cache. Otherwise it shows the default image and queues a fetch on a
 * pool of three threads. The decoded, possibly scaled bitmap is cached and posted back through a
 * main-looper handler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from the network in the background into image views, keeping the recent ones in
 * memory. A view shows the default image until its own image arrives; a view that was given
 * another URL meanwhile keeps that one.
 */
public final class ImageLoader {
	/**
	 * sizeOf is not overridden, so the limit counts entries: 64 bitmaps whatever their byte size.
	 */
	private static final LruCache<String,Bitmap> cache=new LruCache<String,Bitmap>(64);
	private static final ExecutorService pool=Executors.newFixedThreadPool(3);
	private final Handler handler=new Handler(Looper.getMainLooper());

	public ImageLoader(Context context){
	}

	/** The image at that address, read from the network; null if it isn't one. */
	static Bitmap fetch(String url) throws IOException{
		InputStream in=new URL(url).openStream();
		try{
			return BitmapFactory.decodeStream(in);
		}finally{
			in.close();
		}
	}

	/** Width and height above zero scale the image to that size; the last two arguments are the callers' display options, kept as given. */
	public void loadImage(Context context,final String url,final ImageView view,Bitmap defaultImage,final int width,final int height,Object listener,int options){
		// The posted result checks this tag, so a recycled view that has been given another URL
		// ignores the older image.
		view.setTag(url);
		Bitmap cached=cache.get(url+"@"+width+"x"+height);
		if(cached!=null){
			view.setImageBitmap(cached);
			return;
		}
		if(defaultImage!=null)
			view.setImageBitmap(defaultImage);
		pool.execute(new Runnable(){
			public void run(){
				try{
					Bitmap bitmap=fetch(url);
					if(bitmap==null)
						return;
					if(width>0&&height>0)
						bitmap=Bitmap.createScaledBitmap(bitmap,width,height,true);
					final Bitmap image=bitmap;
					cache.put(url+"@"+width+"x"+height,image);
					handler.post(new Runnable(){
						public void run(){
							if(url.equals(view.getTag()))
								view.setImageBitmap(image);
						}
					});
				}catch(Exception e){
					AppUtil.logDebug("ImageLoader",url+": "+e.getMessage());
				}
			}
		});
	}
}
