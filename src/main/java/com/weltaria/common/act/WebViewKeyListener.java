/*
 * Back-key handler for the web page screen. While the WebView has earlier pages, a back press goes
 * to the previous one and is consumed.
 */
package com.weltaria.common.act;

import android.view.KeyEvent;
import android.view.View;

class WebViewKeyListener implements View.OnKeyListener {
    final ShowWebView activity;

    WebViewKeyListener(ShowWebView showwebview) {
        activity = showwebview;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && activity.webView.canGoBack()) {
            activity.webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }

        // Other keys, key-up events and a back press with no history pass through to default
        // handling.
        return false;
    }
}
