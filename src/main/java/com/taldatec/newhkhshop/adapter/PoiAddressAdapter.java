/*
 * Lists Baidu map points of interest for choosing a location. Each row shows the public name and
 * address fields of its PoiInfo. A tap on the row passes its bind-time position and PoiInfo to
 * clickHelp.onViewClick, and ViewHolder gets its two text views from ButterKnife.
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

import com.baidu.mapapi.search.core.PoiInfo;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class PoiAddressAdapter extends RecylerViewBaseAdapter<PoiInfo> {
    public PoiAddressAdapter(Context context, List<PoiInfo> data, RecyclerViewItemClickHelp<PoiInfo> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.activity_choose_location_address_item1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final PoiInfo poiInfo = getItem(position);
        // The instanceof check always passes, since onCreateViewHolder creates only ViewHolder
        // rows. A null name or address leaves its text view empty.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).poiName.setText(poiInfo.name);
            ((ViewHolder) holder).poiAddress.setText(poiInfo.address);
        }
        // The listener is set on every bind, replacing the one from the row's previous item when
        // the row is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickHelp.onViewClick(position, poiInfo);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.poiName)
        TextView poiName;
        @BindView(R.id.poiAddress)
        TextView poiAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
