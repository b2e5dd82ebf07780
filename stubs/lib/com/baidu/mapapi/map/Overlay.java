package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu map SDK's Overlay: something a MapView draws and offers taps to. */
public abstract class Overlay {
	protected void draw(Canvas canvas,MapView mapView){
	}

	public boolean onTap(GeoPoint point,MapView mapView){
		return false;
	}
}
