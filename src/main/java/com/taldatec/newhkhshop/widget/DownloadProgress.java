/*
 * A ProgressBar whose three constructors each call init, which builds a square ImageView holding
 * the launcher icon and keeps it in topIcon. Its side is ToolsUtils.dip2px of 15f. Drawing is left
 * entirely to ProgressBar.
 */
package com.taldatec.newhkhshop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.utils.ToolsUtils;

public class DownloadProgress extends ProgressBar {
    private ImageView topIcon;
    public DownloadProgress(Context context) {
        super(context);
        init();
    }

    public DownloadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DownloadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        topIcon = new ImageView(getContext());
        // The same pixel value is used for both width and height in the layout params, which makes
        // the icon area square.
        int width=ToolsUtils.dip2px(getContext(),15f);
        ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(width,width);
        topIcon.setScaleType(ImageView.ScaleType.CENTER);
        topIcon.setLayoutParams(lp);
        topIcon.setImageResource(R.mipmap.ic_launcher);
    }

    /**
     * Declared synchronized to match ProgressBar's own onDraw.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
