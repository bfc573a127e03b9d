/*
 * Shows the signed-in user's shopping cart, keeps item selection and quantities in step with the
 * server, and passes the selected items on to checkout. onCreate binds the views, wires the cart
 * list and a two-column "guess you like" grid, then requests the cart, the recommendations and a
 * cart coupon list. onRestart reloads the cart and the coupon list. The cart lives in the shared
 * list `list`; quantity changes, item selection toggles and reloads lead to getselectdata, which
 * sends the selected items of the first group to the settlement endpoint and shows the returned
 * total. isEditModel switches the bottom bar between delete/follow actions and checkout, while
 * isall and shopisall track the select-all icon of each bar. Checkout copies the selected items
 * into new beans, serializes them to JSON and starts ShopCarClearingActivity, sometimes after a
 * dialog that can add one item from the coupon list.
 */
package com.taldatec.newhkhshop.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.ShopcarAdapter;
import com.taldatec.newhkhshop.adapter.TicketAdapter;
import com.taldatec.newhkhshop.adapter.shopcar.ShopCarAdapter;
import com.taldatec.newhkhshop.adapter.shopcar.ShopCarLoveAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.CarYouHuiQuan;
import com.taldatec.newhkhshop.bean.HomeLoveShop;
import com.taldatec.newhkhshop.bean.HongBaoBean;
import com.taldatec.newhkhshop.bean.ShopCar;
import com.taldatec.newhkhshop.bean.ShopCarCouponBean;
import com.taldatec.newhkhshop.bean.ShopCarDet;
import com.taldatec.newhkhshop.bean.TotalPriceBean;
import com.taldatec.newhkhshop.callback.ListItemOnClickHelp;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.dialog.ShopCarClearDialog;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.Logger;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.DaoJiShi;
import com.taldatec.newhkhshop.widget.RecycleViewDivider;
import com.taldatec.newhkhshop.widget.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ListItemOnClickHelp so it can be handed to TicketAdapter as that adapter's click
 * callback; both interface methods are left empty here.
 */
public class ShopCarActivity extends BaseActivity implements ListItemOnClickHelp {


    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.tv_dikou)
    TextView tvDikou;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.control_layout)
            FrameLayout controlLayout;
    @BindView(R.id.refrushlaout)
    SmartRefreshLayout refrushlaout;
    @BindView(R.id.nodata_layout)
    NestedScrollView nodataLayout;
    @BindView(R.id.conent_layout)
    LinearLayout conentLayout;
    @BindView(R.id.content_listview)
    RecyclerView contentListview;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.jiesuan_layout)
    RelativeLayout jiesuanLayout;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.lv_love)
    RecyclerView lvLove;
    @BindView(R.id.iv_xuanzhong)
    ImageView ivXuanzhong;
    @BindView(R.id.heji_text)
    TextView hejiText;
    @BindView(R.id.heji_money)
    TextView hejiMoney;
    @BindView(R.id.pay_now)
    TextView payNow;
    @BindView(R.id.iv_xz_shop)
    ImageView ivXzShop;
    @BindView(R.id.tv_nocart)
    TextView tvNocart;
    @BindView(R.id.view_cart_nodata)
    LinearLayout viewCartNodata;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_lingquan)
    TextView tvLingquan;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv)
    TextView tv;
    private ShopcarAdapter mAdapter;
    /**
     * Cart groups as returned by the server. Most methods read only index 0, so totals, the badge
     * count and coupon queries cover the first group's items only.
     */
    private List<ShopCar> list;
    /**
     * Scratch list filled by getdata1 with a second copy of the cart, used only to copy prices and
     * free goods back onto `list`.
     */
    private List<ShopCar> list8;
    private ShopCarAdapter shopCarAdapter;
    private ShopCarLoveAdapter loveAdapter;//猜你喜欢
    private List<HomeLoveShop> loveList;
    private boolean isEditModel = false;//编辑状态
    /**
     * Set by the global layout listener to record that the keyboard was visible at the last layout
     * pass, so focus is moved only on the shown-to-hidden change.
     */
    private boolean keyBordShow;
    /**
     * Set to true once the recommendation list has loaded at least once.
     */
    private boolean isLoadLoveData = false;
    private boolean isall = false;//编辑状态全选？
    private boolean shopisall = false;//商店状态全选？
    /**
     * Goods id from the launching intent; when present, getdata's success handler marks every cart
     * item with this pid as selected.
     */
    private String pid;
    /**
     * Order id from the launching intent, passed to the cart request on create and on restart;
     * pull-to-refresh ignores it.
     */
    private String oid;

    private boolean isBuyClick = false;//是否正在购买
    private boolean b = false;
    private ListView lv;
    private TicketAdapter ticketAdapter;
    private PopupWindow popupWindow;
    /**
     * Coupons for the coupon popup. Each coupon response replaces this list, and showpop binds
     * whatever it holds at that moment.
     */
    private ArrayList<CarYouHuiQuan> list1 = new ArrayList();
    private View view;
    private ArrayList<String> list2 = new ArrayList();
    private LinearLayout ll_coudan;
    /**
     * Member id shared by getLoveData and getConpList; it is set to an empty string when nobody is
     * logged in, so both requests can still be sent.
     */
    private String mid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
        setContentView(R.layout.activity_shopcar);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, rlTou);

        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopCarActivity.this.finish();
            }
        });
        initView();//视图

        // Both extras are read before the first cart request is sent, because that request's
        // success handler checks pid to preselect goods.
        oid = getIntent().getStringExtra("oid");
        pid = getIntent().getStringExtra("pid");

        // An empty or missing oid is sent as null, so the request goes out without an order
        // filter.
        if (StringUtils.empty(oid)) {
            getdata(null);//商店数据
        } else {
            getdata(oid);
        }
        getLoveData();//猜你喜欢的数据
        getConpList();//购物车优惠券列表
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    /**
     * Returning to the screen reloads the cart and the coupon list and shows both select-all icons
     * as unselected; getdata's success handler then clears the isall and shopisall flags as well.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (StringUtils.empty(oid)) {
            getdata(null);//商店数据
        } else {
            getdata(oid);
        }
        getConpList();
        ivXuanzhong.setImageResource(R.drawable.icon_wxz_shopcar);
        ivXzShop.setImageResource(R.drawable.icon_wxz_shopcar);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void setImmerseLayout() {//沉浸式设置
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {//android.os.Build.VERSION.SDK_INT设备系版本，是否大于18
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//应用的flag（状态栏透明），作为活动的布局框的部分可以延伸到状态栏后面。
            // The tint manager is created only on API 19 and above, where the status bar is made
            // translucent; on older versions the window keeps its default status bar.
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.titleBar);//通知栏所需颜色
        }
    }


    /**
     * Builds the adapters, listeners and layout managers. It must run before any getdata call,
     * because the network callbacks fill `list` and notify shopCarAdapter, which are both created
     * here.
     */
    private void initView() {
        list = new ArrayList<>();
        list8 = new ArrayList<>();
        shopCarAdapter = new ShopCarAdapter(this, list, new RecyclerViewItemClickHelp<ShopCar>() {
            @Override
            public void onItemClick(int i, final int position, final ShopCar info) {
                // The first argument is an action code from ShopCarAdapter. Codes 10 and 100 send
                // a new quantity, 11 handles a decrement, 12 handles a selection toggle, and the
                // coupon icon's view id requests red-packet data.
                switch (i) {
                    case 100:
                        // If every item is already selected, selectAll also flags each group and
                        // lights the select-all icon for the current mode before the quantity is
                        // sent.
                        if (checkIsAllSelect()) {
                            selectAll();
                        }
                        // updatacarnum sends whatever quantity is currently stored on this item;
                        // its success handler recalculates the total.
                        updatacarnum(info.getMyGoods().get(position));
                        // falls through
                    case 10://相加
                        if (checkIsAllSelect()) {
                            selectAll();
                        }
                        updatacarnum(info.getMyGoods().get(position));
                        break;
                    case 11://点击减
                        // The quantity is stored as a string, so a non-numeric value makes
                        // Integer.valueOf throw a NumberFormatException.
                        int num = Integer.valueOf(info.getMyGoods().get(position).getNums());
                        // A stored count below 1, for example 0, opens a delete confirmation
                        // instead of sending the new quantity.
                        if (num < 1) {

                            final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(ShopCarActivity.this);
                            builder.setTitle("确定要删除这个宝贝吗?");
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Cancelling puts the count back to "1" and redraws, so the
                                    // row does not keep showing 0.
                                    info.getMyGoods().get(position).setNums("1");//获得选取的位置数量
                                    shopCarAdapter.notifyDataSetChanged();
                                }
                            });
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Confirming deletes the item by pid; deletecarshop reloads
                                    // the whole cart on success, which replaces the locally reset
                                    // count.
                                    deletecarshop(info.getMyGoods().get(position).getPid());
                                }
                            });
                            // This listener runs after either button, since both call dismiss, and
                            // also when the dialog is cancelled by a back press or an outside
                            // touch, so the count always returns to "1" locally.
                            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    info.getMyGoods().get(position).setNums("1");//获得选取的位置数量
                                    shopCarAdapter.notifyDataSetChanged();
                                }
                            });
                            builder.create().show();


                        } else {
                            if (checkIsAllSelect()) {
                                selectAll();
                            }
                            updatacarnum(info.getMyGoods().get(position));
                        }
                        break;
                    case R.id.iv_youhuiquan:
                        gethongbaodata();//获取红包
                        break;
                    case 12:
                        // The adapter has already flipped this item's flag. If it is now selected
                        // and no item is left unselected, the group and the current mode's
                        // select-all icon turn on.
                        if (info.getMyGoods().get(position).isSelect()) {
                            if (checkIsAllSelect()) {
                                info.setSelect(true);
                                if (isEditModel) {
                                    ivXuanzhong.setImageResource(R.drawable.icon_xz_shopcar);
                                    isall = true;
                                } else {
                                    ivXzShop.setImageResource(R.drawable.icon_xz_shopcar);
                                    shopisall = true;
                                }
                            }
                        } else {
                            // checkIsAllUnSelect returns true whenever any item is unselected,
                            // which includes the item just cleared, so the group flag and the
                            // current mode's select-all icon turn off.
                            if (checkIsAllUnSelect()) {
                                info.setSelect(false);
                                if (isEditModel) {
                                    ivXuanzhong.setImageResource(R.drawable.icon_wxz_shopcar);
                                    isall = false;
                                } else {
                                    ivXzShop.setImageResource(R.drawable.icon_wxz_shopcar);
                                    shopisall = false;
                                }
                            }
                        }
                        shopCarAdapter.notifyDataSetChanged();
                        // The total is requested again so it matches the new selection.
                        getselectdata();

                        break;

                }


            }

            @Override
            public void onViewClick(int i, ShopCar info) {
            }
        });

        // Pull-to-refresh always reloads with a null order id, so a cart opened for a specific oid
        // shows the unfiltered cart after a refresh.
        refrushlaout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getdata(null);
            }
        });
        refrushlaout.setEnableLoadMore(false);
        contentListview.setLayoutManager(new LinearLayoutManager(this));
        contentListview.setAdapter(shopCarAdapter);

        loveList = new ArrayList<>();
        // A recommendation tap opens the goods detail page, passing that entry's pid as "pid" and
        // its id as "cid", both read from loveList by position.
        loveAdapter = new ShopCarLoveAdapter(this, loveList, new RecyclerViewItemClickHelp<HomeLoveShop>() {
            @Override
            public void onItemClick(int i, int posiion, HomeLoveShop info) {
                //点击事件
                Intent intent = new Intent(ShopCarActivity.this, GoodsDetailActivity.class);
                intent.putExtra("pid", loveList.get(posiion).getPid());
                intent.putExtra("cid", loveList.get(posiion).getId());
                startActivity(intent);
            }

            @Override
            public void onViewClick(int i, HomeLoveShop info) {

            }
        });
        // Two columns, with a 20-unit white divider drawn both vertically and horizontally between
        // cells.
        lvLove.setLayoutManager(new GridLayoutManager(this, 2));
        lvLove.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.white)));
        lvLove.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.white)));
        lvLove.setAdapter(loveAdapter);

        // A touch on the content area makes the container focusable and gives it focus, which
        // takes focus away from any child that held it. Returning false lets the touch reach the
        // children as usual.
        contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                contentLayout.setFocusable(true);
                contentLayout.setFocusableInTouchMode(true);
                contentLayout.requestFocus();
                return false;
            }
        });//放开 删除焦点

        // Detects the soft keyboard from layout changes. Example: root height 1920 and visible
        // frame bottom 1100 give a difference of 820, which is more than 1920 / 3 = 640, so the
        // keyboard counts as shown. When it is later hidden, the container takes focus once.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                boolean visible = heightDifference > screenHeight / 3;
                if (visible) {

                    keyBordShow = true;
                } else {
                    if (keyBordShow) {
                        contentLayout.setFocusable(true);
                        contentLayout.setFocusableInTouchMode(true);
                        contentLayout.requestFocus();
                    }
                    keyBordShow = false;
                }
            }
        });
    }

    //获取红包
    private void gethongbaodata() {
        // Asks for red-packet data with type "ReceiveCoupon", the current member and the city. The
        // first entry of "msg" plus the msg1 and msg2 strings feed a DaoJiShi dialog, which counts
        // down to the entry's end time. Failures are ignored.
        String type = "ReceiveCoupon";
        String mid = BaseApplication.getInstance().getUser_2().getMid();
        String cityid = BaseApplication.getInstance().getCityid();
        send(Api.couponApi().gethongbaodata(type, mid, cityid)
                , new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean baseModelBean) {
                        HongBaoBean hongbao = baseModelBean.getListData("msg", HongBaoBean.class).get(0);

                        String categoryids = baseModelBean.getMsg1();
                        String cate=baseModelBean.getMsg2();

                        DaoJiShi dlg = new DaoJiShi(ShopCarActivity.this, hongbao.getEndTime());
                        dlg.showHbDialog(hongbao, categoryids, cate);//领取红包
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });


    }

    //优惠券请求数据
    private void getyouhuiquandata(String pid, String url, String nums, String saleName) {

        // Asks for the coupons that apply to the given comma-joined goods. The response is stored
        // in list1 before showpop is called, because the popup binds list1 when it opens; an empty
        // result shows a toast instead of the popup.
        String type = "coupon";
        String mid = BaseApplication.getInstance().getUser_2().getMid();
        String cityid = BaseApplication.getInstance().getCityid();

        send(Api.shopcarApi().getYouHuiQuanData(type, mid, cityid, pid, nums, saleName, url)
                , true, new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean baseModelBean) {
                        // The cast needs getListData to return an ArrayList; any other List
                        // implementation would throw a ClassCastException here.
                        list1 = (ArrayList<CarYouHuiQuan>) baseModelBean.getListData("msg", CarYouHuiQuan.class);
                        if (list1.isEmpty()) {
                            ToolsUtils.showToast(ShopCarActivity.this, "当前没有可使用的优惠券");
                        } else {

                            showpop();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * 没有选中的优惠券
     */
    public void getnoselectdata() {
        if (list.isEmpty()) {
            return;
        }
        List<ShopCarDet> myGoods = list.get(0).getMyGoods();
        StringBuffer pids = new StringBuffer();
        StringBuffer url = new StringBuffer();
        StringBuffer numbers = new StringBuffer();
        StringBuffer money = new StringBuffer();
        for (int i = 0; i < myGoods.size(); i++) {
            pids.append(myGoods.get(i).getPid() + ",");
            url.append(myGoods.get(i).getUrl() + ",");

            if (Integer.valueOf(myGoods.get(i).getNums()) > 999) {
                numbers.append("999" + ",");
            } else {
                numbers.append(myGoods.get(i).getNums() + ",");
            }
            String xsprice = myGoods.get(i).getXsprice();
            money.append(xsprice + ",");
        }
        // Every buffer gets one entry per item, so they are empty or non-empty together. The
        // trailing comma is removed only when there is something to remove; an empty group sends
        // empty strings.
        if (numbers.length() > 0 || pids.length() > 0 || url.length() > 0) {
            pids.deleteCharAt(pids.length() - 1);
            url.deleteCharAt(url.length() - 1);
            numbers.deleteCharAt(numbers.length() - 1);
            money.deleteCharAt(money.length() - 1);
        }
        String number = numbers.toString();
        getyouhuiquandata(pids.toString(), url.toString(), number, money.toString());


    }


    /**
     * Builds the same comma-joined lists as getnoselectdata, but only from selected items of the
     * first group, and adds each item's saleName and comvalue for the settlement request. With
     * nothing selected, all five values go out as empty strings and the server's answer sets the
     * displayed total.
     */
    public void getselectdata() {
        if (list.isEmpty()) {
            return;
        }
        List<ShopCarDet> myGoods = list.get(0).getMyGoods();
        StringBuffer pids = new StringBuffer();
        StringBuffer url = new StringBuffer();
        StringBuffer numbers = new StringBuffer();
        StringBuffer ids = new StringBuffer();
        StringBuffer colors = new StringBuffer();
        for (int i = 0; i < myGoods.size(); i++) {
            if (myGoods.get(i).isSelect()) {
                pids.append(myGoods.get(i).getPid() + ",");
                url.append(myGoods.get(i).getUrl() + ",");

                // Quantities above 999 are capped the same way as in getnoselectdata, so the total
                // is computed for at most 999 of an item.
                if (Integer.valueOf(myGoods.get(i).getNums()) > 999) {
                    numbers.append("999" + ",");
                } else {
                    numbers.append(myGoods.get(i).getNums() + ",");
                }
                String saleName = myGoods.get(i).getSaleName();
                ids.append(saleName + ",");
                String comvalue = myGoods.get(i).getComvalue();
                colors.append(comvalue+",");
            }
        }
        if (numbers.length() > 0 || pids.length() > 0 || url.length() > 0 || ids.length() > 0 || colors.length() > 0) {
            pids.deleteCharAt(pids.length() - 1);
            url.deleteCharAt(url.length() - 1);
            numbers.deleteCharAt(numbers.length() - 1);
            ids.deleteCharAt(ids.length() - 1);
            colors.deleteCharAt(colors.length() - 1);
        }
        String number = numbers.toString();
        getTotalPrice(pids.toString(), url.toString(), number, ids.toString(), colors.toString());
    }

    /**
     * Sends the joined selection with type "settlement" and shows the returned amounts. The other
     * request arguments are fixed empty strings and zeros.
     */
    private void getTotalPrice(String pid, String url, String number, String saleName, String comvalue) {
        String type = "settlement";
        send(Api.shopcarApi().getCarClearingData(type, pid, url, number, BaseApplication.getInstance().getUser_2().getMid(), BaseApplication.getInstance().getCityid(), "", "", "", "0", saleName, comvalue, "0"),
                new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean baseModelBean) {
                        TotalPriceBean totalPriceBean = baseModelBean.getData("msg", TotalPriceBean.class);
                        // The total and the water-coin figure. A failed request shows "0.00" in both.
                        hejiMoney.setText(totalPriceBean.getDisbursements());
                        tvDikou.setText(totalPriceBean.getSbdisbursements());
                    }

                    @Override
                    public void onFail(int code, String message) {
                        hejiMoney.setText("0.00");
                        tvDikou.setText("0.00");
                    }
                });
    }

    /**
     * Loads the cart, optionally filtered by order id, and resets the screen around the new data.
     * Both the initial load and most later reloads go through this method.
     */
    private void getdata(String oid) {//从服务器后台获取购物车数据
        send(Api.shopcarApi().GetShopCraData("getmycar", BaseApplication.getInstance().getCityid(), BaseApplication.getInstance().getUser_2().getMid(), oid), true
                , new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean baseModelBean) {
                        refrushlaout.finishRefresh();
                        refrushlaout.finishLoadMore();
                        // The list is refilled in place, not replaced, so the list object handed
                        // to ShopCarAdapter in initView is the one that gets the new data.
                        list.clear();
                        list.addAll(baseModelBean.getListData("msg", ShopCar.class));
                        if (!list.isEmpty()) {

                            // checkIsAllSelect is also true when no group has any goods, so the
                            // first group is flagged selected whenever every arriving item is
                            // already selected.
                            if (checkIsAllSelect()) {
                                list.get(0).setSelect(true);
                            }
                        }
                        String msg1 = baseModelBean.getMsg1();
                        shopCarAdapter.setmsg(msg1);
                        shopCarAdapter.notifyDataSetChanged();
                        nodataLayout.setVisibility(View.GONE);
                        conentLayout.setVisibility(View.VISIBLE);
                        // Both select-all icons and both flags are reset after every load, even
                        // when items arrive already selected.
                        ivXuanzhong.setImageResource(R.drawable.icon_wxz_shopcar);
                        ivXzShop.setImageResource(R.drawable.icon_wxz_shopcar);
                        isall = false;
                        shopisall = false;
                        tvBianji.setClickable(true);

                        // Pushes the first group's item count to MessageCenter, or 0 for an empty
                        // cart; the failure branch does the same with 0 for code 2.
                        if (list.isEmpty()) {
                            MessageCenter.pushMessage(4097, (Integer) 0);
                        } else {
                            MessageCenter.pushMessage(4097, (Integer) list.get(0).getMyGoods().size());
                        }


                        // When a pid came with the intent, select marks the matching goods and
                        // requests the total itself, so in that case the total is requested twice.
                        if (ToolsUtils.isNotNull(pid)) {
                            select();//选中
                        }

                        getselectdata();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        refrushlaout.finishRefresh();
                        refrushlaout.finishLoadMore();
                        // Only failure code 2 switches to the empty-cart view and disables the
                        // edit button; other failures leave the current content on screen.
                        if (code == 2) {
                            nodataLayout.setVisibility(View.VISIBLE);
                            conentLayout.setVisibility(View.GONE);
                            tvBianji.setClickable(false);
                            MessageCenter.pushMessage(4097, (Integer) 0);
                        }
                    }
                });
    }

    /**
     * Marks every item in every group whose pid equals the intent's pid, then requests the total
     * for the new selection.
     */
    private void select() {//在详情中需要默认选中的pid
        for (int k = 0; k < list.size(); k++) {
            for (int i = 0; i < list.get(k).getMyGoods().size(); i++) {
                if (pid.equals(list.get(k).getMyGoods().get(i).getPid())) {
                    list.get(k).getMyGoods().get(i).setSelect(true);
                }
            }
        }
        getselectdata();
    }

    /**
     * Fetches the cart again without an order filter into list8 and copies the sale price and free
     * goods onto the shown items of the first group. Items are paired by position, so item i of
     * the fresh copy updates item i of the shown list, up to the shorter of the two lists.
     */
    private void getdata1() {
        send(Api.shopcarApi().GetShopCraData("getmycar", BaseApplication.getInstance().getCityid(), BaseApplication.getInstance().getUser_2().getMid(), null)
                , new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean baseModelBean) {

                        list8.clear();
                        list8.addAll(baseModelBean.getListData("msg", ShopCar.class));

                        for (int i = 0; !list.isEmpty() && !list8.isEmpty() && i < Math.min(list8.get(0).getMyGoods().size(), list.get(0).getMyGoods().size()); i++) {
                            list.get(0).getMyGoods().get(i).setXsprice(list8.get(0).getMyGoods().get(i).getXsprice());//设置售价
                            list.get(0).getMyGoods().get(i).setFreeGoods(list8.get(0).getMyGoods().get(i).getFreeGoods());//设置赠品
                            list.get(0).getMyGoods().get(i).setXsprice(list8.get(0).getMyGoods().get(i).getXsprice());
                        }

                        shopCarAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }


    /**
     * Loads the recommendation grid. Logged-out users get an empty member id instead of being
     * skipped.
     */
    private void getLoveData() {//获取猜你喜欢列表
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else {
            mid = "";
        }

        send(Api.homeApi().getenjoy("getenjoy", BaseApplication.getInstance().getCityid(), mid, ""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                loveList.clear();
                loveList.addAll(baseModelBean.getListData("msg", HomeLoveShop.class));
                loveAdapter.notifyDataSetChanged();
                isLoadLoveData = true;
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    //这是商品的数量加
    private void updatacarnum(final ShopCarDet info) {//更新添加商品显示数量
        send(Api.storeGoodsApi().addshopcar("addshopcar", info.getNums(), info.getPid()
                , BaseApplication.getInstance().getUser_2().getMid(), "1"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                getselectdata();//计算商品总价格接口
                getdata1();//赠品
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
                getdata(null);
            }
        });
    }

    /**
     * Clears the selection flag of every group and item, and also each item's T_select flag. Only
     * the select-all icon and flag of the current mode are reset.
     */
    private void clearAllSelect() {//清空所有选择
        for (ShopCar shopCar : list) {
            shopCar.setSelect(false);
            for (ShopCarDet goodBean : shopCar.getMyGoods()) {
                goodBean.setSelect(false);
                goodBean.setT_select(false);
            }
        }
        if (isEditModel) {
            ivXuanzhong.setImageResource(R.drawable.icon_wxz_shopcar);
            isall = false;
        } else {
            ivXzShop.setImageResource(R.drawable.icon_wxz_shopcar);
            shopisall = false;
        }

    }

    /**
     * Marks every group and item selected and lights the select-all icon of the current mode;
     * unlike clearAllSelect, it leaves T_select untouched.
     */
    private void selectAll() {//全部选中
        for (ShopCar shopCar : list) {
            shopCar.setSelect(true);
            for (ShopCarDet goodBean : shopCar.getMyGoods()) {
                goodBean.setSelect(true);
            }
        }
        if (isEditModel) {
            ivXuanzhong.setImageResource(R.drawable.icon_xz_shopcar);
            isall = true;
        } else {
            ivXzShop.setImageResource(R.drawable.icon_xz_shopcar);
            shopisall = true;
        }
    }

    /**
     * Returns false on the first unselected item in any group; a cart with no items returns true.
     */
    private boolean checkIsAllSelect() {//检查是否全部选择
        for (ShopCar shopCar : list) {
            for (ShopCarDet goodBean : shopCar.getMyGoods()) {
                if (!goodBean.isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Returns true as soon as any item is unselected; an empty cart returns false.
     */
    private boolean checkIsAllUnSelect() {//检查是否有未选择的商品
        for (ShopCar shopCar : list) {
            for (ShopCarDet goodBean : shopCar.getMyGoods()) {
                if (!goodBean.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the checkout payload. isBuyClick blocks a second run while one is in progress and is
     * cleared on each exit path.
     */
    public void goBuyClick() {//点击去结算的事件
        if (isBuyClick) {
            return;
        }
        isBuyClick = true;

        //有下架的时候要提示
        boolean shangjia = true;
        // Each group is copied with only its selected items, field by field, so checkout receives
        // new beans and not the cart's own objects. Groups with no selected items are dropped.
        List<ShopCar> shopCars = new ArrayList<>();
        if (list != null) {
            for (int k = 0; k < list.size(); k++) {
                ShopCar shopCar = list.get(k);
                ShopCar cars = new ShopCar();
                cars.setCompanyName(shopCar.getCompanyName());
                ArrayList<ShopCarDet> carBeans = new ArrayList<>();
                cars.setMyGoods(carBeans);
                for (ShopCarDet goodBean : shopCar.getMyGoods()) {
                    if (goodBean.isSelect()) {
                        ShopCarDet car = new ShopCarDet();
                        car.setNums(goodBean.getNums());
                        car.setCid(goodBean.getCid());
                        car.setSaleName(goodBean.getSaleName());
                        car.setComvalue(goodBean.getComvalue());
                        car.setFreeGoods(goodBean.getFreeGoods());//赠品
                        car.setIstzs(goodBean.getIstzs());
                        car.setKeys(goodBean.getKeys());
                        car.setOnshelves(goodBean.getOnshelves());
                        car.setPid(goodBean.getPid());
                        car.setScprice(goodBean.getScprice());
                        car.setUrl(goodBean.getUrl());
                        car.setXsprice(goodBean.getXsprice());
                        car.setT_select(goodBean.isT_select());
                        car.setSbprice(goodBean.getSbprice());
                        car.setIsjf(goodBean.getIsjf());
                        car.setJifen(goodBean.getJifen());//赠送的积分
                        carBeans.add(car);
                        // Only the exact string "False" marks an item as off-shelf; any other
                        // value, such as "true", passes.
                        if (goodBean.getOnshelves().equals("False")) {
                            shangjia = false;

                        }
                    }
                }
                cars.setMyGoods(carBeans);
                if (cars.getMyGoods().size() > 0) {
                    shopCars.add(cars);
                }
            }
        }
        // Example: two groups where only the second has a selected item give one entry here. If
        // none has a selected item, the user sees a toast and nothing is started.
        if (shopCars.size() <= 0) {
            isBuyClick = false;
            Toast.makeText(this, "请选择要结算的商品", Toast.LENGTH_SHORT).show();
            return;
        }


        if (shangjia) {
            Intent intent = new Intent(this, ShopCarClearingActivity.class);

            Bundle bundle = new Bundle();
            // The selected groups go to checkout as a JSON string in the extras under "cart".
            bundle.putString("cart", GsonUtil.getInstance().toString(shopCars));
            intent.putExtras(bundle);
            startActivity(intent, bundle);
            isBuyClick = false;
        } else {
            // At least one selected item is off-shelf, so checkout is refused and the user is
            // asked to choose again.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("本次去结算的商品，有下架商品请重选！");
            builder.setNegativeButton("朕知道了", null);
            builder.create().show();
            isBuyClick = false;
        }
    }


    // 移入关注
    private void collectGoods() {
        //检测是否应该收藏
        if (list != null) {
            // Builds two comma-joined lists from the selected items: cid values, passed to the
            // follow request as its type argument, and pid values, used afterwards to remove the
            // same items from the cart.
            StringBuffer pids = new StringBuffer();
            StringBuffer types = new StringBuffer();
            for (int k = 0; k < list.size(); k++) {
                for (ShopCarDet goodBean : list.get(k).getMyGoods()) {
                    if (goodBean.isSelect()) {
                        pids.append(goodBean.getPid() + ",");
                        types.append(goodBean.getCid() + ",");
                    }
                }
            }
            String type = types.toString();
            String pid = pids.toString();
            if (type.length() < 1) {
                Toast.makeText(this, "请选择要移入关注的宝贝", Toast.LENGTH_SHORT).show();
                return;
            }

            // The last character of each string is the trailing comma, so substring drops it; the
            // type check above ensures the strings are not empty.
            commitscdata(type.substring(0, type.length() - 1), pid.substring(0, pid.length() - 1));
        }

    }


    /**
     * The follow request sends only the cid list. On success the items are removed from the cart
     * by pid, which also leaves edit mode and reloads.
     */
    private void commitscdata(String type, final String pids) {
        send(Api.storeGoodsApi().collectgood("collectgood", BaseApplication.getInstance().getUser_2().getMid(), type)
                , new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean baseModelBean) {
                        showToast(baseModelBean.getMsg());
                        deletecarshop(pids);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Removes the comma-joined pids from the cart. On success it leaves edit mode, shows the
     * checkout bar again, resets the edit button text and reloads the cart, which resets all
     * selection state.
     */
    private void deletecarshop(String pids) {
        send(Api.shopcarApi().DeleteShopCra("delshopgoods", pids, BaseApplication.getInstance().getUser_2().getMid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                showToast(baseModelBean.getMsg());
                isEditModel = false;
                editLayout.setVisibility(View.GONE);
                jiesuanLayout.setVisibility(View.VISIBLE);
                tvBianji.setText("编辑");
                getdata(null);
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });

    }

    @Override
    public void onListItemSubViewClick(ViewGroup viewGroup, View view, int i, long l) {
    }

    @Override
    public void onListViewItemClick(ViewGroup viewGroup, View view, int i, long l) {

    }

    /**
     * Joins the pids of all selected items in every group and removes them; with nothing selected
     * it shows a toast and sends no request.
     */
    private void delete() {

        //检测是否可以删除
        if (list != null)

        {
            StringBuffer pids = new StringBuffer();
            for (int k = 0; k < list.size(); k++) {
                for (ShopCarDet goodBean : list.get(k).getMyGoods()) {
                    if (goodBean.isSelect()) {
                        pids.append(goodBean.getPid() + ",");
                    }
                }
            }
            String pid = pids.toString();

            if (pid.length() < 1) {
                Toast.makeText(this, "请选择要删除的宝贝", Toast.LENGTH_SHORT).show();
                return;
            }

            deletecarshop(pid.substring(0, pid.length() - 1));
        }

    }


    /**
     * Opens a bottom popup listing list1. Its height is 70% of the window, for example 1344 pixels
     * on a 1920-pixel display. The activity window fades from alpha 1.0 to 0.4 over 300 ms and
     * fades back when the popup is dismissed.
     */
    private void showpop() {//显示优惠券的弹框

        View view = LayoutInflater.from(this).inflate(R.layout.shopcar_quan_layout, null);
        int windowHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();
        //设置popWindow的高度
        popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, (int) (windowHeight * 0.7), true);
        //关联popupWindow
        popupWindow.setContentView(view);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);//透明
        popupWindow.setBackgroundDrawable(drawable);

        //设置背景透明度(0.0-1.0)
        ViewUtils.setWindowAlpha(ShopCarActivity.this, 1.0f, 0.4f, 300);//背景区域渐变
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setWindowAlpha(ShopCarActivity.this, 0.4f, 1.0f, 300);
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置popWindow的弹出和退出效果
        popupWindow.setAnimationStyle(R.style.pop_anim_bottom);
        //设置popWindow弹出窗体的位置
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        lv = (ListView) view.findViewById(R.id.lv_quan);


        // The adapter gets this activity as its ListItemOnClickHelp callback, whose methods do
        // nothing here.
        ticketAdapter = new TicketAdapter(this, list1, this);
        lv.setAdapter(ticketAdapter);
        ticketAdapter.notifyDataSetChanged();
    }


    /**
     * Handles taps on the bottom bars and the header for both modes.
     */
    @OnClick({R.id.iv_xuanzhong, R.id.tv_lingquan, R.id.tv_guanzhu, R.id.tv_delete, R.id.tv_bianji, R.id.iv_xz_shop, R.id.pay_now, 2131230992})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lingquan:
                getnoselectdata();
                break;
            // Select-all in edit mode changes selection only; unlike the checkout bar's select-all
            // it does not request a new total.
            case R.id.iv_xuanzhong://全选编辑状态
                if (isall) {
                    isall = false;
                    ivXuanzhong.setImageResource(R.drawable.icon_wxz_shopcar);
                    clearAllSelect();
                    shopCarAdapter.notifyDataSetChanged();
                } else {
                    isall = true;
                    ivXuanzhong.setImageResource(R.drawable.icon_xz_shopcar);
                    selectAll();
                    shopCarAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_xz_shop:
                if (shopisall) {
                    shopisall = false;
                    ivXzShop.setImageResource(R.drawable.icon_wxz_shopcar);
                    clearAllSelect();
                    shopCarAdapter.notifyDataSetChanged();
                } else {
                    shopisall = true;
                    ivXzShop.setImageResource(R.drawable.icon_xz_shopcar);
                    selectAll();
                    shopCarAdapter.notifyDataSetChanged();
                }

                // After select-all or clear-all on the checkout bar, the total is requested for
                // the new selection.
                getselectdata();
                break;
            // Toggling edit mode swaps the bottom bars and clears every selection. clearAllSelect
            // runs after the flag flip, so it resets the flag of the newly entered mode.
            case R.id.tv_bianji:
                isEditModel = !isEditModel;
                if (isEditModel) {
                    editLayout.setVisibility(View.VISIBLE);
                    jiesuanLayout.setVisibility(View.GONE);
                    tvBianji.setText("保存");
                } else {
                    editLayout.setVisibility(View.GONE);
                    jiesuanLayout.setVisibility(View.VISIBLE);
                    tvBianji.setText("编辑");
                }
                ivXzShop.setImageResource(R.drawable.icon_wxz_shopcar);
                ivXuanzhong.setImageResource(R.drawable.icon_wxz_shopcar);
                clearAllSelect();
                shopCarAdapter.notifyDataSetChanged();
                break;

            // Delete, follow and pay run only when UserManager.checkLoginSkipLogin returns true.
            case R.id.tv_delete:
                if (UserManager.getInstance().checkLoginSkipLogin(this)) {
                    delete();
                }

                break;
            case R.id.tv_guanzhu://移入关注
                if (UserManager.getInstance().checkLoginSkipLogin(this)) {
                    collectGoods();
                }
                break;
            case R.id.pay_now:
                if (UserManager.getInstance().checkLoginSkipLogin(this)) {
                    showCarCouponDialog();
                }
                break;
        }
    }

    /**
     * Returns true as soon as any item in any group is selected.
     */
    private boolean checkhasSelect() {//结算时需要判断是否有子勾
        for (ShopCar shopCar : list) {
            for (ShopCarDet goodBean : shopCar.getMyGoods()) {
                if (goodBean.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Coupon goods from getConpList. When this list is empty, pay goes straight to goBuyClick
     * without a dialog.
     */
    List<ShopCarCouponBean> carCouponBeans = new ArrayList<>();

    /**
     * With coupon goods loaded, at least one item must be selected first; the dialog's choice
     * callback may add a goods line before goBuyClick runs.
     */
    private void showCarCouponDialog() {
        if (carCouponBeans.isEmpty()) {
            goBuyClick();
        } else {
            if (!(checkhasSelect())) {
                showToast("请选择要结算的商品");
                return;
            }
            ShopCarClearDialog.showDialog1(ShopCarActivity.this, carCouponBeans, new ShopCarClearDialog.OnChooseListener() {
                // This flag lives on the listener, so once it is set by a pid match it stays true
                // for later callbacks of the same dialog.
                private boolean jupe = false;

                @Override
                public void callBack(String id) {
                    // Looks for the chosen pid among the selected items of the first group; if
                    // found, nothing is added.
                    List<ShopCarDet> myGoods = list.get(0).getMyGoods();
                    for (int k = 0; k < myGoods.size(); k++) {
                        if (myGoods.get(k).isSelect() && myGoods.get(k).getPid().equals(id)) {
                            jupe = true;
                            break;
                        }
                    }

                    if (!jupe) {
                        for (int k = 0; k < carCouponBeans.size(); k++) {
                            ShopCarCouponBean bean = carCouponBeans.get(k);
                            if (bean.getPid().equals(id)) {
                                // Builds a new selected item from the coupon bean with no free
                                // goods. Its onshelves value "true" is not "False", so goBuyClick
                                // does not treat it as off-shelf.
                                ShopCarDet det = new ShopCarDet();
                                det.setNums(bean.getNums());
                                det.setCid(bean.getCid());
                                det.setSaleName(bean.getSaleName());
                                det.setComvalue(bean.getComvalue());
                                det.setPid(bean.getPid());
                                det.setUrl(bean.getUrl());
                                det.setXsprice(bean.getXsprice());
                                det.setSbprice(bean.getSbprice());
                                det.setFreeGoods(new ArrayList<>());
                                det.setSelect(true);
                                det.setOnshelves("true");
                                // The item is added straight to the first group's list, so it
                                // stays in the cart data until the next getdata reload.
                                myGoods.add(det);
                                Logger.e(TAG, det.toString());
                                break;
                            }
                        }
                    }

                    goBuyClick();
                }
            }, new ShopCarClearDialog.OnCouponDialogChoose() {
                @Override
                public void onIdsBack(String choice) {
                }
            });
        }
    }

    /**
     * Loads the coupon goods list for pay. A failure only logs the message and leaves the previous
     * list, or an empty one, in place.
     */
    private void getConpList() {
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else {
            mid = "";
        }
        send(Api.shopcarApi().GetCouponList("getcouponlist", mid, BaseApplication.getInstance().getCityid())
                , new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean baseModelBean) {
                        carCouponBeans.clear();
                        carCouponBeans.addAll(baseModelBean.getListData("msg", ShopCarCouponBean.class));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Logger.e(TAG, msg);
                    }
                });
    }

    @Override
    public void onPointerCaptureChanged(boolean b) {

    }
}
