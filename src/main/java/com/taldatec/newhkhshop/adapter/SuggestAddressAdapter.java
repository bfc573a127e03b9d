/*
 * Shows PoiInfo search results, one row per item with the place name above its address, and
 * reports a tap on a row to the RecyclerViewItemClickHelp given at construction.
 * onCreateViewHolder inflates a row, and the ViewHolder finds its two text views through
 * ButterKnife. onBindViewHolder then fills those views and sets the click listener.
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

public class SuggestAddressAdapter extends RecylerViewBaseAdapter<PoiInfo> {
    public SuggestAddressAdapter(Context context, List<PoiInfo> data, RecyclerViewItemClickHelp<PoiInfo> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.activity_choose_location_address_item1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // poiInfo and position are final so the click listener below can capture them.
        final PoiInfo poiInfo = getItem(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = ((ViewHolder) holder);
            viewHolder.poiName.setText(poiInfo.name);
            viewHolder.poiAddress.setText(poiInfo.address);
        }
        // A new listener is set on every bind and replaces the earlier one, so a recycled row
        // reports its current position and PoiInfo through onViewClick.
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
            // Fills poiName and poiAddress from itemView; onBindViewHolder relies on them being
            // set here.
            ButterKnife.bind(this, itemView);
        }
    }
}
