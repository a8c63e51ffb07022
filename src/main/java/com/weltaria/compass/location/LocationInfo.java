/*
 * An immutable value holding one location fix; MainActivity turns its latitude and longitude into
 * microdegree GeoPoints for the address search and for centring the map.
 */
package com.weltaria.compass.location;

/**
 * 一次定位的结果：纬度、经度、精度半径（米）和方向（度）
 */
public class LocationInfo {
	public final double latitude;
	public final double longitude;
	public final float radius;
	public final float direction;

	public LocationInfo(double latitude, double longitude, float radius, float direction) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.direction = direction;
	}
}
