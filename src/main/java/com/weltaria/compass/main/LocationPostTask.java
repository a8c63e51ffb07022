/*
 * Runs on the main handler's thread and copies a location fix into a LocationInfo message, tagged
 * in arg1 with the current MainActivity.mode, which MainHandler uses to choose what to display.
 */
package com.weltaria.compass.main;

import com.baidu.location.BDLocation;
import com.weltaria.compass.location.LocationInfo;

class LocationPostTask implements Runnable {
	
	final MainLocationListener owner;
	private final BDLocation location;
	
	LocationPostTask(MainLocationListener owner,BDLocation location){
		this.owner=owner;
		this.location=location;
	}

	@Override
	public void run() {
		android.os.Message msg = new android.os.Message();
		msg.obj=new LocationInfo(location.getLatitude(), location.getLongitude(), location.getRadius(), location.getDerect());
		msg.arg1 = MainActivity.mode;
		owner.activity.mainHandler.sendMessage(msg);
	}

}
