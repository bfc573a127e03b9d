/*
 * Static helpers that build the bottom sheets and popups of the cart checkout screen: coupon and
 * voucher lists, promotion lists, delivery fees, a two-wheel delivery-time picker, an invoice form
 * and an advertisement popup. Each method inflates a layout, feeds the given beans or strings to a
 * list adapter or wheel, and shows the result pinned to the bottom at full width. Choices go back
 * to the caller through the nested listener interfaces, either on a button click or from a dismiss
 * listener that reads the selection flags on the beans. The static fields ids and currentTimeIndex
 * keep their values across calls, so each call leaves state that the next one sees.
 */
package com.taldatec.newhkhshop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.IntegralConvertActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.adapter.ShopCarClearAddressDialogAdapter;
import com.taldatec.newhkhshop.adapter.ShopCarClearCouponDialogAdapter;
import com.taldatec.newhkhshop.adapter.ShopCarClearDKCouponDialogAdapter;
import com.taldatec.newhkhshop.adapter.ShopCarClearIntegralDialogAdapter;
import com.taldatec.newhkhshop.adapter.ShopCarClearPostDialogAdapter;
import com.taldatec.newhkhshop.adapter.ShopCarClearYouhuiDialogAdapter;
import com.taldatec.newhkhshop.adapter.ShopCarDialogAdapter;
import com.taldatec.newhkhshop.bean.ShopCarCouponBean;
import com.taldatec.newhkhshop.bean.ShopCarPostTimeBean;
import com.taldatec.newhkhshop.bean.TanAdBean;
import com.taldatec.newhkhshop.bean.TotalPriceBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has only static methods and nested types. The two static fields are shared by every call, so a
 * dialog opened later starts with whatever an earlier one left in them.
 */
public class ShopCarClearDialog {
    /**
     * Comma-joined selection last built by the dismiss listener of showCouponDialog or
     * showDialog1. Each of those writes it before handing it to its listener, so between calls it
     * holds the result of whichever ran most recently.
     */
    private static String ids;
    /**
     * Row index of the delivery-time wheel. showPostTimeDialog resets it to 0 each time it opens,
     * the time wheel's listener updates it, and the date wheel reads it to decide whether the new
     * time list is too short to keep that row.
     */
    private static int currentTimeIndex;

    /**
     * 显示优惠券选择对话框
     *
     * @param ctx
     */
    public static void showCouponDialog(final Activity ctx, final List<TotalPriceBean.YHQBean> list, String selectId, final OnCouponDialogChoose listener) {
        // The list sheet's minimum height is 60% of the display height, truncated to an int. For a
        // 1920-pixel display that is 1152. The same value is applied to the window height after
        // show().
        final LinearLayout layout = (LinearLayout) View.inflate(ctx, R.layout.view_shop_car_clear_coupon, null);
        int height = (int) (ctx.getWindowManager().getDefaultDisplay().getHeight() * 0.6d);
        layout.setMinimumHeight(height);
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.MyAlertDialogFull);

        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);

        builder.setView(layout);
        //构造数据
        ShopCarClearCouponDialogAdapter dialogAdapter = new ShopCarClearCouponDialogAdapter(ctx, list, selectId, new RecyclerViewItemClickHelp<TotalPriceBean.YHQBean>() {
            @Override
            public void onItemClick(int position1, int index, TotalPriceBean.YHQBean bean) {

            }

            @Override
            public void onViewClick(int position, TotalPriceBean.YHQBean yhqBean) {

            }
        });
        final AlertDialog dialog = builder.create();
        recyclerView.setAdapter(dialogAdapter);
        // The selection is reported when the dialog closes, not on each tap. This holds for every
        // way of closing it, including touching outside the sheet and the back key.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                StringBuffer id = new StringBuffer();
                for (TotalPriceBean.YHQBean yhBean : list) {
                    // Calls equals on getIsselect(), so every bean must have a non-null isselect.
                    // A null there throws inside the dismiss callback.
                    if (yhBean.getIsselect().equals("1")) {
                        id.append(yhBean.getId());
                        id.append(",");
                    }
                }
                // Drops the trailing comma. If ids 12 and 15 are selected, the buffer is "12,15,"
                // and becomes "12,15". If nothing is selected, the caller receives "0" rather than
                // an empty string.
                if (id.length() > 0) {
                    ids = id.deleteCharAt(id.length() - 1).toString();
                } else {
                    ids = "0";
                }
                // The listener must be non-null, because it is called on every dismissal, even
                // when nothing changed.
                listener.onIdsBack(ids);
            }
        });

        dialog.show();

        // The layout manager is attached after show(). The adapter was already set before the
        // dialog was shown.
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));

        // Window settings are applied after show(), and they overwrite the size from the
        // MyAlertDialogFull theme. The result is a sheet as wide as the display, anchored to the
        // bottom, with the 60% height computed above and the bottom slide animation style.
        Window window = dialog.getWindow();
        // Clearing the window background leaves only the inflated layout's own background visible
        // around the list.
        window.setBackgroundDrawable(null);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_anim_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = height;
        window.setAttributes(lp);
    }

    /**
     * 显示换购对话框
     *
     * @param ctx
     */
    public static void showYouhuiDialog(final Activity ctx, final List<TotalPriceBean.JTJBean> list) {
        final RelativeLayout layout = (RelativeLayout) View.inflate(ctx, R.layout.view_shop_car_clear_youhui, null);
        int height = (int) (ctx.getWindowManager().getDefaultDisplay().getHeight() * 0.6d);
        layout.setMinimumHeight(height);
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.MyAlertDialogFull);

        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
        final TextView tvRuler = (TextView) layout.findViewById(R.id.tv_youhuiguizi);

        builder.setView(layout);
        //构造数据
        ShopCarClearYouhuiDialogAdapter dialogAdapter = new ShopCarClearYouhuiDialogAdapter(ctx, list, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.setAdapter(dialogAdapter);
        // The rule text opens SbWebActivity. The page address goes in the "activityid" extra, with
        // the current city id from BaseApplication appended as the siteid query value.
        tvRuler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, SbWebActivity.class);
                intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/concession.html?siteid=" + BaseApplication.getInstance().getCityid());
                ctx.startActivity(intent);
            }
        });
        // Here the adapter and layout manager are both set before the dialog is created and shown,
        // unlike in the coupon dialogs.
        final AlertDialog dialog = builder.create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(null);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_anim_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = height;
        window.setAttributes(lp);

        // Attached after show(), with an empty body. Closing the dialog has no effect beyond
        // closing it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * 显示送货到指定地址换购对话框
     *
     * @param ctx
     */
    public static void showAddressYouhuiDialog(final Activity ctx, final List<TotalPriceBean.DZYHBean> list) {
        final RelativeLayout layout = (RelativeLayout) View.inflate(ctx, R.layout.view_shop_car_clear_address_youhui, null);
        int height = (int) (ctx.getWindowManager().getDefaultDisplay().getHeight() * 0.6d);
        layout.setMinimumHeight(height);
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.MyAlertDialogFull);

        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);

        builder.setView(layout);
        //构造数据
        ShopCarClearAddressDialogAdapter dialogAdapter = new ShopCarClearAddressDialogAdapter(ctx, list, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.setAdapter(dialogAdapter);

        final AlertDialog dialog = builder.create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(null);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_anim_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = height;
        window.setAttributes(lp);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * 显示积分对话框
     *
     * @param ctx
     */
    public static void showIntegralDialog(final Activity ctx) {
        // Unlike the other list sheets, no minimum height is set here. The height comes from the
        // layout params set below.
        final LinearLayout layout = (LinearLayout) View.inflate(ctx, R.layout.view_shop_car_clear_integra, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.MyAlertDialogFull);

        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);

        // Gives the adapter a list of eight empty strings. The rows draw no data from this method.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        // Uses 70% of the display height instead of 60%. For a 1920-pixel display, (int)(1920 *
        // 0.7) gives 1344, which is used both for the layout params and for the window height
        // after show().
        int height = (int) (ctx.getWindowManager().getDefaultDisplay().getHeight() * 0.7d);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.height = height;
        layout.setLayoutParams(params);
        //设置数据
        builder.setView(layout);
        //构造数据
        ShopCarClearIntegralDialogAdapter dialogAdapter = new ShopCarClearIntegralDialogAdapter(ctx, list, null);
        final AlertDialog dialog = builder.create();
        recyclerView.setAdapter(dialogAdapter);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        dialog.show();

        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(null);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_anim_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = height;
        window.setAttributes(lp);
    }

    /**
     * 显示配送费用对话框
     *
     * @param ctx
     */
    public static void showPostDialog(final Activity ctx, String str1, String str2, String str3) {
        //设置数据
        final RelativeLayout layout = (RelativeLayout) View.inflate(ctx, R.layout.view_shop_car_clear_post, null);
        // Same 60% bottom sheet pattern as the coupon dialog. Only the content differs: a fixed
        // list of three strings.
        int height = (int) (ctx.getWindowManager().getDefaultDisplay().getHeight() * 0.6d);
        layout.setMinimumHeight(height);
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.MyAlertDialogFull);

        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);

        // The three strings become the adapter's entries in argument order: str1 first, str3 last.
        // Null arguments are added as they are.
        List<String> list = new ArrayList<>();
        list.add(str1);
        list.add(str2);
        list.add(str3);

        builder.setView(layout);
        //构造数据
        ShopCarClearPostDialogAdapter dialogAdapter = new ShopCarClearPostDialogAdapter(ctx, list, null);
        final AlertDialog dialog = builder.create();
        recyclerView.setAdapter(dialogAdapter);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        dialog.show();

        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(null);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_anim_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = height;
        window.setAttributes(lp);
    }

    /**
     * 筛选时间
     *
     * @param activity
     */
    public static void showPostTimeDialog(final Activity activity, List<ShopCarPostTimeBean> list, final PostClickListener<ShopCarPostTimeBean, String> listener) {
        // The first child of the activity's content frame is used only as the anchor token for
        // showAtLocation. The popup itself is placed by gravity at the bottom centre.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Builds two parallel lists from the beans. Position i in year is the date text of bean i,
        // and position i in yearList is that bean's list of time strings. The date wheel's index
        // therefore selects both the time list and the bean passed back.
        final List<String> year = new ArrayList<>();
        final List<List<String>> yearList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ShopCarPostTimeBean bean = list.get(i);
            year.add(bean.getDate());
            yearList.add(bean.getTime());
        }

        final View vPopWindow = View.inflate(activity, R.layout.shopcar_clear_filtrate, null);
        final WheelView wv_year = (WheelView) vPopWindow.findViewById(R.id.wheel_year);
        // The date wheel shows 5 rows at a time and the time wheel 7. Neither wheel scrolls
        // cyclically, so the first and last entries are hard stops.
        wv_year.setItemsVisible(5);//item 的个数
        wv_year.setLabel("");
        wv_year.setCurrentItem(0);
        wv_year.setGravity(Gravity.CENTER);
        wv_year.setAdapter(new StringWheelAdapter(year));
        wv_year.setCyclic(false);//是否循环滚动
        wv_year.setTextColorCenter(activity.getResources().getColor(R.color.color_no_003));//设置被选中的item的颜色
        wv_year.setTextColorOut(activity.getResources().getColor(R.color.color_no_008));//设置最外侧的item的颜色
        wv_year.setDividerColor(activity.getResources().getColor(R.color.white));//设置分割线的颜色
        wv_year.setTextSize(15);//设置字体大小
        wv_year.setLineSpacingMultiplier(2);//设置间距倍数,默认1.6
        wv_year.getCurrentItem();

        final WheelView wv_month = (WheelView) vPopWindow.findViewById(R.id.wheel_month);
        wv_month.setCyclic(false);//是否循环滚动
        wv_month.setItemsVisible(7);//item 的个数
        wv_month.setTextColorCenter(activity.getResources().getColor(R.color.color_no_003));//设置被选中的item的颜色
        wv_month.setTextColorOut(activity.getResources().getColor(R.color.color_no_008));//设置最外侧的item的颜色
        wv_month.setDividerColor(activity.getResources().getColor(R.color.white));//设置分割线的颜色
        wv_month.setTextSize(15);//设置字体大小
        wv_month.setLineSpacingMultiplier(2);//设置间距倍数,默认1.6

        final TextView cancel = (TextView) vPopWindow.findViewById(R.id.cancel);
        final TextView comfirm = (TextView) vPopWindow.findViewById(R.id.comfirm);
        final TextView postNow = (TextView) vPopWindow.findViewById(R.id.post_now);

        // The time wheel starts with the first date's times, so list must hold at least one bean.
        // With an empty list, yearList.get(0) throws before anything is shown.
        wv_month.setAdapter(new StringWheelAdapter(yearList.get(0)));
        wv_month.setCurrentItem(0);
        // Reset because the field is static. Otherwise a row index left by an earlier picker would
        // carry over into this one.
        currentTimeIndex = 0;
        wv_month.setGravity(Gravity.CENTER);

        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Records the chosen time row so that a later change of date can check it against
                // the new list's length.
                currentTimeIndex = index;
            }
        });
        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Changing the date swaps in that date's time list. If the remembered row is past
                // the end of the new list, the wheel moves to the last row. For example, with
                // currentTimeIndex 4 and a new list of 3 times, 2 < 4, so row 2 is selected. When
                // the new list is long enough, no row is set here.
                List<String> list1 = yearList.get(index);
                wv_month.setAdapter(new StringWheelAdapter(list1));
                if (list1.size() - 1 < currentTimeIndex) {
                    wv_month.setCurrentItem(list1.size() - 1);
                }
            }
        });

        // Full width and wrapped to its content height. Being focusable and outside-touchable,
        // with a background drawable set, lets a touch outside the popup or the back key close it.
        final PopupWindow popupWindow = new PopupWindow(vPopWindow,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.pop_anim_bottom);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.white)));
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Dims the activity window from 1.0 to 0.4 while the picker is up. The dismiss listener
        // reverses it from 0.4 to 1.0, so the dimming is undone on every path that closes the
        // popup: cancel, confirm, post now or an outside touch.
        ViewUtils.setWindowAlpha(activity, 1.0f, 0.40f, 300);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setWindowAlpha(activity, 0.4f, 1f, 300);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The wheel views keep their positions after dismiss(), so reading them afterwards still
        // works. The listener receives the bean at the date index, that index, the time string at
        // the time index within that date's list, and the time index.
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                String month = yearList.get(wv_year.getCurrentItem()).get(wv_month.getCurrentItem());
                listener.onDateSelect(list.get(wv_year.getCurrentItem()), wv_year.getCurrentItem(), month, wv_month.getCurrentItem());
            }
        });

        // Post now closes the picker and calls onPostNowSelect without reading either wheel.
        postNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                listener.onPostNowSelect();
            }
        });
    }

    /**
     * 开票信息弹出太
     *
     * @param activity
     */
    public static void showTicketDialog(final Activity activity, final OnTicketChooseListener listener, String typeid, String typeTitle, String groupNameText, String groupCode, String email, String msg) {
        // The form's minimum height is 60% of the display height. The popup wraps its content and
        // spans the full width, and an empty ColorDrawable background lets outside touches close
        // it.
        View view = View.inflate(activity, R.layout.layout_shop_car_open_ticket, null);
        int height = (int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.6d);
        view.setMinimumHeight(height);
        final PopupWindow pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        pop.setBackgroundDrawable(new ColorDrawable());
        // 点击外部可取消
        pop.setOutsideTouchable(true);
        //设置可获取焦点
        pop.setFocusable(true);

        // Dims the window before the popup is shown. Both the save handler and the dismiss
        // listener restore it from 0.4 to 1.0.
        ViewUtils.setWindowAlpha(activity, 1.0f, 0.40f, 300);
        pop.setAnimationStyle(R.style.pop_anim_bottom);

        final TextView personal = (TextView) view.findViewById(R.id.text1);
        final TextView group = (TextView) view.findViewById(R.id.text2);
        final TextView detail = (TextView) view.findViewById(R.id.text3);
        final TextView classes = (TextView) view.findViewById(R.id.text4);
        final TextView cargo = (TextView) view.findViewById(R.id.text5);
        final TextView no_cagro = (TextView) view.findViewById(R.id.text6);

        final EditText groupName = (EditText) view.findViewById(R.id.group_name);
        final EditText unitCode = (EditText) view.findViewById(R.id.group_code);
        final TextView save = (TextView) view.findViewById(R.id.comfirm);
        final EditText email_et = (EditText) view.findViewById(R.id.email);

        groupName.setText(groupNameText);
        unitCode.setText(groupCode);
        email_et.setText(email);

        // Holds the current choice as codes under three keys. "type" is 1 for personal and 2 for
        // unit. "title" is 0 for detail and 1 for classes. "content" is 0 for cargo and 1 for
        // no_cagro. The click handlers update it, and it is read when the form is saved or closed.
        final HashMap<String, String> values = new HashMap<>();

        // An empty or "1" typeid selects personal (type 1). Any other value selects the unit
        // option (type 2). For example, "2" or "x" both give type 2.
        if (StringUtils.empty(typeid)) {
            personal.setSelected(true);
            group.setSelected(false);
            values.put("type", "1");
        } else if (typeid.equals("1")) {
            personal.setSelected(true);
            group.setSelected(false);
            values.put("type", "1");
        } else {
            personal.setSelected(false);
            group.setSelected(true);
            values.put("type", "2");
        }
        // An empty or "1" typeTitle selects the classes option and shows the unit name and
        // tax-code fields (title 1). Any other value selects detail and hides those fields (title
        // 0).
        if (StringUtils.empty(typeTitle)) {
            detail.setSelected(false);
            classes.setSelected(true);
            groupName.setVisibility(View.VISIBLE);
            unitCode.setVisibility(View.VISIBLE);
            values.put("title", "1");
        } else if (typeTitle.equals("1")) {
            detail.setSelected(false);
            classes.setSelected(true);
            groupName.setVisibility(View.VISIBLE);
            unitCode.setVisibility(View.VISIBLE);
            values.put("title", "1");
        } else {
            detail.setSelected(true);
            classes.setSelected(false);
            groupName.setVisibility(View.GONE);
            unitCode.setVisibility(View.GONE);
            values.put("title", "0");
        }
        // An empty or "0" msg selects cargo (content 0). Any other value selects no_cagro (content
        // 1). The no_cagro option is the only one that turns on field validation below.
        if (StringUtils.empty(msg)) {
            cargo.setSelected(true);
            no_cagro.setSelected(false);
            values.put("content", "0");
        } else if (msg.equals("0")) {
            cargo.setSelected(true);
            no_cagro.setSelected(false);
            values.put("content", "0");
        } else {
            cargo.setSelected(false);
            no_cagro.setSelected(true);
            values.put("content", "1");
        }

        // Each handler selects its own option, deselects its partner and writes the matching code
        // into values. The pairs personal/group, detail/classes and cargo/no_cagro therefore each
        // keep exactly one selected view. Only detail/classes also toggles the visibility of the
        // company fields.
        personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personal.setSelected(true);
                group.setSelected(false);
                values.put("type", "1");
            }
        });
        group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group.setSelected(true);
                personal.setSelected(false);
                values.put("type", "2");
            }
        });
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail.setSelected(true);
                classes.setSelected(false);
                groupName.setVisibility(View.GONE);
                unitCode.setVisibility(View.GONE);
                values.put("title", "0");
            }
        });
        classes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classes.setSelected(true);
                detail.setSelected(false);
                groupName.setVisibility(View.VISIBLE);
                unitCode.setVisibility(View.VISIBLE);
                values.put("title", "1");

            }
        });
        cargo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cargo.setSelected(true);
                no_cagro.setSelected(false);
                values.put("content", "0");

            }
        });
        no_cagro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no_cagro.setSelected(true);
                cargo.setSelected(false);
                values.put("content", "1");
            }
        });

        // Validation runs only when no_cagro is selected. With detail selected it needs a
        // non-empty email that passes StringUtils.isEmail. With classes selected it checks unit
        // name, then tax code, then email presence, then email format, in that order. The first
        // failure shows a toast and returns, leaving the popup open.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String companyName = ViewUtils.getText(groupName);
                String companyCode = ViewUtils.getText(unitCode);
                String emailStr = ViewUtils.getText(email_et);
                if (no_cagro.isSelected()) {//电子
                    if (detail.isSelected()) {//明细
                        if (StringUtils.empty(emailStr)) {
                            ToolsUtils.showToast(activity, "请填写电子邮箱");
                            return;
                        } else if (!StringUtils.isEmail(emailStr)) {
                            ToolsUtils.showToast(activity, "电子邮箱格式错误");
                            return;
                        }
                    } else if (classes.isSelected()) {//分类
                        if (StringUtils.empty(companyName)) {
                            ToolsUtils.showToast(activity, "请填写单位名称");
                            return;
                        } else if (StringUtils.empty(companyCode)) {
                            ToolsUtils.showToast(activity, "请填写请填写纳税人识别号");
                            return;
                        } else if (StringUtils.empty(emailStr)) {
                            ToolsUtils.showToast(activity, "请填写电子邮箱");
                            return;
                        } else if (!StringUtils.isEmail(emailStr)) {
                            ToolsUtils.showToast(activity, "电子邮箱格式错误");
                            return;
                        }
                    }
                }
                // After the checks pass, callBack runs and then dismiss(). Dismissing triggers the
                // dismiss listener, which repeats the checks and calls callSave. A successful save
                // therefore delivers callBack followed by callSave with the same field values.
                ViewUtils.setWindowAlpha(activity, 0.4f, 1f, 300);
                listener.callBack(values.get("type"), values.get("title"), companyName, companyCode, emailStr, values.get("content"));
                pop.dismiss();
            }
        });


        // Runs on every dismissal, including an outside touch or the back key, and restores the
        // window alpha first. It then repeats the same checks. When they fail, a toast is shown
        // and callSave is skipped, but the popup is already closed at that point.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setWindowAlpha(activity, 0.4f, 1f, 300);
                String companyName = ViewUtils.getText(groupName);
                String companyCode = ViewUtils.getText(unitCode);
                String emailStr = ViewUtils.getText(email_et);
                if (no_cagro.isSelected()) {//电子
                    if (detail.isSelected()) {//明细
                        if (StringUtils.empty(emailStr)) {
                            ToolsUtils.showToast(activity, "请填写电子邮箱");
                            return;
                        } else if (!StringUtils.isEmail(emailStr)) {
                            ToolsUtils.showToast(activity, "电子邮箱格式错误");
                            return;
                        }
                    } else if (classes.isSelected()) {//分类
                        if (StringUtils.empty(companyName)) {
                            ToolsUtils.showToast(activity, "请填写单位名称");
                            return;
                        } else if (StringUtils.empty(companyCode)) {
                            ToolsUtils.showToast(activity, "请填写请填写纳税人识别号");
                            return;
                        } else if (StringUtils.empty(emailStr)) {
                            ToolsUtils.showToast(activity, "请填写电子邮箱");
                            return;
                        } else if (!StringUtils.isEmail(emailStr)) {
                            ToolsUtils.showToast(activity, "电子邮箱格式错误");
                            return;
                        }
                    }
                }

                listener.callSave(values.get("type"), values.get("title"), companyName, companyCode, emailStr, values.get("content"));

            }
        });

        //显示PopupWindow
        View rootview = activity.getWindow().getDecorView();
        // Anchored to the decor view at the bottom with no offset. Showing it comes last, after
        // all listeners are attached.
        pop.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示对话框
     */

    public static void showDKQDialog(final Activity ctx, final List<TotalPriceBean.DKQBean> list, OnCouponDialogChoose1 listener) {
        final View layout = View.inflate(ctx, R.layout.layout_shop_car_dkq, null);
        int height = (int) (ctx.getWindowManager().getDefaultDisplay().getHeight() * 0.6d);
        layout.setMinimumHeight(height);
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.MyAlertDialogFull);

        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);

        builder.setView(layout);
        //构造数据
        ShopCarClearDKCouponDialogAdapter dialogAdapter = new ShopCarClearDKCouponDialogAdapter(ctx, list, null);

        final AlertDialog dialog = builder.create();
        recyclerView.setAdapter(dialogAdapter);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Collects getDpid() of every bean whose isselect is "1". Like the coupon dialog,
                // it needs a non-null isselect on each bean.
                StringBuffer id = new StringBuffer();
                for (TotalPriceBean.DKQBean yhBean : list) {
                    if (yhBean.getIsselect().equals("1")) {
                        id.append(yhBean.getDpid());
                        id.append(",");
                    }
                }
                // Uses a local ids variable that shadows the static field, so the static field
                // keeps its previous value. Dpids 3 and 8 give "3,8". No selection gives "0".
                if (id.length() > 0) {
                    id.deleteCharAt(id.length() - 1);
                } else {
                    id.append("0");
                }
                String ids = id.toString();
                listener.onIdsBack1(ids);
            }
        });

        dialog.show();

        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(null);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_anim_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = height;
        window.setAttributes(lp);
    }

    /**
     * A confirm button closes the dialog, and the dismiss listener then reports the selection. Any
     * other way of closing the sheet reports it too.
     */
    public static void showDialog1(Activity ctx, List<ShopCarCouponBean> list, final OnChooseListener listener, final OnCouponDialogChoose listener1) {
        final LinearLayout layout = (LinearLayout) View.inflate(ctx, R.layout.view_shop_car_coupon, null);
        int height = (int) (ctx.getWindowManager().getDefaultDisplay().getHeight() * 0.6d);
        layout.setMinimumHeight(height);
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.MyAlertDialogFull);

        final TextView tv_queding = (TextView) layout.findViewById(R.id.tv_queding);

        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);

        builder.setView(layout);
        //构造数据
        ShopCarDialogAdapter dialogAdapter = new ShopCarDialogAdapter(ctx, list, new RecyclerViewItemClickHelp<ShopCarCouponBean>() {
            @Override
            public void onItemClick(int position1, int index, ShopCarCouponBean bean) {
            }

            @Override
            public void onViewClick(int position, ShopCarCouponBean shopCarCouponBean) {

            }
        });
        final AlertDialog dialog = builder.create();
        recyclerView.setAdapter(dialogAdapter);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                StringBuffer id = new StringBuffer();
                // Uses "1".equals(...), so a bean with a null isselect counts as unselected
                // instead of throwing.
                for (ShopCarCouponBean yhBean : list) {
                    if ("1".equals(yhBean.getIsselect())) {
                        id.append(yhBean.getPid());
                        id.append(",");
                    }
                }
                // Joins the selected pids with commas into the static ids field. Unlike the other
                // two coupon sheets, an empty selection yields "" rather than "0".
                if (id.length() > 0) {
                    ids = id.deleteCharAt(id.length() - 1).toString();
                } else {
                    ids = "";
                }
                listener.callBack(ids);
            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(null);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_anim_bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = height;
        window.setAttributes(lp);
    }

    public static void ShowAdDialog(final Activity activity, final TanAdBean bean, final DialogInterface.OnDismissListener onDismissListener) {
        /**
         * 广告
         */
        final Dialog dialog = new Dialog(activity, R.style.MyDialog1);
        // Builds a plain Dialog with the MyDialog1 style and shows the ad image. Both close paths
        // call cancel(), which also runs the caller's dismiss listener.
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.pop_ad_layout, null);
        if (dialog.isShowing()) {
            return;
        }
        dialog.setContentView(view);
        dialog.show();
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_delete_ad);
        final ImageView ivAdImage = (ImageView) view.findViewById(R.id.iv_ad_tu);
        // Loads the ad image from bean.getImg() into the view, using the portrait placeholder for
        // both the loading and the error images.
        GlideUtil.loadImageBanner(activity, bean.getImg(), ivAdImage, R.mipmap.image_holder_portrait, R.mipmap.image_holder_portrait);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // The caller's listener is set after show(). It will still run whenever the dialog is
        // cancelled, by either the close icon or a tap on the image.
        dialog.setOnDismissListener(onDismissListener);
        ivAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes by the code in getUrl(): 0 opens a web page by urlID; 1 opens goods
                // detail with pid and cid; 2 opens the brand page with name "全部", an empty id and
                // the pid; 4 opens a category page with classNo; 6 opens a news web page built
                // from urlID. Any other code starts nothing.
                if ("0".equals(bean.getUrl())) {
                    Intent intent = new Intent(activity, SbWebActivity.class);
                    intent.putExtra("activityid", bean.getUrlID());
                    activity.startActivity(intent);
                } else if ("1".equals(bean.getUrl())) {
//                                    cid下级分类编号  pid商品编号
                    Intent intent = new Intent(activity, GoodsDetailActivity.class);
                    intent.putExtra("pid", bean.getUrlID());
                    intent.putExtra("cid", bean.getCid());
                    activity.startActivity(intent);
                } else if ("2".equals(bean.getUrl())) {
//                                    品牌详情
                    Intent intent1 = new Intent(activity, BigBrandActivity.class);
                    intent1.putExtra("name", "全部");
                    intent1.putExtra("id", "");
                    intent1.putExtra("pid", bean.getUrlID());
                    activity.startActivity(intent1);
                } else if ("4".equals(bean.getUrl())) {
//                                    品牌专场,无地址,给商品分类ID
                    Intent intent = new Intent(activity, ReclassifyActivity.class);
                    intent.putExtra("id", bean.getClassNo());
                    activity.startActivity(intent);
                } else if ("6".equals(bean.getUrl())) {
                    Intent intent = new Intent(activity, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + bean.getUrlID());
                    activity.startActivity(intent);
                } else if ("7".equals(bean.getUrl()) && UserManager.getInstance().checkLoginSkipLogin(activity)) {
//                                 登录去积分商城,(如果没有登录跳登录页)
                    Intent intent = new Intent(activity, IntegralConvertActivity.class);
                    activity.startActivity(intent);
                }
                // Cancels the dialog after every tap on the image, whether or not a branch
                // matched, so the caller's dismiss listener always runs.
                dialog.cancel();
            }
        });

    }

    /**
     * Adapts a list of strings to the wheel view. Both wheels in showPostTimeDialog use it, and a
     * new instance is created each time the date changes.
     */
    static class StringWheelAdapter implements WheelAdapter<String> {
        private List<String> list;

        /**
         * Keeps the given list reference rather than a copy. The time wheel adapters therefore
         * share the inner lists held in yearList.
         */
        public StringWheelAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public int indexOf(String string) {
            // Follows List.indexOf: it returns the first matching position, or -1 when the string
            // is absent.
            return list.indexOf(string);
        }
    }


    /**
     * Receives the comma-joined dpids from showDKQDialog, or "0" when nothing was selected.
     */
    public interface OnCouponDialogChoose1 {
        /**
         * @param ids
         */
        void onIdsBack1(String ids);
    }

    /**
     * Receives the comma-joined coupon ids from showCouponDialog, or "0" when nothing was
     * selected. It is called on every dismissal.
     */
    public interface OnCouponDialogChoose {
        /**
         * @param ids
         */
        void onIdsBack(String ids);
    }

    /**
     * Receives the comma-joined pids from showDialog1, or an empty string when nothing was
     * selected.
     */
    public interface OnChooseListener {
        void callBack(String id);

    }


    /**
     * callBack fires only from the save button, after its checks pass. callSave fires from the
     * dismiss listener on any close whose checks pass, so a successful save delivers both calls in
     * that order.
     */
    public interface OnTicketChooseListener {
        /**
         * @param type         个人1 单位2
         * @param title        明细0分类1
         * @param companyName  单位名
         * @param companyCode  税号
         * @param email        接收邮箱
         * @param isSendNation 电子1发票0
         */
        void callBack(String type, String title, String companyName, String companyCode, String email, String isSendNation);

        /**
         * 消失后回调
         *
         * @param type         个人1 单位2
         * @param title        明细0分类1
         * @param companyName  单位名   //若是明细或个人，则可不传
         * @param companyCode  税号     //若是明细或个人，则可不传
         * @param email        接收邮箱  //若是非电子发票，则可不传
         * @param isSendNation 电子1发票0
         */
        void callSave(String type, String title, String companyName, String companyCode, String email, String isSendNation);

    }


    /**
     * 送货时间选择监听
     */
    public interface PostClickListener<T, M> {
        /**
         * 年月日选中
         *
         * @param t
         * @param index1
         * @param m
         * @param index2
         */
        void onDateSelect(T t, int index1, M m, int index2);

        /**
         * 立即配送
         */
        void onPostNowSelect();
    }
}
