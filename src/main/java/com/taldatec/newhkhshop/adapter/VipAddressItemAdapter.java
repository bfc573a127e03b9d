/*
 * Draws one row per AddressBean with contact name, phone and a joined address line;
 * VipAddressAdapter uses it as the nested list inside its rows. The only listener set here is on
 * the unlock view, and its tap calls onItemClick on the callback given at construction.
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
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class VipAddressItemAdapter extends RecylerViewBaseAdapter<AddressBean> {

    public VipAddressItemAdapter(Context context, List<AddressBean> data, RecyclerViewItemClickHelp<AddressBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.adapter_item_vip_item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final AddressBean bean = getItem(position);
        viewHolder.name.setText(bean.getContactName());
        viewHolder.phone.setText(bean.getContactTel());
        // Parts are joined in province, city, district, location, address order with no separator;
        // a null part becomes the text "null" through string concatenation.
        String str = bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getLocation() + bean.getAddress();
        viewHolder.address.setText(str);
        viewHolder.unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view's id goes in the first argument and the row position in the
                // second, followed by the row's bean.
                clickHelp.onItemClick(v.getId(),position , bean);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.unlock)
        TextView unlock;
        @BindView(R.id.address)
        TextView address;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
