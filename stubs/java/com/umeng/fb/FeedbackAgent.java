// Stand-in for the Umeng feedback SDK (FeedbackAgent): the default conversation, kept on the device,
// and the time the user's contact info was last saved (ContactActivity).
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public Conversation getDefaultConversation() {
        return new Conversation(context);
    }

    public long getUserInfoLastUpdateAt() {
        return ContactActivity.prefs(context).getLong("contact_update_at", 0);
    }

    public void sync() {
        getDefaultConversation().sync(null);
    }
}
