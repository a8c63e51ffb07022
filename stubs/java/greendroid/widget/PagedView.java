// Stand-in for GreenDroid's PagedView: shows one page at a time from its adapter, moves a page on a
// horizontal swipe, and reports page changes to its listener.
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PagedView extends FrameLayout {

    public interface OnPagedViewChangeListener {
        void onPageChanged(PagedView pagedView, int oldIndex, int newIndex);

        void onStartTracking(PagedView pagedView);

        void onStopTracking(PagedView pagedView);
    }

    private OnPagedViewChangeListener listener;
    private f adapter;
    private int current = 0;
    private float downX;

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The current page. */
    public int a() {
        return current;
    }

    public void a(OnPagedViewChangeListener l) {
        listener = l;
    }

    public void a(f pageAdapter) {
        adapter = pageAdapter;
        current = 0;
        showPage();
    }

    /** Moves to a page. */
    public void a(int page) {
        if (adapter == null || page < 0 || page >= adapter.getCount() || page == current) {
            return;
        }
        int old = current;
        current = page;
        showPage();
        if (listener != null) {
            listener.onPageChanged(this, old, current);
        }
    }

    private void showPage() {
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        removeAllViews();
        if (adapter != null && current < adapter.getCount()) {
            addView(adapter.getView(current, old, this));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return false;
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                if (listener != null) {
                    listener.onStartTracking(this);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (listener != null) {
                    listener.onStopTracking(this);
                }
                if (dx < -getWidth() / 4f) {
                    a(current + 1);
                } else if (dx > getWidth() / 4f) {
                    a(current - 1);
                }
                return true;
            default:
                return true;
        }
    }
}
