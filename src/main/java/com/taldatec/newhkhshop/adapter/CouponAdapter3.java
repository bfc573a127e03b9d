/*
 * Shows a list of CouponBean items in a RecyclerView with two row kinds: getItemViewType sends
 * coupons whose getType() is 6 to view type 6 and all others to 0, onCreateViewHolder inflates the
 * matching layout into a DuiViewHolder or a ViewHodler, and onBindViewHolder fills the row by the
 * holder's class. A ViewHodler row shows either a rate or an amount with its spend condition, plus
 * a fixed status text. A DuiViewHolder remembers the visibility its layout gave mark and delete
 * and puts it back on each bind, so a delete click that hid them does not carry over to the next
 * item shown in that recycled holder. Both click paths report the view id, position and item to
 * clickHelp.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.CouponBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.StringUtils;

import java.util.List;

public class CouponAdapter3 extends RecylerViewBaseAdapter<CouponBean> {

    public CouponAdapter3(Context context, List<CouponBean> data,
                          RecyclerViewItemClickHelp<CouponBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This 6 must stay in step with the value getItemViewType returns; any other view type
        // gets the ViewHodler layout.
        if (viewType == 6){
            View view = LayoutInflater.from(context).inflate(R.layout.quan_item_det_dui_jf_layout_yishiyong, parent, false);
            return new DuiViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.quan_item_det_jf_layout_yishiyong, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public int getItemViewType(int position) {
        // type 6 coupons use the exchange layout
        if (getItem(position).getType() == 6){
            return 6;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        CouponBean couponBean = data.get(position);

        // Checking the holder's class keeps each cast below valid regardless of the item's type.
        if (viewHolder instanceof ViewHodler){
            CouponBean bean = couponBean;
            // Discount type 1 is shown as a rate, a tenth of the value, so 80 shows as 8 折 and 75
            // as 7.5 折. Other discount types show the amount off and the spend
            // threshold.
            if (bean.getDiscounttype() == 1){
                ViewHodler viewHolders = (ViewHodler)viewHolder;
                viewHolders.tvPrice.setText(StringUtils.discountRate(bean.getZnum()));
                viewHolders.tvDanwei.setText("折");
                viewHolders.tvQuantiaojian.setText(StringUtils.discountRate(bean.getZnum())+"折券");

            }else{
                ViewHodler viewHolders = (ViewHodler)viewHolder;
                // Concatenating with "" yields a String, so setText takes it as text and not as a
                // resource id.
                viewHolders.tvPrice.setText(bean.getJnum()+"");
                viewHolders.tvDanwei.setText("元");
                viewHolders.tvQuantiaojian.setText("满"+bean.getMnum()+"可用");

            }
            final ViewHodler viewHolders = (ViewHodler)viewHolder;

            viewHolders.tvQuandes.setText(bean.getName());
            // The listener is replaced on every bind and keeps the position given here, so it
            // reports that index until the row is bound again.
            viewHolders.llShiyong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickHelp.onItemClick(view.getId(),position,getItem(position));
                }
            });
            viewHolders.tvEndtime.setText(bean.getEndTime());
            // Every ViewHodler row gets this same status text; the \n inside it splits the text
            // over two lines.
            viewHolders.tvZhuangtai.setText("已\n过期");
        }else if(viewHolder instanceof DuiViewHolder){
            DuiViewHolder holder = (DuiViewHolder)viewHolder;
            // Restoring the layout's starting visibility undoes the GONE that a delete click may
            // have left on this recycled holder.
            holder.mark.setVisibility(holder.markVisibility);
            holder.delete.setVisibility(holder.deleteVisibility);
            /**
             * 为删除列表添加点击事件
             */
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DuiViewHolder) viewHolder).mark.setVisibility(View.GONE);
                    ((DuiViewHolder) viewHolder).delete.setVisibility(View.GONE);
                    // Delete mode on the item is cleared before clickHelp is called, so the
                    // callback sees the updated item.
                    getItem(position).setDeleteMode(false);
                    clickHelp.onItemClick(v.getId(),position,getItem(position));
                }
            });
            /**设置定位点为可见*/
            holder.location.setVisibility(View.VISIBLE);
            holder.title.setText(couponBean.getName());
            // useFloor is given the same name as title; head is left as it is.
            holder.useFloor.setText(couponBean.getName());
            if (StringUtils.empty(couponBean.getEndTime())){
                // INVISIBLE keeps the date's space in the row, unlike GONE.
                holder.date.setVisibility(View.INVISIBLE);
            }else{
                holder.date.setVisibility(View.VISIBLE);
                holder.date.setText("起始时间 : "+couponBean.getStartTime()+"\r\n截止时间 : "+couponBean.getEndTime());
            }
        }
    }


    /**
     * Holder for the ordinary coupon row; its fields are filled by ButterKnife.bind through
     * CouponAdapter3$ViewHodler_ViewBinding, which throws if any id is missing from the layout.
     */
    class ViewHodler extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_danwei)
        TextView tvDanwei;
        @BindView(R.id.tv_quandes)
        TextView tvQuandes;
        @BindView(R.id.tv_quantiaojian)
        TextView tvQuantiaojian;
        @BindView(R.id.tv_zhuangtai)
        TextView tvZhuangtai;
        @BindView(R.id.ll_shiyong)
        LinearLayout llShiyong;
        @BindView(R.id.tv_endtime)
        TextView tvEndtime;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for view type 6; besides the bound views it stores the starting visibility of mark
     * and delete.
     */
    class DuiViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.use_floor)
        TextView useFloor;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.mark)
        View mark;
        @BindView(R.id.delete)
        TextView delete;
        // Visibility of mark and delete as inflated from the layout, restored on each bind.
        int markVisibility;
        int deleteVisibility;

        public DuiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These reads must follow ButterKnife.bind, since mark and delete are still null
            // before it runs.
            markVisibility = mark.getVisibility();
            deleteVisibility = delete.getVisibility();
        }
    }
}
