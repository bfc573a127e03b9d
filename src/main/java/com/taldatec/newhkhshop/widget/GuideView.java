/*
 * Prepares a fill-style, dithered, anti-aliased paint in translucent black, built once by init
 * from every constructor so it exists however the view is created. The draw, layout and measure
 * overrides only hand off to FrameLayout.
 */
package com.taldatec.newhkhshop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GuideView extends FrameLayout {

    private Paint bgPaint;
    private int bgColor;


    public GuideView(@NonNull Context context) {
        super(context);
        init();
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Called last in each constructor, after FrameLayout's own setup has run.
     */
    private void init() {
        bgPaint = new Paint();
        // The string is ARGB: alpha 0xca (202 of 255, about 79% opaque) over black, so anything
        // behind it stays faintly visible.
        bgColor = Color.parseColor("#ca000000");
        bgPaint.setColor(bgColor);
        bgPaint.setDither(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
