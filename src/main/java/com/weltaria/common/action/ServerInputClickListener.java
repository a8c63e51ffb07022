/*
 * Stores the text typed into the custom-address dialog as the server address, untrimmed and
 * unchecked, then refreshes serverAddrText through the parent listener's activity.
 */
package com.weltaria.common.action;

import android.content.DialogInterface;
import android.widget.EditText;

import com.weltaria.common.net.NetUserApp;

class ServerInputClickListener implements DialogInterface.OnClickListener{
    final ServerChoiceClickListener parent;
    private final EditText input;

    ServerInputClickListener(ServerChoiceClickListener parent, EditText input) {
        this.parent = parent;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NetUserApp.setServerAddr(input.getText().toString());
        parent.activity.serverAddrText.setText("当前服务地址切换为：" + NetUserApp.getServerAddr());
    }
}
