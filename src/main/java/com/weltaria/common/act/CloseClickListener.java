/*
 * Click handler that finishes the web page screen; ShowWebView attaches it to the left title-bar
 * layout.
 */
package com.weltaria.common.act;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ShowWebView activity;

    CloseClickListener(ShowWebView showwebview) {
        activity = showwebview;
    }

    public void onClick(View v) {
        activity.finish();
    }

}
