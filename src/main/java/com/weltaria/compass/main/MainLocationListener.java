/*
 * Receives fixes from the location client, drops null ones and posts each of the rest to the main
 * handler as a LocationPostTask; POI callbacks are ignored.
 */
package com.weltaria.compass.main;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class MainLocationListener implements BDLocationListener{
	
	final MainActivity activity;
	
	MainLocationListener(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if(location!=null){
			activity.mainHandler.post(new LocationPostTask(this,location));
		}
	}

	@Override
	public void onReceivePoi(BDLocation arg0) {
		
	}
}
