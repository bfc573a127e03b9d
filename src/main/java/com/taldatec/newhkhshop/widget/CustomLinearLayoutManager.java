/*
 * Replaces the vlayout VirtualLayoutManager's smooth scroll with a LinearSmoothScroller that moves
 * at 15 ms per inch of screen. Its duration is worked out as if no scroll were longer than 3000
 * pixels. The direction of travel still comes from the layout manager itself.
 */
package com.taldatec.newhkhshop.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public class CustomLinearLayoutManager extends VirtualLayoutManager {
    public CustomLinearLayoutManager(@NonNull Context context) {
        super(context);
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {

        super.smoothScrollToPosition(recyclerView, state, position);

        LinearSmoothScroller  linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()){
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Uses the layout manager's own vector, so the scroll direction follows its
                // current layout.
                return CustomLinearLayoutManager.this
                        .computeScrollVectorForPosition(targetPosition);
            }

            //这里可以控制速度
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 480 dpi this is 15/480 ≈ 0.031, which is 15 ms per
                // inch on any screen density.
                return 15f / (displayMetrics.densityDpi);
            }



                @Override
                protected int calculateTimeForScrolling(int dx) {
                    // Longer distances count as 3000 pixels, which caps the duration; at 480 dpi
                    // the cap is ceil(3000 × 0.03125) = 94 ms.
                    if (dx > 3000) {
                        dx = 3000;
                    }
                    return super.calculateTimeForScrolling(dx);
                }


        };
        linearSmoothScroller.setTargetPosition(position);
        // startSmoothScroll stops any smooth scroller still running, including one begun by the
        // super call, before it starts this one.
        startSmoothScroll(linearSmoothScroller);
    }



}
