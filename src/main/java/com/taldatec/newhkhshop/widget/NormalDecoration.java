package com.taldatec.newhkhshop.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Group headers for a RecyclerView list. Items whose getHeaderName is the same form one group;
 * a header bar with that name is drawn above the first item of each group, and the header of the
 * group at the top stays pinned until the next header pushes it up.
 */
public abstract class NormalDecoration extends RecyclerView.ItemDecoration {

    private Paint textPaint;
    private Paint bgPaint;
    private int headerHeight;
    private int textPaddingLeft;
    private OnHeaderClickListener headerClickListener;
    /**
     * The header rectangles of the last drawing, keyed by the adapter position they belong to.
     */
    private SparseArray<Rect> headerRects = new SparseArray<>();
    private boolean touchListenerAdded;

    /**
     * @param textColor    header text colour
     * @param textSize     header text size in px
     * @param headerHeight header height in px
     * @param bgColor      header background colour
     */
    public NormalDecoration(int textColor, int textSize, int headerHeight, int bgColor) {
        this.headerHeight = headerHeight;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
    }

    /**
     * The group name of the item at pos; it is the header's text.
     */
    public abstract String getHeaderName(int pos);

    public void setTextPaddingLeft(int textPaddingLeft) {
        this.textPaddingLeft = textPaddingLeft;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    private boolean isFirstInGroup(int pos) {
        return pos == 0 || !TextUtils.equals(getHeaderName(pos), getHeaderName(pos - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && isFirstInGroup(pos)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, final RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!touchListenerAdded) {
            addTouchListener(parent);
            touchListenerAdded = true;
        }
        headerRects.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            int bottom;
            if (i == 0) {
                // The pinned header of the top group; the last item of a group pushes it up.
                bottom = Math.max(parent.getPaddingTop() + headerHeight, child.getTop());
                if (pos + 1 < itemCount && isFirstInGroup(pos + 1) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
            } else if (isFirstInGroup(pos)) {
                bottom = child.getTop();
            } else {
                continue;
            }
            Rect rect = new Rect(left, bottom - headerHeight, right, bottom);
            drawHeader(c, rect, getHeaderName(pos));
            headerRects.put(pos, rect);
        }
    }

    private void drawHeader(Canvas c, Rect rect, String name) {
        c.drawRect(rect, bgPaint);
        if (name == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = rect.exactCenterY() - (fm.ascent + fm.descent) / 2;
        c.drawText(name, rect.left + textPaddingLeft, baseline, textPaint);
    }

    private void addTouchListener(RecyclerView parent) {
        final GestureDetector detector = new GestureDetector(parent.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        for (int i = 0; i < headerRects.size(); i++) {
                            if (headerRects.valueAt(i).contains((int) e.getX(), (int) e.getY())) {
                                if (headerClickListener != null) {
                                    headerClickListener.headerClick(headerRects.keyAt(i));
                                }
                                return true;
                            }
                        }
                        return false;
                    }
                });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A tap on a header is taken here; every other touch goes on to the items.
                return detector.onTouchEvent(e);
            }
        });
    }

    public interface OnHeaderClickListener {
        void headerClick(int pos);
    }
}
