/*
 * Shows a toast from its own thread: run() prepares a Looper so the toast can be built there, then
 * loop() keeps the thread running while it displays.
 */
package com.weltaria.common;

import android.content.Context;
import android.os.Looper;

class ToastThread extends Thread {
	private final Context context;
	private final boolean isLong;
	private final String message;

	ToastThread(Context ctx, String msg, boolean longMsg) {
		context = ctx;
		message = msg;
		isLong = longMsg;
	}

	@Override
	public void run() {
		Looper.prepare();
		UserApp.showToastEx(context, message, isLong);
		Looper.loop();
	}
}
