/*
 * Lists order items that already have an evaluation, one row per WaitEvaluateBean.DtBean. Each
 * bind fills the image (fit-center), the name, the spec and the quantity. It shows the
 * again-evaluate button only when isReview is 0. Taps on the look, again and delete buttons all go
 * to the shared click callback through the same onItemClick call, and the callback tells them
 * apart by the clicked view's id.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.WaitEvaluateBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

//已评价适配器
public class OrderAlreadyEvaluateAdapter extends RecylerViewBaseAdapter<WaitEvaluateBean.DtBean> {
    public OrderAlreadyEvaluateAdapter(Context context, List<WaitEvaluateBean.DtBean> msg2, RecyclerViewItemClickHelp<WaitEvaluateBean.DtBean> clickHelp) {
        super(context, msg2, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.me_activity_order_already_evaluate_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final WaitEvaluateBean.DtBean bean = getItem(position);
        //设置图片
        GlideUtil.loadImageFitCenter(context, bean.getImg(), viewHolder.head);
        //设置商品名字
        viewHolder.goodsName.setText(bean.getSaleName());
        //规格
        viewHolder.specification.setText(bean.getPropValues());
        // Quantity text is X plus nums, so 2 becomes "X2".
        viewHolder.count.setText("X" + bean.getNums());
        // isReview 0 shows the again-evaluate button, and any other value hides it with GONE so it
        // takes no space in the row. Both branches are needed because rows are recycled and may
        // still carry the previous item's visibility.
        if (bean.getIsReview() == 0) {
            viewHolder.againEvaluate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.againEvaluate.setVisibility(View.GONE);
        }
        // The button gets a listener even when it is hidden. A GONE view receives no taps, so this
        // only fires in rows whose isReview is 0.
        viewHolder.againEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(), position, bean);
            }
        });
        viewHolder.lookEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(), position, bean);
            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(), position, bean);
            }
        });
        viewHolder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Inner holder whose view fields ButterKnife.bind fills from the BindView ids when
     * onCreateViewHolder inflates a row.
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
        @BindView(R.id.look_evaluate)
        TextView lookEvaluate;
        @BindView(R.id.again_evaluate)
        TextView againEvaluate;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.goods_layout)
        ConstraintLayout goodsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
