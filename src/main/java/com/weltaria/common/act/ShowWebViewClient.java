/*
 * WebView client that keeps link navigation inside the same view and hides the activity's progress
 * bar once a page finishes.
 */
package com.weltaria.common.act;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面在同一个WebView中打开，加载完成后隐藏进度条
 */
class ShowWebViewClient extends WebViewClient {
	final ShowWebView activity;

	ShowWebViewClient(ShowWebView showwebview) {
		activity = showwebview;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the WebView the load was handled here, since loadUrl above has
		// already started it.
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressBar.setVisibility(View.GONE);
	}
}
