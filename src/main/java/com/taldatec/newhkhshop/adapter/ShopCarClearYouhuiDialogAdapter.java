/*
 * Lists the price lines of a cart total in a RecyclerView, one row per TotalPriceBean.JTJBean.
 * Each row is inflated from its own item layout. On bind, its five text views get the item's sale
 * name, count, original cost, payment and discount. Rows here have no click handling, so the list
 * is display-only.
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

public class ShopCarClearYouhuiDialogAdapter extends RecylerViewBaseAdapter<TotalPriceBean.JTJBean> {


    public ShopCarClearYouhuiDialogAdapter(Context context, List<TotalPriceBean.JTJBean> data, RecyclerViewItemClickHelp<TotalPriceBean.JTJBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(getView(R.layout.shopcar_clear_youhui_dialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only holders made by onCreateViewHolder are filled; a holder of any other type is left
        // untouched.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).name.setText(data.get(position).getSalename());
            ((ViewHolder) holder).count.setText(data.get(position).getConnums());
            ((ViewHolder) holder).original.setText(data.get(position).getPrimecost());
            ((ViewHolder) holder).pay.setText(data.get(position).getPayment());
            ((ViewHolder) holder).save.setText(data.get(position).getDiscount());



        }

    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter, and
     * ButterKnife.bind fills the annotated fields from itemView.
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

        ViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every field is set before onBindViewHolder
            // reads it.
            ButterKnife.bind(this, itemView);
        }

    }

}
