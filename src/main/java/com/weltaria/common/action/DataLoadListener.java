/*
 * Callback for an asynchronous data load started from a view. On success it stores the loaded data
 * in the activity's shared cellView under a key, then clicks an optional follow-up view so actions
 * can chain. On error it lets login handling act first and otherwise shows an alert.
 */
package com.weltaria.common.action;

import android.app.AlertDialog;
import android.view.View;

class DataLoadListener implements OnCvDataEvent {
    final CvCommandHandler owner;
    private final String key;
    private final CellView cell;
    private final String targetId;
    private final View view;

    DataLoadListener(CvCommandHandler owner, String key, CellView cell, String targetId, View view) {
        this.owner = owner;
        this.key = key;
        this.cell = cell;
        this.targetId = targetId;
        this.view = view;
    }

    @Override
    public void onDataLoaded(CellView resultCell) {
        // Stores the data of the cell given at construction, not that of the argument.
        this.owner.activity.cellView.data.put(key, cell.data);
        if (targetId != null && targetId.length() > 0) {
            View target = TemplateBinder.findViewByName(this.owner.activity, view, targetId);
            if (target != null) {
                this.owner.clickView(target);
            }
        }
    }

    @Override
    public void onDataCanceled() {
    }

    @Override
    public void onDataError(String error) {
        // The alert appears only when the login handler did not take the error, and its button
        // just closes it.
        if (!UrlActionHandler.handleLoginError(owner.activity, error)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this.owner.activity);
            dialog.setTitle("错误");
            dialog.setMessage(error);
            dialog.setPositiveButton("确定", new DismissClickListener(this));
            dialog.show();
        }
    }

    @Override
    public void afterFetchData() {

    }
}
