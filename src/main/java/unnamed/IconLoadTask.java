/*
 * Background task that gets an icon bitmap for a PhoneGap screen and shows it in an image view.
 * The bitmap comes either from a file cache keyed by a hash of the URL or from a fresh fetch that
 * is then scaled. On the UI thread it sets the click handler only when the adv config action type
 * is 0. It marks the owner loaded and always counts down the popup latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2605853.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask{
		
		ArrayList items;
		private ImageView imageView;
		private Context context;
		
		final PhoneGap owner;

		
		public IconLoadTask(PhoneGap owner,Context context,ImageView imageView,ArrayList items){
			super();
			this.owner = owner;
			this.context = context;
			this.imageView = imageView;
			this.items = items;
		}
		
		protected final Object doInBackground(Object[] params) {
			// The first parameter is the icon URL.
			return loadIcon((String[]) params);
		}
	    
		@Override
		protected final void onPostExecute(Object result) {
			Bitmap bmp = (Bitmap) result;
			if (bmp != null) {
				this.imageView.setImageBitmap(bmp);
				if (this.owner.advConfig.actionType == 0)
				{
					this.imageView.setOnClickListener(new IconClickListener(this));
				}
				PhoneGap.markLoaded(owner,true);
			}
			// This sits outside the null check so that a failed load never leaves the popup latch
			// waiting.
			PhoneGap.popupLatch().countDown();
		}	
	
	    private Bitmap loadIcon(String... params) 
	    {
	    	Bitmap bmp = null;
	    	try {
	    		String url = params[0]; 
				String name = "ZHUI_ICONCACHE_" + BitmapUtil.hash(url)	+ ".png";
				if (owner.getFileStreamPath(name).exists()) {
					bmp = BitmapFactory.decodeFile(owner.getFileStreamPath(name).getAbsolutePath());
				} else {
					Bitmap src = ImageLoader.fetch(url);
					int h = src.getHeight();
					int w = src.getWidth();
					// scale to 60% of the screen width, keeping the aspect ratio
					int sWidth = owner.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
					// Worked example: on a 1080-pixel-wide display the target width is 648, so a
					// 200x100 source scales to 648x324.
					bmp = Bitmap.createScaledBitmap(src, sWidth, h * sWidth / w,true);
					src.recycle();
					FileOutputStream fos = owner.openFileOutput(name, Context.MODE_PRIVATE);
					bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 
			return bmp;
	    }

}
