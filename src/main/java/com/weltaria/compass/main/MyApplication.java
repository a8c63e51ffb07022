/*
 * The compass application object. At startup it registers the login URL parser and a TraceLog
 * activity entry. It creates the map manager the first time a MainActivity becomes the main act.
 */
package com.weltaria.compass.main;

import android.content.Context;

import com.baidu.mapapi.BMapManager;
import com.weltaria.common.action.TraceLogActivity;
import com.weltaria.common.net.NetUserApp;

/**
 * 指南针应用
 */
public class MyApplication extends NetUserApp {
	/**
	 * 百度地图的授权Key属于地图服务的提供方，本项目中没有，授权检查因此不会通过
	 */
	static final String MAP_KEY = null;

	BMapManager mapManager = null;

	/** 应用的主界面 */
	static MainActivity mainActivity() {
		return (MainActivity) curApp().getMainAct();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		getUrlParsers().add(new LoginUrlParser());
		getActParsers().put("TraceLog", TraceLogActivity.class.getName());
	}

	/** 指南针主界面设置后初始化地图管理 */
	@Override
	public void setMainAct(Context act) {
		super.setMainAct(act);
		// The null check keeps a single manager across repeated setMainAct calls, and other
		// activities do not create one.
		if (mapManager == null && act instanceof MainActivity) {
			mapManager = new BMapManager(this);
			mapManager.init(MAP_KEY, new GeneralEventListener());
		}
	}
}
