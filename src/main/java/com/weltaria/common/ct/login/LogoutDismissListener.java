/*
 * Dismiss listener that clears the logout task's progressDialog field, so the task no longer holds
 * a closed dialog.
 */
package com.weltaria.common.ct.login;

import android.content.DialogInterface;

/**
 * 注销进度框关闭后不再引用它
 */
class LogoutDismissListener implements DialogInterface.OnDismissListener {
	final CtLogoutTask logoutTask;

	LogoutDismissListener(CtLogoutTask logoutTask) {
		this.logoutTask = logoutTask;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		logoutTask.progressDialog = null;
	}
}
