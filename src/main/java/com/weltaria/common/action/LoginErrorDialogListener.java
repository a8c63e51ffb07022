/*
 * Turns a cancelled or failed load into an error dialog with Login and Cancel buttons. On success,
 * it reloads the context page, but only when refresh is set and the context is a CvActivity.
 */
package com.weltaria.common.action;

import android.app.AlertDialog;
import android.content.Context;

class LoginErrorDialogListener implements OnCvDataEvent{
	private final Context context;
	private final boolean refresh;
	
	LoginErrorDialogListener(Context context, boolean refresh){
		this.context = context;
		this.refresh = refresh;
	}
	
	@Override
	public void onDataCanceled() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("错误");
		// A cancel shows a fixed message, while onDataError shows the error text itself; both use
		// the same login button handler.
		builder.setMessage("操作中止");
		builder
				.setPositiveButton(
						"登录",
						new LoginDialogClickListener(
								this, refresh, context));
		builder.setNegativeButton("取消", null);
		builder.show();
	}

	@Override
	public void onDataError(String errMsg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("错误");
		builder.setMessage(errMsg);
		builder.setPositiveButton("登录", new LoginDialogClickListener(this, refresh, context));
		builder.setNegativeButton("取消", null);

		builder.show();
	}

	@Override
	public void afterFetchData() {
	}

	@Override
	public void onDataLoaded(CellView cv) {
		if (refresh && context instanceof CvActivity) {
			CvActivity activity = (CvActivity) context;
			activity.reload(true);
		}
	}
}
