/*
 * Handles a pick from the server-address list. An entry starting with 自定义 opens a second dialog
 * with an eight-line editor prefilled with the current address, and ServerInputClickListener
 * handles its submit button; any other entry is stored directly with NetUserApp.setServerAddr. In
 * both cases serverAddrText is updated at once, so after the custom entry it still shows the old
 * address until the input is submitted.
 */
package com.weltaria.common.action;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;

import com.weltaria.common.net.NetUserApp;

//切换服务地址的点击事件处理类。
class ServerChoiceClickListener implements DialogInterface.OnClickListener{
    final TraceLogActivity activity;
    private final String[] addresses;

    ServerChoiceClickListener(TraceLogActivity activity, String[] addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which indexes addresses, so the list shown must come from the same array in the same
        // order.
        String addr = addresses[which];
        if (addr.startsWith("自定义")) {
            EditText editText = new EditText(activity.context);
            editText.setGravity(Gravity.TOP);
            editText.setLines(8);
            editText.setText(NetUserApp.getServerAddr());
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle("请输入服务地址")
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setView(editText)
                    .setNeutralButton("提交", new ServerInputClickListener(this, editText))
                    .setNegativeButton("取消", null);
            builder.show();
        } else {
            NetUserApp.setServerAddr(addr);
        }
        activity.serverAddrText.setText("当前服务地址切换为：" + NetUserApp.getServerAddr());
    }
}
