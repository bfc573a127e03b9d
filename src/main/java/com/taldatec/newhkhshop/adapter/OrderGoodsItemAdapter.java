/*
 * Shows store groups of order products and picks one of two row layouts per item: a detailed
 * single-product row, or a title row with a horizontal strip of products. getItemViewType picks
 * the layout from the group size, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills the holder according to its class. Clicks on either row, or anywhere in
 * the product strip, reach clickHelp.onViewClick with the group position and a null item.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.OrderProductListBean;
import com.taldatec.newhkhshop.bean.OrderStoryGoodsBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

public class OrderGoodsItemAdapter extends RecylerViewBaseAdapter<OrderStoryGoodsBean> {
    public OrderGoodsItemAdapter(Context context, List<OrderStoryGoodsBean> mList, RecyclerViewItemClickHelp<OrderStoryGoodsBean> clickHelp) {
        super(context, mList, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 comes only from getItemViewType, for groups larger than one. Every other type
        // gets the single-product layout.
        if (viewType == 2) {
            return new MuiltViewHolder(getView(R.layout.me_fragment_order_item_muilt_goods, parent, false));
        } else {
            return new SingleViewHolder(getView(R.layout.me_fragment_order_item_single_goods, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        OrderStoryGoodsBean bean = getItem(position);
        // A size of 0 or 1 yields type 1, so an empty group still uses the single-product row,
        // which handles that case below.
        if (bean.getSize() > 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OrderStoryGoodsBean orderStoryGoodsBean = getItem(position);
        List<OrderProductListBean> orderProductListBeans = orderStoryGoodsBean.getOrderProductListBeans();
        if (holder instanceof SingleViewHolder) {
            // The status text is shown only when the group's current page is 1 or 3. On other
            // pages the text is still set but hidden.
            if (orderStoryGoodsBean.getCurrentPage() == 1 || orderStoryGoodsBean.getCurrentPage() == 3) {
                ((SingleViewHolder) holder).status.setVisibility(View.VISIBLE);
            } else {
                ((SingleViewHolder) holder).status.setVisibility(View.GONE);
            }
            ((SingleViewHolder) holder).status.setText(orderStoryGoodsBean.getOrderStatusStr());
            // With no products, binding stops after the status. The store name is shown, the
            // product fields are cleared and the row has no click listener.
            if (orderProductListBeans == null || orderProductListBeans.isEmpty()) {
                holder.itemView.setOnClickListener(null);
                ((SingleViewHolder) holder).title.setText(orderStoryGoodsBean.getStoreName());
                ((SingleViewHolder) holder).head.setImageDrawable(null);
                ((SingleViewHolder) holder).goods_name.setText("");
                ((SingleViewHolder) holder).count.setText("");
                ((SingleViewHolder) holder).specification.setText("");
                return;
            }
            // Only the first product of the list is displayed in this row.
            final OrderProductListBean bean = orderProductListBeans.get(0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item passed back is null, so the receiver has only the position to
                    // identify the group.
                    clickHelp.onViewClick(position, null);
                }
            });
            ((SingleViewHolder) holder).title.setText(orderStoryGoodsBean.getStoreName());
            // The image is loaded center-cropped into head; the count then reads "X" plus the raw
            // nums string, for example "X2".
            GlideUtil.loadImageCenterCrop(context, bean.getImgurl(), ((SingleViewHolder) holder).head);
            ((SingleViewHolder) holder).goods_name.setText(bean.getSaleName());
            ((SingleViewHolder) holder).count.setText("X" + bean.getNums());
            ((SingleViewHolder) holder).specification.setText(bean.getSKU());
        } else if (holder instanceof MuiltViewHolder) {
            if (orderStoryGoodsBean.getCurrentPage() == 1 || orderStoryGoodsBean.getCurrentPage() == 3) {
                ((MuiltViewHolder) holder).status.setVisibility(View.VISIBLE);
            } else {
                ((MuiltViewHolder) holder).status.setVisibility(View.GONE);
            }
            ((MuiltViewHolder) holder).status.setText(orderStoryGoodsBean.getOrderStatusStr());
            ((MuiltViewHolder) holder).title.setText(orderStoryGoodsBean.getStoreName());
            // A new horizontal layout manager is set on every bind so the strip's products line up
            // side by side.
            final LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((MuiltViewHolder) holder).recyclerView.setLayoutManager(manager);
            ((MuiltViewHolder) holder).recyclerView.setNestedScrollingEnabled(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHelp.onViewClick(position, null);
                }
            });
            // The strip receives the group's product list. Its item clicks are reported as clicks
            // on this group, and its onItemClick events are ignored.
            OrderGoodsMuiltItemAdapter adapter = new OrderGoodsMuiltItemAdapter(context, orderProductListBeans, new RecyclerViewItemClickHelp<OrderProductListBean>() {
                @Override
                public void onViewClick(int pos, OrderProductListBean goodsBean) {
                    clickHelp.onViewClick(position, null);
                }

                @Override
                public void onItemClick(int viewId, int pos, OrderProductListBean column) {

                }
            });
            ((MuiltViewHolder) holder).recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Holder for single-product rows. ButterKnife.bind in the constructor fills its fields from
     * the row view.
     */
    class SingleViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.specification)
        TextView specification;

        public SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for multi-product rows: the store title, the status and the horizontal product strip.
     */
    class MuiltViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public MuiltViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
