/*
 * Shows JiFenDuiHuanBean items as coupon-style rows and decides for each row whether it can be
 * redeemed, by comparing the item's price with the jf figure given at construction. Rows are
 * inflated from one layout, and their views come from ButterKnife through ViewHodler. Binding sets
 * the title, the price text, the condition line and the state of the use_now button, then attaches
 * a row click. Only affordable rows pass the click to the clickHelp callback held by the base
 * adapter; other rows just show a toast.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.JiFenDuiHuanBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.StringUtils;

import java.util.List;

public class JiFenAdapter extends RecylerViewBaseAdapter<JiFenDuiHuanBean> {

    /**
     * A number held as text and compared against each item's price; it must parse as an int, or
     * binding throws NumberFormatException.
     */
    private String jf;

    public JiFenAdapter(Context context, List<JiFenDuiHuanBean> list,
                        RecyclerViewItemClickHelp<JiFenDuiHuanBean> clickHelp, String jf) {
        super(context, list, clickHelp);
        this.jf = jf;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.me_coupon_list_item8, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHodler hodler = (ViewHodler) holder;
        final JiFenDuiHuanBean bean = getItem(position);
        // Mark and delete are hidden outside delete mode and shown in delete mode.
        if (!getItem(position).isDeleteMode()) {
            hodler.mark.setVisibility(View.GONE);
            hodler.delete.setVisibility(View.GONE);
        } else {
            hodler.mark.setVisibility(View.VISIBLE);
            hodler.delete.setVisibility(View.VISIBLE);
        }
            hodler.title.setText(bean.getName());
            // Both sides are parsed as ints and compared by value. A price of 500 against a jf of
            // 300 takes the first branch, while equal values such as 300 and 300 count as
            // affordable. A price that is not a whole number throws NumberFormatException.
            if (Integer.valueOf(bean.getJfprice()) > Integer.valueOf(jf)) {
                hodler.userNow.setBackgroundResource(R.drawable.btn_red2);
                hodler.userNow.setText("积分不足");
                hodler.userNow.setTextColor(Color.parseColor("#999999"));
                // The listener is replaced on every bind because holders are recycled: a row that
                // was affordable before must not keep an old listener that calls clickHelp.
                hodler.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(context, "积分不足", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                hodler.userNow.setText("立即兑换");
               hodler.userNow.setTextColor(Color.parseColor("#ff6b60"));
                hodler.userNow.setBackgroundResource(R.drawable.btn_red1);
                hodler.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the value captured at bind time; the callback receives it
                        // together with the row's bean.
                        clickHelp.onViewClick(position, bean);
                    }
                });
            }
            // Only discount type "1" shows a rate; every other value, null included, shows the
            // minimum-spend line built from mnum, so mnum 100 gives 满100元可用. Both branches set the
            // same cost text.
            if ("1".equals(bean.getDiscounttype())) {
                hodler.cost.setText(bean.getJfprice() + "积分");
                // A tenth of znum: "80" gives "8折券" and "75" gives "7.5折券".
                hodler.useFloor.setText(StringUtils.discountRate(bean.getZnum()) + "折券");
            } else {
                hodler.cost.setText(bean.getJfprice() + "积分");
                hodler.useFloor.setText("满" + bean.getMnum() + "元可用");
            }
        }



    /**
     * Holds the row's views, which ButterKnife.bind fills from the row's ids in the constructor.
     */
    class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.outtime)
        ImageView outtime;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.cost)
        TextView cost;
        @BindView(R.id.use_now)
        TextView userNow;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.use_floor)
        TextView useFloor;
        @BindView(R.id.mark)
        View mark;
        @BindView(R.id.delete)
        TextView delete;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
