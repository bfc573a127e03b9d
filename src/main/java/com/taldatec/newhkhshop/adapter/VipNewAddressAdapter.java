/*
 * Lists AddressBean entries as selectable rows, each with contact name, phone, the joined address
 * and a check mark image. The selection lives in each bean's select flag, not in the adapter. A
 * tap flips the flag, redraws the mark at once and reports the row through onViewClick, and every
 * later bind draws the mark from the same flag.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class VipNewAddressAdapter extends RecylerViewBaseAdapter<AddressBean> {
    public VipNewAddressAdapter(Context context, List<AddressBean> data, RecyclerViewItemClickHelp<AddressBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.adapter_item_vip_item_new_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final AddressBean bean = getItem(position);
        viewHolder.name.setText(bean.getContactName());
        viewHolder.phone.setText(bean.getContactTel());
        // Same field order as in VipAddressItemAdapter, joined with no separator.
        String str = bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getLocation() + bean.getAddress();
        viewHolder.address.setText(str);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle the selection and update the check mark
                bean.setSelect(!bean.isSelect());
                // The mark is redrawn here directly because the adapter is not notified of the
                // change. The callback sees the flag already flipped: a bean that was unselected
                // arrives with isSelect() true.
                if (bean.isSelect()) {
                    viewHolder.select.setImageResource(R.mipmap.reg_select);
                } else {
                    viewHolder.select.setImageResource(R.mipmap.reg_nomal);
                }

                // Making the tapped row focusable in touch mode and requesting focus moves focus
                // onto it, away from whichever view held it before.
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                v.requestFocus();
                clickHelp.onViewClick(position, bean);
            }
        });
        // Setting the mark on every bind means a recycled row never keeps the image of the bean it
        // showed before.
        if (bean.isSelect()) {
            viewHolder.select.setImageResource(R.mipmap.reg_select);
        } else {
            viewHolder.select.setImageResource(R.mipmap.reg_nomal);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select)
        ImageView select;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.address)
        TextView address;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
