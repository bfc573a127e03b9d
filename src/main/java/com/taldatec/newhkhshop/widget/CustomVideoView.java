/*
 * A VideoView that measures normally and then resizes itself to fill whatever space the parent
 * offers, so the video's aspect ratio no longer sets the view's shape.
 */
package com.taldatec.newhkhshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    final String TAG = "CustomVideoView"; // 定义LOGTAG

    //重写onMeasure方法
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a default of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST and 0
        // for UNSPECIFIED; for example, a 1080-pixel match_parent width stays 1080.
        int width = getDefaultSize(0, widthMeasureSpec); // 获得视屏宽度
        int height = getDefaultSize(0, heightMeasureSpec);// 获得视频高度

        setMeasuredDimension(width, height);
        Log.e(TAG,width+"   -------   "+height);
    }


}
