/*
 * Builds a points-exchange screen as one RecyclerView with three stacked vlayout sections: a
 * header showing bean.getSyed() and the size of list8, a list of coupon offers from list1, and a
 * two-column grid of goods from list. Each onResume starts two independent requests. getdata
 * stores bean and list and then calls getyouhuiquan, whose success stores list1 and calls initdata
 * to rebuild every adapter. getDatayouhui refills list8 in place and only notifies the adapter
 * once it exists. Because every section dereferences bean and the offers section needs list1,
 * initdata may run only at the end of that chain. The exchange and purchase requests reload the
 * data on success, which rebuilds the sections again.
 */
package com.taldatec.newhkhshop.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.JiFenDuiHuanListAdapter;
import com.taldatec.newhkhshop.adapter.MyVlatoutAdapter;
import com.taldatec.newhkhshop.adapter.TicketjfAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.CouponBean;
import com.taldatec.newhkhshop.bean.IntegralDetBean;
import com.taldatec.newhkhshop.bean.JiFenDuiHuanBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class IntegralConvertActivity extends BaseActivity {
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    private int pageIndex = 1;
    /**
     * Stays null until the first initdata; getDatayouhui checks for that because its response can
     * arrive before the getdata chain finishes.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Replaced wholesale on each getdata success; the grid reads this field at bind time, but its
     * item count is fixed when initdata runs.
     */
    private ArrayList<IntegralDetBean.JfentityBean> list = new ArrayList<>();
    /**
     * Read by the header, the offer click check and every grid bind; it is assigned before
     * getyouhuiquan starts, so initdata always sees it set.
     */
    private IntegralDetBean bean;
    //优惠券兑换列表
    private ArrayList<JiFenDuiHuanBean> list1;
    //可用优惠券
    private ArrayList<CouponBean> list8;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before bind, since every ButterKnife field here is required and
        // lookup fails without the inflated views.
        setContentView(R.layout.activity_conver_integral);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("积分兑换");
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created once, so it is never null when the header binds; getDatayouhui refills this same
        // instance instead of assigning a new list.
        list8 = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads repeat on every resume, so returning from the detail screen or a dialog
        // refreshes the page; the order in which they complete is not fixed.
        getdata();
        getDatayouhui();
    }

    /**
     * Second step of the getdata chain; if it fails, initdata is not called and any sections built
     * earlier stay as they were.
     */
    private void getyouhuiquan() {
        send(Api.shopcarApi().GetIntegralyouhuiquanData("getyhqlist",  BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean model) {
                list1 = model.getListData("msg", JiFenDuiHuanBean.class);
                // Rebuilds the layout manager, pool and all three adapters from scratch, so each
                // refresh replaces the whole list rather than updating it.
                initdata();
            }

            @Override
            public void onFail(int status, String message) {
                showToast(message);
            }
        });
    }

    // 积分商品
    private void getdata() {
        send(Api.shopcarApi().GetIntegralData("getjifenhandinfogoodslist", BaseApplication.getInstance().getUser_2().getMid(),""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean model) {

                // Success hides the empty layout and failure shows it; getdata is the only place
                // that toggles it.
                emptyLayout.setVisibility(View.GONE);
                bean = model.getData("msg", IntegralDetBean.class);
                list = bean.getJfentity();
                // Chained here so that initdata never runs before bean is assigned.
                getyouhuiquan();

            }

            @Override
            public void onFail(int status, String message) {
                // No further request is made on failure, so getyouhuiquan and initdata are skipped
                // for this round.
                emptyLayout.setVisibility(View.VISIBLE);
                showToast(message);
            }
        });
    }

    /**
     * Assembles header, offers and grid into one DelegateAdapter; its preconditions are a non-null
     * bean and list1, which the getdata chain provides.
     */
    private void initdata() {
        // The same manager instance is handed to DelegateAdapter further down, so both work on one
        // layout.
        final CustomLinearLayoutManager catelayoutManager = new CustomLinearLayoutManager(this);
        recyclerview.setLayoutManager(catelayoutManager);
        RecyclerView.RecycledViewPool viewPool1 = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool1);
        // Only view type 0 is capped, at 10 scrapped views; other types keep the pool's default,
        // and a new pool replaces the old one on every rebuild.
        viewPool1.setMaxRecycledViews(0, 10);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();


        
        //1.积分优惠券头部
        linearLayoutHelper.setItemCount(1);
        linearLayoutHelper.setPadding(0, 0, 0, 0);
        linearLayoutHelper.setMargin(0, 0, 0, 0);
        linearLayoutHelper.setAspectRatio(0);
        linearLayoutHelper.setDividerHeight(0);
        // The zeros clear the helper's spacing; this 1 px bottom margin is the only gap between
        // the header and the offers section.
        linearLayoutHelper.setMarginBottom(1);
        MyVlatoutAdapter adapter1 = new MyVlatoutAdapter(this, linearLayoutHelper, R.layout.layout_jifen_tou, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                TextView tv_jf_count = (TextView) holder.getView(R.id.tv_jf_count);
                TextView tv_yh_count = (TextView) holder.getView(R.id.tv_yh_count);
                ImageView iv_youhui = (ImageView) holder.getView(R.id.iv_youhui);
                LinearLayout ll_yh1 = (LinearLayout) holder.getView(R.id.ll_yh);
                // bean is set before initdata, so this always has a value; list8 may still be
                // empty here until its own request notifies.
                tv_jf_count.setText(bean.getSyed());
                // list8 is filled by a separate request with no ordering against this method; that
                // request notifies the adapter so the header rebinds with the current count.
                tv_yh_count.setText(list8.size() +"");

                // The icon and the whole row open the same coupon popup.
                iv_youhui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showpopyhq();
                    }
                });

                ll_yh1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showpopyhq();
                    }
                });

            }
        };

        //2.可用积分兑换优惠券
        JiFenDuiHuanListAdapter adapter2 = new JiFenDuiHuanListAdapter(this, 6, list1, new RecyclerViewItemClickHelp<JiFenDuiHuanBean>() {
            @Override
            public void onViewClick(int id, final JiFenDuiHuanBean dBean) {
                // The price is read from list1 at index id, so id is taken as the position in
                // list1; both values are strings parsed with Integer.valueOf. Example: jfprice
                // "500" against syed "300" gives 500 > 300 and only a toast; "300" against "300"
                // is not greater and opens the dialog.
                if (Integer.valueOf(list1.get(id).getJfprice()) > Integer.valueOf(bean.getSyed())) {
                    showToast("积分不足");
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(IntegralConvertActivity.this);

                    builder.setTitle("确认使用" + dBean.getJfprice() + "积分兑换此优惠券一张吗?");

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                // The request is sent with the id from dBean; the page refresh
                                // happens in commitdata's success callback, not here.
                                commitdata(dBean.getId());
                                dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }

            // Row clicks on offers do nothing; only onViewClick acts.
            @Override
            public void onItemClick(int position, int id, JiFenDuiHuanBean model) {

            }
        },bean.getSyed());

        //3.积分商品
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        // Both this count and adapter3's count come from list.size() at build time; a new list
        // reaches the grid only through another initdata.
        gridLayoutHelper.setItemCount(list.size());
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.gray));
        gridLayoutHelper.setVGap(20);
        gridLayoutHelper.setHGap(20);
        // With auto-expand off, a short last row keeps column width. Example: 5 goods give three
        // rows, and the last row has one card at half width.
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setPaddingLeft(30);
        gridLayoutHelper.setPaddingRight(30);

        MyVlatoutAdapter adapter3 = new MyVlatoutAdapter(this, gridLayoutHelper, R.layout.jifen_leibiao_layout, list.size(), 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                ImageView iv_jifen_shop = (ImageView) holder.getView(R.id.iv_jifen_shop);
                TextView tv_jifen_shopname = (TextView) holder.getView(R.id.tv_jifen_shopname);
                TextView tv_jifen_xian = (TextView) holder.getView(R.id.tv_jifen_xian);
                TextView tv_jifen = (TextView) holder.getView(R.id.tv);
                TextView tv_money = (TextView) holder.getView(R.id.tv_money);
                TextView tv_jifen_sy = (TextView) holder.getView(R.id.tv_jifen_sy);
                 // Assigned to the field tv_goumai1 rather than a local, so after binding the
                 // field holds whichever row's button was bound last.
                 tv_goumai1 = (TextView) holder.getView(R.id.tv_duihuan);

                GlideUtil.loadImageFitCenter(IntegralConvertActivity.this, list.get(position).getUrl(), iv_jifen_shop);
                tv_jifen_shopname.setText(list.get(position).getComname());
                tv_jifen_xian.setText(list.get(position).getJifen());
                Typeface mTypeFace = Typeface.createFromAsset(getAssets(),"fonts/DINMedium.ttf");
                tv_jifen_xian.setTypeface(mTypeFace);
                tv_money.setTypeface(mTypeFace);
                // Only the exact string "0" hides the price; "0.00" takes the else branch and
                // shows ¥0.00.
                if ("0".equals(list.get(position).getMoney())){
                    tv_jifen.setText("积分");
                    tv_money.setVisibility(View.GONE);
                }else {
                    tv_jifen.setText("积分+");
                    tv_money.setText("¥" + list.get(position).getMoney());
                    tv_money.setVisibility(View.VISIBLE);
                }
                // States are tested in order: stock, then price against bean.getSyed(), else
                // exchangeable. Example: residue "0" is sold out whatever the points; residue "3"
                // with jifen "800" against syed "500" shows the insufficient state; jifen "500"
                // against "500" is not greater and enables the button.
                if (Integer.valueOf(list.get(position).getResidue())<=0){
                    tv_jifen_sy.setText("余0");
                    tv_goumai1.setBackgroundResource(R.drawable.btn_red2);
                    tv_goumai1.setText("已兑完");
                    tv_goumai1.setTextColor(Color.parseColor("#999999"));
                    tv_goumai1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showToast("已兑完,请期待下次活动");
                        }
                    });
                }else if (Integer.valueOf(list.get(position).getJifen())>Integer.valueOf(bean.getSyed())){
                    // Both disabled states share btn_red2 and grey text; only the enabled state
                    // uses btn_red1 and #ff6b60.
                    tv_goumai1.setBackgroundResource(R.drawable.btn_red2);
                    tv_jifen_sy.setText("余" + list.get(position).getResidue());
                    tv_goumai1.setText("积分不足");
                    tv_goumai1.setTextColor(Color.parseColor("#999999"));
                    tv_goumai1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showToast("积分不足");
                        }
                    });
                }else {
                    tv_goumai1.setBackgroundResource(R.drawable.btn_red1);
                    tv_jifen_sy.setText("余" + list.get(position).getResidue());
                    tv_goumai1.setText("立即兑换");
                    tv_goumai1.setTextColor(Color.parseColor("#ff6b60"));
                    tv_goumai1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is captured as final, but list.get is called at click time,
                            // so it reads whatever list the field holds then.
                            showJiFenDialog(list.get(position).getId(),list.get(position).getComname());
                        }
                    });
                }
                // The card opens the detail screen with pid and cid; the button's own listener
                // handles taps on the button, so they do not reach this one.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(IntegralConvertActivity.this, IntegralShopGoodDetActivity.class);
                        intent.putExtra("pid", list.get(position).getId());
                        intent.putExtra("cid", list.get(position).getCid());
                        startActivity(intent);
                    }
                });
            }
        };
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // Insertion order is the top-to-bottom order of the sections.
        adapters.add(adapter1);
        adapters.add(adapter2);
        adapters.add(adapter3);
        delegateAdapter = new DelegateAdapter(catelayoutManager);
        delegateAdapter.setAdapters(adapters);
        recyclerview.setAdapter(delegateAdapter);
        delegateAdapter.notifyDataSetChanged();
    }

    //我的优惠券刷新
    public void getDatayouhui() {
        // Runs independently of the getdata chain; on failure it only logs, and list8 keeps its
        // previous contents.
        send(Api.couponApi().GetMyCouponList("GetMyCouponList", BaseApplication.getInstance().getCityid(), BaseApplication.getInstance().getUser_2().getMid(), "0"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                // Cleared and refilled in place, because the header reads its size at bind time
                // and the popup adapter receives this same reference.
                list8.clear();
                list8.addAll(baseModelBean.getListData("msg", CouponBean.class));
                // Null before the first initdata has run; in that case the header picks up list8
                // when it is built.
                if (delegateAdapter != null) {
                    delegateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int status, String message) {
                showLogE(message);
            }
        });
    }

    private void showpopyhq() {
        final View inflate = LayoutInflater.from(this).inflate(R.layout.jf_quan_layout, null);
        // Default display height in pixels; the popup takes 70% of it, for example 1920 gives
        // (int) 1344.0 = 1344.
        int height = getWindow().getWindowManager().getDefaultDisplay().getHeight();
        final PopupWindow mPw = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, (int) (height *0.7), true);
        mPw.setContentView(inflate);
        mPw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dims the activity window from 1.0 to 0.4; the dismiss listener runs the reverse.
        ViewUtils.setWindowAlpha(IntegralConvertActivity.this, 1.0f, 0.4f, 300);
        // Restoring alpha in the dismiss listener covers every exit: tv_ok, an outside touch or
        // the back key. Emptying the list there recycles its rows, which stops their countdowns.
        mPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setWindowAlpha(IntegralConvertActivity.this, 0.4f, 1.0f, 300);
                ((RecyclerView) inflate.findViewById(R.id.recyclerview)).setAdapter(null);
            }
        });
        mPw.setFocusable(true);
        mPw.setOutsideTouchable(true);
        mPw.setAnimationStyle(R.style.pop_anim_bottom);
        // Anchored to the decor view at the bottom centre, so it opens over the whole screen, not
        // under a particular view.
        mPw.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // This local shadows the field and is the popup's own list, found in the inflated popup
        // layout.
        RecyclerView recyclerview = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        TextView tv_ok = (TextView) inflate.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPw.dismiss();
            }
        });
        // The adapter gets list8 itself, so the popup shows the coupons from the latest
        // getDatayouhui.
        TicketjfAdapter adapter = new TicketjfAdapter(IntegralConvertActivity.this, list8, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(IntegralConvertActivity.this));
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * On success it reruns both loads, so bean, which drives the header count and the
     * affordability checks, and the coupon list both reflect the exchange; failure only shows a
     * toast.
     */
    private void commitdata(String id) {
        send(Api.shopcarApi().DuiHuanYouHuiQuan("getyhq",  BaseApplication.getInstance().getCityid(), BaseApplication.getInstance().getUser_2().getMid(), id), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                showToast(baseModelBean.getMsg());
                getdata();
                getDatayouhui();

            }

            @Override
            public void onFail(int status, String message) {
                showToast(message);
            }
        });
    }


    private TextView tv_goumai1;
    /**
     * 显示积分购买
     */
    private void showJiFenDialog(final String pid, String comname) {
        final View inflate = View.inflate(getApplicationContext(), R.layout.jifei_duihuan_dialog_layout, null);
        final TextView tv_jfdh_ok = (TextView) inflate.findViewById(R.id.tv_jfdh_ok);
        TextView tv_jfdh_no = (TextView) inflate.findViewById(R.id.tv_jfdh_no);
        TextView tv_jifeishop_name = (TextView) inflate.findViewById(R.id.tv_jifeishop_name);
        TextView ibtn_num_desc = (TextView) inflate.findViewById(R.id.ibtn_num_desc);
        TextView ibtn_num_add = (TextView) inflate.findViewById(R.id.ibtn_num_add);
        final EditText tv_item_num = (EditText) inflate.findViewById(R.id.tv_item_num);
        tv_jifeishop_name.setText(comname);
        // The dialog is built with the activity as its context, while its content view was
        // inflated from the application context.
        final Dialog dialog = new Dialog(IntegralConvertActivity.this, R.style.Theme_AppCompat_Dialog);
        dialog.setContentView(inflate);
        //增加数量
        ibtn_num_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-numeric or empty text is read as 0.
                int tv_num = parseItemNum(tv_item_num.getText().toString().trim());
                // Values 0 to 998 go up by one; anything else, including negatives and values of
                // 999 or more, becomes 999. Example: "998" gives 999, "-3" gives 999, and an empty
                // field gives 1.
                if ( tv_num>=0 && tv_num<999 ){
                    tv_item_num.setText(String.valueOf(tv_num + 1));
                }else{
                    tv_item_num.setText(String.valueOf("999"));
                }
            }
        });
        //减少数量
        ibtn_num_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtracts one, then clamps at 1 with no upper bound. Example: "5" gives 4, "1"
                // gives 0 and then 1, an empty field gives -1 and then 1, and "5000" gives 4999.
                int tv_num = parseItemNum(tv_item_num.getText().toString().trim())-1;
                if (tv_num <= 1) {
                    tv_num = 1;
                }
                tv_item_num.setText(String.valueOf(tv_num));
            }
        });

        //加入购物车
        tv_jfdh_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity goes out as the trimmed text, not parsed again; the plus and minus
                // clamps apply only when those buttons are pressed.
                commitGECdata(pid,tv_item_num.getText().toString().trim());
                dialog.dismiss();
            }
        });

        //取消
        tv_jfdh_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Overflow is also caught: "99999999999" throws NumberFormatException inside parseInt and
     * yields 0.
     */
    private static int parseItemNum(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Adds the chosen quantity of goods pid for the current member; success reloads only getdata,
     * while the coupon list is left as it is.
     */
    private void commitGECdata(String pid, String number) {
        send(Api.storeGoodsApi().addshopcar("addshopcar", number ,pid, BaseApplication.getInstance().getUser_2().getMid(),"0"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean model) {
                // The reload goes through the full chain, so stock, bean and the button states are
                // rebuilt after the purchase.
                getdata();
                showToast(model.getMsg());
            }

            @Override
            public void onFail(int status, String message) {
                showToast(message);
            }
        });
    }
}
