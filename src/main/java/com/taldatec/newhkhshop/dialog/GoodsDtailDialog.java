/*
 * Static helpers that show bottom-anchored dialogs at full screen width and 60% of screen height,
 * for a coupon list, a gift list and a fixed after-sales layout, plus the listener through which
 * GoodsDetailDialog2 reports spec and quantity choices. Each call builds a fresh dialog, and no
 * state is kept between calls.
 */
package com.taldatec.newhkhshop.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.GoodsDetailGiftDialogAdapter;
import com.taldatec.newhkhshop.bean.ShopGuiGe;
import com.taldatec.newhkhshop.bean.ZengPin;
import com.taldatec.newhkhshop.bean.ZengPinDet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class GoodsDtailDialog {

    /**
     * 优惠券
     */
    public static void showDiscountsDialog(Activity activity, ArrayList<ZengPinDet> list) {
        View scrollView = View.inflate(activity, R.layout.view_goods_detail_discounts, null);
        LinearLayout content = (LinearLayout) scrollView.findViewById(R.id.content);
        // 60% of display height, e.g. 1152 px on a 1920 px screen; used both as the content's
        // minimum height and as the window height.
        int dheight = (int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.6);
        scrollView.setMinimumHeight(dheight);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogFull);

        // Maps a section title to its rows; it holds at most the one coupon section, added only
        // for a non-empty list, so an empty list shows an empty dialog.
        HashMap<String, List<ZengPinDet>> map = new HashMap<>();

        if (list.size() != 0) {
            map.put("优惠券", list);
        }

        Set<String> strings = map.keySet();
        // Each section adds a title row followed by one row per entry showing its coupon name.
        for (String s : strings) {
            List<ZengPinDet> zengPinDets = map.get(s);
            TextView inflate = (TextView) childView(activity, R.layout.view_goods_detail_discounts_title_item);
            inflate.setText(s);
            content.addView(inflate);
            for (ZengPinDet zengPinDet : zengPinDets) {
                TextView inflate1 = (TextView) childView(activity, R.layout.view_goods_detail_discounts_content_item);
                inflate1.setText(zengPinDet.getCouponname());
                content.addView(inflate1);
            }
        }

        builder.setView(scrollView);
        AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // With no window background drawable, only the inflated layout's own drawing is visible.
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setGravity(Gravity.BOTTOM);

        final WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        layoutParams.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height = dheight;
        dialogWindow.setAttributes(layoutParams);
        // Dismissal has no extra effect.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

    }

    /**
     * Inflates a row with no parent; the caller adds it to the section container.
     */
    private static View childView(Context context, int resource) {
        return View.inflate(context, resource, null);
    }

    /**
     * 赠品
     */
    public static void showGiftDialog(Activity activity, ArrayList<ZengPin> list) {
        RelativeLayout rootView = (RelativeLayout) View.inflate(activity, R.layout.view_goods_gift_discounts, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogFull);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Same 60% sizing as the coupon dialog, applied as minimum height and window height.
        int dheight = (int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.6);
        rootView.setMinimumHeight(dheight);
        builder.setView(rootView);
        AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.pop_anim_bottom);

        final WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        layoutParams.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height = dheight;
        dialogWindow.setAttributes(layoutParams);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        // Gift rows come from the adapter over the ZengPin list, attached after the dialog is
        // shown, in a vertical linear layout.
        GoodsDetailGiftDialogAdapter adapter = new GoodsDetailGiftDialogAdapter(activity, list, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Shows only the inflated after-sales layout; it takes no data.
     */
    public static void showAfterDialog(Activity activity) {
        RelativeLayout rootView = (RelativeLayout) View.inflate(activity, R.layout.view_goods_after_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogFull);
        int dheight = (int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.6);
        rootView.setMinimumHeight(dheight);
        builder.setView(rootView);
        AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.pop_anim_bottom);

        final WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        layoutParams.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height = dheight;
        dialogWindow.setAttributes(layoutParams);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });


    }

    /**
     * Callbacks from GoodsDetailDialog2: onSelectListener on confirm in add-to-cart mode (type 0),
     * onBuyNowListener on confirm in buy-now mode (type 1) with the current image URL, and
     * onsListener on every dismissal with the current ids string. list is the per-group selection
     * array with null for unselected groups, and money is the price label text.
     */
    public interface OnAttrSelectListener{
        public void  onsListener(ShopGuiGe[] list,String money,String pid,int quantity,String ids);
        public void  onSelectListener(ShopGuiGe[] list,String money,String pid,int quantity);
        public void  onBuyNowListener(ShopGuiGe[] list,int quantity,String url,String pid);


    }


}
