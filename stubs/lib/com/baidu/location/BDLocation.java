package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocation: one fix (getDerect is Baidu's spelling). */
public class BDLocation {
	private double latitude;
	private double longitude;
	private float radius;
	private float direction;

	public double getLatitude(){
		return latitude;
	}

	public void setLatitude(double latitude){
		this.latitude=latitude;
	}

	public double getLongitude(){
		return longitude;
	}

	public void setLongitude(double longitude){
		this.longitude=longitude;
	}

	public float getRadius(){
		return radius;
	}

	public void setRadius(float radius){
		this.radius=radius;
	}

	public float getDerect(){
		return direction;
	}

	public void setDirection(float direction){
		this.direction=direction;
	}
}
