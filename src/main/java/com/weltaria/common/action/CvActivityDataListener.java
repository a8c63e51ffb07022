/*
 * Reacts to data-load events for a CvActivity. Loaded data is filled into the page. On cancel or
 * error, the page is closed if it never held data; otherwise only its loading state ends.
 */
package com.weltaria.common.action;

import android.app.AlertDialog;

import com.weltaria.common.UserApp;

class CvActivityDataListener implements OnCvDataEvent {
		final CvActivity activity;
		
		CvActivityDataListener(CvActivity activity)
		{
			this.activity = activity;
		}
		
		@Override
		public void afterFetchData() {
			
		}

		@Override
		public void onDataCanceled() {
			UserApp.showToast(activity, "操作被中止");
			if (!activity.dataLoaded)
				activity.closePage();
			else
				activity.controller.endLoading();
		}

		@Override
		public void onDataError(String errMsg) {
			
			// When handleLoginError returns true, no dialog is shown here, and loading is ended
			// only for a page that already has data.
			if (UrlActionHandler.handleLoginError(activity, errMsg, true))
			{
				if (activity.dataLoaded)
					activity.controller.endLoading();
			}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);

				String title;
				String message = errMsg;
				
				// A message prefixed with [HINT] gets a hint title with the prefix removed, so
				// "[HINT]Saved" shows "Saved"; any other message gets an error title.
				if (errMsg.startsWith("[HINT]")) 
				{
						title = "提示";
						message = errMsg.substring("[HINT]".length());
				}
				else
						title  = "错误";
					
					
				builder.setTitle(title);
				builder.setMessage(message);
				// The OK button then closes the page or ends loading, the same way as a cancel.
				builder.setPositiveButton("确定", new CvActivityDismissListener(this));
				builder.show();
			}
		}

		@Override
		public void onDataLoaded(CellView cv) {
				activity.fillData();
				
				activity.afterDataLoaded();
			}

	}
