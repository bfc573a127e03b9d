/*
 * Sets grid item offsets so that every column gets the same total horizontal inset and the gap
 * between neighbouring columns equals spacing. horizontalSpacing is used for the top and bottom
 * offsets between rows.
 */
package com.taldatec.newhkhshop.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格布局分割线
 */
public class EvaluateRecylerviewItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;//网格数
    private int spacing;//item之间的间距
    private boolean includeEdge;//是否包含边缘间距
    private int horizontalSpacing;

    public EvaluateRecylerviewItemDecoration(int spanCount, int spacing,int horizontalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view); // item所在position
        // Assumes each item takes one column and that rows fill left to right in adapter order.
        int column = position % spanCount; // 计算这个child 处于第几列

        if (includeEdge) {
            // With spanCount 3 and spacing 30, the left/right offsets are 30/10, 20/20 and 10/30.
            // Each column totals 40, with 30 between neighbours.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = horizontalSpacing; // item bottom
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0. Each column totals 20,
            // with 30 between neighbours and none at the sides.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, so the first row sits flush with the top.
            if (position >= spanCount) {
                outRect.top = horizontalSpacing; // item top
            }
            outRect.bottom = horizontalSpacing; // item bottom
        }
    }
}
