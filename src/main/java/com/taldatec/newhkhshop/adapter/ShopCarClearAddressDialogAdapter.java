/*
 * Shows the per-item discount lines of a cart settlement in a dialog list. Each row reads one
 * TotalPriceBean.DZYHBean straight from data and shows its sale name, count, prime cost, payment
 * and discount. Rows set no click listener, so this adapter never calls clickHelp.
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
import com.taldatec.newhkhshop.bean.TotalPriceBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class ShopCarClearAddressDialogAdapter extends RecylerViewBaseAdapter<TotalPriceBean.DZYHBean> {
    public ShopCarClearAddressDialogAdapter(Context context, List<TotalPriceBean.DZYHBean> data, RecyclerViewItemClickHelp<TotalPriceBean.DZYHBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.shopcar_clear_youhui_dialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ViewHolder, so this check passes for every row. Each
        // value goes to setText exactly as the bean's getter returns it, with no formatting or
        // currency added here.
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.name.setText(data.get(position).getSalename());
            mHolder.count.setText(data.get(position).getConnums());
            mHolder.original.setText(data.get(position).getPrimecost());
            mHolder.pay.setText(data.get(position).getPayment());
            mHolder.save.setText(data.get(position).getDiscount());
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the five fields from the inflated row, which must
     * contain all five ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.original)
        TextView original;
        @BindView(R.id.pay)
        TextView pay;
        @BindView(R.id.save)
        TextView save;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
