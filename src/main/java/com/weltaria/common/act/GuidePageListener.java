/*
 * Page-change listener for the guide pager that moves the guide screen's indicator to the newly
 * shown page. Drag start and stop are ignored.
 */
package com.weltaria.common.act;

import greendroid.widget.PagedView;

class GuidePageListener implements PagedView.OnPagedViewChangeListener {
    final GuideAct guide;

    GuidePageListener(GuideAct guide) {
        this.guide = guide;
    }

    @Override
    public void onPageChanged(PagedView pagedview, int oldIndex, int newIndex) {
        guide.updateIndicator(newIndex);
    }

    @Override
    public void onStartTracking(PagedView pagedview) {
    }

    @Override
    public void onStopTracking(PagedView pagedview) {
    }

}
