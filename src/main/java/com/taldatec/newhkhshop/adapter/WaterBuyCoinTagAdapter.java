/*
 * Shows tag rows whose look follows each bean's checked flag: the flag swaps the background, the
 * text color and the icon. Each row shows the bean's getMinnum value as text, and shows a gift
 * marker when the bean's zp value is non-null and non-empty. Tapping the tag area reports the bean
 * through clickHelp.onViewClick. This adapter never changes the checked flag itself, so the caller
 * has to update the selection and rebind the list to show it.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.taldatec.newhkhshop.bean.WaterBuyCoinTagBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class WaterBuyCoinTagAdapter extends RecylerViewBaseAdapter<WaterBuyCoinTagBean> {


    public WaterBuyCoinTagAdapter(Context context, List<WaterBuyCoinTagBean> data, RecyclerViewItemClickHelp<WaterBuyCoinTagBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.water_buy_coin_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final WaterBuyCoinTagBean det = getItem(position);
        if (holder instanceof ViewHolder) {
            // Both branches set all three visuals, so a recycled row does not keep the styling of
            // its previous item.
            if (det.isChecked()) {
                ((ViewHolder) holder).tagLayout.setBackgroundResource(R.drawable.water_buy_coin_tag_select_item);
                ((ViewHolder) holder).tagText.setTextColor(context.getResources().getColor(R.color.color_no_001));
                ((ViewHolder) holder).tagIcon.setImageResource(R.mipmap.shuibi_un_icon_png);
            } else {
                ((ViewHolder) holder).tagLayout.setBackgroundResource(R.drawable.water_buy_coin_tag_un_item);
                ((ViewHolder) holder).tagText.setTextColor(context.getResources().getColor(R.color.color_no_021));
                ((ViewHolder) holder).tagIcon.setImageResource(R.mipmap.shuibi_s_icon_png);
            }
            ((ViewHolder) holder).tagText.setText(det.getMinnum());
            // The null check comes first, so isEmpty is never called on null. A null or empty zp
            // hides the gift marker with GONE, which also removes the space it took.
            if(det.getZp() != null && (!det.getZp().isEmpty()) ) {
                ((ViewHolder) holder).tagGift.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).tagGift.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).tagLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHelp.onViewClick(position, det);
                }
            });
        }
    }

    /**
     * Row holder; ButterKnife.bind fills all four views when the holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_icon)
        ImageView tagIcon;
        @BindView(R.id.tag_text)
        TextView tagText;
        @BindView(R.id.tag_layout)
        LinearLayout tagLayout;
        @BindView(R.id.tag_gift)
        ImageView tagGift;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
