/*
 * Scroll listener for the feedback list that, once scrolling stops, moves past the pull-down
 * header row when that header is hidden.
 */
package com.weltaria.common.act;

import android.view.View;
import android.widget.AbsListView;

/**
 * 反馈列表停止滚动时，隐藏的下拉头部不留在可见位置
 */
class ListScrollListener implements AbsListView.OnScrollListener {
	final FeedBackAct feedBack;

	ListScrollListener(FeedBackAct feedBack) {
		this.feedBack = feedBack;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// All four conditions must hold: the list is idle, row 0 is on screen, the header view is
		// GONE, and there is a row after it to select.
		if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0
				&& feedBack.headerView.getVisibility() == View.GONE && view.getCount() > 1) {
			view.setSelection(1);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
