package com.weltaria.common.action;

import android.content.DialogInterface;
import android.widget.EditText;

//按输入的“cvId,itemId”打开对应的CellView。
class ItemJumpClickListener implements DialogInterface.OnClickListener{
    final TraceLogActivity activity;
    private final EditText input;

    ItemJumpClickListener(TraceLogActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Input is "cvId,itemId" split at the first comma. Nothing happens without a comma or with
        // an empty cvId; itemId may be empty.
        String s = input.getText().toString();
        int p = s.indexOf(',');
        if (p >= 0) {
            String cvId = s.substring(0, p);
            String itemId = s.substring(p + 1);
            if (cvId != null && cvId.length() > 0) {
                String url = "act://com.weltaria.common.action.CvActivity/?cvId=" + cvId + "&itemId=" + itemId;
                UrlActionHandler.handleUrl(activity, null, url);
            }
        }
    }
}
