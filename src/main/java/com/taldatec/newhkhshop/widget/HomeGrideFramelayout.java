/*
 * Builds a home-page grid of tappable tiles in code: a banner image centered at the top, two
 * category tiles flanking it at the left and right edges, and the remaining categories in rows of
 * four quarter-width columns. Callers set the category list, banner URL and click listener, then
 * call onLayoutView after the view has been measured, because tile widths come from the width
 * captured in onMeasure. Each tile is a vertical LinearLayout holding an image loaded through
 * GlideUtil and a label. Every tile is added both to this frame and to childList, whose index 0 is
 * the banner, so tile i stands for category i - 1. clear drops the views and the lists so the grid
 * can be rebuilt.
 */
package com.taldatec.newhkhshop.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.bean.Class;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeGrideFramelayout extends FrameLayout {

    //显示banner的位置
    private            int                            centerIndex       = 1;
    /**
     * Passed through Constants.getUrlStr when the banner image is loaded.
     */
    private            String                         centerImageUrl;
    //类别的列表
    private            ArrayList<Class>               classList         = new ArrayList<>();
    //每个banner的文字与图片的间距
    private            int                            textImageMarginTop = ToolsUtils.dip2px(getContext(), 3);
    //存储每个控件
    private            List<LinearLayout>             childList         = new ArrayList<>();
    //每一行的高度
    int                lineHeight = ToolsUtils.dip2px(getContext(), 103);
    /**
     * Set in onMeasure. Each tile is width / 4 wide, so a value of 0 here gives zero-width tiles.
     */
    private            int                            width;
    private            int                            height;
    //init是否布局完成
    private            boolean                        isLayout          = false;
    //item的点击事件
    private            OnItemClick                    onItemClick;


    /**
     * Once a listener is stored, later calls are ignored. It must be set before any tile is
     * tapped, because the click handlers call it directly.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        if (this.onItemClick == null)
            this.onItemClick = onItemClick;
    }

    public void setCenterImageUrl(String centerImageUrl) {
        this.centerImageUrl = centerImageUrl;
    }

    public void setCenterIndex(int centerIndex) {
        this.centerIndex = centerIndex;
    }
    /**
     * Copies the elements into this view's own list, so later changes to the caller's ArrayList do
     * not affect the grid. The Class objects themselves are shared.
     */
    public void setClassList(ArrayList<Class> classList) {
        this.classList.clear();
        this.classList.addAll(classList);
    }

    /**
     * Replaces the list reference, so the layout methods add tiles into the caller's list and
     * clear empties it.
     */
    public void setChildList(List<LinearLayout> childList) {
        this.childList = childList;
    }

    /**
     * Adds views without removing earlier ones, so a second call without clear stacks duplicate
     * tiles and listeners.
     */
    public void onLayoutView() {
        if (classList.isEmpty()) {
            layoutWaterToCenter();
            layoutOther();
        } else {
            layoutWaterToCenter();
            layoutOther();
        }
    }

    /**
     * The banner is a 136dp by 56dp box centered horizontally at the top. The image fills it with
     * FIT_CENTER, and the landscape placeholder is shown while the image loads.
     */
    private void layoutWaterToCenter() {

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int leftBanner   = ToolsUtils.dip2px(getContext(), 136);
        int bannerHeight = ToolsUtils.dip2px(getContext(), 56);

        FrameLayout.LayoutParams fll = new FrameLayout.LayoutParams(leftBanner, bannerHeight);
        fll.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.setLayoutParams(fll);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        linearLayout.addView(imageView);
        GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(centerImageUrl), imageView,
                R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);

        addView(linearLayout);
        // Inserted at index 0 so the banner is first in childList, which the click mapping in
        // layoutOther relies on.
        childList.add(0, linearLayout);
    }

    private void layoutOther() {
        // Worked example: with 5 categories, indexes 0 and 1 fill the first row, and layoutMore
        // places 2 to 4 in the next row. With 1 category only the left tile is built.
        int size = classList.size();

        if (size >= 1) {
            //第一行的控件，标号是0，1
            layoutCenterLeft(0, 0);
            if (size >= 2) {
                layoutCenterRight(0, 1);
                if (size > 2) {
                    layoutMore();
                }
            }
        }


        // childList index i maps to classList index i - 1 because the banner holds index 0.
        // Listeners are attached only here, so this also runs when there are no categories.
        if (!childList.isEmpty()) {
            for (int i = 0; i < childList.size(); i++) {
                // A final copy is needed so each listener captures its own index.
                final int position = i;
                childList.get(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == 0) {
                            onItemClick.onItemClick(true, null);
                        } else {
                            // The category is looked up in classList when the click happens, not
                            // when the listener is attached.
                            onItemClick.onItemClick(false, classList.get(position - 1).getClassNo());
                        }
                    }
                });
            }
        }
    }

    /**
     * 从左边中间开始
     */
    private void layoutCenterLeft(int line, int position) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Integer quarter of the measured width, for example 1080 px gives 270 px per tile.
        int leftBanner   = width / 4;
        int bannerHeight = ToolsUtils.dip2px(getContext(), 56);

        LayoutParams fll = new LayoutParams(leftBanner, bannerHeight);
        // Rows are lineHeight (103dp) apart, while each tile is only 56dp tall. Row 0 starts at
        // the top, level with the banner.
        fll.topMargin = lineHeight * line;
        linearLayout.setLayoutParams(fll);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The icon is a fixed 41dp square, centered by the container's gravity.
        int                   imageSize = ToolsUtils.dip2px(getContext(), 41);
        LinearLayout.LayoutParams lp        = new LinearLayout.LayoutParams(imageSize, imageSize);

        imageView.setLayoutParams(lp);
        linearLayout.addView(imageView);
        // position must be a valid index into classList.
        GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classList.get(position).getIcon()), imageView,
                R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);


        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(classList.get(position).getClassName());
        textView.setTextColor(getResources().getColor(R.color.color_no_003));
        // The plain setTextSize overload treats 12 as sp.
        textView.setTextSize(12);
        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpp.topMargin = this.textImageMarginTop;
        linearLayout.addView(textView, lpp);

        addView(linearLayout);
        childList.add(linearLayout);
    }

    /**
     * 右边中间
     */
    private void layoutCenterRight(int line, int position) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int leftBanner   = width / 4;
        int bannerHeight = ToolsUtils.dip2px(getContext(), 56);

        LayoutParams fll = new LayoutParams(leftBanner, bannerHeight);
        fll.topMargin = lineHeight * line;
        // RIGHT gravity pins the tile to the right edge without any margin, so with a width of
        // 1080 it covers 810 to 1080, the fourth column.
        fll.gravity = Gravity.RIGHT;
        linearLayout.setLayoutParams(fll);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int                   imageSize = ToolsUtils.dip2px(getContext(), 41);
        LinearLayout.LayoutParams lp        = new LinearLayout.LayoutParams(imageSize, imageSize);

        imageView.setLayoutParams(lp);
        linearLayout.addView(imageView);
        GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classList.get(position).getIcon()), imageView,
                R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);


        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(classList.get(position).getClassName());
        textView.setTextColor(getResources().getColor(R.color.color_no_003));
        textView.setTextSize(12);
        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpp.topMargin = this.textImageMarginTop;
        linearLayout.addView(textView, lpp);

        addView(linearLayout);
        childList.add(linearLayout);
    }

    private void layoutTwo(int line, int position) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int leftBanner   = width / 4;
        int bannerHeight = ToolsUtils.dip2px(getContext(), 56);

        LayoutParams fll = new LayoutParams(leftBanner, bannerHeight);
        fll.topMargin = lineHeight * line;
        // Shifts the tile by one tile width into the second column.
        fll.leftMargin = leftBanner;
        linearLayout.setLayoutParams(fll);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int                   imageSize = ToolsUtils.dip2px(getContext(), 41);
        LinearLayout.LayoutParams lp        = new LinearLayout.LayoutParams(imageSize, imageSize);

        imageView.setLayoutParams(lp);
        linearLayout.addView(imageView);
        GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classList.get(position).getIcon()), imageView,
                R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);


        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(classList.get(position).getClassName());
        textView.setTextColor(getResources().getColor(R.color.color_no_003));
        textView.setTextSize(12);
        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpp.topMargin = this.textImageMarginTop;
        linearLayout.addView(textView, lpp);

        addView(linearLayout);
        childList.add(linearLayout);
    }

    private void layoutThree(int line, int position) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int leftBanner   = width / 4;
        int bannerHeight = ToolsUtils.dip2px(getContext(), 56);

        LayoutParams fll = new LayoutParams(leftBanner, bannerHeight);
        fll.topMargin = lineHeight * line;
        // Shifts the tile by two tile widths into the third column.
        fll.leftMargin = leftBanner * 2;
        linearLayout.setLayoutParams(fll);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int                   imageSize = ToolsUtils.dip2px(getContext(), 41);
        LinearLayout.LayoutParams lp        = new LinearLayout.LayoutParams(imageSize, imageSize);

        imageView.setLayoutParams(lp);
        linearLayout.addView(imageView);
        GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classList.get(position).getIcon()), imageView,
                R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);


        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(classList.get(position).getClassName());
        textView.setTextColor(getResources().getColor(R.color.color_no_003));
        textView.setTextSize(12);
        LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpp.topMargin = this.textImageMarginTop;
        linearLayout.addView(textView, lpp);

        addView(linearLayout);
        childList.add(linearLayout);
    }

    private void layoutMore() {
        // This is a view starting at classList index 2, so each loop index i maps back to
        // classList index i + 2.
        List<Class> moreList = classList.subList(2, classList.size());
        for (int i = 0; i < moreList.size(); i++) {
            // Columns repeat left, second, third, right every four items, and row is i / 4 + 1.
            // For example, i = 5 goes to row 2, second column, and shows classList index 7. Tiles
            // are built in classList order, which keeps childList aligned with the categories.
            if (i % 4 == 0) {
                layoutCenterLeft(i / 4 + 1, i + 2);
            } else if (i % 4 == 1) {
                layoutTwo(i / 4 + 1, i + 2);
            } else if (i % 4 == 2) {
                layoutThree(i / 4 + 1, i + 2);
            } else if (i % 4 == 3) {
                layoutCenterRight(i / 4 + 1, i + 2);
            }
        }
    }


    /**
     * Called with isBanner true and a null classNo for the banner. For any other tile it is called
     * with false and that tile's category number.
     */
    public interface OnItemClick {
        /**
         * @param isBanner 是否是banner
         * @param classNo  类别
         */
        void onItemClick(boolean isBanner, String classNo);
    }

    /**
     * The field initializers that call getContext() run after super(context) returns, so the
     * context is already available to them.
     */
    public HomeGrideFramelayout(@NonNull Context context) {
        super(context);
    }

    public HomeGrideFramelayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGrideFramelayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the spec size, not the measured width. Tiles already built keep the sizes they
        // were given; only tiles created later use the new value.
        width = View.MeasureSpec.getSize(widthMeasureSpec);
    }

    //清空所有ui，下次重新加载
    public void clear() {
        this.isLayout = false;
        // The listener, banner URL and width are kept, but the category list must be set again
        // before the next onLayoutView.
        classList.clear();
        // If a list was handed in through setChildList, that caller's list is emptied too.
        childList.clear();
        removeAllViews();
    }

}
