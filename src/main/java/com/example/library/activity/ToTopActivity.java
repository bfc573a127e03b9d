/*
 * Wraps the subclass layout in a FrameLayout and overlays a back-to-top image at its bottom right.
 * setContentView(int) builds that frame and sets it as content. onResume then creates the image
 * once, hidden. Subclasses report scrolling through onChildScroll, which shows or hides the image
 * with animations. topHide tracks the current state so each transition runs only once.
 */
package com.example.library.activity;

import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.library.R;
import com.taldatec.newhkhshop.utils.ToolsUtils;

public abstract class ToTopActivity extends BaseActivity {

    protected View rootView;
    private ImageView imageView;
    /**
     * Offset in t beyond which onChildScroll may show the image.
     */
    private float y = 800;

    private boolean topHide = true;


    @Override
    public void setContentView(int layoutId) {

        // The frame comes from has_top_layout, and the subclass layout is added to it as a child.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.has_top_layout, null);
        if (layoutId > 0) {
            frameLayout.addView(LayoutInflater.from(this).inflate(layoutId, null));
        } else {
            // A layout id of zero or below throws a NullPointerException asking for a layout.
            throw new NullPointerException("请填写布局");
        }
        rootView=frameLayout;
        // Calls the View overload, not this int one, so it does not recurse.
        setContentView(rootView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initTopView adds the image only when rootView is a FrameLayout, which holds after
        // setContentView(int) has run.
        if(imageView==null)
        initTopView();
    }

    private void initTopView() {
        if (imageView != null) {
            return;
        }
        //初始化topView
        imageView = new ImageView(context);
        int sizepx = ToolsUtils.dip2px(context, 30);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sizepx, sizepx);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        int margin = ToolsUtils.dip2px(context, 22);
        // Vertically centres the 30dp image in a 50dp strip: (50dp − 30dp) / 2 = 10dp.
        int bottom = (ToolsUtils.dip2px(context, 50) - sizepx) / 2;
        params.rightMargin = margin;
        params.bottomMargin = bottom;
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(getTopViewRes());
        if (rootView != null && rootView instanceof FrameLayout)
            ((FrameLayout) rootView).addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopViewClick();
                showLogE("向顶部点击");
            }
        });
        // Starts hidden to match the initial topHide = true.
        imageView.setVisibility(View.GONE);

    }


    public
    @DrawableRes
    int getTopViewRes() {
        return R.mipmap.icon_dinbu_lib;
    }


    public void show() {
        if (topHide) {
            Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.topview_show_anim);
            imageView.setAnimation(showAnimation);
            imageView.setVisibility(View.VISIBLE);
            topHide = false;
        }

    }

    public void hide() {
        if (!topHide) {
            Animation hideAnimation = AnimationUtils.loadAnimation(context, R.anim.topview_hide_anim);
            imageView.setAnimation(hideAnimation);
            imageView.setVisibility(View.GONE);
            topHide = true;
        }
    }

    public void onChildScroll(int t, int st) {
        // Example: t = 900 with st = 0 shows the image; t = 900 with st = 2, or t = 500, hides it.
        if (t > y && st == 0) {
            show();
        } else {
            hide();
        }
    }


    public abstract void onTopViewClick();
}
