/*
 * Shows a sub-account's addresses as rows of contact name, phone, and address, with a marker shown
 * only for sale addresses. onCreateViewHolder inflates the row layout, and onBindViewHolder fills
 * the text and attaches an edit listener. That listener reports taps through onItemClick with the
 * edit view's id.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.ChildAccountDetailBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class ChildAccountAddressAdapter extends RecylerViewBaseAdapter<ChildAccountDetailBean.AddressInfoBean> {


    public ChildAccountAddressAdapter(Context context, List<ChildAccountDetailBean.AddressInfoBean> list, RecyclerViewItemClickHelp<ChildAccountDetailBean.AddressInfoBean> clickHelp) {
        super(context, list, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this layout, so binding always finds this ViewHolder.
        return new ViewHolder(getView(R.layout.activity_child_account_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item is final so the edit listener can capture it together with the bind-time
        // position.
        final ChildAccountDetailBean.AddressInfoBean bean = getItem(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).username.setText(bean.getContactName());
            ((ViewHolder) holder).phone.setText(bean.getContactTel());
            ((ViewHolder) holder).address.setText(bean.getAddress());
            // INVISIBLE rather than GONE keeps the marker's space in non-sale rows, so the row
            // layout does not shift between rows.
            if (bean.isSale()) {
                ((ViewHolder) holder).imageDefult.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).imageDefult.setVisibility(View.INVISIBLE);
            }
            ((ViewHolder) holder).edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit view's id lets the shared onItemClick callback know which control
                    // was tapped.
                    clickHelp.onItemClick(v.getId(), position, bean);
                }
            });
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields. Here imageDefult is a TextView,
     * matching what the binding class looks up.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.image_defult)
        TextView imageDefult;
        @BindView(R.id.edit)
        TextView edit;
        @BindView(R.id.edit_layout)
        LinearLayout editLayout;
        @BindView(R.id.event)
        TextView event;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
