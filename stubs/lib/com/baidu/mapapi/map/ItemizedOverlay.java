package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's ItemizedOverlay: markers drawn with one image, their bottom
 * centre at their point; a tap on the map is offered to the topmost marker whose image it hits.
 */
public class ItemizedOverlay extends Overlay {
	private final Drawable marker;
	private final ArrayList<OverlayItem> items=new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker,MapView mapView){
		this.marker=marker;
	}

	public void addItem(List items){
		this.items.addAll(items);
	}

	public int size(){
		return items.size();
	}

	public OverlayItem getItem(int index){
		return items.get(index);
	}

	protected boolean onTap(int index){
		return false;
	}

	public boolean onTap(GeoPoint point,MapView mapView){
		Point tap=mapView.getProjection().toPixels(point,null);
		for(int i=items.size()-1;i>=0;i--){
			Point at=mapView.getProjection().toPixels(items.get(i).getPoint(),null);
			int half=marker.getIntrinsicWidth()/2;
			if(tap.x>=at.x-half&&tap.x<=at.x+half&&tap.y>=at.y-marker.getIntrinsicHeight()&&tap.y<=at.y)
				return onTap(i);
		}
		return false;
	}

	protected void draw(Canvas canvas,MapView mapView){
		for(OverlayItem item:items){
			Point at=mapView.getProjection().toPixels(item.getPoint(),null);
			marker.setBounds(at.x-marker.getIntrinsicWidth()/2,at.y-marker.getIntrinsicHeight(),at.x+marker.getIntrinsicWidth()/2,at.y);
			marker.draw(canvas);
		}
	}
}
