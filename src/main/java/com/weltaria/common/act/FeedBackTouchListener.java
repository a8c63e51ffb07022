/*
 * Touch handler behind a pull-down header on the feedback reply list, working through fields it
 * shares with the feedback screen. A press records the starting y. A move while the list sits at
 * its top stretches the header through its top padding. A release either keeps the header open or
 * hides it. Nothing happens with fewer than two rows, and returning false lets the list still
 * scroll normally.
 */
package com.weltaria.common.act;

import android.view.MotionEvent;
import android.view.View;

class FeedBackTouchListener implements View.OnTouchListener {
    final FeedBackAct feedBack;

    FeedBackTouchListener(FeedBackAct feedBack) {
        this.feedBack = feedBack;
    }

    private void handleHistory(MotionEvent event) {
        int historySize = event.getHistorySize();
        for (int i = 0; i < historySize; i++) {
            if (feedBack.replyList.getFirstVisiblePosition() == 0) {
                // Each historical sample sets the padding to the drag distance minus the header
                // height, damped by 1.7. For example, a press at 100, a sample at 270 and a header
                // of 50 give (270-100-50)/1.7 = 70.
                int padding = (int) (((int) event.getHistoricalY(i) - feedBack.listPosition - feedBack.headerHeight) / 1.7);
                feedBack.headerView.setVisibility(View.VISIBLE);
                feedBack.headerView.setPadding(feedBack.headerView.getPaddingLeft(), padding,
                        feedBack.headerView.getPaddingRight(), feedBack.headerView.getPaddingBottom());
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (feedBack.replyList.getAdapter().getCount() >= 2) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // 得到开始按下的时候，listView所在的y的位置
                    feedBack.listPosition = (int) event.getY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // The header stays open when the list is at its top and the header has been
                    // pulled at least 20 pixels past its height, or its top lies below the list's
                    // top. Otherwise it collapses.
                    if ((feedBack.replyList.getFirstVisiblePosition() == 0)
                            && ((feedBack.headerView.getBottom() >= feedBack.headerHeight + 20)
                            || (feedBack.headerView.getTop() > 0))) {



                        feedBack.headerView.setVisibility(View.VISIBLE);
                        feedBack.headerView.setPadding(feedBack.headerView.getPaddingLeft(),
                                feedBack.headerPaddingTop, feedBack.headerView.getPaddingRight(),
                                feedBack.headerView.getPaddingBottom());
                    } else {
                        // Selecting row 1 scrolls the header row out of view, and a negative
                        // padding of one header height hides it fully.
                        feedBack.replyList.setSelection(1);
                        feedBack.headerView.setVisibility(View.GONE);
                        feedBack.headerView.setPadding(feedBack.headerView.getPaddingLeft(),
                                -1 * feedBack.headerHeight, feedBack.headerView.getPaddingRight(),
                                feedBack.headerView.getPaddingBottom());
                    }
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    handleHistory(event);
                    break;
                }
            }
        }

        return false;
    }

}
