/*
 * Binds each coupon bean to a name and a count, and reports a tap on a row through
 * clickHelp.onViewClick with that row's position and bean. The row views come from the layout
 * passed to getView and are found through ButterKnife.bind in the holder.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.ChildAccountCuponBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

/**
 * The coupons a sub-account holds, each with its count, in the transfer-out dialog.
 */
public class ChildAccountTransferOutAdapter extends RecylerViewBaseAdapter<ChildAccountCuponBean> {

    public ChildAccountTransferOutAdapter(Context context, List<ChildAccountCuponBean> data, RecyclerViewItemClickHelp<ChildAccountCuponBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_child_account_transfer_out, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ChildAccountCuponBean bean = getItem(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).transferName.setText(bean.getSaleName());
            ((ViewHolder) holder).transferCount.setText(bean.getDcount() + "张");
            // The listener keeps the position and bean from this bind; binding a recycled row
            // again replaces the old listener with one for the new item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHelp.onViewClick(position, bean);
                }
            });
        }
    }

    /**
     * Its fields are set by ChildAccountTransferOutAdapter$ViewHolder_ViewBinding when the
     * constructor calls ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.transfer_name)
        TextView transferName;
        @BindView(R.id.transfer_count)
        TextView transferCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
