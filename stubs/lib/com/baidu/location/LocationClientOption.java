package com.baidu.location;

/** Stand-in for the Baidu location SDK's options of a LocationClient. */
public class LocationClientOption {
	boolean openGps;
	String coorType="gcj02";

	public void setOpenGps(boolean openGps){
		this.openGps=openGps;
	}

	public void setCoorType(String coorType){
		this.coorType=coorType;
	}
}
