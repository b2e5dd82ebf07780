/*
 * Feeds the album's Gallery one ImageView per picture address. A recycled view is reused only when
 * it is an ImageView. Each image goes to the activity's image loader, with the activity's default
 * image shown while it loads.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client2605853.AlbumActivity;

/** One picture of the album a page, loaded at the screen's size. */
public final class AlbumAdapter extends BaseAdapter {
	private AlbumActivity activity;
	private String[] items;

	public AlbumAdapter(AlbumActivity activity,String[] items){
		this.activity=activity;
		this.items=items;
	}

	public int getCount(){
		return items.length;
	}

	public Object getItem(int position){
		return items[position];
	}

	public long getItemId(int position){
		return position;
	}

	public View getView(int position,View convertView,ViewGroup parent){
		ImageView image=convertView instanceof ImageView?(ImageView)convertView:new ImageView(activity);
		image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,Gallery.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The requested size is the screen width that the activity stores and the display height
		// in pixels, so getImageUrl appends both for a full-screen image. A path without a host
		// has the app's server put in front of it.
		activity.imageLoader.loadImage(activity,AppUtil.getImageUrl(activity,items[position],activity.screenWidth,
				activity.getResources().getDisplayMetrics().heightPixels),image,activity.defaultImage,0,0,null,0);
		return image;
	}
}
