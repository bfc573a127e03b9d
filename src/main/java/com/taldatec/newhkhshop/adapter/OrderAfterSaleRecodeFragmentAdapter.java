/*
 * Shows a list of after-sale record items, one row per OrderAfterSaleBean. Every row is inflated
 * from one layout. Binding fills the image, date text, name, spec and quantity from the bean at
 * that position, then hands row taps to the base adapter's click callback with the position and
 * the bean.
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
import com.taldatec.newhkhshop.bean.OrderAfterSaleBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

//售后记录适配器
public class OrderAfterSaleRecodeFragmentAdapter extends RecylerViewBaseAdapter<OrderAfterSaleBean> {
    public OrderAfterSaleRecodeFragmentAdapter(Context context, List<OrderAfterSaleBean> data, RecyclerViewItemClickHelp<OrderAfterSaleBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.me_fragment_order_after_sale_recode_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final OrderAfterSaleBean bean = getItem(position);
        //设置图片
        GlideUtil.loadImageCenterCrop(context, bean.getImg(), viewHolder.head);
        //具体日期
        if (bean.getType() == 1) {
            viewHolder.info.setText((CharSequence) bean.getDatalable2());
        } else {
            viewHolder.info.setText((CharSequence) bean.getDatalable1());
        }
        //设置商品名字
        viewHolder.goodsName.setText(bean.getSaleName());
        viewHolder.specification.setText(bean.getPropValues());
        // Quantity is prefixed with X, so nums 3 shows "X3".
        viewHolder.count.setText("X"+bean.getNums());
        // Each bind replaces the previous listener, so a recycled row reports the position and
        // bean it was last bound to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onViewClick(position, bean);
            }
        });

    }

    /**
     * Inner holder whose view fields ButterKnife.bind fills in the constructor, using the ids in
     * the BindView annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.specification)
        TextView specification;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.count)
        TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
