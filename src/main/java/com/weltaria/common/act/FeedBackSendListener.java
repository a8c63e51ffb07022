/*
 * Send-button handler for the feedback screen. It adds the typed text to the conversation as a
 * user reply, starts a sync and hides the keyboard. Blank or whitespace-only input does nothing.
 */
package com.weltaria.common.act;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.weltaria.common.UserApp;
import com.weltaria.common.action.UrlActionHandler;

class FeedBackSendListener implements View.OnClickListener {
    final FeedBackAct feedBack;

    FeedBackSendListener(FeedBackAct feedBack) {
        this.feedBack = feedBack;
    }

    @Override
    public void onClick(View v) {
        String content = feedBack.contentInput.getEditableText().toString();
        if (content == null)
            return;
        content = content.trim();
        if (content.length() == 0)
            return;
        // In debug builds, typing exactly debug123 opens the trace-log page instead of sending,
        // and the text stays in the box.
        if ("debug123".equals(content) && UserApp.curApp().isDebugVersion()) {
            UrlActionHandler.handleUrl(feedBack, v, "act://TraceLog/");
            return;
        }
        // The field is emptied only on a real send, and the trimmed text, not the raw input,
        // becomes the reply.
        feedBack.contentInput.getEditableText().clear();
        feedBack.conversation.addUserReply(content);
        feedBack.syncConversation();
        InputMethodManager imm = (InputMethodManager) feedBack.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(feedBack.contentInput.getWindowToken(), 0);
        }
    }

}
