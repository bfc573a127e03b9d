/*
 * Lists OrderAfterSaleBean items as rows with an image, name, spec values and quantity, each with
 * two click targets. Rows are inflated from me_fragment_order_after_sale_apply_item and bound
 * through ViewHolder. A tap on the row calls clickHelp.onViewClick. A tap on the comfirm view
 * calls clickHelp.onItemClick with that view's id, so a single callback can tell the two taps
 * apart.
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

public class OrderAfterSaleApplyFragmentAdapter extends RecylerViewBaseAdapter<OrderAfterSaleBean> {

    public OrderAfterSaleApplyFragmentAdapter(Context context, List<OrderAfterSaleBean> list,
                                              RecyclerViewItemClickHelp<OrderAfterSaleBean> clickHelp) {
        super(context, list, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getView(R.layout.me_fragment_order_after_sale_apply_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final OrderAfterSaleBean orderBean = getItem(position);
        // GlideUtil loads the item's image into head with a center crop.
        GlideUtil.loadImageCenterCrop(context, orderBean.getImg(), viewHolder.head);
        viewHolder.goodsName.setText(orderBean.getSaleName());
        viewHolder.specification.setText(orderBean.getPropValues());
        // The quantity gets an X prefix, so nums 3 shows as X3.
        viewHolder.count.setText("X" + orderBean.getNums());
        // Listeners are reset on every bind so that a recycled holder reports this row's position
        // and bean, not those of the row it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onViewClick(position, orderBean);
            }
        });
        viewHolder.comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v.getId() is the comfirm view's id, which the callback can match against
                // R.id.comfirm.
                clickHelp.onItemClick(v.getId(), position, orderBean);
            }
        });
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills in the constructor from the row's ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.specification)
        TextView specification;
        @BindView(R.id.comfirm)
        TextView comfirm;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
