/*
 * Owns a native map engine bound to the Application context, and wires its messages, network-state
 * broadcasts and key permission checks to one static MKGeneralListener. The static block loads the
 * native library when the class is first initialized. init must run first: it creates the engine,
 * registers the handler under ids 2000 and 2010, registers the receiver, starts the engine and
 * runs PermissionCheck. The permission result comes back through onGetPermissionCheckResult as a
 * 2012 message. destroy undoes these steps and clears the context and listener.
 */
package com.baidu.mapapi;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.mapapi.utils.PermissionCheck;
import com.baidu.platform.comapi.a_2;
import com.baidu.platform.comapi.d.c;

public class BMapManager implements PermissionCheck.b {

	private Context context;
	private a_2 engine = null;
	/**
	 * Static, so the listener from the latest init is shared by every instance, and destroy on any
	 * instance clears it.
	 */
	static MKGeneralListener generalListener = null;
	private Handler handler = null;
	private String appName = null;
	/**
	 * Set once the -200/-300 notice has been sent and never reset in this class, so that notice
	 * reaches the listener at most once per instance.
	 */
	private boolean networkStateNotified = false;
	private b networkReceiver = null;
	private boolean receiverRegistered = false;

	/**
	 * @param context
	 *            必须是全局的 ApplicationContext
	 */
	public BMapManager(Context context) {

		// Only an Application instance is accepted; passing an Activity, for example, throws
		// IllegalArgumentException.
		if (context instanceof Application) {
			this.context = context;
		} else {
			throw new IllegalArgumentException(
					"BMapManager is a Globle object , context should be a Application context");
		}

		networkReceiver = new b();
	}

	private void registerNetworkReceiver() {

		IntentFilter filter = new IntentFilter();

		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

		if (context != null && networkReceiver != null) {
			context.registerReceiver(networkReceiver, filter);
			receiverRegistered = true;
		}
	}

	private void unregisterNetworkReceiver() {

		// The flag is cleared even when nothing was unregistered, so a second call does nothing.
		if (receiverRegistered && networkReceiver != null && context != null)
			context.unregisterReceiver(networkReceiver);
		receiverRegistered = false;

	}

	public void destroy() {
		// The engine is stopped first; then the handler is passed to engine.a.b with the same two
		// ids that init passed to engine.a.a.
		stop();

		if (handler != null) {

			com.baidu.platform.comjni.engine.a.b(2000, handler);
			com.baidu.platform.comjni.engine.a.b(2010, handler);

			handler = null;
		}

		PermissionCheck.destory();

		unregisterNetworkReceiver();
		b.c();

		generalListener = null;
		networkReceiver = null;
		context = null;
	}

	public Context getContext() {

		return context;
	}

	public void handleEngineMessage(Message m) {

		// Messages are ignored until init has created the engine, and while a_2.a_3 is false.
		if (engine == null || !a_2.a_3)
			return;

		if (m.what == 2010) {

			switch (m.arg2) {
			case 1:
			case 4:
				PermissionCheck.check();
				break;
			default:
				break;
			}

		} else if (m.what == 2012) {

			if (generalListener != null) {
				generalListener.onGetPermissionState(m.arg2);
			}
			
			// arg1 carries result.a from onGetPermissionCheckResult; -200 and -300 report network
			// state 2, but only the first time.
			switch (m.arg1) {
			case -200:
			case -300:
				if (networkStateNotified == false && generalListener != null) {
					networkStateNotified = true;
					generalListener.onGetNetworkState(2);
				}
				break;

			default:
				break;
			}

		} else {

			// Any other message id, such as 2000, is read by arg2: 3 reports state 3, and 2, 404
			// or 5 report state 2.
			if (m.arg2 == 3 && generalListener != null) {
				generalListener.onGetNetworkState(3);
			}
			
			if ((m.arg2 == 2 || m.arg2 == 404 || m.arg2 == 5)
					&& generalListener != null) {
				generalListener.onGetNetworkState(2);
			}
		}

	}

	public boolean init(String apiKey, MKGeneralListener listener) {
		
		try {
			appName = context
					.getPackageManager()
					.getPackageInfo(context.getPackageName(),
							0).applicationInfo
					.loadLabel(context.getPackageManager()).toString();
		} catch (Exception e) {
			// Any failure reading the label leaves appName null, and that null is still passed to
			// PermissionCheck.init.
			appName = null;
		}

		if (engine == null)
			engine = new a_2();

		generalListener = listener;

		handler = new a(this);

		com.baidu.platform.comjni.engine.a.a(2000, handler);
		// If engine.a(context) below returns false, init returns false with the handler already
		// registered but no receiver and no engine start; destroy still releases the handler.
		com.baidu.platform.comjni.engine.a.a(2010, handler);
		
		// 初始化框架
		if (!engine.a(context))
			return false;
		
		// 注册 网络状态 监听器
		registerNetworkReceiver();
		
		// 启动引擎
		start();

		com.baidu.platform.comapi.d.a.a(context);
		
		if (networkReceiver != null) {
			networkReceiver.a(context);
		}
		
		PermissionCheck.init(context, apiKey, appName, com.baidu.mapapi.utils.a.a(context));
		PermissionCheck.setPermissionCheckResultListener(this);
		
		// The result of this first check is what init returns.
		return PermissionCheck.check();
	}

	public boolean start() {
		// Needs init to have created the engine; unlike stop, there is no null check here.
		return engine.a();
	}

	public boolean stop() {
		return engine == null ? false : engine.b();
		
	}

	static {
		System.loadLibrary("BaiduMapSDK_v2_4_0");
	}

	@Override
	public void onGetPermissionCheckResult(PermissionCheck.a result) {

		if (result == null)
			return;

		if (handler != null) {
			// arg1 and arg2 carry result.a and result.b, which the 2012 branch of
			// handleEngineMessage reads.
			Message m = Message.obtain(handler, 2012, result.a, result.b,
					null);
			m.sendToTarget();
		}

		switch (result.a) {
		case -1:
			Log.e("baidumapsdk", "Authentication Error," + "status: "
					+ result.b + " message: " + result.e);
			break;
		// On status 0, result.c and result.d are passed to c.a as strings; a null field becomes
		// the text "null".
		case 0:
			// 授权成功
			c.a("" + result.c, "" + result.d);
			break;
		default:
			break;
		}
	}

}
