package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's LocationData: a fix as MyLocationOverlay shows it. */
public class LocationData {
	public double latitude;
	public double longitude;
	/** metres */
	public float accuracy;
	/** degrees clockwise from north */
	public float direction;
}
