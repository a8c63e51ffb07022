/*
 * Chrome client for the in-app web page screen. It replaces JavaScript alert and confirm with
 * native dialogs and drives the screen's progress bar from the page load progress. Prompts and
 * page titles fall through to the default handling.
 */
package com.weltaria.common.act;

import android.app.AlertDialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ShowWebChromeClient extends WebChromeClient {
    final ShowWebView activity;

    ShowWebChromeClient(ShowWebView showwebview) {
        activity = showwebview;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             final android.webkit.JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示对话框");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok,
                new JsAlertOkListener(this, result));
        // The dialog cannot be dismissed with the back key or an outside tap, so the page's
        // waiting script resumes only through the OK button.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Returning true tells the WebView that this client shows the alert and completes the
        // result itself.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               final android.webkit.JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("带选择的对话框");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok,
                new JsConfirmOkListener(this, result));
        // Cancel sits on the neutral button. It cancels the confirm's result, which the script
        // sees as false.
        builder.setNeutralButton(android.R.string.cancel,
                new JsConfirmCancelListener(this, result));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, android.webkit.JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
