package com.weltaria.common.act;

import com.umeng.fb.model.Conversation;

import java.util.List;

class FeedBackSyncListener implements Conversation.SyncListener {
    final FeedBackAct feedBack;

    FeedBackSyncListener(FeedBackAct feedBack1) {
        feedBack = feedBack1;
    }

    @Override
    public void onReceiveDevReply(List list) {

    }

    @Override
    public void onSendUserReply(List list) {
        feedBack.adapter.notifyDataSetChanged();
    }

}
