/*
 * Runs CellView.fetchData on an AsyncTask background thread and hands its result, or the Throwable
 * it threw, to onResult on the UI thread. It then dismisses the progress dialog and clears
 * requestUrl, so that startLoad accepts the next load.
 */
package com.weltaria.common.action;

import android.os.AsyncTask;

class CellViewLoadTask extends AsyncTask {
    final CellView cellView;

    CellViewLoadTask(CellView view) {
        cellView = view;
    }

    protected Object loadData(String params[]) {
        Object result;
        try {
            result = cellView.fetchData();
        } catch (Throwable ex) {
            // The Throwable is returned rather than thrown, so onResult can report it as an error
            // or a cancel.
            result = ex;
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return loadData((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        cellView.onResult(result);
        try {
            if (cellView.progressDialog != null) {
                cellView.progressDialog.dismiss();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        cellView.requestUrl = null;
    }
}
