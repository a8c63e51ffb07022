/*
 * Dispatches location messages on the activity's thread: arg1 1 updates the address, 2 shows the
 * map, 3 does both, and any other value is ignored.
 */
package com.weltaria.compass.main;

import com.weltaria.compass.location.LocationInfo;

class MainHandler extends android.os.Handler {
	
	final MainActivity activity;
	
	MainHandler(MainActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(android.os.Message msg)
	{
		LocationInfo location = (LocationInfo)msg.obj;
		
		switch(msg.arg1)
		{
			case 1:
				activity.updateAddress(location);
				break;
			case 2:
				activity.showMap(location);
				break;
			case 3:
				activity.updateAddress(location);
				activity.showMap(location);
			
		}
	
	}
	
}
