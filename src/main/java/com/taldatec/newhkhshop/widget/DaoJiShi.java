/*
 * Shows a coupon dialog in which a GIF plays once, then the coupon details and a countdown appear,
 * and the countdown runs until the dialog closes. When the GIF finishes, its callback reveals the
 * views, recomputes timeRange from the coupon's end time and posts message 1 to timeHandler. The
 * handler then starts a one-second RxJava interval that writes to the four countdown TextViews.
 * Every way of closing the dialog posts message 2, which zeroes timeRange and disposes the
 * interval. The dialog callbacks and the handler share timeRange, disposable and the TextViews, so
 * showHbDialog must run before any countdown message.
 */
package com.taldatec.newhkhshop.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.bean.HongBaoBean;
import com.taldatec.newhkhshop.utils.DateUtil;
import com.taldatec.newhkhshop.utils.GifLoadOneTimeGif;
import com.taldatec.newhkhshop.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DaoJiShi {

    /**
     * These are bound only in showHbDialog; the handler writes to them, so a countdown message
     * sent before that call would find them null.
     */
    private TextView tv_miao;
    private TextView tv_fen;
    private TextView tv_shi;
    private TextView tv_tian;
    private Context context;
    private  String endtime ;
    /**
     * The handler uses this as the number of one-second ticks. It is set here, recomputed when the
     * GIF ends and zeroed by message 2.
     */
    long timeRange;
    private boolean isRun = true;
    /**
     * Kept so that message 2 can stop the running interval.
     */
    private Disposable disposable;

    public DaoJiShi(Context context, String endtime) {
        this.context = context;
        this.endtime= endtime;
        timeRange = DateUtil.getTimeRangeToSec(endtime,System.currentTimeMillis());
    }

    //显示红包弹窗，GIF播放一次后显示红包内容并开始倒计时
    public void showHbDialog(HongBaoBean hongBaoBean, String endtime, String path) {
        // Inflated with no parent; setContentView makes the Dialog its container.
        View view = View.inflate(context, R.layout.hongbao_layout, null);
        ImageView ivHb = (ImageView) view.findViewById(R.id.iv_hb_tu1);//红包出来的效果图
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvDanwei = (TextView) view.findViewById(R.id.tv_danwei);
        TextView tv_pinlei = (TextView) view.findViewById(R.id.tv_pinlei);
        LinearLayout ll1 = (LinearLayout) view.findViewById(R.id.ll1);
        LinearLayout ll2 = (LinearLayout) view.findViewById(R.id.ll2);
        TextView tv_keyongtiaojian = (TextView) view.findViewById(R.id.tv_keyongtiaojian);
        tv_tian = (TextView) view.findViewById(R.id.tv_tian);
        tv_shi = (TextView) view.findViewById(R.id.tv_shi);
        tv_fen = (TextView) view.findViewById(R.id.tv_fen);
        tv_miao = (TextView) view.findViewById(R.id.tv_miao);
        TextView tv_shiyong = (TextView) view.findViewById(R.id.tv_shiyong);
        Dialog dialog = new Dialog(context, R.style.custom_dialog3);
        dialog.setContentView(view);
        GifLoadOneTimeGif.GifListener gifListener = new GifLoadOneTimeGif.GifListener() {
            @Override
            public void gifPlayComplete() {
                // A dialog closed before the GIF ended gets no countdown.
                if (!dialog.isShowing()) {
                    return;
                }
                // These views become visible only once the GIF has played to its end.
                iv_delete.setVisibility(View.VISIBLE);
                ll1.setVisibility(View.VISIBLE);
                tv_pinlei.setVisibility(View.VISIBLE);
                tv_keyongtiaojian.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                tv_shiyong.setVisibility(View.VISIBLE);
                DaoJiShi.this.endtime= hongBaoBean.getEndTime();//结束时间
                // Recomputed here so the countdown runs from the moment the GIF finished, not from
                // when this object was built.
                timeRange = DateUtil.getTimeRangeToSec(DaoJiShi.this.endtime,System.currentTimeMillis());
                startRun();
            }
        };
        GifLoadOneTimeGif.loadOneTimeGif(context, path, ivHb, 1, gifListener);//加载GIF(播放一次停止)
        if (hongBaoBean.getDiscounttype() == 1) {//折扣红包
            // A tenth of znum: 80 shows as "8" and 75 as "7.5".
            tvPrice.setText(StringUtils.discountRate(hongBaoBean.getZnum()));
            tvDanwei.setText("折");
            tv_keyongtiaojian.setText(StringUtils.discountRate(hongBaoBean.getZnum()) + "折券");
        } else {//满减红包
            // jnum is joined with "" to make a String, because setText with an int would treat the
            // number as a resource id.
            tvPrice.setText(hongBaoBean.getJnum() + "");
            tvDanwei.setText("元");
            tv_keyongtiaojian.setText("满" + hongBaoBean.getMnum() + "可用");
        }
        tv_pinlei.setText(hongBaoBean.getName());

        iv_delete.setOnClickListener(new View.OnClickListener() {//关闭dialog
            @Override
            public void onClick(View v) {
                dialog.dismiss();//关闭dialog
                Message message=Message.obtain();
                message.what=2;//倒计时清零

                // Calling dismiss also fires the dismiss listener, which sends message 2 a second
                // time; disposing an interval that is already disposed has no further effect.
                timeHandler.sendMessage(message);
            }
        });

        // Any close (the delete icon, 使用, back) ends the countdown.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                timeHandler.sendEmptyMessage(2);
            }
        });

        tv_shiyong.setOnClickListener(new View.OnClickListener() {//使用优惠券
            @Override
            public void onClick(View v) {
                // Type 3 coupons open no screen; the dialog just closes.
                if (hongBaoBean.getType() != 3) {

                    // The scope picks the screen: 1 opens goods detail, 2 or 5 open MainActivity2
                    // with type "2", 3 opens ReclassifyActivity and 4 opens BigBrandActivity; any
                    // other scope opens nothing.
                    if (hongBaoBean.getScope() == 1) {//商品
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", hongBaoBean.getPid());//商品Id
                        intent.putExtra("cid", hongBaoBean.getCid());//商品CID
                        context.startActivity(intent);
                    } else if (hongBaoBean.getScope() == 2 || hongBaoBean.getScope() == 5) {
                        Intent intent = new Intent(context, MainActivity2.class);
                        intent.putExtra("type", "2");
                        context.startActivity(intent);

                    } else if (hongBaoBean.getScope() == 3) {//分类
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", hongBaoBean.getClassNo());
                        context.startActivity(intent);
                    } else if (hongBaoBean.getScope() == 4) {//品牌
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("pid", hongBaoBean.getScopeID());
                        context.startActivity(intent);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /*
    * 倒计时
    * */
    private void startRun() {
        // Posting a message, rather than subscribing directly, makes the subscription happen on
        // timeHandler's thread.
        Message message=Message.obtain();
        message.what=1;
        timeHandler.sendMessage(message);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs DaoJiShi, so that
     * thread must have one, and every message below runs on it.
     */
    private Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With timeRange 0 an interval still starts, but take(0) ends it at once and the text
            // stays unchanged.
            if (msg.what == 1&&timeRange>=0) {
                // The first tick comes at once and ticks count 0, 1 and so on. With
                // take(timeRange) and the map below, timeRange 3 shows 3, 2, 1 and then completes,
                // so 0 itself is never shown.
                disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(timeRange)//每秒一次，共timeRange次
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
                                // The subscriber reads indexes 0 to 3 of this array, so it must
                                // hold at least four entries.
                                String[] value = DateUtil.getDateRange(aLong);
                                return value;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String[]>() {
                            // Runs on the main thread because of observeOn, not on the interval's
                            // background thread, so the TextViews can be written here.
                            @Override
                            public void accept(String[] stringArr) throws Exception {
                                tv_tian.setText("" + stringArr[0]);
                                tv_shi.setText("" + stringArr[1]);
                                tv_fen.setText("" + stringArr[2]);
                                tv_miao.setText("" + stringArr[3]);
                            }
                        });
            } else if (msg.what == 2) {
                // take fixed its count at subscribe time, so a running interval is disposed here.
                timeRange = 0;
                if (disposable != null) {
                    disposable.dispose();
                }
            }else{
                // Reached by any other message, or by message 1 when timeRange is negative.
                tv_tian.setText("0");
                tv_shi.setText("0");
                tv_fen.setText("0");
                tv_miao.setText("0");
            }
        }
    };

}
