// Stand-in for vlayout's VirtualLayoutManager, written from this app's calls: a LinearLayoutManager
// (a GridLayoutManager, so sections can put several items in a row) whose DelegateAdapter tells it
// how many items each section shows to a row. Item views get its InflateLayoutParams, which the
// app casts their layout params to.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Starts with one span, which DelegateAdapter replaces when its adapters are set. Until a
 * DelegateAdapter is attached, every item takes a whole row. The LayoutViewFactory is only stored,
 * and every item view gets InflateLayoutParams.
 */
public class VirtualLayoutManager extends GridLayoutManager {

    private DelegateAdapter delegateAdapter;
    private LayoutViewFactory layoutViewFactory;

    public VirtualLayoutManager(@NonNull Context context) {
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (delegateAdapter == null) {
                    return getSpanCount();
                }
                return delegateAdapter.getSpanSize(position, getSpanCount());
            }
        });
    }

    void setDelegateAdapter(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
    }

    public void setLayoutViewFactory(LayoutViewFactory factory) {
        this.layoutViewFactory = factory;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (getOrientation() == HORIZONTAL) {
            return new InflateLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new InflateLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new InflateLayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new InflateLayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new InflateLayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof InflateLayoutParams;
    }

    public static class InflateLayoutParams extends GridLayoutManager.LayoutParams {

        public InflateLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public InflateLayoutParams(int width, int height) {
            super(width, height);
        }

        public InflateLayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public InflateLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
