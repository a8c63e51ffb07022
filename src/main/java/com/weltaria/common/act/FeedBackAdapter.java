/*
 * List adapter that shows the feedback conversation of the owning feedback screen as chat bubbles.
 * The count and items are read from the conversation's reply list on every call, so after the list
 * changes the screen only has to call notifyDataSetChanged. Each row shows the reply's date and
 * time and its text. Developer replies sit on the left with one background, and all other replies
 * sit on the right with another.
 */
package com.weltaria.common.act;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltaria.common.R;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.text.SimpleDateFormat;
import java.util.List;

class FeedBackAdapter extends BaseAdapter {
    final FeedBackAct feedBack;
    Context context;
    LayoutInflater inflater;

    public FeedBackAdapter(FeedBackAct feedBack, Context context) {
        this.feedBack = feedBack;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null reply list is treated as an empty conversation, so the list shows no rows instead
        // of failing.
        List dataList = feedBack.conversation.getReplyList();
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return feedBack.conversation.getReplyList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedBackViewHolder holder;
        // Rows are recycled. A new row is inflated only when none is passed in for reuse, and its
        // two text views are cached in a holder stored as the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.umeng_fb_list_item, null);
            holder = new FeedBackViewHolder(this);
            holder.dateView = (TextView) convertView.findViewById(R.id.umeng_fb_reply_date);
            holder.contentView = (TextView) convertView.findViewById(R.id.umeng_fb_reply_content);
            convertView.setTag(holder);
        } else {
            holder = (FeedBackViewHolder) convertView.getTag();
        }
        Reply reply = (Reply) feedBack.conversation.getReplyList().get(position);
        // New params are built on each call so the row carries only one alignment rule, even when
        // a recycled row was last used for the other side.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (reply instanceof DevReply) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.contentView.setLayoutParams(lp);
            holder.contentView.setBackgroundResource(R.drawable.umeng_fb_reply_left_bg);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder.contentView.setLayoutParams(lp);
            holder.contentView.setBackgroundResource(R.drawable.umeng_fb_reply_right_bg);
        }
        holder.dateView.setText(SimpleDateFormat.getDateTimeInstance().format(reply.getDatetime()));
        holder.contentView.setText(reply.getContent());
        return convertView;
    }

}
