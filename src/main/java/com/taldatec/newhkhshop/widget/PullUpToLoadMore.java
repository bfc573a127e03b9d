package com.taldatec.newhkhshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages, one above the other, each as tall as this view: child 0 (the goods detail, a
 * MyScrollView) and child 1 (the description, a ScrollWebView). Dragging up at the end of the
 * first page pulls the second into view, dragging down at the top of the second goes back. A drag
 * longer than a threshold turns the page; a shorter one springs back.
 */
public class PullUpToLoadMore extends ViewGroup {

    /**
     * Page indexes given to OnPageChangeLenster.
     */
    private static final int PAGE_TOP = 0;
    private static final int PAGE_BOTTOM = 1;

    private Scroller scroller;
    private int touchSlop;
    /**
     * How far (px) a drag must go to turn the page.
     */
    private int turnDistance;
    private int currPage = PAGE_TOP;
    private float downY;
    private float lastY;
    private OnPageChangeLenster pageChangeLenster;

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        turnDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setPageChangeLenster(OnPageChangeLenster pageChangeLenster) {
        this.pageChangeLenster = pageChangeLenster;
    }

    /**
     * Goes back to the top of the first page.
     */
    public void changeToTop() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (getChildCount() > 0) {
            getChildAt(0).scrollTo(0, 0);
        }
        smoothScrollToY(0);
        setPage(PAGE_TOP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each page is measured with this view's own size, so it fills the screen area.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childTop = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, childTop, child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            childTop += child.getMeasuredHeight();
        }
    }

    /**
     * The scroll offset at which the second page fills this view.
     */
    private int bottomPageY() {
        return getChildCount() > 1 ? getChildAt(1).getTop() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    scrollTo(0, scroller.getFinalY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - downY;
                if (getChildCount() < 2) {
                    break;
                }
                // Pulling up at the end of the first page, or down at the top of the second,
                // moves the pages instead of the page's own content.
                if (currPage == PAGE_TOP && dy < -touchSlop && !getChildAt(0).canScrollVertically(1)) {
                    lastY = y;
                    return true;
                }
                if (currPage == PAGE_BOTTOM && dy > touchSlop && !getChildAt(1).canScrollVertically(-1)) {
                    lastY = y;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (lastY - y);
                lastY = y;
                int target = Math.max(0, Math.min(bottomPageY(), getScrollY() + dy));
                scrollTo(0, target);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currPage == PAGE_TOP) {
                    if (getScrollY() > turnDistance) {
                        smoothScrollToY(bottomPageY());
                        setPage(PAGE_BOTTOM);
                    } else {
                        smoothScrollToY(0);
                    }
                } else {
                    if (bottomPageY() - getScrollY() > turnDistance) {
                        smoothScrollToY(0);
                        setPage(PAGE_TOP);
                    } else {
                        smoothScrollToY(bottomPageY());
                    }
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void smoothScrollToY(int y) {
        scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), 400);
        invalidate();
    }

    private void setPage(int page) {
        if (currPage != page) {
            currPage = page;
            if (pageChangeLenster != null) {
                pageChangeLenster.onPageChange(page);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public interface OnPageChangeLenster {
        /**
         * @param page 0 for the first page, 1 for the second
         */
        void onPageChange(int page);
    }
}
