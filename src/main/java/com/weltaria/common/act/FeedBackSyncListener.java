/*
 * Conversation sync callback for the feedback screen. After user replies are sent, it refreshes
 * the reply list adapter, and incoming developer replies trigger nothing here.
 */
package com.weltaria.common.act;

import com.umeng.fb.model.Conversation;

import java.util.List;

class FeedBackSyncListener implements Conversation.SyncListener {
    final FeedBackAct feedBack;

    FeedBackSyncListener(FeedBackAct feedBack) {
        this.feedBack = feedBack;
    }

    @Override
    public void onReceiveDevReply(List list) {

    }

    @Override
    public void onSendUserReply(List list) {
        feedBack.adapter.notifyDataSetChanged();
    }

}
