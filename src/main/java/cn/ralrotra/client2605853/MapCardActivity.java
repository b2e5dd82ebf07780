/*
 * Reuses BaseActivity's frame and puts a MapCardView into its contentLayout. The private card data
 * and child views are reached through static getters and setters. This lets code outside the class
 * store the text, image and call views, and lets setup read the place from the intent. setup then
 * schedules MapCardLoader on the UI thread, after the fields it reads have been set.
 */
package cn.ralrotra.client2605853;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ContentItem;
import unnamed.ImageLoader;
import unnamed.MapCardLoader;
import unnamed.MapCardView;

/**
 * The card of a place on the map (extra "mapitem"): a map image of it, its title, address, info and
 * phone; the call row opens the dialer with the phone number.
 */
public class MapCardActivity extends BaseActivity {
	/**
	 * Copies of BaseActivity's imageLoader and defaultImage. They are taken in onCreate after
	 * super, so they are null until then.
	 */
	public ImageLoader loader;
	/** What the map image shows until it arrives. */
	public Bitmap placeholder;
	/**
	 * card, center and zoom stay unset until setup runs.
	 */
	private ContentItem.MapItem card;
	private String center;
	private int zoom;
	private ImageView imageView;
	private TextView titleView;
	private TextView addressView;
	private TextView infoView;
	private TextView phoneView;
	private RelativeLayout callLayout;

	public static ContentItem.MapItem getCard(MapCardActivity activity){
		return activity.card;
	}
	public static String getCenter(MapCardActivity activity){
		return activity.center;
	}
	public static int getZoom(MapCardActivity activity){
		return activity.zoom;
	}
	public static ImageView getImageView(MapCardActivity activity){
		return activity.imageView;
	}
	/**
	 * Each setter returns the value it stored.
	 */
	public static ImageView setImageView(MapCardActivity activity,ImageView imageView){
		activity.imageView=imageView;
		return imageView;
	}
	public static TextView getTitleView(MapCardActivity activity){
		return activity.titleView;
	}
	public static TextView setTitleView(MapCardActivity activity,TextView titleView){
		activity.titleView=titleView;
		return titleView;
	}
	public static TextView getAddressView(MapCardActivity activity){
		return activity.addressView;
	}
	public static TextView setAddressView(MapCardActivity activity,TextView addressView){
		activity.addressView=addressView;
		return addressView;
	}
	public static TextView getInfoView(MapCardActivity activity){
		return activity.infoView;
	}
	public static TextView setInfoView(MapCardActivity activity,TextView infoView){
		activity.infoView=infoView;
		return infoView;
	}
	public static TextView getPhoneView(MapCardActivity activity){
		return activity.phoneView;
	}
	public static TextView setPhoneView(MapCardActivity activity,TextView phoneView){
		activity.phoneView=phoneView;
		return phoneView;
	}
	public static RelativeLayout getCallLayout(MapCardActivity activity){
		return activity.callLayout;
	}
	public static RelativeLayout setCallLayout(MapCardActivity activity,RelativeLayout callLayout){
		activity.callLayout=callLayout;
		return callLayout;
	}

	/** The card's place at the middle of the map image, at street level; filled on the UI thread. */
	public static void setup(MapCardActivity activity){
		// The mapitem extra must be present; otherwise card is null and the next line throws.
		activity.card=(ContentItem.MapItem)activity.getIntent().getSerializableExtra("mapitem");
		// Longitude comes first, then latitude: longitude 116.4 and latitude 39.9 give
		// "116.4,39.9".
		activity.center=activity.card.longitude+","+activity.card.latitude;
		activity.zoom=16;
		// runOnUiThread runs the loader at once when called on the UI thread, and posts it
		// otherwise.
		activity.runOnUiThread(new MapCardLoader(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		loader=imageLoader;
		placeholder=defaultImage;
		// Added over whatever BaseActivity's showAction already put into contentLayout for the
		// intent's ActionItem.
		contentLayout.addView(new MapCardView(this,this),new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	public void showTitle(String title,String subtitle){
		setTitle(title);
	}
}
