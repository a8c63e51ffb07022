/*
 * Listens for the broadcast sent when system dialogs close. When the reason is the home key, it
 * stops the activity's location client and unregisters its listener, resets the GPS toggle image
 * and the stored preference, and swaps a running status text for a paused one.
 */
package com.weltaria.compass.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weltaria.compass.R;

class HomeKeyReceiver extends BroadcastReceiver {
	final String reasonKey = "reason";
	final String recentAppsValue = "recentapps";
	final String homeKeyValue = "homekey";
	final MainActivity activity;
	
	HomeKeyReceiver(MainActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			String reason = intent.getStringExtra(reasonKey);
			if (reason != null) {
				if (reason.equals(homeKeyValue)) {
					// A null client means location is already stopped, so a second home press does
					// nothing.
					if(activity.locationClient!=null){
						activity.locationClient.stop();
						activity.locationClient.unRegisterLocationListener(activity.locationListener);
						activity.gpsToggleButton.setImageResource(R.drawable.bg_open); 
						MyApplication.curApp().setSharePrefParamValue("IsOpenGps", "false");
						// Nulling the field lets later checks in the activity see location as off.
						activity.locationClient=null;
						if(activity.gpsStatusText.getText().toString().trim().equals(activity.getString(R.string.gps_running)))activity.gpsStatusText.setText(R.string.gps_pause);
					}
				} else if (reason.equals(recentAppsValue)) {
				}
			}
		}
	}
};
