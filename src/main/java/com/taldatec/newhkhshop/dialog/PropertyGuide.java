/*
 * Shows step-by-step full-screen guide overlays for the property and water screens. Four of the
 * five methods build the same way: inflate a layout, open a non-themed AlertDialog, put the layout
 * into its window, size the window to the screen, then place a cloud image from a target view's
 * on-screen position and wire a button that dismisses. showWaterGuideOne instead hands a computed
 * ellipse and a target view to the NewbieGuide library as two pages. Step two stores its
 * completion under "p_guide" in the "APP" preferences. Step one's next button opens
 * DeductionCouponActivity for a logged-in user.
 */
package com.taldatec.newhkhshop.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.DeductionCouponActivity;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

/**
 * Static helpers only; each call builds a new dialog or guide, and nothing is kept between calls.
 */
public class PropertyGuide {

    /**
     * 房产一步
     *
     * @param context
     * @param targetView 第一个红框
     * @param targetView1 第二个红框
     */
    public static void showOneGuide(final Context context, View targetView, View targetView1) {

        //填充布局
        View viewDialog = View.inflate(context, R.layout.gudie_property_one, null);


        //给布局添加一个云彩
        ImageView guide_yun = (ImageView) viewDialog.findViewById(R.id.guide_yun);
        TextView tv_next = (TextView) viewDialog.findViewById(R.id.next);


        // The dialog cannot be closed by back or outside taps, so the next button is the only way
        // out of this step.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.custom_dialog3).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The window is taken after show() so the layout set next replaces the content AlertDialog
        // installs while it is being shown; set before show(), it would be overwritten.
        Window window = dialog.getWindow();
        //这为对话框加载布局
        window.setContentView(viewDialog);

        //设置上下左右不留空隙
        int width = ToolsUtils.getScreenWidth(context);
        // Width and height come from ToolsUtils in pixels, so the overlay matches the screen and
        // screen coordinates can be used as margins directly.
        int height = ToolsUtils.getScreenHeight(context);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        lp.width = width;
        window.setAttributes(lp);

        //1 目标挖洞
        int[] location1 = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标。
        // The target's absolute screen position is read while the underlying screen is still laid
        // out; location1 then holds x and y in pixels.
        targetView.getLocationOnScreen(location1);//获取按钮在屏幕的坐标

        //设置云彩的位置
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) guide_yun.getLayoutParams();
        // The cloud's left and top margins take the target's x and y, lining up its top-left
        // corner with the target's.
        params2.leftMargin = location1[0];
        params2.topMargin = location1[1];


        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide closes before the login check, so it is gone whether or not the user
                // is sent on.
                dialog.dismiss();
                //已登录则跳转到抵扣券页面
                if (UserManager.getInstance().checkLoginSkipLogin((Activity) context)) {
                    Intent intent = new Intent(context, DeductionCouponActivity.class);
                    // The "property" extra is set to false for the coupon screen.
                    intent.putExtra("property", false);
                    context.startActivity(intent);
                }

            }
        });

    }

    /**
     * 房产二步
     *
     * @param context
     * @param targetView
     */
    public static void showTwoGuide(final Context context, View targetView) {

        //填充布局
        View viewDialog = View.inflate(context, R.layout.gudie_property_two, null);

        //右上角
        TextView tv_skip = (TextView) viewDialog.findViewById(R.id.skip);

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.custom_dialog3).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window window = dialog.getWindow();
        //这为对话框加载布局
        window.setContentView(viewDialog);

        //设置上下左右不留空隙
        int width = ToolsUtils.getScreenWidth(context);
        int height = ToolsUtils.getScreenHeight(context);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        lp.width = width;
        window.setAttributes(lp);


        // Since back and outside taps are blocked, this button is the usual way to trigger the
        // dismiss listener below.
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Any dismissal marks step two done; commit() writes the flag synchronously before
        // returning.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //标记第二步完成
                context.getSharedPreferences("APP", Context.MODE_PRIVATE).edit().putBoolean("p_guide", true).commit();
            }
        });

    }


    /**
     * 房产三步
     *
     * @param context
     * @param targetView
     */
    public static void showThreeGuide(Context context, View targetView) {
        // The target's position is captured before the dialog opens and is reworked below into
        // cloud margins.
        int[] location1 = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标。
        targetView.getLocationOnScreen(location1);//获取按钮在屏幕的坐标

        //填充布局
        View viewDialog = View.inflate(context, R.layout.gudie_property_three, null);

        //右上角
        TextView tv_skip = (TextView) viewDialog.findViewById(R.id.skip);
        //提示点击
        ImageView guide_yun = (ImageView) viewDialog.findViewById(R.id.guide_yun);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.custom_dialog3).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        Window window = dialog.getWindow();

        // Fullscreen and hidden navigation let the dialog cover the status and navigation bar
        // areas, so screen coordinates match its content.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        //这为对话框加载布局
        window.setContentView(viewDialog);

        //设置上下左右不留空隙
        int width = ToolsUtils.getScreenWidth(context);
        int height = ToolsUtils.getScreenHeight(context);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        lp.width = width;
        window.setAttributes(lp);


        //右上角
        int[] wh1 = ViewUtils.unDisplayViewSize(guide_yun);
        // The cloud is anchored from the right: with width 1080 and target x 900, rightMargin =
        // 1080 - 900 - 30 = 150 px.
        location1[0] = width - location1[0] - 30;
        // The cloud sits above the target: with target y 1500 and measured cloud height 200,
        // topMargin = 1500 - 200 - 20 = 1280 px.
        location1[1] = location1[1] - wh1[1] - 20;
        //设置云彩的位置
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) guide_yun.getLayoutParams();
        params1.rightMargin = location1[0];
        params1.topMargin = location1[1];
        // The size measured before layout by unDisplayViewSize is fixed on the params so the
        // offsets above stay consistent with the drawn image.
        params1.width = wh1[0];
        params1.height = wh1[1];
        // Reassigning the params and requesting layout makes the new margins and size take effect
        // on the shown dialog.
        guide_yun.setLayoutParams(params1);
        guide_yun.requestLayout();

        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });


    }


    /**
     * 四步
     *
     * @param context
     */
    public static void showWaterGuideOne(Activity context, View targetView) {
        int width = ToolsUtils.getScreenWidth(context);
        int height = ToolsUtils.getScreenHeight(context);
        // width / 2 is integer division before the float widening, so odd widths lose half a
        // pixel.
        float centerX = width / 2;//100代表把图片挖一个宽 为 200的洞
        float centerY = height - ToolsUtils.dip2px(context, 25); //高度不能全挖，挖半  50 为25
        int Rx = ToolsUtils.dip2px(context, 100);
        int Ry = ToolsUtils.dip2px(context, 20);//高度不能全挖，挖半
        // Example at density 3 on 1080x1920: centerX 540, centerY 1920 - 75 = 1845, Rx 300, Ry 60,
        // giving the oval bounds 240, 1785, 840, 1905, a hole near the bottom centre.
        RectF rectF = new RectF(centerX - Rx, centerY - Ry, centerX + Rx, centerY + Ry);
        // The first page highlights the computed bottom oval, the second the given targetView;
        // NewbieGuide shows them in the order they are added.
        NewbieGuide.with(context)
                .setLabel("guide1")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(rectF, HighLight.Shape.OVAL)
                        .setLayoutRes(R.layout.gudie_property_four)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(targetView, HighLight.Shape.OVAL, 20)
                        .setLayoutRes(R.layout.gudie_property_five)
                )
                .show();

    }


    /**
     * Unlike the property steps, this overlay can be cancelled by back or an outside tap, and the
     * caller's listener learns of every way it closes.
     */
    public static void showWaterGuideTwo(final Context context, DialogInterface.OnDismissListener OnDismissListener) {
        View viewDialog = View.inflate(context, R.layout.gudie_water_two, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.custom_dialog4).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // These system UI flags are applied to the decor view after show(), when the window
        // exists.
        window.getDecorView().setSystemUiVisibility(                      //隐藏状态栏和导航栏
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        if (Build.VERSION.SDK_INT < 19) {                               //18及之前版本设置 FLAG_FULLSCREEN 实现全屏
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {                                                        //19及之后版本设置 FLAG_TRANSLUCENT_STATUS 使状态栏透明
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }


        //这为对话框加载布局
        window.setContentView(viewDialog);
        //设置上下左右不留空隙
        int width = ToolsUtils.getScreenWidth(context);
        int height = ToolsUtils.getScreenHeight(context);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        lp.width = width;
        // Zero margins keep the full-screen window from being offset inside the screen.
        lp.horizontalMargin = 0;
        lp.verticalMargin = 0;
        window.setAttributes(lp);
        // This replaces any previous dismiss listener, so the caller's listener is the only one
        // notified.
        dialog.setOnDismissListener(OnDismissListener);
        // A tap anywhere on the root layout dismisses, which runs the caller's listener just like
        // back or outside taps.
        viewDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


}
