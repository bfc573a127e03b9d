/*
 * Shows the coupons a cart can use as selectable rows, and choosing one coupon clears all the
 * others. Each bind fills the name and validity text. It then uses the coupon's start time and
 * parsed now time to decide whether the coupon may be chosen yet, and wires both the row and its
 * check box to the same selection logic. Selection is stored in each coupon's isselect string as
 * "1" or "0". notifyDataSetChanged redraws the list from those values, and clickHelp is told about
 * every accepted click.
 */
package com.taldatec.newhkhshop.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.ShopCarCouponBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShopCarDialogAdapter extends RecylerViewBaseAdapter<ShopCarCouponBean> {

    /**
     * The text from getNowTime must match this pattern, or parsing fails and nowtime stays 0.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public ShopCarDialogAdapter(Context context, List<ShopCarCouponBean> data, RecyclerViewItemClickHelp<ShopCarCouponBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(getView(R.layout.quan_item_det_dui_jf_layout1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ShopCarCouponBean coupon = getItem(position);

            ((ViewHolder) holder).title.setText(coupon.getName());
            ((ViewHolder) holder).date.setVisibility(View.VISIBLE);

            ((ViewHolder) holder).date.setText("起始时间 : " + coupon.getStartTime());
            ((ViewHolder) holder).date1.setText("截止时间 : " + coupon.getEndTime());

            // This stays 0 when getNowTime cannot be parsed, and the range below is then computed
            // against that 0.
            long nowtime = 0;

            try {
                Date d = simpleDateFormat.parse(coupon.getNowTime());
                nowtime = d.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Computed once per bind and captured by both listeners. A value above zero blocks
            // selection and shows a dialog instead.
            final long timeRange = DateUtil.getTimeRangeToSec(coupon.getStartTime(), nowtime);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (timeRange > 0L) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage("当前不符合优惠券可使用时间");
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        // Clicking the selected coupon unselects it, which leaves none selected.
                        // Clicking any other coupon selects it and sets every other coupon to "0".
                        // Example with three coupons and index 0 selected: a click on index 2
                        // gives 0, 0, 1, and a second click on index 2 gives 0, 0, 0.
                        if ("1".equals(data.get(position).getIsselect())) {

                            data.get(position).setIsselect("0");


                        } else {

                            for (int i = 0; i < data.size(); i++) {

                                if (i == position) {
                                    data.get(i).setIsselect("1");

                                } else {
                                    data.get(i).setIsselect("0");
                                }
                            }

                        }
                        // Redraws every row, so each check box follows the new isselect values,
                        // including a coupon that was cleared elsewhere in the list.
                        notifyDataSetChanged();


                        // Passes the clicked view's id: the check box gives its own id, and the
                        // row gives whatever id its root view has. The item passed is the one at
                        // the captured position.
                        clickHelp.onItemClick(v.getId(), position, getItem(position));
                    }
                }
            });


            ((ViewHolder) holder).ivXuanzhong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Same rules as the row click, repeated so that a tap on the check box itself
                    // also goes through the time check and the selection update.
                    if (timeRange > 0L) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage("当前不符合优惠券可使用时间");
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        if ("1".equals(data.get(position).getIsselect())) {

                            data.get(position).setIsselect("0");


                        } else {

                            for (int i = 0; i < data.size(); i++) {

                                if (i == position) {
                                    data.get(i).setIsselect("1");

                                } else {
                                    data.get(i).setIsselect("0");
                                }
                            }

                        }
                        notifyDataSetChanged();


                        clickHelp.onItemClick(v.getId(), position, getItem(position));
                    }

                }
            });

            // Sets the check state from isselect after the listeners are attached. setChecked does
            // not trigger an OnClickListener, so binding alone never changes the data.
            if ("1".equals(data.get(position).getIsselect())) {
                ((ViewHolder) holder).ivXuanzhong.setChecked(true);
            } else {
                ((ViewHolder) holder).ivXuanzhong.setChecked(false);
            }

        }

    }

    /**
     * As a static nested holder it keeps no reference to the adapter, and the listeners set in
     * onBindViewHolder reach data and clickHelp through the adapter instead.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_xuanzhong)
        CheckBox ivXuanzhong;

        @BindView(R.id.ll_shiyong)
        LinearLayout llShiyong;
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.use_floor)
        TextView useFloor;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.date1)
        TextView date1;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
