/*
 * Cache for the date and content text views of one feedback list row, kept in the row's view tag.
 */
package com.weltaria.common.act;

import android.widget.TextView;

class FeedBackViewHolder {
    final FeedBackAdapter adapter;
    TextView dateView;
    TextView contentView;

    FeedBackViewHolder(FeedBackAdapter feedbackadapter) {
        adapter = feedbackadapter;
    }
}
