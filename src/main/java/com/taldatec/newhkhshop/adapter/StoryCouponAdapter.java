/*
 * Shows a RecyclerView list of store coupons from CouponBean items, using the data, context and
 * clickHelp from RecylerViewBaseAdapter. Each bind picks the row image by the coupon's scope, the
 * amount text by its discount type, and the claim label by its receive flag. Taps on the claim
 * label go to the click helper with that label's id, the position and the item.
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
import com.taldatec.newhkhshop.bean.CouponBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

public class StoryCouponAdapter extends RecylerViewBaseAdapter<CouponBean> {
    public StoryCouponAdapter(Context context, List<CouponBean> data, RecyclerViewItemClickHelp<CouponBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_story_conpon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Scope 1 shows pimg, 2 a fixed mipmap, 3 img and 4 img; any other scope leaves
            // whatever image the recycled row held.
            if (data.get(position).getScope() == 1) {
                GlideUtil.loadImage(context, data.get(position).getPimg(), ((ViewHolder) holder).head);
            } else if (data.get(position).getScope() == 2) {
                GlideUtil.loadImage(context, R.mipmap.image_gw_tyq, ((ViewHolder) holder).head);
            }
            else if (data.get(position).getScope() == 3) {
                GlideUtil.loadImage(context, data.get(position).getImg(), ((ViewHolder) holder).head);
                // For scope 3, when img fails ToolsUtils.isNotNull, both loads are issued and pimg
                // is requested after img, serving as the fallback.
                if (!ToolsUtils.isNotNull(data.get(position).getImg())){
                    GlideUtil.loadImage(context, data.get(position).getPimg(), ((ViewHolder) holder).head);
                }
            }else if(data.get(position).getScope() == 4){
                GlideUtil.loadImage(context, data.get(position).getImg(), ((ViewHolder) holder).head);
            }

            // Types 0 and 2 show ¥ followed by jnum. Type 1 shows a tenth of znum, then 折;
            // for example, 80 becomes 8折. Other types keep the old text.
            if (data.get(position).getDiscounttype() ==0){
                ((ViewHolder) holder).price.setText("¥" + data.get(position).getJnum());
            }else if (data.get(position).getDiscounttype() ==1){
                ((ViewHolder) holder).price.setText(StringUtils.discountRate(data.get(position).getZnum()) + "折");
            }else if (data.get(position).getDiscounttype() ==2){
                ((ViewHolder) holder).price.setText("¥" + data.get(position).getJnum());
            }

            ((ViewHolder) holder).name.setText(data.get(position).getName());
            // Only 0 shows the claim label with its active background; any other value shows the
            // received label on a gray background.
            if (data.get(position).getIsReceive() == 0){
                ((ViewHolder) holder).getYouhui.setText("立即领取");
                ((ViewHolder) holder).getYouhui.setBackgroundResource(R.mipmap.user_ad_lab_bg);
            }else {
                ((ViewHolder) holder).getYouhui.setText("已领取");
                ((ViewHolder) holder).getYouhui.setBackgroundResource(R.drawable.btn_gray1);
            }
        }
        // Attached for every holder type, finding the label by id. position is captured at bind
        // time, so a click reports the position this row was bound with.
        holder.itemView.findViewById(R.id.get_youhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(),position,getItem(position));
            }
        });
    }

    /**
     * Holds the four row views, filled by StoryCouponAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.get_youhui)
        TextView getYouhui;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
