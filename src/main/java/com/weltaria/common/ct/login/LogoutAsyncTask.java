/*
 * Runs the logout request off the main thread and passes the result back to the owning
 * CtLogoutTask in onPostExecute.
 */
package com.weltaria.common.ct.login;

import android.os.AsyncTask;

import com.weltaria.common.net.NetUserApp;

class LogoutAsyncTask extends AsyncTask {

    final CtLogoutTask logoutTask;

    LogoutAsyncTask(CtLogoutTask logouttask) {
        logoutTask = logouttask;
    }

    /**
     * Any Throwable is returned as the result instead of being thrown, so onLogoutResult tells
     * failure from success by type.
     */
    protected Object requestLogoutUrl(String... params) {
        Object result = null;
        try {
            result = NetUserApp.curApp().getUrlJsonData(params[0], null, 0L);
        }catch (Throwable e) {
            result = e;
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestLogoutUrl((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // The dialog is null in silent mode.
        if (logoutTask.progressDialog != null)
            logoutTask.progressDialog.dismiss();
        logoutTask.onLogoutResult(result);
    }
}
