/*
 * The compass main screen, where a toggle starts or stops a LocationClient whose fixes go to
 * MainLocationListener. updateAddress and showMap let other code reverse-geocode a fix or centre
 * the map on it. The normal and map buttons set the static mode and show or hide the map view.
 * Whether location was on is kept in the IsOpenGps preference, so onCreate turns it on again at
 * the next launch. A non-null locationClient is the only sign that location is running.
 */
package com.weltaria.compass.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.weltaria.common.MainAct;
import com.weltaria.compass.R;
import com.weltaria.compass.location.LocationInfo;

/**
 * 指南针主界面：开关定位，显示当前地址、周边地点和地图
 */
public class MainActivity extends MainAct {
	/** 定位结果的处理：1 更新地址，3 更新地址和地图 */
	static int mode = 1;

	/** 地图授权检查是否通过 */
	boolean initialized = false;

	ImageView gpsToggleButton;
	TextView gpsStatusText;
	TextView hintText;
	MapView mapView;

	LocationClient locationClient = null;
	MainLocationListener locationListener;
	Handler mainHandler;

	private MKSearch search;
	private HomeKeyReceiver homeKeyReceiver;

	@Override
	protected void preInit() {
		super.preInit();
		setContentView(R.layout.activity_main);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gpsToggleButton = (ImageView) findViewById(R.id.openGps);
		gpsStatusText = (TextView) findViewById(R.id.tv_nearflag);
		hintText = (TextView) findViewById(R.id.tv_around);
		mapView = (MapView) findViewById(R.id.lay_map);

		mainHandler = new MainHandler(this);
		locationListener = new MainLocationListener(this);
		search = new MKSearch();
		// The search runs on the application's map manager, which MyApplication.setMainAct
		// creates; its results go to SearchResultListener.
		search.init(((MyApplication) getApplication()).mapManager, new SearchResultListener(this));

		homeKeyReceiver = new HomeKeyReceiver(this);
		// ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the Home or recent-apps key is pressed;
		// the receiver is unregistered in onDestroy.
		registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

		if ("true".equals(MyApplication.curApp().getSharePrefParamValue("IsOpenGps", "false"))) {
			startLocation();
		}
	}

	public void onClick_Event(View v) {
		if (v.getId() == R.id.openGps) {
			// A null client means location is off, so the same button both starts and stops it.
			if (locationClient == null) {
				startLocation();
			} else {
				stopLocation();
			}
		} else if (v.getId() == R.id.normalCompass) {
			mode = 1;
			mapView.setVisibility(View.GONE);
		} else if (v.getId() == R.id.mapCompass) {
			mode = 3;
			mapView.setVisibility(View.VISIBLE);
		}
	}

	void startLocation() {
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		locationClient.start();
		gpsToggleButton.setImageResource(R.drawable.btn_menu_gpsclose);
		gpsStatusText.setText(R.string.gps_running);
		MyApplication.curApp().setSharePrefParamValue("IsOpenGps", "true");
	}

	void stopLocation() {
		// Reached from the toggle only while the client is non-null; detaching the listener and
		// dropping the client makes the next start build a fresh one.
		locationClient.stop();
		locationClient.unRegisterLocationListener(locationListener);
		locationClient = null;
		gpsToggleButton.setImageResource(R.drawable.bg_open);
		gpsStatusText.setText(R.string.gps_pause);
		MyApplication.curApp().setSharePrefParamValue("IsOpenGps", "false");
	}

	/** 查询定位点的地址和周边地点 */
	void updateAddress(LocationInfo location) {
		search.reverseGeocode(toPoint(location));
	}

	/** 地图以定位点为中心 */
	void showMap(LocationInfo location) {
		mapView.setCenter(toPoint(location));
	}

	private static GeoPoint toPoint(LocationInfo location) {
		// GeoPoint takes integer microdegrees: a latitude of 39.915 becomes 39915000, and anything
		// finer than a microdegree is truncated.
		return new GeoPoint((int) (location.latitude * 1e6), (int) (location.longitude * 1e6));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(homeKeyReceiver);
		// Location may already be off, in which case there is no client to stop.
		if (locationClient != null) {
			locationClient.stop();
			locationClient.unRegisterLocationListener(locationListener);
		}
		super.onDestroy();
	}
}
