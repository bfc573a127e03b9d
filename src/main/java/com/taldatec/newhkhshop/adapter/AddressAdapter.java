/*
 * Shows a user's saved addresses as RecyclerView rows and sends taps back through the click
 * callback held by the base adapter. onCreateViewHolder inflates the row layout and builds a
 * holder whose views ButterKnife fills in. For each row, onBindViewHolder sets how visible the
 * edit controls are, using the address type and sale flag. It then writes the contact and address
 * text and the default marker, and attaches listeners. Taps on edit, the default icon or label,
 * and delete go to onItemClick with the tapped view's id, while a tap anywhere else on the row
 * goes to onViewClick.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

public class AddressAdapter extends RecylerViewBaseAdapter<AddressBean> {

    private boolean isEdit = false;

    public AddressAdapter(Context context, List<AddressBean> list, RecyclerViewItemClickHelp<AddressBean> clickHelp) {
        super(context, list, clickHelp);
    }

    /**
     * Same as the three-argument constructor, but also stores the isEdit flag passed by the
     * caller.
     */
    public AddressAdapter(Context context, List<AddressBean> list, boolean isEdit, RecyclerViewItemClickHelp<AddressBean> clickHelp) {
        super(context, list, clickHelp);
        this.isEdit = isEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the view type, so onBindViewHolder always
        // receives this ViewHolder.
        return new AddressAdapter.ViewHolder(getView(R.layout.me_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is kept final so the click listeners below can capture it. They capture the
        // position as it was at bind time.
        final AddressBean address = getItem(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).edit.setVisibility(View.VISIBLE);
            // Edit is first forced visible because holders are reused and may still carry GONE
            // from an earlier row. It is hidden only when the type is present and parses with
            // Integer.valueOf to above zero, so the type must be numeric text. For example, "2"
            // hides edit, while "0" or a missing type leaves it shown.
            if (ToolsUtils.isNotNull(address.getType()))
                if (Integer.valueOf(address.getType()) > 0) {
                    ((ViewHolder) holder).edit.setVisibility(View.GONE);
                }else {
                    ((ViewHolder) holder).edit.setVisibility(View.VISIBLE);
                }
            // A sale address shows the event tag and hides the edit layout. Only a non-sale
            // address gets a listener attached to the edit view during this bind.
            if (address.getIsSale()) {
                ((ViewHolder) holder).event.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).editLayout.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).event.setVisibility(View.GONE);
                ((ViewHolder) holder).editLayout.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing the view id lets the single onItemClick callback tell edit,
                        // default, and delete taps apart.
                        clickHelp.onItemClick(v.getId(), position, address);
                    }
                });
            }
            ((ViewHolder) holder).username.setText(address.getContactName());
            ((ViewHolder) holder).phone.setText(address.getContactTel());
            // The parts are joined with no separator. By Java string concatenation, a null part
            // appears as the text "null" in the label.
            String s = address.getProvince() + address.getCity() + address.getDistrict() + address.getLocation() + address.getAddress();
            ((ViewHolder) holder).address.setText(s);
            // A default address shows the selected icon with the label "默认地址". Any other address
            // shows the unselected icon with "设为默认", inviting the user to make it default.
            if (address.isIsDefault()) {
                ((ViewHolder) holder).imageDefult.setImageResource(R.mipmap.icon_xb_xz);
                ((ViewHolder) holder).textDefault.setText("默认地址");
            } else {
                ((ViewHolder) holder).imageDefult.setImageResource(R.mipmap.icon_hd_wxz);
                ((ViewHolder) holder).textDefault.setText("设为默认");
            }

            ((ViewHolder) holder).textDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label and the icon both report a default tap. Each passes its own view
                    // id, so the receiver must treat both ids the same way.
                    clickHelp.onItemClick(v.getId(), position, address);
                }
            });

            ((ViewHolder) holder).imageDefult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHelp.onItemClick(v.getId(), position, address);
                }
            });
            ((ViewHolder) holder).delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete only reports the tap with its view id and position; this adapter
                    // removes nothing from the list.
                    clickHelp.onItemClick(v.getId(), position, address);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the row outside the child views goes to onViewClick, which takes no
                    // view id.
                    clickHelp.onViewClick(position, address);
                }
            });
        }
    }

    /**
     * The fields below are filled by the ButterKnife.bind call in the constructor, so they are
     * usable as soon as the holder is built.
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
        @BindView(R.id.delete)
        TextView delete;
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
