/*
 * Lists coupons as rows that show a value, a usage condition, a name and a live countdown to the
 * coupon's end time. onBindViewHolder fills the text for the row's CouponBean and starts an RxJava
 * timer. Each tick of that timer is formatted and written into four countdown fields on the main
 * thread. Each ViewHolder keeps the Disposable of its running timer. Binding a new item and
 * recycling the row both dispose of it, so at most one countdown writes into a row at a time.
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
import com.taldatec.newhkhshop.bean.CouponBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.DateUtil;
import com.taldatec.newhkhshop.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TicketjfAdapter extends RecylerViewBaseAdapter<CouponBean> {

    public TicketjfAdapter(Context context, List<CouponBean> data, RecyclerViewItemClickHelp<CouponBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.quan_item_det_jf_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final CouponBean couponBean = data.get(position);
            // Type 1 shows a tenth of the discount value, e.g. 80 becomes "8". Any other type shows
            // the cash amount and the minimum spend from getMnum.
            if(couponBean.getDiscounttype()==1){//折扣券
                ((ViewHolder) holder).tvPrice.setText(StringUtils.discountRate(couponBean.getZnum()));
                ((ViewHolder) holder).tvDanwei.setText("折");
                ((ViewHolder) holder).tvQuantiaojian.setText(StringUtils.discountRate(couponBean.getZnum()) + "折券");

            }else {//现金券
                ((ViewHolder) holder).tvPrice.setText(couponBean.getJnum()+"");
                ((ViewHolder) holder).tvDanwei.setText("元");
                ((ViewHolder) holder).tvQuantiaojian.setText("满"+couponBean.getMnum()+"可用");
            }
            ((ViewHolder) holder).tvQuandes.setText(couponBean.getName());


            System.err.println("当前加载条目index :: " + position);
            // The device clock shifted by the coupon's sysTimeOffset is the "now" the end time is
            // measured from; an offset of 5000 moves now 5000 ms later.
            long currentTime = System.currentTimeMillis()+couponBean.getSysTimeOffset();
            // timeRange is used below as both the number of ticks to take and the first value
            // shown, so it acts as a count of whole seconds left.
            final long timeRange = DateUtil.getTimeRangeToSec(couponBean.getEndTime(), currentTime);
            // A reused holder may still run the previous coupon's timer, whose ticks would keep
            // overwriting this row. The four fields are then blanked, so no old digits remain
            // before the first tick or when no countdown starts.
            if (((ViewHolder) holder).observable != null) {
                ((ViewHolder) holder).observable.dispose();
                ((ViewHolder) holder).observable = null;
            }
            ((ViewHolder) holder).tvTian.setText("");
            ((ViewHolder) holder).tvShi.setText("");
            ((ViewHolder) holder).tvFen.setText("");
            ((ViewHolder) holder).tvMiao.setText("");
            // A negative timeRange starts no timer, and the countdown fields stay blank.
            if (timeRange >= 0) {
                // Emits timeRange, timeRange-1, down to 1, one per second; with timeRange 3 the
                // rows show 3, 2, 1. With timeRange 0 nothing is emitted and the countdown fields
                // stay empty. Results are moved to the main thread because text
                // views may only be changed there.
                ((ViewHolder) holder).observable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(timeRange)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) throws Exception {
                                // aLong counts ticks from 0, so the first emission is the full
                                // timeRange and the last tick kept by take() is 1, never 0.
                                return timeRange - aLong;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .map(new Function<Long, String[]>() {
                            @Override
                            public String[] apply(Long aLong) throws Exception {
                                // Runs before observeOn, on the timer's background thread, so the
                                // formatting stays off the main thread. The array must hold at
                                // least four entries for the consumer below.
                                return DateUtil.getDateRange(aLong);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String[]>() {
                            // Indexes 0 to 3 go to tvTian, tvShi, tvFen and tvMiao, in that order.
                            @Override
                            public void accept(String[] times) throws Exception {
                                ((ViewHolder) holder).tvTian.setText(times[0]);
                                ((ViewHolder) holder).tvShi.setText(times[1]);
                                ((ViewHolder) holder).tvFen.setText(times[2]);
                                ((ViewHolder) holder).tvMiao.setText(times[3]);
                            }
                        });
            }


        }
    }

    /**
     * A recycled row stops its countdown, as when the list that shows it is emptied.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Disposing stops ticks from touching the views once the row leaves the screen. Nulling
        // the field lets the next bind skip its own dispose.
        if (((ViewHolder) holder).observable != null) {
            ((ViewHolder) holder).observable.dispose();
            ((ViewHolder) holder).observable = null;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_danwei)
        TextView tvDanwei;
        @BindView(R.id.tv_quandes)
        TextView tvQuandes;
        @BindView(R.id.tv_quantiaojian)
        TextView tvQuantiaojian;

        @BindView(R.id.tv_tian)
        TextView tvTian;
        @BindView(R.id.tv_shi)
        TextView tvShi;
        @BindView(R.id.tv_fen)
        TextView tvFen;
        @BindView(R.id.tv_miao)
        TextView tvMiao;
        /**
         * Handle of the row's running countdown, or null when none runs. It is set in
         * onBindViewHolder and released there and in onViewRecycled.
         */
        Disposable observable;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
