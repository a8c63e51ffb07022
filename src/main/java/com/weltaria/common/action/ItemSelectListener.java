/*
 * Handles a choice in a selection dialog backed by parallel keys, values and list entries. The
 * chosen index picks a key and a value. When a map key is given, the full list entry is saved in
 * the activity's cellView selections. The key is stored as the source view's item_value tag
 * attribute. A target view then shows the key or the value, and an optional next view is clicked
 * to continue the chain.
 */
package com.weltaria.common.action;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

class ItemSelectListener implements DialogInterface.OnClickListener {
    final CvCommandHandler owner;
    private final String[] keys;
    private final String[] values;
    private final String mapKey;
    private final List list;
    private final View view;
    private final String viewId;
    private final String mode;
    private final String nextTarget;

    ItemSelectListener(CvCommandHandler owner, String[] keys, String[] values, String mapKey, List list, View view, String viewId, String mode, String nextTarget) {
        this.owner = owner;
        this.keys = keys;
        this.values = values;
        this.mapKey = mapKey;
        this.list = list;
        this.view = view;
        this.viewId = viewId;
        this.mode = mode;
        this.nextTarget = nextTarget;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The keys and values arrays must line up with the dialog's items, and so must the list
        // when a map key is set; an index past any of them throws.
        String key = keys[which];
        String value = values[which];
        if (mapKey != null && mapKey.length() > 0) {
            this.owner.activity.cellView.selections.put(mapKey, list.get(which));
        }
        TemplateBinder.setTagAttribute(view, "item_value", key);
        View target = null;
        // A named target is looked up as an id resource, first by the bare name and then with the
        // ct_field_ prefix. With no name given, the source view itself is the target when it is a
        // text-bearing widget.
        if (viewId != null && viewId.length() > 0) {
            int id = UrlActionHandler.getResId("res://id/" + viewId);
            if (id <= 0) {
                id = UrlActionHandler.getResId("res://id/ct_field_" + viewId);
            }
            if (id > 0) {
                target = this.owner.activity.findViewById(id);
            }
        } else if (this.view instanceof TextView || this.view instanceof EditText || this.view instanceof Button) {
            target = view;
        }

        if (target != null) {
            // Mode "1" shows the key; any other mode, including null, shows the value.
            if (mode != null && mode.equals("1")) {
                TemplateBinder.setViewItemValue(this.owner.activity, target, null, key, this.owner.activity.cellView, null);
            } else {
                TemplateBinder.setViewItemValue(this.owner.activity, target, null, value, this.owner.activity.cellView, null);
            }
        }
        if (nextTarget != null && nextTarget.length() > 0) {
            View targetView = TemplateBinder.findViewByName(this.owner.activity, view, this.nextTarget);
            if (targetView!= null) {
                this.owner.clickView(targetView);
            }
        }
    }
}
