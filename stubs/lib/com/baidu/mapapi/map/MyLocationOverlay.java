package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's MyLocationOverlay: draws the user's fix as a dot, with a line
 * towards its direction while the compass is on.
 */
public class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compass;
	private final Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyLocationOverlay(MapView mapView){
		paint.setColor(Color.BLUE);
		paint.setStrokeWidth(3);
	}

	public void setData(LocationData data){
		this.data=data;
	}

	public LocationData getMyLocation(){
		return data;
	}

	public boolean enableCompass(){
		compass=true;
		return true;
	}

	public void disableCompass(){
		compass=false;
	}

	protected void draw(Canvas canvas,MapView mapView){
		if(data==null)
			return;
		Point at=mapView.getProjection().toPixels(new GeoPoint((int)(data.latitude*1E6),(int)(data.longitude*1E6)),null);
		// The accuracy is never drawn here; Baidu's overlay shows it as a circle around the fix.
		canvas.drawCircle(at.x,at.y,8,paint);
		if(compass)
			canvas.drawLine(at.x,at.y,at.x+(float)(24*Math.sin(Math.toRadians(data.direction))),at.y-(float)(24*Math.cos(Math.toRadians(data.direction))),paint);
	}
}
