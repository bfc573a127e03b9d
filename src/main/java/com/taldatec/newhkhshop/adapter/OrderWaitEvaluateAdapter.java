/*
 * Shows a list of order items waiting for a review in a RecyclerView, built on
 * RecylerViewBaseAdapter, which holds the context, the data and the click callback.
 * onCreateViewHolder inflates one row layout per item, and the ViewHolder gets its views through
 * ButterKnife. onBindViewHolder fills the image, name, specification and count from the item and
 * sends delete and evaluate taps to clickHelp.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.WaitEvaluateBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

public class OrderWaitEvaluateAdapter extends RecylerViewBaseAdapter<WaitEvaluateBean.DtBean> {
    public OrderWaitEvaluateAdapter(Context context, List<WaitEvaluateBean.DtBean> data, RecyclerViewItemClickHelp<WaitEvaluateBean.DtBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.me_activity_order_wait_evaluate_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WaitEvaluateBean.DtBean item = getItem(position);
        GlideUtil.loadImageFitCenter(context,item.getImg(),viewHolder.head);
        viewHolder.goodsName.setText(item.getSaleName());
        viewHolder.specification.setText(item.getPropValues());
        // The count is prefixed with "X", so nums 3 shows as "X3".
        viewHolder.count.setText("X" + item.getNums());
        // Delete and evaluate pass their own view id to the same onItemClick, so the callback
        // tells them apart by comparing the id with R.id.delete or R.id.evaluate. The position and
        // item passed are the ones captured at bind time.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(),position,item);
            }
        });
        viewHolder.evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(),position,item);
            }
        });
        viewHolder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    /**
     * ButterKnife.bind fills its fields in the constructor, so they are set for the holder's life
     * unless the binding is unbound.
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
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.evaluate)
        TextView evaluate;
        @BindView(R.id.goods_layout)
        RelativeLayout goodsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
