/*
 * Shows MiaoSha items in a RecyclerView. Each row gets an image, xsprice drawn with a
 * strike-through line, and hdprice beside it. Tapping a row opens SeckillActivity with the item's
 * aid. The clickHelp handed to the base class is never called from here.
 */
package com.taldatec.newhkhshop.adapter.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.SeckillActivity;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.MiaoSha;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

public class MiaoShaAdapter extends RecylerViewBaseAdapter<MiaoSha> {
    public MiaoShaAdapter(Context context, List<MiaoSha> mDatas, RecyclerViewItemClickHelp<MiaoSha> clickHelp) {
        super(context, mDatas, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout.
        return new ViewHolder(getView(R.layout.home_commend_miaosha_itemm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MiaoSha miaoSha = getItem(position);
        if (holder instanceof ViewHolder) {
            // The strike-through flag is OR-ed into the paint's current flags, so its other flags
            // survive, and repeating this on a recycled holder changes nothing. An xsprice of
            // "199" shows as "¥199" with a line through it, and hdprice gets the same "¥" prefix.
            GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(miaoSha.getImg()),  ((ViewHolder) holder).ivMiaoshaItem);
            ((ViewHolder) holder).tvMiaoshaYuanjia.setText("¥" + miaoSha.getXsprice());
            ((ViewHolder) holder).tvMiaoshaYuanjia.getPaint().setFlags(((ViewHolder) holder).tvMiaoshaYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ViewHolder) holder).tvMiaoshaXianjia.setText("¥" + miaoSha.getHdprice());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only aid is put on the intent, not the pid and cid that the goods-detail
                    // adapters pass.
                    Intent intent = new Intent(context, SeckillActivity.class);
                    intent.putExtra("aid", miaoSha.getAid());
                    context.startActivity(intent);
                }
            });

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_miaosha_item)
        ImageView ivMiaoshaItem;
        @BindView(R.id.tv_miaosha_yuanjia)
        TextView tvMiaoshaYuanjia;
        @BindView(R.id.tv_miaosha_xianjia)
        TextView tvMiaoshaXianjia;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
