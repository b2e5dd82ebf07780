/*
 * Lets SimpleAdapter bind rows as usual but sends image columns to an ImageLoader, so their string
 * values are fetched as URLs.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

import cn.ralrotra.client2605853.main;

/**
 * A SimpleAdapter whose image values are URLs, loaded from the network.
 */
public final class ImageTextAdapter extends SimpleAdapter {
	private main activity;
	private ImageLoader imageLoader;

	public ImageTextAdapter(main activity,List<? extends Map<String,?>> data,int resource,String[] from,int[] to){
		super(activity,data,resource,from,to);
		this.activity=activity;
		this.imageLoader=new ImageLoader(activity);
	}

	public void setViewImage(ImageView view,String url){
		// An empty string leaves the view unchanged. Zero width and height load the image
		// unscaled, with no default image shown meanwhile.
		if(!url.equals(""))
			imageLoader.loadImage(activity,url,view,null,0,0,null,0);
	}
}
