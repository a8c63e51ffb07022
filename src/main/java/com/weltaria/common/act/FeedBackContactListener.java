/*
 * Click handler on the feedback screen that opens the Umeng contact-information screen, with a
 * slide-from-right transition on platform versions above Donut.
 */
package com.weltaria.common.act;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.weltaria.common.R;
import com.umeng.fb.ContactActivity;

class FeedBackContactListener implements View.OnClickListener {
    final FeedBackAct activity;

    FeedBackContactListener(FeedBackAct feedbackact) {
        activity = feedbackact;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ContactActivity.class);
        activity.startActivity(intent);
        // overridePendingTransition applies to the launch just started and is not available on
        // Donut or earlier, so those versions skip it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT) {
            activity.overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
        }
    }

}
