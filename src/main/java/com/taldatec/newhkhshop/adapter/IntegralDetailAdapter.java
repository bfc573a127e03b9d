/*
 * Lists IntegralDetailBean records, one row each showing the trade type, name, amount, trade time
 * and remaining balance. onCreateViewHolder inflates me_integral_detail_item into a ViewHolder
 * bound by ButterKnife. onBindViewHolder copies the bean's fields into those views.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.IntegralDetailBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class IntegralDetailAdapter extends RecylerViewBaseAdapter<IntegralDetailBean> {
    public IntegralDetailAdapter(Context context, List<IntegralDetailBean> list, RecyclerViewItemClickHelp<IntegralDetailBean> recyclerViewItemClickHelp) {
        super(context, list, recyclerViewItemClickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.me_integral_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder){
            // Every getter's value goes to setText unchanged, except the balance, which gets the
            // 余: prefix, e.g. balance 20 shows 余:20.
            IntegralDetailBean bean = getItem(position);
            ((ViewHolder) holder).textFlag.setText(bean.getAssetsTradeType());
            ((ViewHolder) holder).title.setText(bean.getName());
            ((ViewHolder) holder).money.setText(bean.getNums());
            ((ViewHolder) holder).date.setText(bean.getTradeTime());
            ((ViewHolder) holder).balance.setText("余:"+bean.getBalance());
        }
    }

    /**
     * Inner non-static class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_flag)
        TextView textFlag;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.balance)
        TextView balance;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
