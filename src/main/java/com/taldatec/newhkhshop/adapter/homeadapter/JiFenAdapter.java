/*
 * Lists IntegralDetBean.JfentityBean items in a RecyclerView. onCreateViewHolder wraps the view
 * that getView returns for one layout in a ViewHolder, and ButterKnife fills that holder's fields.
 * onBindViewHolder then copies the item's image, jifen amount and optional money into those
 * fields. A tap on a row goes to the clickHelp passed to the constructor.
 */
package com.taldatec.newhkhshop.adapter.homeadapter;

import android.content.Context;
import android.graphics.Color;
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
import com.taldatec.newhkhshop.bean.IntegralDetBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

public class JiFenAdapter extends RecylerViewBaseAdapter<IntegralDetBean.JfentityBean> {

    public JiFenAdapter(Context context, List<IntegralDetBean.JfentityBean> mDatas, RecyclerViewItemClickHelp<IntegralDetBean.JfentityBean> clickHelp) {
        super(context, mDatas, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return new ViewHolder(getView(R.layout.home_commend_waternew_itemm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final IntegralDetBean.JfentityBean miaoSha = getItem(position);
        if (holder instanceof ViewHolder) {
            // The color and both money branches are set on every bind because holders are
            // recycled, and each branch sets tvMoney's visibility, so a row that once showed cash
            // cannot keep it. Money is compared as a string: "0" hides tvMoney and leaves "积分",
            // while "15", or even "0.00", shows "积分+" followed by "¥15" or "¥0.00".
            GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(miaoSha.getUrl()), ((ViewHolder) holder).ivMiaoshaItem);
            ((ViewHolder) holder).tvMiaoshaYuanjia.setTextColor(Color.parseColor("#ff6b60"));
            ((ViewHolder) holder).tvMiaoshaYuanjia.setText(miaoSha.getJifen());
            //判断是现金+积分还是只是单纯的积分支付
            if ("0".equals(miaoSha.getMoney())) {
                ((ViewHolder) holder).tv.setText("积分");
                ((ViewHolder) holder).tvMoney.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).tv.setText("积分+");
                ((ViewHolder) holder).tvMoney.setText("¥" + miaoSha.getMoney());
                ((ViewHolder) holder).tvMoney.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // v is the item view itself, so the id passed is the row view's id, and
                    // position and miaoSha are the values captured at this bind.
                    clickHelp.onItemClick(v.getId(), position, miaoSha);
                }
            });

        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_miaosha_item)
        ImageView ivMiaoshaItem;
        @BindView(R.id.tv_miaosha_yuanjia)
        TextView tvMiaoshaYuanjia;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
