/*
 * Sends the sign-off request in the background and reports the outcome. logout does nothing when
 * there is no session id. executeLogout stores the context, listener and silent flag. Unless
 * silent, it shows a non-cancelable spinner whose Back-key and dismiss listeners hold this task.
 * It then builds the url and runs LogoutAsyncTask, which dismisses the dialog and calls
 * onLogoutResult. In silent mode no dialog, toast or afterLogout callback happens.
 */
package com.weltaria.common.ct.login;

import android.app.ProgressDialog;
import android.content.Context;

import com.weltaria.common.net.NetUserApp;

public class CtLogoutTask  {

    /**
     * Also the tag the Back-key listener uses to cancel the pending request.
     */
    String logoutUrl;
    /**
     * Stays null in silent mode; LogoutAsyncTask and LogoutKeyListener check for that before
     * dismissing.
     */
    ProgressDialog progressDialog = null;

    private Context context;
    private AfterLogoutEvent logoutEvent;

    private boolean silentLogout;

    /**
     *  登出
     * @param context
     * @param silentLogout
     * @param logoutEvent
     */
    public static void logout(Context context, boolean silentLogout, AfterLogoutEvent logoutEvent) {
        // Without a session id nothing is sent and logoutEvent is never called.
        if (NetUserApp.curApp().sessionId == null || NetUserApp.curApp().sessionId.length() == 0)
            return;
        CtLogoutTask t = new CtLogoutTask();
        t.executeLogout(context, silentLogout, logoutEvent);
    }

    /**
     * 创建登出请求url
     * @return
     */
    public String buildLogoutUrl() {
        String url = NetUserApp.getCtSignOffUrl();
        // The timestamp keeps each sign-off url distinct.
        url += "&tk=" + Long.toString(System.currentTimeMillis());
        return url;
    }

    /**
     * 执行登出请求
     * @param context
     * @param silentLogout
     * @param logoutEvent
     */
    public void executeLogout(Context context, boolean silentLogout, AfterLogoutEvent logoutEvent) {

        if (context == null)
            context = NetUserApp.curApp();
        this.context = context;
        this.logoutEvent = logoutEvent;
        this.silentLogout = silentLogout;
        // Back and outside touches cannot cancel the dialog; only the key listener can close it
        // early.
        if (!silentLogout) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在注销...");
            progressDialog.setCancelable(false);
            progressDialog.setOnKeyListener(new LogoutKeyListener(this));
            progressDialog.setOnDismissListener(new LogoutDismissListener(this));
            progressDialog.show();
        }
        logoutUrl = buildLogoutUrl();
        LogoutAsyncTask task = new LogoutAsyncTask(this);
        task.execute(new String[]{logoutUrl});
    }

    /**
     * 取得登出请求结果
     * @param result
     */
    public void onLogoutResult(Object result) {
        // Cancel messages are ignored. Other failures show a toast and success calls afterLogout,
        // both only when not silent.
        if(!NetUserApp.isTaskCancelMessage(result)){
            if(result instanceof Throwable){
                 if(!silentLogout)
                    NetUserApp.showToast(this.context, "注销出错-" + ((Exception)result).getMessage());
            }else{
                if (!silentLogout) {
                    if (logoutEvent != null)
                        logoutEvent.afterLogout();
                }
            }
        }
    }

}
