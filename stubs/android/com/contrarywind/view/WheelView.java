// Stand-in for the contrarywind wheelview library's WheelView, written from this app's calls: a
// vertical wheel showing the adapter's items around the current one (itemsVisible rows, the
// current row between two divider lines in the centre colour, with the label after it). Dragging
// moves it row by row and a tap on a row above or below moves that row to the centre; when it
// settles on a new row the OnItemSelectedListener gets the index. Cyclic wheels wrap around.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int selectedItem;
    private int itemsVisible = 11;
    private boolean cyclic;
    private int gravity = Gravity.CENTER;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    private String label;

    private float downY;
    private float scrollOffset;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes only to View, so no wheel settings are read from XML here; the
     * library's WheelView takes its look (colours, gravity, text size, spacing) from its own XML
     * attributes.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 20 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.selectedItem = currentItem;
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        if (adapter == null) {
            return 0;
        }
        int count = adapter.getItemsCount();
        if (cyclic && count > 0) {
            return ((selectedItem % count) + count) % count;
        }
        return Math.max(0, Math.min(selectedItem, count - 1));
    }

    public void setItemsVisible(int visibleCount) {
        this.itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * getResources().getDisplayMetrics().density;
            requestLayout();
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, lineSpacingMultiplier));
            requestLayout();
        }
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private float itemHeight() {
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    /**
     * Rows are drawn flat, all at one text size; the library's WheelView draws them on a curved,
     * cylinder-like surface that shrinks the rows toward the top and bottom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        paint.setStrokeWidth(1);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        int current = getCurrentItem();
        int shift = Math.round(scrollOffset / itemHeight);
        float rest = scrollOffset - shift * itemHeight;
        Paint.FontMetrics fm = paint.getFontMetrics();
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = current + shift + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight - rest;
            boolean center = i == 0;
            String text = textAt(index);
            if (center && label != null) {
                text = text + label;
            }
            paint.setColor(center ? textColorCenter : textColorOut);
            float textWidth = paint.measureText(text);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2f;
            }
            canvas.drawText(text, x, rowCenter - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                moved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - event.getY();
                if (Math.abs(dy) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    scrollOffset = dy;
                    invalidate();
                }
                return true;
            // Release settles only by the dragged distance, with no fling or inertia; the
            // library's WheelView keeps scrolling after a fast swipe before it settles.
            case MotionEvent.ACTION_UP:
                int rows;
                if (moved) {
                    rows = Math.round(scrollOffset / itemHeight());
                } else {
                    rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    performClick();
                }
                settle(rows);
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(0);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void settle(int rows) {
        int before = getCurrentItem();
        int target = before + rows;
        if (!cyclic) {
            target = Math.max(0, Math.min(target, adapter.getItemsCount() - 1));
        }
        selectedItem = target;
        scrollOffset = 0;
        invalidate();
        int after = getCurrentItem();
        // The listener is called at once, inside the touch handling, and only when the index
        // changed; the library's WheelView posts onItemSelected after a short delay once scrolling
        // stops.
        if (after != before && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(after);
        }
    }
}
