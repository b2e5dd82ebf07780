package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's Projection: a flat projection around the map's centre,
 * 360 degrees across 256 pixels at zoom 0, twice as many pixels a zoom level.
 */
public class Projection {
	private final MapView mapView;

	Projection(MapView mapView){
		this.mapView=mapView;
	}

	private double microdegreesPerPixel(){
		return 360000000.0/(256L<<mapView.getZoomLevel());
	}

	public Point toPixels(GeoPoint point,Point out){
		if(out==null)
			out=new Point();
		GeoPoint center=mapView.getMapCenter();
		out.x=mapView.getWidth()/2+(int)Math.round((point.getLongitudeE6()-center.getLongitudeE6())/microdegreesPerPixel());
		// Latitude scales linearly here; Baidu's map is Mercator, so points far from the centre
		// land elsewhere.
		out.y=mapView.getHeight()/2-(int)Math.round((point.getLatitudeE6()-center.getLatitudeE6())/microdegreesPerPixel());
		return out;
	}

	public GeoPoint fromPixels(int x,int y){
		GeoPoint center=mapView.getMapCenter();
		return new GeoPoint(center.getLatitudeE6()-(int)Math.round((y-mapView.getHeight()/2)*microdegreesPerPixel()),
				center.getLongitudeE6()+(int)Math.round((x-mapView.getWidth()/2)*microdegreesPerPixel()));
	}
}
