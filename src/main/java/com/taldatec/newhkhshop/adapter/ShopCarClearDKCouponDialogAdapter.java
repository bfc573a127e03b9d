/*
 * Lists the vouchers of the checkout dialog, one row per DKQBean, and any number of them can be
 * selected at once. Binding fills the text from the bean and hooks both the checkbox and the whole
 * row to one toggle on the bean's isselect flag. After a toggle the adapter redraws all rows, and
 * each bind sets the checkbox from isselect. Unlike the coupon list, no address rule applies and
 * these taps never call clickHelp.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.TotalPriceBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

/**
 * 文件描述: 代金券
 */
public class ShopCarClearDKCouponDialogAdapter extends RecylerViewBaseAdapter<TotalPriceBean.DKQBean> {
    public ShopCarClearDKCouponDialogAdapter(Context context, List<TotalPriceBean.DKQBean> data, RecyclerViewItemClickHelp<TotalPriceBean.DKQBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(R.layout.shopcar_clear_dk_coupon_dialog_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            GlideUtil.loadImage(context, R.mipmap.image_gw_dkq, ((ViewHolder) holder).head);
            ((ViewHolder) holder).name.setText(data.get(position).getRegion());
            ((ViewHolder) holder).tvKeyongtiaojian.setText(data.get(position).getDqcomname());
            ((ViewHolder) holder).count.setText("×"+data.get(position).getDqcount());
            ((ViewHolder) holder).money.setVisibility(View.INVISIBLE);
            ((ViewHolder) holder).tvTime.setText(data.get(position).getEndtime());//有效时间

            ((ViewHolder) holder).cbXuanzhong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        // Toggles only this voucher: "1" becomes "0", and anything else, null
                        // included, becomes "1". Other rows keep their flags.
                        if ("1".equals(data.get(position).getIsselect())) {
                            data.get(position).setIsselect("0");
                        } else {
                            data.get(position).setIsselect("1");
                        }
                    }

                    // Redrawing brings the checkbox, which flipped itself on the tap, back in line
                    // with the flag.
                    ShopCarClearDKCouponDialogAdapter.this.notifyDataSetChanged();
                }
            });
            // The row itself runs the same toggle, so a tap anywhere on the item works like a tap
            // on the checkbox.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        if ("1".equals(data.get(position).getIsselect())) {
                            data.get(position).setIsselect("0");
                        } else {
                            data.get(position).setIsselect("1");
                        }
                    }

                    ShopCarClearDKCouponDialogAdapter.this.notifyDataSetChanged();
                }
            });
            // Setting the checkbox from the flag on every bind keeps a recycled holder from
            // showing another voucher's state.
            if ("1".equals(data.get(position).getIsselect())) {
                ((ViewHolder) holder).cbXuanzhong.setChecked(true);
            } else {
                ((ViewHolder) holder).cbXuanzhong.setChecked(false);
            }

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.tv_keyongtiaojian)
        TextView tvKeyongtiaojian;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cb_xuanzhong)
        CheckBox cbXuanzhong;
        @BindView(R.id.count)
        TextView count;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
