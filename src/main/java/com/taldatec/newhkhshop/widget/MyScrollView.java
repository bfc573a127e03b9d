package com.taldatec.newhkhshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The first page of PullUpToLoadMore (the goods detail). Callers watch its scroll position through
 * getScrollY and its ViewTreeObserver.
 */
public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
