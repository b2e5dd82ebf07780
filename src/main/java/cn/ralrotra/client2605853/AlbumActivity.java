/*
 * Hosts an album screen inside the content layout inherited from BaseActivity. It replaces that
 * layout's views with an AlbumView and sends touch dispatch to an AlbumTouchCallback. Its state
 * lives in private fields reached only through static get/set pairs, so helpers built with this
 * activity can read and write the gallery, title view, items, adapter and touch start coordinates.
 */
package cn.ralrotra.client2605853;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;
import unnamed.AlbumTouchCallback;

public class AlbumActivity extends BaseActivity{
	private Gallery gallery;
	private TextView titleView;
	private String[] items;
	/**
	 * Touch start coordinates, written through setStartX/setStartY and read through
	 * getStartX/getStartY; each setter returns the value it stored.
	 */
	private float startY;
	private float startX;
	private AlbumAdapter adapter;
	
	public static float getStartY(AlbumActivity activity){
		return activity.startY;
	}
	
	public static float setStartY(AlbumActivity activity,float startY){
		activity.startY=startY;
		return startY;
	}
	
	public static AlbumAdapter setAdapter(AlbumActivity activity,AlbumAdapter adapter){
		activity.adapter=adapter;
		return adapter;
	}
	
	public static Gallery setGallery(AlbumActivity activity,Gallery gallery){
		activity.gallery=gallery;
		return gallery;
	}
	
	public static TextView setTitleView(AlbumActivity activity,TextView titleView){
		activity.titleView=titleView;
		return titleView;
	}
	
	public static String[] setItems(AlbumActivity activity,String[] items){
		activity.items=items;
		return items;
	}
	
	public static float getStartX(AlbumActivity activity){
		return activity.startX;
	}
	
	public static float setStartX(AlbumActivity activity,float startX){
		activity.startX=startX;
		return startX;
	}
	
	public static String[] getItems(AlbumActivity activity){
		return activity.items;
	}
	
	public static TextView getTitleView(AlbumActivity activity){
		return activity.titleView;
	}
	
	public static Gallery getGallery(AlbumActivity activity){
		return activity.gallery;
	}
	
	public static AlbumAdapter getAdapter(AlbumActivity activity){
		return activity.adapter;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception while building the album view or installing the touch callback finishes
		// the activity.
		try{
			super.onCreate(savedInstanceState);
			
			contentLayout.removeAllViews();
			contentLayout.addView(new AlbumView(this,this));
			
			contentLayout.setOndispatchTouchEvent(new AlbumTouchCallback(this));
		}catch(Exception e){
			finish();
		}
	}
}
