/*
 * Shows one row per VipAddressBean with the name and phone, and inside each row a nested list of
 * that bean's AddressBean entries drawn by VipAddressItemAdapter. A click in the nested list
 * reaches this adapter's own RecyclerViewItemClickHelp as onItemClick carrying the outer
 * VipAddressBean. The receiver therefore gets the whole VipAddressBean, not the single
 * AddressBean.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.bean.VipAddressBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

/**
 * VIP地址集合Adapter
 */
public class VipAddressAdapter extends RecylerViewBaseAdapter<VipAddressBean> {

    public VipAddressAdapter(Context context, List<VipAddressBean> data, RecyclerViewItemClickHelp<VipAddressBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.adapter_item_vip_address,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final VipAddressBean bean = getItem(position);
        viewHolder.account.setText(bean.getName());
        viewHolder.phone.setText(bean.getPhone());
        // The layout manager and a new inner adapter are set on every bind, so a recycled row
        // shows the current bean's addresses and not the previous ones. Nested scrolling is turned
        // off for the inner list.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.recyclerView.setNestedScrollingEnabled(false);
        viewHolder.recyclerView.setHasFixedSize(true);
        viewHolder.recyclerView.setAdapter(new VipAddressItemAdapter(context, bean.getAddressBeans(), new RecyclerViewItemClickHelp<AddressBean>() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, AddressBean item) {
                // Both position arguments pass through unchanged: VipAddressItemAdapter sends the
                // tapped view's id and the address row's position. The AddressBean is replaced by
                // the outer bean, and onViewClick from the inner list is not passed on.
                clickHelp.onItemClick(groupPosition,childPosition,bean);
            }

            @Override
            public void onViewClick(int itemPosition, AddressBean item) {

            }
        }));



    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.account)
        TextView account;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
