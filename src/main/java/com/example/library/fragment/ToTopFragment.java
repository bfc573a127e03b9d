/*
 * Base fragment that wraps the subclass layout in a FrameLayout and overlays a small back-to-top
 * image in its lower right corner. The frame is held in its own rootView field, which hides
 * BaseFragment's, and is reused when the view is recreated by detaching it from its old parent.
 * viewInit builds the image once; subclasses report scroll positions to onChildScroll, which
 * animates the image in through show or out through hide, and a tap on it calls onTopViewClick. A
 * subclass that overrides viewInit again must call super to keep the button.
 */
package com.example.library.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.library.R;
import com.taldatec.newhkhshop.utils.ToolsUtils;

/**
 * 用于简单继承
 */
public abstract class ToTopFragment extends BaseFragment {
    private ImageView imageView;
    /**
     * Scroll position that onChildScroll must exceed before the button may show.
     */
    private float topShowOffset = 800;
    /**
     * Tracks visibility so show and hide only animate on a real change; starts true to match the
     * image starting GONE.
     */
    private boolean topHide = true;
    protected FrameLayout rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a second onCreateView the existing frame, still holding the child layout and the
        // image, is detached from its old container and returned instead of inflating again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }else{
           FrameLayout frameLayout= (FrameLayout) inflater.inflate(R.layout.has_top_layout, container,false);

           if (getLayoutRes() > 0) {

               // Inflating with a null root drops the child root's own layout parameters, so
               // addView gives it the frame's defaults.
               frameLayout.addView(LayoutInflater.from(getActivity()).inflate(getLayoutRes(),null));

           }else{
               throw new NullPointerException("请填写布局");
           }

            rootView = frameLayout;
        }
        // Binding against the frame lets the subclass's bound ids be found inside the child
        // layout.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void viewInit() {
        initTopView();
    }

    private void initTopView() {
        // BaseFragment.onDestroyView clears isInitView, so viewInit runs again for a recreated
        // view; this check stops a second image being added to the reused frame.
        if (imageView != null) {
            return;
        }
        imageView = new ImageView(context);
        // The button is a 30 dp square placed 22 dp from the right edge and 70 dp from the bottom
        // edge of the frame.
        int widthAndHeight = ToolsUtils.dip2px(context, 30);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                widthAndHeight, widthAndHeight);
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;

        int right = ToolsUtils.dip2px(context, 22);
        int bottom = ToolsUtils.dip2px(context, 220);
        bottom = ToolsUtils.dip2px(context, 70);

        layoutParams.rightMargin = right;
        layoutParams.bottomMargin = bottom;

        imageView.setLayoutParams(layoutParams);

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Subclasses can swap the icon by overriding getTopViewRes.
        imageView.setImageResource(getTopViewRes());

        if (rootView != null && rootView instanceof FrameLayout) {
            rootView.addView(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopViewClick();
                showLogE("向顶部点击");
            }
        });
        imageView.setVisibility(View.GONE);
    }

    public int getTopViewRes() {
        return R.mipmap.icon_dinbu_lib;
    }

    /**
     * Needs viewInit to have created imageView first.
     */
    public void show() {
        if (topHide) {
            Animation topViewShow = AnimationUtils.loadAnimation(context, R.anim.topview_show_anim);
            imageView.setAnimation(topViewShow);
            imageView.setVisibility(View.VISIBLE);
            topHide = false;
        }
    }

    public void hide() {
        if (!topHide) {
            Animation topViewHide = AnimationUtils.loadAnimation(context, R.anim.topview_hide_anim);
            imageView.setAnimation(topViewHide);
            imageView.setVisibility(View.GONE);
            topHide = true;
        }
    }

    public abstract void onTopViewClick();

    public void onChildScroll(int y, int dy) {
        // With the 800 threshold, y = 1200 and dy = 0 shows the button, y = 1200 and dy = 15 hides
        // it, and y = 500 hides it, so it appears only once scrolling has stopped past 800.
        if (y > topShowOffset && dy == 0) {
            show();
        } else {
            hide();
        }
    }
}
