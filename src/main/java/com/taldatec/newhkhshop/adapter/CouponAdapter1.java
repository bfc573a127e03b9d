/*
 * Shows a list of coupons in a RecyclerView with two row layouts chosen by each item's type: type
 * 6 gets the DuiViewHolder row, and every other type gets the ViewHodler row with a live countdown
 * to the coupon's end time. getItemViewType and onCreateViewHolder must agree on the value 6 so
 * each holder matches its layout. A ViewHodler owns one RxJava subscription that ticks once a
 * second; onBindViewHolder disposes it before starting a new one, and onViewRecycled disposes it
 * when the row leaves use. Taps are passed to the shared click callback with the view id, while
 * dui rows also open dialogs or the goods detail screen themselves.
 */
package com.taldatec.newhkhshop.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CouponAdapter1 extends RecylerViewBaseAdapter<CouponBean> {

    /**
     * Parses stime for dui rows; the text given to setStime must match this pattern, or those rows
     * fall back to zero as their reference time.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String stime;

    public CouponAdapter1(Context context, List<CouponBean> list, RecyclerViewItemClickHelp<CouponBean> clickHelp) {
        super(context, list, clickHelp);
    }

    /**
     * Sets the reference time that dui rows compare each coupon's start time against; rows already
     * bound keep the value read at their last bind.
     */
    public void setStime(String time){
        stime = time;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must match the 6 returned by getItemViewType; any other view type falls through to the
        // ViewHodler layout.
        if (viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.quan_item_det_dui_jf_layout, parent, false);
            return new DuiViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.quan_item_det_jf_layout, parent, false);
            return new ViewHodler(view);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Only ViewHodler rows carry a subscription; disposing it here stops a scrolled-away row
        // from receiving ticks and writing into views that may be rebound to another coupon.
        if (holder instanceof ViewHodler) {
            // no countdown is started for expired coupons
            if (((ViewHodler) holder).observable != null) {
                ((ViewHodler) holder).observable.dispose();
            }
            ((ViewHodler) holder).observable = null;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every type other than 6 collapses to 0, so the adapter only ever creates two kinds of
        // holder.
        if (getItem(position).getType() == 6) {
            return 6;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CouponBean bean = data.get(position);
        if (holder instanceof ViewHodler) {
            // Discount type 1 shows a rate derived from znum; any other type shows jnum as an
            // amount and mnum as the spending threshold.
            if (bean.getDiscounttype() == 1) {
                ((ViewHodler) holder).tvPrice.setText(StringUtils.discountRate(bean.getZnum()));
                ((ViewHodler) holder).tvDanwei.setText("折");
                ((ViewHodler) holder).tvQuantiaojian.setText(StringUtils.discountRate(bean.getZnum()) + "折券");

            } else {
                ((ViewHodler) holder).tvPrice.setText(bean.getJnum() + "");
                ((ViewHodler) holder).tvDanwei.setText("元");
                ((ViewHodler) holder).tvQuantiaojian.setText("满" + bean.getMnum() + "可用");
            }
            ((ViewHodler) holder).tvQuandes.setText(bean.getName());
            //根据活动结束时间,来进行倒计时处理
            long startTime = System.currentTimeMillis() + bean.getSysTimeOffset();
            // Remaining time from the offset-adjusted current time to the end time; it acts as a
            // count of seconds, because the countdown below emits one value per second for that
            // many values.
            final long timeRange = DateUtil.getTimeRangeToSec(bean.getEndTime(),startTime);
            // A reused holder may still be running the previous coupon's countdown, so it is
            // disposed and the four fields are blanked before anything new is shown.
            if (((ViewHodler) holder).observable != null) {
                ((ViewHodler) holder).observable.dispose();
                ((ViewHodler) holder).observable = null;
            }
            ((ViewHodler) holder).tvTian.setText("");
            ((ViewHodler) holder).tvShi.setText("");
            ((ViewHodler) holder).tvFen.setText("");
            ((ViewHodler) holder).tvMiao.setText("");
            // Trace for timeRange 3: interval emits 0, 1, 2 one second apart, take(3) stops after
            // the third, and the map turns them into 3, 2, 1. With timeRange 0, take emits nothing
            // and the fields stay blank; a negative value starts no countdown.
            if(timeRange >= 0l){//倒计时
                ((ViewHodler) holder).observable =  Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(timeRange)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) throws Exception {
                                return timeRange - aLong;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .map(new Function<Long, String[]>() {
                            @Override
                            public String[] apply(Long aLong) throws Exception {
                                // Splits the remaining seconds into four strings, which the
                                // subscriber writes in order into tvTian, tvShi, tvFen and tvMiao.
                                return DateUtil.getDateRange(aLong);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String[]>() {
                            // observeOn above delivers these values on the main thread, which the
                            // setText calls need.
                            @Override
                            public void accept(String[] strings) throws Exception {
                                ((ViewHodler) holder).tvTian.setText(strings[0]);
                                ((ViewHodler) holder).tvShi.setText(strings[1]);
                                ((ViewHodler) holder).tvFen.setText(strings[2]);
                                ((ViewHodler) holder).tvMiao.setText(strings[3]);
                            }
                        });
            }
            // Scope 6 swaps in the QR-code control; llShiyong becomes INVISIBLE so it keeps its
            // space, while in every other case the QR-code layout is GONE.
            if (bean.getScope() == 6) {//显示二维码按钮
                ((ViewHodler) holder).llShiyong.setVisibility(View.INVISIBLE);
                ((ViewHodler) holder).llShiyongQrcode.setVisibility(View.VISIBLE);
            } else {
                ((ViewHodler) holder).llShiyong.setVisibility(View.VISIBLE);
                ((ViewHodler) holder).llShiyongQrcode.setVisibility(View.GONE);
            }
            ((ViewHodler) holder).llShiyongQrcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing the view id lets the callback tell the QR-code tap from the
                    // llShiyong tap, since both report the same position and item.
                    clickHelp.onItemClick(v.getId(), position, getItem(position));
                }
            });
            ((ViewHodler) holder).llShiyong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHelp.onItemClick(v.getId(), position, getItem(position));
                }
            });

        } else if (holder instanceof DuiViewHolder) {
            ((DuiViewHolder) holder).mark.setVisibility(View.VISIBLE);
            ((DuiViewHolder) holder).delete.setVisibility(View.VISIBLE);
            ((DuiViewHolder) holder).delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DuiViewHolder) holder).mark.setVisibility(View.GONE);
                    ((DuiViewHolder) holder).delete.setVisibility(View.GONE);
                    // The item's delete mode is cleared before the callback runs, so the handler
                    // receives the updated item.
                    getItem(position).setDeleteMode(false);
                    clickHelp.onItemClick(v.getId(), position, getItem(position));
                }
            });
            ((DuiViewHolder) holder).location.setVisibility(View.VISIBLE);
            ((DuiViewHolder) holder).location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The address parts are joined with no separator, in province, city, district,
                    // location, address order.
                    String message = "该优惠券只能在该地址使用 : \n" + bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getLocation() + bean.getAddress();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage(message);
                    builder.setNegativeButton("确定", (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                }
            });
            ((DuiViewHolder) holder).title.setText(bean.getName());
            ((DuiViewHolder) holder).useFloor.setText(bean.getName());
            // If stime fails to parse, timeRange stays 0 and that value is passed on as the
            // reference time.
            long timeRange = 0;
            try {
                Date syDate = simpleDateFormat.parse(stime);
                timeRange = syDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            
            // Time from stime to the coupon's start, computed once per bind and captured by the
            // click listener below; read the same way as the countdown, a positive value means the
            // start still lies ahead.
            final long tmp = DateUtil.getTimeRangeToSec(bean.getStartTime(), timeRange);
            // With no end time the date view is INVISIBLE rather than GONE, so the row keeps its
            // space.
            if(StringUtils.empty(bean.getEndTime())){//没有结束时间,就不显示
                ((DuiViewHolder) holder).date.setVisibility(View.INVISIBLE);
            }else{
                ((DuiViewHolder) holder).date.setVisibility(View.VISIBLE);
                ((DuiViewHolder) holder).date.setText("起始时间 : " + bean.getStartTime()+"\r\n" + "截止时间 : " + bean.getEndTime());
            }
            //优惠卷兑换记录使用跳转
            ((DuiViewHolder) holder).ll_shiyong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, a start one hour after stime gives tmp 3600, which shows this
                    // dialog; zero or a negative value opens GoodsDetailActivity with the coupon's
                    // cid and pid.
                    if(tmp > 0l){//证明还没有到开始时间
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage("当前不符合优惠券可使用时间");
                        builder.setNegativeButton("确定", (dialog, which) -> dialog.dismiss());
                        builder.create().show();
                    }else{
                        Intent intent = new Intent(context,GoodsDetailActivity.class);
                        intent.putExtra("cid",bean.getCid());
                        intent.putExtra("pid",bean.getPid());
                        context.startActivity(intent);
                    }
                }
            });
        }

    }

    class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_danwei)
        TextView tvDanwei;
        @BindView(R.id.tv_quandes)
        TextView tvQuandes;
        @BindView(R.id.tv_quantiaojian)
        TextView tvQuantiaojian;
        @BindView(R.id.ll_shiyong)
        LinearLayout llShiyong;
        @BindView(R.id.tv_tian)
        TextView tvTian;
        @BindView(R.id.tv_shi)
        TextView tvShi;
        @BindView(R.id.tv_fen)
        TextView tvFen;
        @BindView(R.id.tv_miao)
        TextView tvMiao;
        @BindView(R.id.ll_shiyong_qrcode)
        LinearLayout llShiyongQrcode;

        /**
         * The running countdown subscription, or null when none is active; set in onBindViewHolder
         * and disposed both there and in onViewRecycled.
         */
        Disposable observable;

        public ViewHodler(View itemView) {
            super(itemView);
            // Binding in the constructor fills the annotated fields once per inflated row, before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    class DuiViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.ll_shiyong)
        LinearLayout ll_shiyong;

        public DuiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
