/*
 * Every item gets a gap of dividerHeight on one side through getItemOffsets, and onDraw paints the
 * line into that same gap, so both methods must agree on side and thickness. Each constructor
 * fills exactly one way of painting: the first sets the theme drawable and leaves paint null, the
 * second sets paint and leaves divider null. If the theme has no listDivider, the gap is still
 * reserved but nothing is drawn.
 */
package com.taldatec.newhkhshop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider for a RecyclerView. VERTICAL draws a line under every item (the gap of a vertical list),
 * HORIZONTAL a line to the right of every item. With two of them, one of each, a grid gets gaps
 * both ways.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private int orientation;
    private Drawable divider;
    private Paint paint;
    /**
     * Thickness of the line in px.
     */
    private int dividerHeight = 2;

    /**
     * Uses the theme's list divider drawable.
     */
    public RecycleViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        // Only one attribute is requested, so the drawable is read at index 0, and the TypedArray
        // is recycled right after.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        // A drawable with no intrinsic height, such as a plain colour that reports -1, keeps the 2
        // px default.
        if (divider != null && divider.getIntrinsicHeight() > 0) {
            dividerHeight = divider.getIntrinsicHeight();
        }
    }

    /**
     * A plain line of the given thickness (px) and colour.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Any orientation other than VERTICAL ends up here, reserving the gap on the item's right.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalLines(c, parent);
        } else {
            drawVerticalLines(c, parent);
        }
    }

    /**
     * The method names describe the direction of the line, which is the opposite of the list's
     * orientation.
     */
    private void drawHorizontalLines(Canvas canvas, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            // The line starts below the bottom margin, which is exactly where the reserved gap
            // begins; for example, a bottom of 100, a margin of 8 and a thickness of 2 give a line
            // from 108 to 110.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            draw(canvas, left, top, right, bottom);
        }
    }

    private void drawVerticalLines(Canvas canvas, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Mirrors the horizontal case: the line starts past the right margin and spans the
            // item's height including its top and bottom margins.
            int left = child.getRight() + params.rightMargin;
            int right = left + dividerHeight;
            draw(canvas, left, top, right, bottom);
        }
    }

    private void draw(Canvas canvas, int left, int top, int right, int bottom) {
        // At most one of these two branches runs, because each constructor sets only one of
        // divider and paint.
        if (divider != null) {
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        if (paint != null) {
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
