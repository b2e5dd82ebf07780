package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu map SDK's MapController: moves and zooms its MapView. */
public class MapController {
	private final MapView mapView;

	MapController(MapView mapView){
		this.mapView=mapView;
	}

	public void setCenter(GeoPoint point){
		mapView.moveTo(point,mapView.getZoomLevel());
	}

	public int setZoom(int zoom){
		mapView.moveTo(mapView.getMapCenter(),zoom);
		return zoom;
	}

	/** Moves at once (no animation here), then sends the message, as at an animation's end. */
	public void animateTo(GeoPoint point,Message message){
		setCenter(point);
		if(message!=null)
			message.sendToTarget();
	}
}
