/*
 * Runs the checkout screen for the first cart passed in by intent. It splits that cart's goods
 * into integral and normal lists, and joins their ids, urls, counts, names and specs into
 * comma-separated strings. It then loads the default address and asks the server to price the
 * order through getdata, which sends all the stored checkout state and repaints the totals from
 * the TotalPriceBean kept in msg. Address, integral toggle, voucher, coupon, quantity and
 * water-coin account changes each call getdata again, while invoice and delivery-time picks are
 * only stored for the order request. Payment goes through payNowComfimAddress, which may ask about
 * integral first, confirms the address, and then creates a normal order for PayTypeActivity or
 * opens the water-coin popup.
 */
package com.taldatec.newhkhshop.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.dialog.CustomAlertDialog;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.ShopCarPayDetailAdapter;
import com.taldatec.newhkhshop.adapter.ShopCarPayDetailgoodsAdapter;
import com.taldatec.newhkhshop.adapter.WaterPayItemAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.bean.OrderGoodsBean;
import com.taldatec.newhkhshop.bean.PayOrderBean;
import com.taldatec.newhkhshop.bean.ShopCar;
import com.taldatec.newhkhshop.bean.ShopCarDet;
import com.taldatec.newhkhshop.bean.ShopCarPostTimeBean;
import com.taldatec.newhkhshop.bean.TotalPriceBean;
import com.taldatec.newhkhshop.bean.WaterPayItemBean;
import com.taldatec.newhkhshop.bean.ZenPinGuiZeBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.dialog.ShopCarClearDialog;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ShopCarClearingActivity extends BaseActivity {
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address_det)
    TextView tvAddressDet;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.tv_peisongfei)
    TextView tvPeisongfei;
    @BindView(R.id.tv_shifukuan)
    TextView tvShifukuan;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.post_time)
    TextView postTime;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_xuanzen_address)
    RelativeLayout tvXuanzenAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.post_layout)
    RelativeLayout postLayout;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_addressyouhui)
    TextView tvAddressyouhui;
    @BindView(R.id.dizhiyouhui_layout)
    LinearLayout dizhiyouhuiLayout;
    @BindView(R.id.tv_dikouquan)
    TextView tvDikouquan;
    @BindView(R.id.dikoujuan_layout)
    LinearLayout dikoujuanLayout;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.youhuiquan_layout)
    LinearLayout youhuiquanLayout;
    @BindView(R.id.tv_zhifuyouhui)
    TextView tvZhifuyouhui;
    @BindView(R.id.pay_youhui_layout)
    LinearLayout payYouhuiLayout;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_jifei)
    TextView tvJifei;
    @BindView(R.id.goods_listzp)
    RecyclerView goodsListzp;
    @BindView(R.id.nomal_zp_layout)
    LinearLayout nomalZpLayout;
    @BindView(R.id.goods_mz_list)
    RecyclerView goodsMzList;
    @BindView(R.id.nomal_mzp_layout)
    LinearLayout nomalMzpLayout;
    @BindView(R.id.tv_xiaofeijifen)
    TextView tvXiaofeijifen;
    @BindView(R.id.iv_checkjifei)
    ImageView ivCheckjifei;
    @BindView(R.id.tv_jifeiname)
    TextView tvJifeiname;
    @BindView(R.id.rl_jifei)
    RelativeLayout rlJifei;
    @BindView(R.id.nomal_goods_layout)
    LinearLayout nomalGoodsLayout;
    @BindView(R.id.integral_goods_list)
    RecyclerView integralGoodsList;
    @BindView(R.id.integral_list_layout)
    LinearLayout integralListLayout;
    @BindView(R.id.water_pay_money)
    TextView waterPayMoney;
    @BindView(R.id.tv_water_pay)
    TextView tvWaterPay;
    @BindView(R.id.water_pay_layout)
    LinearLayout waterPayLayout;
    @BindView(R.id.layout_post_money)
    RelativeLayout layoutPostMoney;
    @BindView(R.id.ticket_youhui_layout)
    LinearLayout ticketYouhuiLayout;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Cart list parsed from the intent's "cart" JSON; only its first element is ever read, so the
     * screen settles one cart.
     */
    private List<ShopCar> mCartList;
    private List<OrderGoodsBean> list;
    private List<AddressBean> addressBeans = new ArrayList<>();
    /**
     * Chosen delivery address; null until a default is loaded or one is picked. Pricing sends its
     * id as aid, empty while null, and every pay path stops with a toast while it is null.
     */
    private AddressBean model;
    private String pid;
    private String cid;
    /**
     * Comma-joined product ids, urls and counts built in onCreate in the same item order and
     * passed to every pricing and order request; nums alone is rewritten later, by the quantity
     * stepper.
     */
    private String pids;
    private String urls;
    private String nums;
    /**
     * Selected coupon id (qids) and comma-joined voucher ids (wdids). Both start empty, are seeded
     * from the server's preselection on the first successful pricing, then follow the user's
     * picks; qids is cleared when the address changes.
     */
    private String qids = "";
    private String wdids = "";
    private String aid;
    /**
     * "1" when integral is applied to the order, "0" otherwise; toggled by the rl_jifei row and by
     * the integral prompt, and sent with every pricing and order request.
     */
    private String UseIntegral = "0";
    /**
     * Reserved delivery time sent with the order; empty means immediate delivery.
     */
    private String yytime = "";
    /**
     * Becomes "1" in onCreate when any cart item is selected, and is sent with the order.
     */
    private String isyatong = "0";
    /**
     * Invoice settings returned by the ticket dialog and handed back to it when it reopens, so it
     * starts from the last choice; title follows the address contact name while tickettitle is
     * "0".
     */
    private String title = "";
    private String type = "0";
    private String code = "";
    private String tickettitle = "";
    private String iskp = "0";
    /**
     * "0" for normal payment, "1" for water-coin payment; set by the two pay buttons and read
     * after the address confirmation, in the integral prompt and again when the order reply
     * arrives.
     */
    private String payWay = "0";

    /**
     * adapter lists the normal goods and integraladapter the integral goods; the two gift adapters
     * show goodlist and goodlistMZ, the latter rebuilt from every pricing reply.
     */
    private ShopCarPayDetailAdapter adapter, integraladapter;
    private ShopCarPayDetailgoodsAdapter shopCarPayDetailgoodsAdapter, shopCarPayDetailgoodsAdapterMZ;
    private ArrayList<TotalPriceBean.ComgiftbBean.GiftBean> goodlist = new ArrayList<>();
    private ArrayList<TotalPriceBean.ComgiftbBean.GiftBean> goodlistMZ = new ArrayList<>();//买赠产品

    /**
     * Quantity-to-gift rules copied from the first cart item in the goods-detail flow;
     * calculateCount picks one of them by count.
     */
    private ArrayList<ZenPinGuiZeBean> zenPinGuiZeBeans = new ArrayList<>();//赠品规则
    private List<ShopCarDet> nomalGoods = new ArrayList<>();
    /**
     * Latest pricing reply; null until the first getdata success, which is why the click handlers
     * that read it test for null first.
     */
    private TotalPriceBean msg;
    /**
     * False until the first successful pricing; it limits the copy of the server's preselected
     * vouchers and coupon into wdids and qids to that first reply, so later replies do not
     * override the user's own picks.
     */
    private boolean isback = false;
    private String email="";
    /**
     * "1" when water-coin payment should draw on the parent account; sent with every pricing
     * request and reset to "0" when the water-coin popup closes.
     */
    private String neddParent="0";
    /**
     * True when opened from a goods detail page (the "detail" extra); enables the quantity stepper
     * on a single normal good and the gift rules.
     */
    private boolean isgoodsdetail=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car_clearing);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("结算");
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // The cart arrives as a JSON string and is parsed into ShopCar objects with GsonUtil.
            String cart = b.getString("cart");
            isgoodsdetail=b.getBoolean("detail");
            mCartList = GsonUtil.getInstance().getList(cart, ShopCar.class);
        }

        List<ShopCarDet> yes = new ArrayList<>();
        // In the goods-detail flow the first item's gift rules are taken for calculateCount.
        if (isgoodsdetail){
            zenPinGuiZeBeans=mCartList.get(0).getMyGoods().get(0).getZenPinGuiZeBeans();
        }

        // Goods whose isjf is exactly "True" or "true" go to the integral list; any other value,
        // including null, makes a normal good.
        for (ShopCarDet go : mCartList.get(0).getMyGoods()) {

            if (go.getIsjf()!=null&&(go.getIsjf().equals("True") || go.getIsjf().equals("true"))){
                yes.add(go);
            }else {
                nomalGoods.add(go);
            }
        }

        if (nomalGoods.isEmpty()){
            nomalGoodsLayout.setVisibility(View.GONE);
        }else {
            nomalGoodsLayout.setVisibility(View.VISIBLE);
            // The quantity stepper shows only in the goods-detail flow with exactly one normal
            // good; two normal goods force showNum to false even when coming from a detail page.
            boolean showNum=isgoodsdetail;
            if (nomalGoods.size()>1){
                showNum=false;
            }

            adapter=new ShopCarPayDetailAdapter(context, nomalGoods,showNum, new RecyclerViewItemClickHelp<ShopCarDet>() {
                @Override
                public void onItemClick(int action, int p, ShopCarDet bean) {
                    // Action 11 is a quantity change, offered only for the single item of the
                    // goods-detail flow, so the item's new count becomes nums for this and every
                    // later recalculation and for the order.
                    if (action == 11) {
                        //改变数量
                        if (netWorkDialog != null) {
                            showDialog();
                        } else {
                            netWorkDialog = new CustomAlertDialog(context, "加载中");
                            showDialog();
                        }
                        nums = bean.getNums();
                        getdata(pids, urls, nums);
                    }
                }

                @Override
                public void onViewClick(int position, ShopCarDet obj) {

                }
            });
            goodsList.setLayoutManager(new LinearLayoutManager(context));
            goodsList.setNestedScrollingEnabled(false);
            goodsList.setAdapter(adapter);
        }

        //积分商品


        if (yes.isEmpty()){
            integralListLayout.setVisibility(View.GONE);
        }else {
            integralListLayout.setVisibility(View.VISIBLE);
            // Integral goods get no click helper, so their counts cannot be changed here.
            integraladapter=new ShopCarPayDetailAdapter(context, yes,isgoodsdetail, null);
            integralGoodsList.setLayoutManager(new LinearLayoutManager(context));
            integralGoodsList.setNestedScrollingEnabled(false);
            integralGoodsList.setAdapter(integraladapter);
        }

        // The request strings cover every good of the first cart, integral and normal alike, not
        // just one of the two lists.
        List<ShopCarDet> dets = mCartList.get(0).getMyGoods();
        for (int i = 0; i < dets.size(); i++) {
            // One selected item is enough to set isyatong, so the scan stops at the first.
            if (dets.get(i).isSelect()) {
                isyatong = "1";
                break;
            }
        }
        StringBuffer sb1 = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        StringBuffer sb3 = new StringBuffer();
        StringBuffer sb4 = new StringBuffer();
        StringBuffer sb5 = new StringBuffer();
        // Builds five parallel comma-separated strings; the last item is appended without a comma,
        // so none ends with one. Counts above 999 are sent as 999, e.g. items with counts 5 and
        // 1200 give nums "5,999".
        for (int i = 0; i < dets.size(); i++) {
            if (i == dets.size() - 1) {
                sb1.append(dets.get(i).getPid());
                sb2.append(dets.get(i).getUrl());
                if (Integer.valueOf(dets.get(i).getNums()) > 999) {
                    sb3.append("999");
                } else {
                    sb3.append(dets.get(i).getNums());
                }
                sb4.append(dets.get(i).getSaleName());
                sb5.append(dets.get(i).getComvalue());
            } else {
                sb1.append(dets.get(i).getPid() + ",");
                sb2.append(dets.get(i).getUrl() + ",");
                if (Integer.valueOf(dets.get(i).getNums()) > 999) {
                    sb3.append("999" + ",");
                } else {
                    sb3.append(dets.get(i).getNums() + ",");
                }
                sb4.append(dets.get(i).getSaleName() + ",");
                sb5.append(dets.get(i).getComvalue() + ",");
            }
        }

        // Both gift adapters leave their click callbacks empty; they only display gift lists.
        shopCarPayDetailgoodsAdapter = new ShopCarPayDetailgoodsAdapter(context, goodlist, new RecyclerViewItemClickHelp<TotalPriceBean.ComgiftbBean.GiftBean>() {
            @Override
            public void onItemClick(int action, int p, TotalPriceBean.ComgiftbBean.GiftBean bean) {

            }

            @Override
            public void onViewClick(int position, TotalPriceBean.ComgiftbBean.GiftBean obj) {

            }
        });
        shopCarPayDetailgoodsAdapterMZ = new ShopCarPayDetailgoodsAdapter(context, goodlistMZ, new RecyclerViewItemClickHelp<TotalPriceBean.ComgiftbBean.GiftBean>() {
            @Override
            public void onItemClick(int action, int p, TotalPriceBean.ComgiftbBean.GiftBean bean) {

            }

            @Override
            public void onViewClick(int position, TotalPriceBean.ComgiftbBean.GiftBean obj) {

            }
        });
        goodsListzp.setLayoutManager(new LinearLayoutManager(context));
        goodsListzp.setNestedScrollingEnabled(false);
        goodsListzp.setAdapter(shopCarPayDetailgoodsAdapter);

        goodsMzList.setLayoutManager(new LinearLayoutManager(context));
        goodsMzList.setNestedScrollingEnabled(false);
        goodsMzList.setAdapter(shopCarPayDetailgoodsAdapterMZ);
        // The strings are stored before getAddressData runs, because both of its callbacks call
        // getdata with them.
        nums = sb3.toString();
        pids = sb1.toString();
        urls = sb2.toString();
        name = sb4.toString();
        guige = sb5.toString();
        getAddressData();

        // Treats the soft keyboard as open when the part of the root view below the visible frame
        // exceeds a third of its height; e.g. root 1920 px with visible bottom 1000 px leaves 920
        // px, above 640, so open. On the change from open to closed the content layout takes
        // focus, pulling it off the input that had it.
        contenLayoutt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                boolean keyboardShow = screenHeight - r.bottom > screenHeight / 3;
                if (keyboardShow) {
                    keyBordShow = true;
                } else {
                    if (keyBordShow) {
                        contenLayoutt.setFocusable(true);
                        contenLayoutt.setFocusableInTouchMode(true);
                        contenLayoutt.requestFocus();
                    }
                    keyBordShow = false;
                }
            }
        });
    }
    /**
     * Finds the first gift rule whose min..max range, both ends included, holds count and puts its
     * gift list on the single normal good; with no match the good gets an empty gift list. E.g.
     * rules 1–4 and 5–9 with count 6 pick the second. Needs at least one normal good, which the
     * caller checks.
     */
    private void calculateCount(int count){
        for (int i=0;i<zenPinGuiZeBeans.size();i++){
            ZenPinGuiZeBean bean=zenPinGuiZeBeans.get(i);
            int min=bean.getMin();
            int max=bean.getMax();
            if (count>=min&&count<=max){
                nomalGoods.get(0).setFreeGoods(zenPinGuiZeBeans.get(i).getZenpinlist());
                adapter.notifyDataSetChanged();
                return;
            }
        }
        nomalGoods.get(0).setFreeGoods(new ArrayList<>());
        adapter.notifyDataSetChanged();
    }
    /**
     * Comma-joined sale names and comvalue values from onCreate, sent with each pricing request.
     */
    private String name;
    private String guige;
    /**
     * Sends the whole current checkout state to the settlement endpoint and repaints the totals
     * from the reply. Every price-affecting handler calls it, so it is the one place where prices
     * are recomputed; each reply overwrites msg and the labels in turn.
     */
    private void getdata(String pids, String urls, String nums) {
        // With no address the id is sent as an empty string.
        if (model != null) {
            aid = model.getId();
        } else {
            aid = "";
        }
        send(Api.shopcarApi().getCarClearingData("settlement", pids, urls, nums,
                BaseApplication.getInstance().getUser_2().getMid(),
                BaseApplication.getInstance().getCityid(),
                aid,
                wdids,
                qids,
                UseIntegral,name,guige,neddParent), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean b) {
                // A successful pricing re-enables both pay buttons, undoing the disable done by an
                // earlier failed one.
                closeDialog();
                tvPay.setEnabled(true);
                tvWaterPay.setEnabled(true);
                msg = b.getData("msg", TotalPriceBean.class);
                // Vouchers flagged isselect "1" are joined with commas and the trailing comma
                // dropped, e.g. dpids 7 and 9 give "7,9"; for coupons a single id is kept, the
                // last flagged one in the list.
                if (!isback) {
                    StringBuffer sbqb = new StringBuffer();
                    for (int i = 0; i < msg.getDKQ().size(); i++) {
                        if ("1".equals(msg.getDKQ().get(i).getIsselect())) {
                            sbqb.append(msg.getDKQ().get(i).getDpid() + ",");
                        }
                    }
                    if (sbqb.length() > 0) {
                        sbqb.deleteCharAt(sbqb.length() - 1);
                    }
                    wdids = sbqb.toString();

                    for (int i = 0; i < msg.getYHQ().size(); i++) {
                        if ("1".equals(msg.getYHQ().get(i).getIsselect())) {
                            qids = msg.getYHQ().get(i).getId();
                        }
                    }
                    isback = true;
                }


                // Discount labels are HTML strings: a gray prefix followed by the amount in red.
                tvZhifuyouhui.setText(Html.fromHtml("<font color='#333333'>已减</font><font color='#FF6B60'>" + msg.getJietijia() + "元</font>"));

                // When coupons are on offer the coupon row also shows a red hint in front of the
                // amount.
                if (msg.getYHQ().isEmpty()) {
                    tvYouhuiquan.setText(Html.fromHtml("<font color='#333333'>已减</font><font color='#FF6B60'>" + msg.getYouhuiquan() + "元</font>"));
                } else {
                    tvYouhuiquan.setText(Html.fromHtml("<font color='#FF6B60'>您有可使用的优惠券     </font><font color='#333333'>已减</font><font color='#FF6B60'>" + msg.getYouhuiquan() + "元</font>"));
                }
                tvDikouquan.setText(Html.fromHtml("<font color='#333333'>已减</font><font color='#FF6B60'>" + msg.getDikouquan() + "元</font>"));
                tvAddressyouhui.setText(Html.fromHtml("<font color='#333333'>已减</font><font color='#FF6B60'>" + msg.getDizhiyh() + "元</font>"));

                // The integral row is hidden when Minejf is "0" and otherwise shows Jsreult.
                if ("0".equals(msg.getMinejf())) {
                    rlJifei.setVisibility(View.GONE);
                } else {
                    rlJifei.setVisibility(View.VISIBLE);
                    tvJifei.setText(msg.getJsreult());
                }

                tvPeisongfei.setText(msg.getPeisong());
                tvShifukuan.setText(msg.getDisbursements());
                tvXiaofeijifen.setText(msg.getJifenline());
                waterPayMoney.setText(msg.getSbdisbursements());
                // Gifts from every comgift entry are flattened into goodlistMZ, cleared first so
                // repeated pricing does not stack them; the gift section hides when none remain.
                List<TotalPriceBean.ComgiftbBean> comgift = msg.getComgift();
                goodlistMZ.clear();
                for (int i = 0; i < comgift.size(); i++) {
                    List<TotalPriceBean.ComgiftbBean.GiftBean> gift = comgift.get(i).getGift();
                    for (int g = 0; g < gift.size(); g++) {
                        goodlistMZ.add(gift.get(g));
                    }
                }

                if (goodlistMZ.isEmpty()) {
                    nomalMzpLayout.setVisibility(View.GONE);
                } else {
                    nomalMzpLayout.setVisibility(View.VISIBLE);
                }
                shopCarPayDetailgoodsAdapterMZ.notifyDataSetChanged();

                // Delivery slots are reloaded for the current address after each successful
                // pricing; without an address getPostTime shows a toast instead.
                getPostTime();
                // In the detail flow the gift shown on the single good follows its current count.
                if (isgoodsdetail&&!nomalGoods.isEmpty()){
                    String nnn=nomalGoods.get(0).getNums();
                    int num=Integer.parseInt(nnn);
                    calculateCount(num);
                }
                // While the water-coin popup is open, calling showWaterPayDialog again refreshes
                // its amount from the new Sbdisbursements.
                if (waterPayPop!=null&&waterPayPop.isShowing()){
                    showWaterPayDialog();
                }


            }

            @Override
            public void onFail(final int errCode, final String message) {
                closeDialog();
                showToast(message);
                if (errCode==3){
                    tvJifeiname.setText(message);
                }
                // A failed pricing disables both pay buttons until a later pricing succeeds; error
                // code 3 also puts the message on the integral row.
                tvPay.setEnabled(false);
                tvWaterPay.setEnabled(false);
            }
        });
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.ticket_youhui_layout, R.id.ibtn_back, R.id.ll_address, R.id.rl_address, R.id.tv_xuanzen_address, R.id.rl_jifei,
            R.id.tv_pay, R.id.post_layout, R.id.dikoujuan_layout, R.id.youhuiquan_layout, R.id.pay_youhui_layout, R.id.dizhiyouhui_layout
    , R.id.tv_water_pay,R.id.layout_post_money})
    public void onViewClicked(View view) {
        // Handlers that change a priced value show the loading dialog and call getdata; the others
        // only open dialogs or store values for the order.
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.rl_jifei:
                // Flips integral use and its check icon, then reprices.
                if ("0".equals(UseIntegral)) {
                    ivCheckjifei.setImageResource(R.mipmap.icon_xz_h);
                    UseIntegral = "1";
                } else {
                    ivCheckjifei.setImageResource(R.mipmap.icon_wxz);
                    UseIntegral = "0";
                }
                if (netWorkDialog != null) {
                    showDialog();
                } else {
                    netWorkDialog = new CustomAlertDialog(context, "加载中");
                    showDialog();
                }
                getdata(pids, urls, nums);
                break;
            case R.id.ll_address:
            case R.id.rl_address:
            case R.id.tv_xuanzen_address:
                // Address rows open AddressActivity in pick mode; the pick comes back through
                // onActivityResult with result code 101.
                Intent intent = new Intent(ShopCarClearingActivity.this, AddressActivity.class);
                intent.putExtra("get", true);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_pay:
                if (model == null) {
                    ToolsUtils.showToast(context, "请先选择收货地址");
                    return;
                }
                // payWay has to be set before payNowComfimAddress, because that method, the
                // integral prompt and commentOrder all branch on it.
                payWay="0";
                payNowComfimAddress();
                break;
            case R.id.post_layout:
                if (model == null) {
                    ToolsUtils.showToast(context, "请先选择收货地址");
                    return;
                }
                // The time picker opens only after getPostTime has filled timeBeans with at least
                // one slot.
                if (timeBeans == null || timeBeans.isEmpty()) {
                    return;
                }
                ShopCarClearDialog.showPostTimeDialog(ShopCarClearingActivity.this, timeBeans, new ShopCarClearDialog.PostClickListener<ShopCarPostTimeBean, String>() {
                    @Override
                    public void onDateSelect(ShopCarPostTimeBean bean1, int day, String o2, int time) {
                        // Day 0 with time 0 is taken as immediate delivery and clears yytime; any
                        // other pick sends the slot's dtime, a space and the chosen hour string.
                        if (day == 0 && time == 0) {
                            postTime.setText("立即配送");
                            yytime = "";
                        } else {
                            postTime.setText("预计" + bean1.getDate() + " " + o2 + "点前送达");
                            yytime = bean1.getDtime() + " " + o2;
                        }


                    }

                    @Override
                    public void onPostNowSelect() {
                        postTime.setText("立即配送");
                    }
                });
                break;
            case R.id.dikoujuan_layout:
                // The voucher dialog returns the chosen ids as one string that replaces wdids
                // before repricing.
                if (msg != null && msg.getDKQ() != null && !msg.getDKQ().isEmpty()) {
                    ShopCarClearDialog.showDKQDialog(ShopCarClearingActivity.this, msg.getDKQ(), new ShopCarClearDialog.OnCouponDialogChoose1() {
                        @Override
                        public void onIdsBack1(String ids) {
                            wdids = ids;
                            if (netWorkDialog != null) {
                                showDialog();
                            } else {
                                netWorkDialog = new CustomAlertDialog(context, "加载中");
                                showDialog();
                            }
                            getdata(pids, urls, nums);
                        }
                    });
                } else {
                    showToast("没有抵扣券可用");
                }
                break;
            case R.id.youhuiquan_layout:
                if (msg != null && msg.getYHQ() != null && !msg.getYHQ().isEmpty()) {
                    // The coupon dialog also gets aid, the address id sent with the last pricing;
                    // its pick replaces qids before repricing.
                    ShopCarClearDialog.showCouponDialog(ShopCarClearingActivity.this, msg.getYHQ(),aid, new ShopCarClearDialog.OnCouponDialogChoose() {
                        @Override
                        public void onIdsBack(String ids) {
                            qids = ids;
                            if (netWorkDialog != null) {
                                showDialog();
                            } else {
                                netWorkDialog = new CustomAlertDialog(context, "加载中");
                                showDialog();
                            }
                            getdata(pids, urls, nums);
                        }
                    });
                } else {
                    showToast("没有优惠券可用");
                }
                break;
            case R.id.pay_youhui_layout:
                // The tiered-price and address discount rows only list what the last pricing
                // returned and change no state.
                if (msg != null && msg.getJTJ() != null && !msg.getJTJ().isEmpty()) {
                    ShopCarClearDialog.showYouhuiDialog(ShopCarClearingActivity.this, msg.getJTJ());
                } else {
                    showToast("没有优惠");
                }
                break;
            case R.id.dizhiyouhui_layout:
                if (msg != null && msg.getDZYH() != null && !msg.getDZYH().isEmpty()) {
                    ShopCarClearDialog.showAddressYouhuiDialog(ShopCarClearingActivity.this, msg.getDZYH());
                } else {
                    showToast("没有地址优惠");
                }
                break;
            case R.id.ticket_youhui_layout:
                // Both callbacks store the same invoice fields; nothing is repriced, the values go
                // out with the order request.
                ShopCarClearDialog.showTicketDialog(this, new ShopCarClearDialog.OnTicketChooseListener() {//发票
                    @Override
                    public void callSave(String type1, String tickettitle1, String title1, String code1, String email1, String iskp1) {
                        iskp = iskp1;
                        code = code1;
                        type = type1;
                        email=email1;
                        tickettitle = tickettitle1;
                        // A tickettitle of "0" takes the invoice title from the chosen address's
                        // contact name when an address is chosen.
                        if (tickettitle.equals("0") && model != null) {
                            title = model.getContactName();
                        } else {
                            title = title1;
                        }
                    }

                    @Override
                    public void callBack(String type1, String tickettitle1, String title1, String code1, String email1, String iskp1) {
                        iskp = iskp1;
                        code = code1;
                        type = type1;
                        email=email1;
                        tickettitle = tickettitle1;
                        if (tickettitle.equals("0") && model != null) {
                            title = model.getContactName();
                        } else {
                            title = title1;
                        }
                    }
                }, type, tickettitle, title, code,email, iskp);

                break;
            case R.id.tv_water_pay:
                if (model == null) {
                    ToolsUtils.showToast(context, "请先选择收货地址");
                    return;
                }
                payWay="1";
                payNowComfimAddress();
                break;


            case R.id.layout_post_money:
                if (msg!=null){
                    // Shows the delivery threshold line, the delivery discount and the fee from
                    // the last pricing.
                    ShopCarClearDialog.showPostDialog(this, msg.getAmountLine(), msg.getPeisongyh(), msg.getPeisong());
                }
                break;
        }
    }

    /**
     * Gate before an order is created. When integral is off but the last pricing reports integral
     * (Jifen not null and not "0"), the integral prompt comes first; otherwise the user confirms
     * the shown address. Button -2 is DialogInterface.BUTTON_NEGATIVE and reopens the address
     * picker, while confirming sends the order for payWay "0" or opens the water-coin popup for
     * "1".
     */
    private void payNowComfimAddress() {
        if (msg==null)return;
        if ("0".equals(UseIntegral) && msg.getJifen() != null && !"0".equals(msg.getJifen())){
            showJiFenDialog();
        }else {
            // Both buttons are disabled while the address confirmation is open, to block a second
            // submit. Dismissing without confirming re-enables both.
            tvWaterPay.setEnabled(false);
            tvPay.setEnabled(false);
            // A one-element array lets the button listener record the choice, so the dismiss
            // listener, which also runs after a button press, can tell confirm from cancel.
            final boolean[] confirmed = {false};
            AlertDialog.Builder addressConfig=new AlertDialog.Builder(context);
            addressConfig.setTitle("您的收货地址是：");
            addressConfig.setMessage(tvAddressDet.getText().toString().trim());
            DialogInterface.OnClickListener onClickListener=new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    confirmed[0] = which != -2;
                    dialog.dismiss();
                    if (which==-2){
                        //重选地址
                        Intent intent = new Intent(ShopCarClearingActivity.this, AddressActivity.class);
                        intent.putExtra("get", true);
                        startActivityForResult(intent, 100);
                        tvPay.setEnabled(true);
                        tvWaterPay.setEnabled(true);
                    }else {
                        if (payWay.equals("0")){
                            CommitOrder();
                        }else if (payWay.equals("1")){
                            showWaterPayDialog();
                        }
                    }
                }
            };
            addressConfig.setNegativeButton("重选",onClickListener);
            addressConfig.setPositiveButton("确认",onClickListener);
            addressConfig.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (!confirmed[0]) {
                        tvPay.setEnabled(true);
                        tvWaterPay.setEnabled(true);
                    }
                }
            });
            addressConfig.create().show();
        }
    }

    /**
     * Asks whether to apply integral, showing Jsreult from the last pricing. Accepting sets
     * UseIntegral to "1", requests a new pricing and re-enters payNowComfimAddress, which now
     * skips this prompt and asks for the address. Declining keeps integral off and goes straight
     * to the order or the water-coin popup without the address question.
     */
    private void showJiFenDialog(){

        View view=View.inflate(this.getApplicationContext(),R.layout.jifei_shiyong_dialog_layout,null);
        TextView okView=view.findViewById(R.id.tv_jfsy_ok);
        TextView noView=view.findViewById(R.id.tv_jfsy_no);
        TextView contentView=view.findViewById(R.id.tv_jifeishiyong_content);
        contentView.setText(msg.getJsreult());
        Dialog dialog=new Dialog(this, R.style.Theme_AppCompat_Dialog);
        dialog.setContentView(view);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivCheckjifei.setImageResource(R.mipmap.icon_xz_h);
                tvPay.setEnabled(true);
                UseIntegral = "1";
                getdata(pids, urls, nums);
                payNowComfimAddress();
                dialog.dismiss();
            }
        });

        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivCheckjifei.setImageResource(R.mipmap.icon_wxz);
                tvPay.setEnabled(false);
                UseIntegral = "0";
                if (payWay.equals("0")){
                    CommitOrder();
                }else if (payWay.equals("1")){
                    showWaterPayDialog();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Water-coin order: the same fields as CommitOrder plus a trailing "2" and isparentpay, the
     * account choice taken when pay_now was tapped.
     */
    private void CommitOrderWaterCoin(String isparentpay){
        if (model == null) {
            ToolsUtils.showToast(context, "请先选择收货地址");
            return;
        }
        Observable<String> createorder = Api.shopcarApi().CreateOrder("createorder", BaseApplication.getInstance().getCityid(),
                pids, urls, nums, BaseApplication.getInstance().getUser_2().getMid(), model.getId(), wdids, qids, UseIntegral, yytime, isyatong,
                iskp, title, code, type, email, "", "","2",isparentpay);
        commentOrder(createorder);
    }
    /**
     * Normal order built from the current checkout state; both order builders pass their request
     * to commentOrder.
     */
    private void CommitOrder() {
        if (model == null) {
            ToolsUtils.showToast(context, "请先选择收货地址");
            return;
        }

        Observable<String> createorder = Api.shopcarApi().CreateOrder("createorder", BaseApplication.getInstance().getCityid(),
                pids, urls, nums, BaseApplication.getInstance().getUser_2().getMid(), model.getId(), wdids, qids, UseIntegral, yytime, isyatong,
                iskp, title, code, type, email, "", "");
        commentOrder(createorder);

    }
    /**
     * Sends an order request. For water-coin payment (payWay "1") the reply is only printed;
     * otherwise its fields open PayTypeActivity with type "1". The screen closes after either
     * success. Error code 2 carries a PayOrderBean as JSON in its message, whose id opens
     * PayFinishActivity; other errors show a toast and re-enable the buttons.
     */
    private void commentOrder(Observable<String> observable){
        send(observable
                , true, new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean b) {
                        if (payWay.equals("1")){
                            System.out.println(b.getData());
                        }else {
                            PayOrderBean order = b.getData("msg", PayOrderBean.class);
                            Intent intent = new Intent(getApplicationContext(), PayTypeActivity.class);
                            intent.putExtra("money", order.getTotalMoney());
                            intent.putExtra("ordercode", order.getTradCode());
                            intent.putExtra("oid", order.getId());
                            intent.putExtra("type", "1");
                            intent.putExtra("url", urls);
                            intent.putExtra("timeout", order.getTradinfo());
                            intent.putExtra("id", order.getId());
                            startActivity(intent);
                            tvPay.setEnabled(true);
                            tvWaterPay.setEnabled(true);
                        }

                        finish();
                    }

                    @Override
                    public void onFail(final int errCode, final String message) {
                        tvPay.setEnabled(true);
                        tvWaterPay.setEnabled(true);
                        if (errCode == 2) {
                            PayOrderBean payOrderBean = GsonUtil.getInstance().getModel(message, PayOrderBean.class);
                            Intent intent = new Intent(getApplicationContext(), PayFinishActivity.class);
                            intent.putExtra("url", urls);
                            intent.putExtra("oid", payOrderBean.getId());
                            startActivity(intent);
                            finish();
                        } else {
                            showToast(message);
                        }
                    }
                });
    }
    /**
     * Only result code 101 is handled, whatever the request code; the picked address arrives as
     * JSON in the "address" extra. qids is cleared so no coupon carries over to the new address,
     * and the order is repriced.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        if (resultCode == 101) {
            String address = data.getStringExtra("address");
            model = GsonUtil.getInstance().getModel(address, AddressBean.class);
            // An invoice titled from the contact name follows the newly picked address.
            if (tickettitle.equals("0")) {
                title = model.getContactName();
            }
            rlAddress.setVisibility(View.VISIBLE);
            tvXuanzenAddress.setVisibility(View.GONE);
            username.setText(model.getContactName());
            tvPhone.setText(model.getContactTel());
            tvAddressDet.setText(model.getProvince() + model.getCity() + model.getDistrict()
                    + model.getLocation() + model.getAddress());
            tvAddress.setText(model.getProvince() + model.getCity() + model.getDistrict()
                    + model.getLocation() + model.getAddress());

            qids = "";
            if (netWorkDialog != null) {
                showDialog();
            } else {
                netWorkDialog = new CustomAlertDialog(context, "加载中");
                showDialog();
            }
            getdata(pids, urls, nums);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Load the user's addresses and take the first one marked default. With no default, the
     * "select address" row stays visible and model stays null. Pricing is requested in both cases.
     * On failure the error is shown and pricing is requested without an address.
     */
    private void getAddressData() {
        if (netWorkDialog != null) {
            showDialog();
        } else {
            netWorkDialog = new CustomAlertDialog(context, "加载中");
            showDialog();
        }
        send(Api.userApi().GetMyAddress("GetMyAddress",
                BaseApplication.getInstance().getUser_2().getMid(),
                BaseApplication.getInstance().getCityid()), false, new
                BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean b) {
                addressBeans.clear();
                addressBeans.addAll(b.getListData("msg", AddressBean.class));
                // The picker row shows first and is swapped for the address card only when a
                // default address is found.
                rlAddress.setVisibility(View.GONE);
                tvXuanzenAddress.setVisibility(View.VISIBLE);
                for (int i = 0; i < addressBeans.size(); i++) {
                    if (addressBeans.get(i).isIsDefault()) {
                        model = addressBeans.get(i);
                        username.setText(model.getContactName());
                        tvPhone.setText(model.getContactTel());
                        tvAddressDet.setText(model.getProvince() + model.getCity() + model.getDistrict()
                                + model.getLocation() + model.getAddress());
                        tvAddress.setText(model.getProvince() + model.getCity() + model.getDistrict()
                                + model.getLocation() + model.getAddress());
                        rlAddress.setVisibility(View.VISIBLE);
                        tvXuanzenAddress.setVisibility(View.GONE);
                        break;
                    }
                }
                getdata(pids, urls, nums);
            }

            @Override
            public void onFail(final int errCode, final String message) {
                closeDialog();
                showToast(message);
                getdata(pids, urls, nums);
            }
        });
    }


    private List<ShopCarPostTimeBean> timeBeans;

    /**
     * Loads delivery slots for the chosen address into timeBeans, reusing the list once it exists;
     * a failure leaves the earlier slots in place.
     */
    private void getPostTime() {
        if (model == null) {
            ToolsUtils.showToast(context, "请先选择收货地址");
            return;
        }
        send(Api.shopcarApi().getadvancetime("getadvancetime", model.getId()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                if (timeBeans == null) {
                    timeBeans = new ArrayList<>();
                }
                timeBeans.clear();
                timeBeans.addAll(baseModelBean.getListData("msg", ShopCarPostTimeBean.class));

            }

            @Override
            public void onFail(int errCode, String message) {

            }
        });
    }

    /**
     * Whether the soft keyboard was open on the last layout pass, so focus moves only on the
     * open-to-closed change.
     */
    private boolean keyBordShow;
    @BindView(R.id.conten_layoutt)
    LinearLayout contenLayoutt;
    /**
     * Views and items of the water-coin popup, created together when it first shows and reused
     * after that.
     */
    TextView payMoney,balanceins;
    RecyclerView list1;
    List<WaterPayItemBean> beans;
    TextView payNow;
    PopupWindow waterPayPop;
    boolean isCanPay=false;
    /**
     * Opens, or refreshes while open, the bottom popup for paying with water coins, with the
     * amount taken from Sbdisbursements of the last pricing. Both pay buttons stay disabled until
     * the popup closes.
     */
    private void showWaterPayDialog(){
        float payCount=Float.parseFloat(msg.getSbdisbursements());
        tvWaterPay.setEnabled(false);
        tvPay.setEnabled(false);
        // Built once: the own account is listed first and preselected, and the parent account is
        // added at position 1 unless the stored user type is "0". The adapter is given the amount
        // only here.
        if (waterPayPop ==null){
            View view=View.inflate(context, R.layout.water_pay_pop_view,null);
            waterPayPop =new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
            payMoney=view.findViewById(R.id.need_water_count);
            balanceins=view.findViewById(R.id.balance_ins);
            list1=view.findViewById(R.id.child_list);
            payNow=view.findViewById(R.id.pay_now);
            waterPayPop.setFocusable(true);
            waterPayPop.setOutsideTouchable(true);
            waterPayPop.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
            waterPayPop.setAnimationStyle(R.style.pop_anim_bottom);
            beans =new ArrayList<>();
            beans.add(new WaterPayItemBean("我的账户",Float.parseFloat(msg.getSbbalance()),true));
            if (!UserManager.getInstance().readUser().getType().equals("0")){
                beans.add(new WaterPayItemBean("父级账户",Float.parseFloat(msg.getParentsb())));
            }
            WaterPayItemAdapter adapter=new WaterPayItemAdapter(context, beans, new RecyclerViewItemClickHelp<WaterPayItemBean>() {
                @Override
                public void onItemClick(int action, int p, WaterPayItemBean bean) {

                }

                @Override
                public void onViewClick(int position, WaterPayItemBean obj) {

                    // Picking position 1 charges the parent account and any other position the own
                    // one; the pick reprices, and the reply refreshes the open popup.
                    if (position==1){
                        neddParent="1";
                    }else {
                        neddParent="0";
                    }
                    payNow.setText("立即付款");
                    isCanPay=true;
                    balanceins.setVisibility(View.INVISIBLE);
                    getdata(pids, urls, nums);

                }
            });
            adapter.setPayCount(payCount);
            list1.setLayoutManager(new LinearLayoutManager(context));
            DividerItemDecoration decoration=new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
            decoration.setDrawable(getResources().getDrawable(R.drawable.gray_line));
            list1.setNestedScrollingEnabled(false);
            list1.addItemDecoration(decoration);
            list1.setAdapter(adapter);
        }

        payMoney.setText(""+payCount);
        // Only the first call shows the popup and dims the window; calls while it is open just
        // update the amount and rebind the listeners.
        if (!waterPayPop.isShowing()){
            ViewUtils.setWindowAlpha(context,1.0f,0.4f,300);
            waterPayPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,0,0);
        }
        // Closing the popup restores the own-account selection, re-enables the pay buttons, undims
        // the window, resets neddParent to "0" and reprices.
        waterPayPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                for (WaterPayItemBean bean:beans){
                    bean.setCheck(false);
                }
                beans.get(0).setCheck(true);
                list1.getAdapter().notifyDataSetChanged();
                tvWaterPay.setEnabled(true);
                tvPay.setEnabled(true);
                ViewUtils.setWindowAlpha(context,0.4f,1.0f,300);
                neddParent="0";
                getdata(pids, urls, nums);
            }
        });
        payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // neddParent is read before dismiss because the dismiss listener resets it to "0".
                String isparent=neddParent;
                waterPayPop.dismiss();
                CommitOrderWaterCoin(isparent);
            }
        });


    }
}
