/*
 * Runs the shopping cart screen. getdata loads the user's cart into list, and ShopCarAdapter shows
 * it; every later request reads goods from list.get(0). Per-item select flags drive two select-all
 * icons, one for edit mode and one for normal mode, and the settlement total that getselectdata
 * asks the server for. Quantity changes, deletions and moves to favourites are each sent to the
 * server, followed by a reload or a price refresh. The fragment also loads a two-column
 * recommendation grid, a checkout coupon list and a coupon popup. A MessageCenter listener,
 * registered in onCreate, reloads the screen or clears it when it receives broadcast codes.
 * viewInit must run before getdata, because it creates list and shopCarAdapter.
 */
package com.taldatec.newhkhshop.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import butterknife.Unbinder;

import com.example.library.BaseModelBean;
import com.example.library.dialog.CustomAlertDialog;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.ShopCarClearingActivity;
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
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.dialog.ShopCarClearDialog;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.Logger;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.DaoJiShi;
import com.taldatec.newhkhshop.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车fragment
 */
public class ShopCarFragment2 extends BaseFragment implements ListItemOnClickHelp, OnActivityRestartCallFragment {


    /**
     * Toggles edit mode in onViewClicked; its text switches between "编辑" and "保存", and it is made
     * unclickable when the server reports an empty cart.
     */
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Shown only in edit mode, in place of jiesuanLayout; deletecarshop hides it again after a
     * successful delete.
     */
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.heji_text)
    TextView hejiText;
    @BindView(R.id.heji_money)
    TextView hejiMoney;
    /**
     * Receives the sbdisbursements value from the settlement request, or "0.00" when that request
     * fails.
     */
    @BindView(R.id.tv_dikou)
    TextView tvDikou;
    @BindView(R.id.pay_now)
    TextView payNow;
    @BindView(R.id.jiesuan_layout)
    RelativeLayout jiesuanLayout;
    @BindView(R.id.refrushlaout)
    SmartRefreshLayout refrushlaout;
    @BindView(R.id.conent_layout)
    LinearLayout conentLayout;
    @BindView(R.id.tv_lingquan)
    TextView tvLingquan;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    /**
     * Made visible only when getdata fails with code 2; any successful load hides it again.
     */
    @BindView(R.id.nodata_layout)
    NestedScrollView nodataLayout;
    @BindView(R.id.lv_love)
    RecyclerView lvLove;
    /**
     * Hidden when message 288 arrives with state 1, and shown again when it arrives with state 0.
     */
    @BindView(R.id.control_layout)
    FrameLayout controlLayout;
    @BindView(R.id.content_listview)
    RecyclerView contentListview;
    /**
     * Edit-mode select-all icon; it is kept in step with isall by selectAll, clearAllSelect and
     * the item-toggle callback.
     */
    @BindView(R.id.iv_xuanzhong)
    ImageView ivXuanzhong;
    /**
     * Normal-mode select-all icon, paired with shopisall; tapping it also recomputes the total.
     */
    @BindView(R.id.iv_xz_shop)
    ImageView ivXzShop;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_nocart)
    TextView tvNocart;
    @BindView(R.id.view_cart_nodata)
    LinearLayout viewCartNodata;
    /**
     * Decides which select-all icon and flag the selection helpers update (ivXuanzhong/isall when
     * true, ivXzShop/shopisall when false); tv_bianji flips it and a successful delete resets it
     * to false.
     */
    private boolean isEditModel = false;

    /*商品推荐*/
    private List<HomeLoveShop> loveList;
    /**
     * Bound to loveList; it is created anew on every viewInit together with the list it shows.
     */
    private ShopCarLoveAdapter loveAdapter;
    /**
     * MessageListener: 消息监听，将需要的类型的消息添加到这里。
     */
    private MessageCenter.MessageListener messageListener;
    /*是否加载了数据*/
    private boolean isLoadLoveData = false;


    /**
     * Builds a single listener and registers it for three codes before any view exists, so the
     * listener must not touch views until viewInit has run.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageListener = new MessageCenter.MessageListener() {
            @Override
            public void onMessage(int whatMsg, Object data) {
                // For code 291, a logged-in user gets fresh views: viewInit replaces list and the
                // adapter, and then getdata refills them. Recommendations reload whether or not
                // the user is logged in.
                if (whatMsg == 291) {
                    if (UserManager.getInstance().checkLogin()) {
                        viewInit();
                        getdata();
                    }
                    isLoadLoveData = false;
                    getLoveData();
                } else if (whatMsg == 288) {
                    // Code 288 must carry an Integer; the unboxing cast throws otherwise. State 0
                    // shows the controls, state 1 empties the cart list, hides the controls and
                    // stops any running refresh animation; other states do nothing.
                    int state = (int) data;
                    switch (state) {
                        case 0:
                            Log.d("ShopCarFragment", "login success");
                            controlLayout.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            if (list != null) {
                                list.clear();
                            }
                            controlLayout.setVisibility(View.GONE);
                            refrushlaout.finishRefresh();
                            refrushlaout.finishLoadMore();
                            break;
                    }
                }
            }
        };
        // Code 2457 is registered, but onMessage has no branch for it, so messages with that code
        // cause no action.
        MessageCenter.register(291, messageListener);
        MessageCenter.register(288, messageListener);
        MessageCenter.register(2457, messageListener);
        setVisibleLoadData(true);
    }

    @Override
    public void onDestroy() {
        // Unregisters exactly the three codes registered in onCreate, so the listener stops
        // getting messages once the fragment is destroyed.
        if (messageListener != null) {
            MessageCenter.unRegister(291, messageListener);
            MessageCenter.unRegister(288, messageListener);
            MessageCenter.unRegister(2457, messageListener);
        }
        messageListener = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view the base class returns; the Unbinder is kept so
        // onDestroyView can release the bindings.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Resets both select-all icons on every resume; isall, shopisall and the per-item flags are
     * left unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        ivXuanzhong.setImageResource(R.drawable.icon_wxz_shopcar);
        ivXzShop.setImageResource(R.drawable.icon_wxz_shopcar);

    }


    /**
     * Edit-mode select-all state; a tap on iv_xuanzhong reads it to choose between clearAllSelect
     * and selectAll.
     */
    private boolean isall = false;

    /**
     * Normal-mode select-all state, read by the iv_xz_shop tap in the same way.
     */
    private boolean shopisall = false;


    private ShopCarAdapter shopCarAdapter;

    Unbinder unbinder;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shopcar_2;
    }


    /**
     * 获取优惠券数据
     */
    private void getyouhuiquandata(String pids, String urls, String nums, String price) {
        send(Api.shopcarApi().getYouHuiQuanData("coupon",
                BaseApplication.getInstance().getUser_2().getMid(),
                BaseApplication.getInstance().getCityid(), pids, nums, price, urls), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                list1 = bean.getListData("msg", CarYouHuiQuan.class);
                if (list1.isEmpty()) {
                    ToolsUtils.showToast(getActivity(), "当前没有可使用的优惠券");
                } else {
                    showpop();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // layoutDecorated is reset here so that the next viewInit on a new view adds the grid
        // decorations and the layout listener again.
        unbinder.unbind();
        layoutDecorated = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The keyboard state seen on the last global layout pass; it lets the listener act only on the
     * change from shown to hidden.
     */
    private boolean keyBordShow;

    /**
     * Stops viewInit from adding the grid decorations and the global layout listener a second time
     * when it reruns on the same view, as it does for message 291.
     */
    private boolean layoutDecorated = false;

    /**
     * Creates new backing lists and adapters, so any reference to the old list becomes stale after
     * a rerun. The cart adapter reports actions by code: R.id.iv_youhuiquan loads the red-packet
     * dialog, 10, 11 and 100 change quantity, and 12 toggles an item's selection.
     */
    @Override
    public void viewInit() {
        /*购物车数据*/
        list = new ArrayList<>();
        list8 = new ArrayList<>();
        shopCarAdapter = new ShopCarAdapter(getContext(), list, new RecyclerViewItemClickHelp<ShopCar>() {
            @Override
            public void onItemClick(int code, int position, ShopCar model) {
                switch (code) {
                    case R.id.iv_youhuiquan:
                        gethongbaodata();
                        break;
                    case 10:
                        /*数量编辑 +*/
                        if (checkIsAllSelect()) {
                            selectAll();
                        }
                        updatacarnum(model.getMyGoods().get(position));
                        break;
                    case 11:
                        /*数量编辑 -*/
                        int s = Integer.valueOf(model.getMyGoods().get(position).getNums());
                        if (s < 1) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("确定要删除这个宝贝吗?");
                            // Cancelling puts the count back to "1" and redraws, so the item never
                            // stays at zero.
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    model.getMyGoods().get(position).setNums("1");
                                    shopCarAdapter.notifyDataSetChanged();
                                }
                            });
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    deletecarshop(model.getMyGoods().get(position).getPid());
                                }
                            });

                            // dismiss() in both buttons triggers this listener too, so the count
                            // is reset to "1" on every exit path; after a confirmed delete, the
                            // reload from deletecarshop replaces the item anyway.
                            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    model.getMyGoods().get(position).setNums("1");
                                    shopCarAdapter.notifyDataSetChanged();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } else {
                            if (checkIsAllSelect()) {
                                selectAll();
                            }
                            updatacarnum(model.getMyGoods().get(position));
                        }
                        break;
                    case 100:
                        if (checkIsAllSelect()) {
                            selectAll();
                        }
                        updatacarnum(model.getMyGoods().get(position));
                        break;
                    case 12:
                        /*支持点选按钮*/
                        if (model.getMyGoods().get(position).isSelect()) {
                            if (checkIsAllSelect()) {
                                model.setSelect(true);
                                if (isEditModel) {
                                    ivXuanzhong.setImageResource(R.drawable.icon_xz_shopcar);
                                    isall = true;
                                } else {
                                    ivXzShop.setImageResource(R.drawable.icon_xz_shopcar);
                                    shopisall = true;
                                }

                            }
                        } else {
                            // checkIsAllUnSelect is true whenever at least one item in list is
                            // unselected, so after a deselection this branch switches the group
                            // and the current mode's select-all off.
                            if (checkIsAllUnSelect()) {
                                model.setSelect(false);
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
                        // Every selection change asks the server for a new total from the items
                        // now selected.
                        getselectdata();
                        break;
                }
            }

            @Override
            public void onViewClick(int viewId, ShopCar car) {

            }
        });
        refrushlaout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads the whole cart, and getdata stops the animation
                // whether it succeeds or fails; load-more is disabled just below.
                getdata();
            }
        });
        refrushlaout.setEnableLoadMore(false);
        contentListview.setLayoutManager(new LinearLayoutManager(getContext()));
        contentListview.setAdapter(shopCarAdapter);
        /*商品推荐(猜你喜欢数据)*/
        loveList = new ArrayList<>();
        loveAdapter = new ShopCarLoveAdapter(getContext(), loveList, new RecyclerViewItemClickHelp<HomeLoveShop>() {
            @Override
            public void onItemClick(int code, int position, HomeLoveShop model) {
                // Opens the goods detail page with the tapped recommendation's pid, and its id
                // passed as "cid".
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("pid", loveList.get(position).getPid());
                intent.putExtra("cid", loveList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onViewClick(int viewId, HomeLoveShop model) {

            }
        });
        lvLove.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The vertical and horizontal 20-unit white dividers are added only once per view, because
        // they would add up if viewInit reran.
        if (!layoutDecorated) {
        lvLove.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                20, getResources().getColor(R.color.white)));
        lvLove.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                20, getResources().getColor(R.color.white)));
        }
        lvLove.setAdapter(loveAdapter);
        GlideUtil.configScroollState(getContext(), lvLove);
        // Touching the content area moves focus to it, away from any focused child; returning
        // false lets the touch still reach the children.
        contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                contentLayout.setFocusable(true);
                contentLayout.setFocusableInTouchMode(true);
                contentLayout.requestFocus();
                return false;
            }
        });
        if (layoutDecorated) {
            return;
        }
        layoutDecorated = true;
        // Treats the keyboard as shown when the gap between the root view height and the bottom of
        // the visible frame is more than a third of the height. For example, with a height of 1920
        // and r.bottom at 1000, the gap is 920 > 640, so shown; with r.bottom at 1800, the gap is
        // 120, so hidden. When the keyboard goes from shown to hidden, focus moves to
        // contentLayout.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                boolean bShow = heightDifference > screenHeight / 3;

                if (bShow) {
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

    private void gethongbaodata() {
        // Takes only the first entry of the "msg" list, so get(0) throws when the list is empty.
        // That entry, its end time and msg1/msg2 are passed to DaoJiShi.showHbDialog; a failure
        // shows the server message as a toast.
        send(Api.couponApi().gethongbaodata("ReceiveCoupon",
                BaseApplication.getInstance().getUser_2().getMid(),
                BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean model) {
                HongBaoBean hbb = model.getListData("msg", HongBaoBean.class).get(0);
                String s = model.getMsg1();
                String s2 = model.getMsg2();
                DaoJiShi daoJiShi = new DaoJiShi(getActivity(), hbb.getEndTime());
                daoJiShi.showHbDialog(hbb, s, s2);
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * The cart and the checkout coupon list load only for a logged-in user. Recommendations load
     * whenever they have not yet loaded successfully, and a CustomAlertDialog is shown meanwhile
     * and closed through closeByDelay(300).
     */
    @Override
    public void dataInit() {
        BaseApplication.getInstance();
        if (UserManager.getInstance().checkLogin()) {
            getdata();
            getConpList();
        }
        /*加载猜你喜欢*/
        if (!isLoadLoveData) {
            CustomAlertDialog ad = new CustomAlertDialog(getContext());
            ad.show();
            ad.closeByDelay(300);
            getLoveData();
        }

    }

    /**
     * Same flow as dataInit for a fragment that becomes visible, but it also resets the
     * normal-mode select-all icon and uses closeByDelay(500).
     */
    @Override
    public void visibleDataInit() {
        if (UserManager.getInstance().checkLogin()) {
            getdata();
            getConpList();
            ivXzShop.setImageResource(R.drawable.icon_wxz_shopcar);
        }
        /*加载猜你喜欢*/
        if (!isLoadLoveData) {
            CustomAlertDialog ad = new CustomAlertDialog(getContext());
            ad.show();
            ad.closeByDelay(500);
            getLoveData();
        }

    }


    /**
     * 获取底部优惠券的化
     */
    public void getnoselectdata() {
        if (list.isEmpty()) {
            return;
        }

        List<ShopCarDet> carShopModels = list.get(0).getMyGoods();
        StringBuffer stringBufferpid = new StringBuffer();
        StringBuffer stringBufferurl = new StringBuffer();
        StringBuffer stringBuffernum = new StringBuffer();
        StringBuffer stringBufferprice = new StringBuffer();

        for (int i = 0; i < carShopModels.size(); i++) {
            stringBufferpid.append(carShopModels.get(i).getPid() + ",");
            stringBufferurl.append(carShopModels.get(i).getUrl() + ",");
            if (Integer.valueOf(carShopModels.get(i).getNums()) > 999) {
                stringBuffernum.append("999" + ",");
            } else {
                stringBuffernum.append(carShopModels.get(i).getNums() + ",");
            }
            stringBufferprice.append(carShopModels.get(i).getXsprice() + ",");
        }

        // All four buffers get one entry per item, so they are either all empty or all filled.
        // With no goods, the trim is skipped and empty strings are sent.
        if (stringBuffernum.length() > 0 ||
                stringBufferpid.length() > 0 ||
                stringBufferurl.length() > 0) {
            stringBufferpid.deleteCharAt(stringBufferpid.length() - 1);
            stringBufferurl.deleteCharAt(stringBufferurl.length() - 1);
            stringBuffernum.deleteCharAt(stringBuffernum.length() - 1);
            stringBufferprice.deleteCharAt(stringBufferprice.length() - 1);
        }

        String nums = stringBuffernum.toString();
        getyouhuiquandata(stringBufferpid.toString(),
                stringBufferurl.toString(), nums, stringBufferprice.toString());
    }

    /**
     * Same parameter building as getnoselectdata, but only selected items are used, sale name and
     * comvalue are added, and the result goes to getTotalPrice. With nothing selected, all
     * parameters are empty strings.
     */
    public void getselectdata() {
        if (list.isEmpty()) {
            return;
        }
        List<ShopCarDet> carShopModels = list.get(0).getMyGoods();
        StringBuffer stringBufferpid = new StringBuffer();
        StringBuffer stringBufferurl = new StringBuffer();
        StringBuffer stringBuffernum = new StringBuffer();
        StringBuffer stringBuffersalename = new StringBuffer();
        StringBuffer stringBuffercomvalue = new StringBuffer();
        for (int i = 0; i < carShopModels.size(); i++) {
            if (carShopModels.get(i).isSelect()) {
                stringBufferpid.append(carShopModels.get(i).getPid() + ",");
                stringBufferurl.append(carShopModels.get(i).getUrl() + ",");
                if (Integer.valueOf(carShopModels.get(i).getNums()) > 999) {
                    stringBuffernum.append("999" + ",");
                } else {
                    stringBuffernum.append(carShopModels.get(i).getNums() + ",");
                }
                stringBuffersalename.append(carShopModels.get(i).getSaleName() + ",");
                stringBuffercomvalue.append(carShopModels.get(i).getComvalue() + ",");

            }
        }

        if (stringBuffernum.length() > 0 ||
                stringBufferpid.length() > 0 ||
                stringBufferurl.length() > 0 || stringBuffersalename.length() > 0
                || stringBuffercomvalue.length() > 0) {
            stringBufferpid.deleteCharAt(stringBufferpid.length() - 1);
            stringBufferurl.deleteCharAt(stringBufferurl.length() - 1);
            stringBuffernum.deleteCharAt(stringBuffernum.length() - 1);
            stringBuffersalename.deleteCharAt(stringBuffersalename.length() - 1);
            stringBuffercomvalue.deleteCharAt(stringBuffercomvalue.length() - 1);
        }
        String nums = stringBuffernum.toString();
        getTotalPrice(stringBufferpid.toString(),
                stringBufferurl.toString(), nums, stringBuffersalename.toString(), stringBuffercomvalue.toString());
    }

    /**
     * 获取金额
     */
    private void getTotalPrice(String pid, String url, String nums, String salename, String comvalue) {
        send(Api.shopcarApi().getCarClearingData("settlement", pid, url, nums,
                BaseApplication.getInstance().getUser_2().getMid(),
                BaseApplication.getInstance().getCityid(), "", "", "", "0", salename, comvalue, "0"),
                new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean bean) {
                        TotalPriceBean data = bean.getData("msg", TotalPriceBean.class);
                        hejiMoney.setText(data.getDisbursements());
                        tvDikou.setText(data.getSbdisbursements());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hejiMoney.setText("0.00");
                        tvDikou.setText("0.00");
                    }
                });
    }


    /*购物车数据*/
    private List<ShopCar> list;
    /**
     * A scratch copy of the server cart that getdata1 uses to update prices without losing local
     * selection flags.
     */
    private List<ShopCar> list8;
    private LinearLayout ll_coudan;
    private ShopcarAdapter mAdapter;
    private View view;
    private boolean b = false;

    /**
     * On success this replaces list, passes msg1 to the adapter, shows the content, clears both
     * select-all flags and icons, and pushes code 4097 with the first group's goods count (0 for
     * an empty list). It then recomputes the total. On failure, only code 2 switches to the
     * empty-cart layout and pushes 0; other codes only stop the refresh.
     */
    private void getdata() {
        send(Api.shopcarApi().GetShopCraData("getmycar",
                BaseApplication.getInstance().getCityid(),
                BaseApplication.getInstance().getUser_2().getMid(), null), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                refrushlaout.finishRefresh();
                refrushlaout.finishLoadMore();
                list.clear();
                list.addAll(bean.getListData("msg", ShopCar.class));
                String msg1 = bean.getMsg1();
                shopCarAdapter.setmsg(msg1);
                shopCarAdapter.notifyDataSetChanged();
                nodataLayout.setVisibility(View.GONE);
                conentLayout.setVisibility(View.VISIBLE);
                tvBianji.setClickable(true);
                ivXuanzhong.setImageResource(R.drawable.icon_wxz_shopcar);
                ivXzShop.setImageResource(R.drawable.icon_wxz_shopcar);
                isall = false;
                shopisall = false;
                if (list.isEmpty()){
                    MessageCenter.pushMessage(4097, new Integer(0));
                }else {
                    MessageCenter.pushMessage(4097, new Integer(list.get(0).getMyGoods().size()));
                }
                getselectdata();

            }

            @Override
            public void onFail(int code, String msg) {
                refrushlaout.finishRefresh();
                refrushlaout.finishLoadMore();
                if (code == 2) {
                    nodataLayout.setVisibility(View.VISIBLE);
                    conentLayout.setVisibility(View.GONE);
                    tvBianji.setClickable(false);
                    MessageCenter.pushMessage(4097, new Integer(0));
                }
            }
        });

    }

    /**
     * 获取购物车数据
     */
    private void getdata1() {
        send(Api.shopcarApi().GetShopCraData("getmycar",
                BaseApplication.getInstance().getCityid(),
                BaseApplication.getInstance().getUser_2().getMid(), null), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                list8.clear();
                list8.addAll(bean.getListData("msg", ShopCar.class));

                for (int i = 0; !list.isEmpty() && !list8.isEmpty() && i < Math.min(list8.get(0).getMyGoods().size(), list.get(0).getMyGoods().size()); i++) {
                    list.get(0).getMyGoods().get(i).setXsprice(list8.get(0).getMyGoods().get(i).getXsprice());
                    list.get(0).getMyGoods().get(i).setFreeGoods(list8.get(0).getMyGoods().get(i).getFreeGoods());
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
     * 获取猜你喜欢
     */
    private void getLoveData() {
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else {
            mid = "";
        }
        send(Api.homeApi().getenjoy("getenjoy", BaseApplication.getInstance().getCityid(), mid, ""), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                loveList.clear();
                loveList.addAll(bean.getListData("msg", HomeLoveShop.class));
                loveAdapter.notifyDataSetChanged();
                isLoadLoveData = true;
            }

            @Override
            public void onFail(int code, String msg) {
                showLogD(msg);
            }
        });
    }

    /**
     * Sends the item's current count for its pid. On success the total is recomputed and prices
     * are refreshed through getdata1. On failure a toast appears and the full cart reloads,
     * replacing the count edited locally.
     */
    private void updatacarnum(final ShopCarDet carShopModel) {
        send(Api.storeGoodsApi().addshopcar("addshopcar", carShopModel.getNums(),
                carShopModel.getPid(),
                BaseApplication.getInstance().getUser_2().getMid(), "1"),
                false, new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean bean) {
                        getselectdata();
                        getdata1();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);
                        getdata();
                    }
                });
    }


    //清除全部点选状态
    private void clearAllSelect() {
        for (ShopCar model : list) {
            model.setSelect(false);
            for (ShopCarDet goods : model.getMyGoods()) {
                goods.setSelect(false);
                goods.setT_select(false);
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

    //全部点选
    private void selectAll() {
        for (ShopCar model : list) {
            model.setSelect(true);
            for (ShopCarDet goods : model.getMyGoods()) {
                goods.setSelect(true);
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

    //是否全选
    private boolean checkIsAllSelect() {
        for (ShopCar model : list) {
            for (ShopCarDet goods : model.getMyGoods()) {
                if (!goods.isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }

    //是否全部不选
    private boolean checkIsAllUnSelect() {
        for (ShopCar model : list) {
            for (ShopCarDet goods : model.getMyGoods()) {
                if (!goods.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    //是否选择了商品
    private boolean checkhasSelect() {
        for (ShopCar model : list) {
            for (ShopCarDet goods : model.getMyGoods()) {
                if (goods.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies each selected item into a new ShopCar per group and skips groups with no selection.
     * If any copied item has onshelves exactly equal to "False" (case-sensitive), it shows a
     * dialog and stops. Otherwise the copies are serialized to JSON under "cart", and
     * ShopCarClearingActivity starts with that bundle, which is also passed as the options
     * argument.
     */
    public void goBuyClick() {
        //创建一个实例
        List<ShopCar> beanList = new ArrayList<>();
        boolean isAllOnShelf = true;
        //添加数据
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ShopCar model = list.get(i);
                ShopCar en = new ShopCar();
                en.setCompanyName(model.getCompanyName());
                ArrayList<ShopCarDet> goodsList = new ArrayList<>();
                en.setMyGoods(goodsList);
                for (ShopCarDet bean : model.getMyGoods()) {
                    if (bean.isSelect()) {
                        ShopCarDet goods = new ShopCarDet();
                        goods.setNums(bean.getNums());
                        goods.setCid(bean.getCid());
                        goods.setSaleName(bean.getSaleName());
                        goods.setComvalue(bean.getComvalue());
                        goods.setFreeGoods(bean.getFreeGoods());
                        goods.setIstzs(bean.getIstzs());
                        goods.setKeys(bean.getKeys());
                        goods.setOnshelves(bean.getOnshelves());
                        goods.setPid(bean.getPid());
                        goods.setScprice(bean.getScprice());
                        goods.setUrl(bean.getUrl());
                        goods.setXsprice(bean.getXsprice());
                        goods.setT_select(bean.isT_select());
                        goods.setSbprice(bean.getSbprice());
                        goods.setIsjf(bean.getIsjf());
                        goods.setJifen(bean.getJifen());
                        goodsList.add(goods);
                        if (bean.getOnshelves().equals("False")) {
                            isAllOnShelf = false;
                        }
                    }
                }
                en.setMyGoods(goodsList);
                if (en.getMyGoods().size() > 0) {
                    beanList.add(en);
                }
            }
        }
        if (beanList.size() > 0) {
            // Items added by showCarCouponDialog carry onshelves "true", which never equals
            // "False", so they never block checkout.
            if (isAllOnShelf == false) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("本次去结算的商品，有下架商品请重选！");
                builder.setNegativeButton("朕知道了", null);
                builder.create().show();
            } else {
                Intent intent = new Intent(getActivity(), ShopCarClearingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cart", GsonUtil.getInstance().toString(beanList));
                intent.putExtras(bundle);
                startActivity(intent, bundle);
            }

        } else {
            Toast.makeText(getActivity(), "请选择要结算的商品", Toast.LENGTH_SHORT).show();
        }
    }


    //关注
    private void collectGoods() {
        if (list != null) {
            StringBuffer stringBufferpid = new StringBuffer();
            StringBuffer stringBuffercid = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                ShopCar model = list.get(i);
                for (ShopCarDet bean : model.getMyGoods()) {
                    if (bean.isSelect()) {
                        stringBufferpid.append(bean.getPid() + ",");
                        stringBuffercid.append(bean.getCid() + ",");
                    }
                }
            }
            String cids = stringBuffercid.toString();
            String pids = stringBufferpid.toString();
            if (cids.length() < 1) {
                Toast.makeText(getActivity(), "请选择要移入关注的宝贝", Toast.LENGTH_SHORT).show();
                return;
            }
            commitscdata(cids.substring(0, cids.length() - 1), pids.substring(0, pids.length() - 1));
        }
    }

    /**
     * Moving to favourites takes two requests: the goods are collected first, and only when that
     * succeeds are the same pids removed from the cart; a failure leaves the cart untouched.
     */
    private void commitscdata(final String cids, final String pids) {
        send(Api.storeGoodsApi().collectgood("collectgood",
                BaseApplication.getInstance().getUser_2().getMid(),
                cids), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                deletecarshop(pids);
            }

            @Override
            public void onFail(int code, String msg) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shared by the decrement confirmation, delete and move-to-favourites. On success it leaves
     * edit mode, restores the bottom bar and label, and reloads the cart; on failure it shows the
     * message.
     */
    private void deletecarshop(String pids) {
        send(Api.shopcarApi().DeleteShopCra("delshopgoods",
                pids, BaseApplication.getInstance().getUser_2().getMid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                isEditModel = false;
                editLayout.setVisibility(View.GONE);
                jiesuanLayout.setVisibility(View.VISIBLE);
                tvBianji.setText("编辑");
                getdata();
            }

            @Override
            public void onFail(int code, String msg) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //删除选择的购物车商品
    private void delete() {
        if (list != null) {
            StringBuffer stringBufferpid = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                ShopCar model = list.get(i);
                for (ShopCarDet bean : model.getMyGoods()) {
                    if (bean.isSelect()) {
                        stringBufferpid.append(bean.getPid() + ",");
                    }
                }
            }
            String pids = stringBufferpid.toString();
            if (pids.length() < 1) {
                Toast.makeText(getActivity(), "请选择要删除的宝贝", Toast.LENGTH_SHORT).show();
                return;
            }
            deletecarshop(pids.substring(0, pids.length() - 1));
        }
    }


    private ListView lv;
    /**
     * Holds the coupons from getyouhuiquandata; the popup adapter is built on this list.
     */
    private ArrayList<CarYouHuiQuan> list1 = new ArrayList<>();
    private TicketAdapter ticketAdapter;
    private PopupWindow popupWindow;
    private ArrayList<String> list2 = new ArrayList<>();

    //创建一个PopupWindow弹窗
    private void showpop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.shopcar_quan_layout, null);
        double screenHeight = getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight();
        int popHeight = (int) (screenHeight * 0.7);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, popHeight, true);
        popupWindow.setContentView(view);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ColorDrawable cd = new ColorDrawable(0x00);
        popupWindow.setBackgroundDrawable(cd);
        ViewUtils.setWindowAlpha(getContext(), 1.0f, 0.4f, 300);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setWindowAlpha(getContext(), 0.4f, 1.0f, 300);
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_anim_bottom);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        lv = (ListView) view.findViewById(R.id.lv_quan);
        // The fragment is passed as the item-click helper, but both of its callbacks are empty, so
        // taps on coupons do nothing here.
        ticketAdapter = new TicketAdapter(getActivity(), list1, this);
        lv.setAdapter(ticketAdapter);
        ticketAdapter.notifyDataSetChanged();
    }


    @Override
    public void onListItemSubViewClick(ViewGroup o, View v, int pos, long id) {
    }

    @Override
    public void onListViewItemClick(ViewGroup o, View v, int pos, long id) {

    }

    /**
     * R.id.textView11 is bound to this handler but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.iv_xuanzhong, R.id.tv_bianji, R.id.tv_delete, R.id.tv_guanzhu, R.id.pay_now, R.id.iv_xz_shop, R.id.tv_lingquan, R.id.textView11})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bianji:
                /*编辑*/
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
            case R.id.tv_delete:
                //删除选择的购物车商品（非突然直接删除）
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    delete();
                }
                break;
            case R.id.tv_lingquan:
                // Loads coupons for every cart item regardless of selection, via getnoselectdata.
                getnoselectdata();
                break;
            case R.id.pay_now:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    showCarCouponDialog();
                }
                break;
            case R.id.iv_xuanzhong:
                /*全选*/
                if (isall == true) {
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
                // Normal-mode select-all toggle, followed by a new total for the resulting
                // selection.
                if (shopisall == true) {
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
                getselectdata();
                break;
            case R.id.tv_guanzhu:
                //关注
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    collectGoods();
                }
                break;
        }
    }

    /**
     * Shared by getLoveData and getConpList; each call sets it to the user's mid, or to "" when
     * logged out.
     */
    private String mid;

    /**
     * With no coupon goods it goes straight to goBuyClick; otherwise it requires at least one
     * selected item, which also ensures list.get(0) exists, before showing the coupon dialog.
     */
    private void showCarCouponDialog() {
        if (carCouponBeans.isEmpty()) {
            goBuyClick();
        } else {
            if (checkhasSelect()) {
                ShopCarClearDialog.showDialog1(getActivity(), carCouponBeans, new ShopCarClearDialog.OnChooseListener() {
                    // This field belongs to the anonymous listener, so once set to true it stays
                    // true for later callbacks from the same dialog.
                    private boolean jupe = false;

                    @Override
                    public void callBack(String pid) {
                        // If no selected item in the first group has the chosen pid, a selected,
                        // on-shelf copy of the matching coupon goods is appended to the first
                        // group, so goBuyClick includes it.
                        List<ShopCarDet> myGoods = list.get(0).getMyGoods();
                        for (int j = 0; j < myGoods.size(); j++) {
                            if (myGoods.get(j).isSelect()) {
                                if (myGoods.get(j).getPid().equals(pid)) {
                                    jupe = true;
                                    break;
                                }
                            }
                        }
                        if (!jupe) {
                            for (int i = 0; i < carCouponBeans.size(); i++) {
                                ShopCarCouponBean carCouponBean = carCouponBeans.get(i);
                                if (carCouponBean.getPid().equals(pid)) {
                                    ShopCarDet carShopModel = new ShopCarDet();
                                    carShopModel.setNums(carCouponBean.getNums());
                                    carShopModel.setCid(carCouponBean.getCid());
                                    carShopModel.setSaleName(carCouponBean.getSaleName());
                                    carShopModel.setComvalue(carCouponBean.getComvalue());
                                    carShopModel.setPid(carCouponBean.getPid());
                                    carShopModel.setUrl(carCouponBean.getUrl());
                                    carShopModel.setXsprice(carCouponBean.getXsprice());
                                    carShopModel.setSbprice(carCouponBean.getSbprice());
                                    carShopModel.setFreeGoods(new ArrayList<>());
                                    carShopModel.setSelect(true);
                                    carShopModel.setOnshelves("true");
                                    myGoods.add(carShopModel);
                                    Logger.e(TAG, carShopModel.toString());
                                    break;
                                }
                            }
                        }
                        goBuyClick();
                    }
                }, new ShopCarClearDialog.OnCouponDialogChoose() {
                    @Override
                    public void onIdsBack(String coudanid) {

                    }
                });
            } else {
                showToast("请选择要结算的商品");
            }
        }
    }

    @Override
    public void onRestart(Bundle bundle) {
        // Reloads the cart and the checkout coupon list whenever the host calls the Bundle
        // variant; the no-argument variant does nothing.
        getdata();
        getConpList();
    }

    @Override
    public void onRestart() {

    }

    /**
     * 获取优惠券列表
     */
    List<ShopCarCouponBean> carCouponBeans = new ArrayList<>();

    /**
     * Replaces the coupon list on success; on failure it only logs, and the previous entries stay
     * in use.
     */
    private void getConpList() {
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else {
            mid = "";
        }
        send(Api.shopcarApi().GetCouponList("getcouponlist", mid, BaseApplication.getInstance().getCityid()),
                new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean bean) {
                        carCouponBeans.clear();
                        carCouponBeans.addAll(bean.getListData("msg", ShopCarCouponBean.class));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Logger.e(TAG, msg);
                    }
                });
    }


}
