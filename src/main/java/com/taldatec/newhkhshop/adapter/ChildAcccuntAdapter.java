/*
 * Lists sub-accounts as RecyclerView rows, each showing a username, a count, a balance, the last
 * order time, and an on/off status. onBindViewHolder reads each value from getItem and attaches
 * two listeners: a row tap calls onViewClick, and a tap on the QR image calls onItemClick with its
 * view id. Both listeners look the item up again with getItem when clicked.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.ChildAccountBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;

import java.util.List;

public class ChildAcccuntAdapter extends RecylerViewBaseAdapter<ChildAccountBean> {
    public ChildAcccuntAdapter(Context context, List<ChildAccountBean> list, RecyclerViewItemClickHelp<ChildAccountBean> clickHelp) {
        super(context, list, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout for all rows, so onBindViewHolder's instanceof check always passes for
        // holders built here.
        return new ViewHolder(getView(R.layout.activity_child_account_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, but the item is fetched again when
                    // the click happens. The callback therefore gets whatever item sits at that
                    // index then.
                    clickHelp.onViewClick(position, getItem(position));
                }
            });
            ((ViewHolder) holder).name.setText(getItem(position).getUsername());
            ((ViewHolder) holder).count.setText(getItem(position).getDcount() + "");
            ((ViewHolder) holder).time.setText(getItem(position).getLastOrderTime());
            ((ViewHolder) holder).enalbe.setText(getItem(position).isIsOn() ? "启用中" : "关闭中");
            // Every row loads the same local son_qrcode image; nothing in this image depends on
            // the account.
            GlideUtil.loadImageCenterCrop(context, R.mipmap.son_qrcode, ((ViewHolder) holder).code);
            String sbBalance = getItem(position).getSbBalance();
            ((ViewHolder) holder).code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view id tells the shared onItemClick callback that the QR image was
                    // tapped.
                    clickHelp.onItemClick(v.getId(), position, getItem(position));
                }
            });
            // When StringUtils.empty reports the balance as empty, the row shows "0" instead of
            // blank text.
            if (StringUtils.empty(sbBalance)) {
                ((ViewHolder) holder).Sbcount.setText("0");
            } else {
                ((ViewHolder) holder).Sbcount.setText(sbBalance);
            }
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.sb_count)
        TextView Sbcount;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.enalbe)
        TextView enalbe;
        @BindView(R.id.code)
        ImageView code;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
