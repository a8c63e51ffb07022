// Stand-in for the Umeng feedback SDK's conversation (Conversation), kept on the device in shared
// preferences. sync() marks the pending user replies as sent and reports them, and reports the
// developer replies that arrived since the last sync. Developer replies come only from the feedback
// service, which can't be had: none arrive here, but a test may add one with addDevReply.
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Conversation {

    public interface SyncListener {
        void onReceiveDevReply(List devReplies);

        void onSendUserReply(List userReplies);
    }

    private final SharedPreferences prefs;
    private final List<Reply> replies = new ArrayList<Reply>();
    private final List<DevReply> newDevReplies = new ArrayList<DevReply>();

    public Conversation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
        try {
            JSONArray array = new JSONArray(prefs.getString("replies", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Date date = new Date(o.getLong("datetime"));
                if (o.getBoolean("dev")) {
                    replies.add(new DevReply(o.getString("content"), date));
                } else {
                    replies.add(new Reply(o.getString("content"), date, o.getBoolean("sent")));
                }
            }
        } catch (JSONException e) {
            replies.clear();
        }
    }

    public void addUserReply(String content) {
        replies.add(new Reply(content, new Date(), false));
        save();
    }

    /** For tests only: a reply from the developer, as the feedback service would deliver it. */
    public void addDevReply(String content) {
        DevReply reply = new DevReply(content, new Date());
        replies.add(reply);
        newDevReplies.add(reply);
        save();
    }

    public List getReplyList() {
        return replies;
    }

    public void sync(SyncListener listener) {
        List<Reply> sent = new ArrayList<Reply>();
        for (Reply reply : replies) {
            if (!reply.sent) {
                reply.sent = true;
                sent.add(reply);
            }
        }
        List<DevReply> received = new ArrayList<DevReply>(newDevReplies);
        newDevReplies.clear();
        save();
        if (listener != null) {
            listener.onReceiveDevReply(received);
            listener.onSendUserReply(sent);
        }
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Reply reply : replies) {
                JSONObject o = new JSONObject();
                o.put("content", reply.content);
                o.put("datetime", reply.datetime.getTime());
                o.put("dev", reply instanceof DevReply);
                o.put("sent", reply.sent);
                array.put(o);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString("replies", array.toString()).commit();
    }
}
