/*
 * Dialog item listener that passes the chosen index to ShareDialogHelper, so the dialog's item
 * order must match its share targets.
 */
package com.weltaria.common.helpers;

import android.content.DialogInterface;

/**
 * 分享对话框中选中一项时分享到该目标
 */
class ShareItemClickListener implements DialogInterface.OnClickListener {
	final ShareDialogHelper helper;

	ShareItemClickListener(ShareDialogHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		helper.shareToTarget(which);
	}
}
