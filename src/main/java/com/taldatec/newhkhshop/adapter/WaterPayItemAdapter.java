/*
 * Lists payment choices as single-select rows. Each row shows a name, its remaining balance, and a
 * checked or unchecked icon taken from the bean's check flag. Tapping a row first calls
 * clickHelp.onViewClick. It then clears the flag on every bean in data, sets it on the tapped
 * bean, and redraws the whole list, so exactly one row ends up checked after a tap.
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
import com.taldatec.newhkhshop.bean.WaterPayItemBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class WaterPayItemAdapter extends RecylerViewBaseAdapter<WaterPayItemBean> {

    private float payCount;

    public void setPayCount(float payCount) {
        this.payCount = payCount;
    }

    public WaterPayItemAdapter(Context context, List<WaterPayItemBean> data, RecyclerViewItemClickHelp<WaterPayItemBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.water_pay_item_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final WaterPayItemBean det = getItem(position);
        if (holder instanceof ViewHolder) {
            // The icon is picked from the flag on every bind, so recycled rows show their own
            // bean's state.
            if (det.isCheck()) {
                ((ViewHolder) holder).checkTag.setImageResource(R.drawable.icon_xz_shopcar);
            } else {
                ((ViewHolder) holder).checkTag.setImageResource(R.drawable.icon_wxz_shopcar);
            }
            ((ViewHolder) holder).itemName.setText(det.getName());
            ((ViewHolder) holder).itemBalance.setText("(当前剩余" + det.getBalance() + "水贝)");
            // The listener is set on the whole item view, so a tap anywhere in the row selects it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before the selection changes, so at that moment the beans
                    // still hold their old check flags.
                    clickHelp.onViewClick(position, det);
                    // Clearing every bean first keeps the selection exclusive. For example,
                    // tapping row 2 while row 0 is checked leaves only row 2 checked.
                    for (WaterPayItemBean bean : data) {
                        bean.setCheck(false);
                    }
                    det.setCheck(true);
                    // notifyDataSetChanged rebinds all rows, and that is what switches the icons.
                    // Without it only the flags change and the screen keeps showing the old
                    // selection.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Row holder; ButterKnife.bind fills the name, balance and check-mark views in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_balance)
        TextView itemBalance;
        @BindView(R.id.check_tag)
        ImageView checkTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
