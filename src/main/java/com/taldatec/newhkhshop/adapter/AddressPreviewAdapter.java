/*
 * Shows addresses in a display-only list, with no click handling in binding. onCreateViewHolder
 * inflates the preview row layout, and onBindViewHolder writes the contact name, phone, and joined
 * address. It shows the event tag for sale addresses and shows the default icon and label only on
 * the default address.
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
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class AddressPreviewAdapter extends RecylerViewBaseAdapter<AddressBean> {

    private boolean isEdit = false;

    public AddressPreviewAdapter(Context context, List<AddressBean> list, RecyclerViewItemClickHelp<AddressBean> clickHelp) {
        super(context, list, clickHelp);
    }

    public AddressPreviewAdapter(Context context, List<AddressBean> list, boolean isEdit, RecyclerViewItemClickHelp<AddressBean> clickHelp) {
        super(context, list, clickHelp);
        this.isEdit = isEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row layout serves every view type, so binding always finds this ViewHolder.
        return new ViewHolder(getView(R.layout.me_address_preview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressBean address = getItem(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).username.setText(address.getContactName());
            ((ViewHolder) holder).phone.setText(address.getContactTel());
            // The address parts are joined with no separator, and a null part shows as "null"
            // under Java string concatenation.
            String s = address.getProvince() + address.getCity() + address.getDistrict() + address.getLocation() + address.getAddress();
            ((ViewHolder) holder).address.setText(s);
            // Both branches set the visibility so that a reused holder cannot keep the tag from a
            // previous sale row.
            if (address.getIsSale()) {
                ((ViewHolder) holder).event.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).event.setVisibility(View.GONE);
            }
            // Unlike the editable list, a non-default row hides the icon and label outright
            // instead of offering "设为默认". The default row sets a fixed selected icon and the label
            // "默认地址".
            if (address.isIsDefault()) {
                ((ViewHolder) holder).imageDefult.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).textDefault.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).imageDefult.setImageResource(R.mipmap.icon_xb_xz);
                ((ViewHolder) holder).textDefault.setText("默认地址");
            } else {
                ((ViewHolder) holder).imageDefult.setVisibility(View.GONE);
                ((ViewHolder) holder).textDefault.setVisibility(View.GONE);
            }

        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the inflated preview row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.image_defult)
        ImageView imageDefult;
        @BindView(R.id.text_default)
        TextView textDefault;
        @BindView(R.id.event)
        TextView event;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
