/*
 * Singleton that carries out call codes against the application object kept in the static
 * appContext. Code "0" returns that application and can fall back to a given Context's
 * application. Codes "1" and "2" run the initialisation steps and assume appContext is already
 * set.
 */
package com.weltaria.common;

import android.content.Context;

import com.weltaria.common.net.NetUserApp;

/**
 * 应用环境：保存当前应用，并按调用码执行应用的初始化
 */
public class UserAppEnv {
	public static Context appContext;
	private static final UserAppEnv appEnv = new UserAppEnv();

	public static UserAppEnv getAppEnv() {
		return appEnv;
	}

	/**
	 * 调用码 "0"：返回当前应用；"1"：初始化默认用户属性和全局参数；"2"：网络应用的初始化，另外读取服务器地址、保存的登录信息和网络类型
	 */
	public Object jniCall(String code, Object arg) {
		// Codes "1" and "2" need appContext to be a UserApp set beforehand, because nothing here
		// fills it in for them.
		UserApp app = (UserApp) appContext;
		if ("0".equals(code)) {
			if (app == null && arg instanceof Context) {
				// Only code "0" uses arg, and only when appContext is still null.
				app = (UserApp) ((Context) arg).getApplicationContext();
			}
			return app;
		}
		if ("1".equals(code) || "2".equals(code)) {
			app.initDefUserProps();
			app.initGlobalParams();
		}
		if ("2".equals(code)) {
			// Code "2" needs the application to be a NetUserApp, or the cast throws
			// ClassCastException.
			NetUserApp netApp = (NetUserApp) app;
			netApp.initServerAddr();
			netApp.loadUserInfo();
			netApp.checkNetworkType();
		}
		return null;
	}
}
