/*
 * Lists WaterCoinDeatilBean.DtBean records, one row per record, showing the trade time, the trade
 * type with its amount, the balance and the usetel value. Rows come from water_coin_detail_item
 * through the base adapter's getView, and ButterKnife binds their views in ViewHolder. No click
 * listener is set here, so clickHelp is only handed to the base adapter.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.WaterCoinDeatilBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyWaterCoinDetailAdapter extends RecylerViewBaseAdapter<WaterCoinDeatilBean.DtBean> {

    public MyWaterCoinDetailAdapter(Context context, List<WaterCoinDeatilBean.DtBean> list,
                                    RecyclerViewItemClickHelp<WaterCoinDeatilBean.DtBean> clickHelp) {
        super(context, list, clickHelp);

    }

    /**
     * Both formats are created once per adapter and reused on every bind. The first reads the
     * stored trade time; the second writes it back with month and day but no year.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM月dd日 HH:mm:ss");

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getView(R.layout.water_coin_detail_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WaterCoinDeatilBean.DtBean dtBean = getItem(position);
        // The trade type and amount are joined with no separator. The balance has an empty string
        // appended so that setText always receives text, never a number that TextView would read
        // as a resource id.
        if (holder instanceof ViewHolder) {
            try {
                // If the text does not match yyyy-MM-dd HH:mm:ss, the exception is caught and
                // printed, and the date view keeps whatever text it held before.
                Date parse = simpleDateFormat.parse(dtBean.getTradeTime());
                String format = simpleDateFormat1.format(parse);
                ((ViewHolder) holder).date.setText(format);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            ((ViewHolder) holder).detail.setText(dtBean.getAssetsTradeType() + dtBean.getNums());
            ((ViewHolder) holder).count.setText(dtBean.getBalance() + "");
            ((ViewHolder) holder).account.setText(dtBean.getUsetel());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.account)
        TextView account;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
