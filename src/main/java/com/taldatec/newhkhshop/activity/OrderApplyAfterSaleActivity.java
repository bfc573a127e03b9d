/*
 * Runs the after-sale request screen for one order item, with the order id "oid" and product id
 * "pid" taken from the launching intent. onCreate loads the order detail (getData) and both reason
 * lists (getReason), and the user then picks return or exchange, picks a reason, adjusts the
 * quantity and attaches up to MAX_PHOTO pictures. Every change of quantity, service type or reason
 * goes to the server through the four-argument refrushCount, which replaces detailBean with the
 * response and redraws the amounts through refrushUI. Submitting either calls RetrunOrder or
 * exchangeOrder directly, or first uploads the photos through uploadFile and passes the returned
 * list on. The fields current1, current2, returnType and reasons are shared by all these paths,
 * and only the first item of detailBean's msg2 list is ever read.
 */
package com.taldatec.newhkhshop.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.dialog.CustomAlertDialog;
import com.example.library.net.BaseConsumer;
import com.luck.picture.lib.entity.LocalMedia;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.OrderApplyAfterSaleAdapter;
import com.taldatec.newhkhshop.adapter.PhotoSelecteDeleteAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.GiftBean;
import com.taldatec.newhkhshop.bean.OrderApplyAfterSaleBean;
import com.taldatec.newhkhshop.bean.RetrunOrderReasonBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.dialog.DialogManager;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.FileUploadCenter;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.PictureUtils;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后
 */

public class OrderApplyAfterSaleActivity extends BaseActivity {

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.apply_return)
    TextView applyReturn;
    @BindView(R.id.apply_exchange)
    TextView applyExchange;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.right_icon_1)
    ImageView rightIcon1;
    @BindView(R.id.service_type_layout)
    RelativeLayout serviceTypeLayout;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.right_icon_2)
    ImageView rightIcon2;
    @BindView(R.id.reason_type_layout)
    RelativeLayout reasonTypeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.photo_list)
    RecyclerView photoList;
    @BindView(R.id.photo_layout)
    LinearLayout photoLayout;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.reason_current)
    TextView reasonCurrent;
    @BindView(R.id.reason_layout)
    LinearLayout reasonLayout;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.detain_post_money)
    TextView detainPostMoney;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.detain_gift_money)
    TextView detainGiftMoney;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.detain_jf_money)
    TextView detainJfMoney;
    @BindView(R.id.return_jf_money)
    TextView returnJfMoney;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.detain_yhq_money)
    TextView detainYhqMoney;
    @BindView(R.id.return_money)
    TextView returnMoney;
    @BindView(R.id.pay_suibi_count)
    TextView paySuibiCount;
    @BindView(R.id.comfirm)
    TextView comfirm;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.apply_current)
    TextView applyCurrent;


    /**
     * Expanded state of the service-type panel (show1) and the reason panel (show2). Each
     * showLayout1() or showLayout2() call flips its flag, so both start false and the first call
     * opens the panel.
     */
    private boolean show1;
    private boolean show2;

    /**
     * Replaced wholesale by every successful GetReturnOrderInfo or AddOrReduceProduct response. It
     * stays null until getData first succeeds, and the service-type clicks and both submit methods
     * read it, so they need that load to have finished.
     */
    private OrderApplyAfterSaleBean detailBean;
    /**
     * Backing list of the item adapter, refilled from detailBean.getMsg2() in refrushUI; the
     * quantity refresh paths read only element 0.
     */
    private List<OrderApplyAfterSaleBean.Msg2Bean> list;
    private OrderApplyAfterSaleAdapter adapter;
    /**
     * localMedia holds the picked media; photos holds their display paths plus an optional
     * trailing "" placeholder tile. For real entries the two lists share indices, so removal and
     * preview can use one position for both.
     */
    private List<LocalMedia> localMedia;
    private PhotoSelecteDeleteAdapter photoSelecteAdapter;
    private List<String> photos;
    /**
     * Reason rows inflated by showLayout2(int), kept in the same order as reasons so that current2
     * indexes both lists.
     */
    private List<TextView> reasonTextView = new ArrayList<>();

    private final int MAX_PHOTO = 3;
    /**
     * Decides how onActivityResult merges a pick: 0 (camera) appends to localMedia, 1 (gallery)
     * replaces it, because the gallery is opened with the current selection already passed in.
     */
    private int photoType = 0;
    private String oid;
    private String pid;

    /**
     * Only 1 or 2 is ever assigned. Starting at 1 lets getReason's first callback fill reasons
     * with the return reasons.
     */
    private int current1 = 1; // 服务类型 退货
    /**
     * -1 means no reason chosen, which blocks submission and makes refrushCount send "0" as the
     * reason id.
     */
    private int current2 = -1; // 退货原因
    /**
     * Sent as a string to AddOrReduceProduct, so the server prices the item for the chosen service
     * type.
     */
    private int returnType = 0; // 申请退货：0     申请换货：1

    /**
     * The reason list currently shown, refilled from one of the two lists below whenever the
     * service type changes. An index into it is therefore also an index into the matching source
     * list, and RetrunOrder and exchangeOrder rely on this.
     */
    private List<RetrunOrderReasonBean> reasons;
    private List<RetrunOrderReasonBean> retrunOrderReasonList; // 申请退货原因
    private List<RetrunOrderReasonBean> exchangeOrderReasonList; // 申请换货原因

    /**
     * Views must be bound before any adapter or listener touches them, and the adapters must exist
     * before getData's callback calls refrushUI.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity_order_apply_after_sale);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        oid = getIntent().getStringExtra("oid");
        pid = getIntent().getStringExtra("pid");
        tvTitle.setText("申请售后");

        // 第一个商品需要提交的数据
        list = new ArrayList<>();
        // The minus button, the plus button and layout value 10 are all handled the same way: the
        // item's new count is sent to the server, which returns the recalculated amounts.
        adapter = new OrderApplyAfterSaleAdapter(context, list, new RecyclerViewItemClickHelp<OrderApplyAfterSaleBean.Msg2Bean>() {
            @Override
            public void onViewClick(int position, OrderApplyAfterSaleBean.Msg2Bean msg2Bean) {

            }

            @Override
            public void onItemClick(int layout, int position, OrderApplyAfterSaleBean.Msg2Bean msg2Bean) {
                switch (layout) {
                    case R.id.text_jian:
                        refrushCount(msg2Bean.getNums()); // 选中之后刷新
                        break;
                    case R.id.text_jia:
                        refrushCount(msg2Bean.getNums()); // 选中之后刷新
                        break;
                    case 10:
                        refrushCount(msg2Bean.getNums()); // 选中之后刷新
                        break;
                }
            }

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        //设置图片选择显示列表
        localMedia = new ArrayList<>();
        photos = new ArrayList<>();
        // Starts with a single empty entry so the horizontal list shows one add-photo tile.
        photos.add("");
        photoSelecteAdapter = new PhotoSelecteDeleteAdapter<String>(context, photos, null, R.layout.view_after_photo, new PhotoSelecteDeleteAdapter.AdapterHelpter() {
            @Override
            public void onBindViewHolder(PhotoSelecteDeleteAdapter.ViewHolder holder, final int position) {
                // An empty string marks the placeholder: it shows the upload icon and hides the
                // close button, while a real path is loaded center-cropped.
                final String model = photos.get(position);
                if (StringUtils.empty(photos.get(position))) {
                    holder.content.setImageResource(R.mipmap.image_sctp);
                    holder.close.setVisibility(View.GONE);
                } else {
                    GlideUtil.loadImageCenterCrop(context, photos.get(position), holder.content);
                    holder.close.setVisibility(View.VISIBLE);
                }

                holder.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the same index from both lists so they stay aligned. This is
                        // only reachable on real entries, because the placeholder's close button
                        // is hidden.
                        photos.remove(position);
                        localMedia.remove(position);

                        // Adds a placeholder back when none is at the end. Example: three photos
                        // with no placeholder; deleting one leaves two real paths, so "" is
                        // appended and three tiles show again.
                        if (photos.size() < MAX_PHOTO) {
                            if (!StringUtils.empty(photos.get(photos.size() - 1))) {
                                photos.add("");
                            }
                        }
                        photoSelecteAdapter.notifyDataSetChanged();
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // model is captured when the row is bound. An empty value opens the
                        // camera/gallery chooser, and any other value previews localMedia at the
                        // same position.
                        if (StringUtils.empty(model)) {
                            DialogManager.showSelectPhotoDialog(context, new DialogManager.OnItemSelect() {
                                @Override
                                public void select(int which) {
                                    switch (which) {
                                        case 0: // 拍照
                                            photoType = 0;// 数量限制时 追加图片
                                            PictureUtils.startCamer(OrderApplyAfterSaleActivity.this, false);
                                            break;
                                        case 1: // 相册
                                            photoType = 1;// 替换方式添加图片
                                            PictureUtils.startGallery(OrderApplyAfterSaleActivity.this, MAX_PHOTO, localMedia);
                                            break;
                                    }
                                }
                            });
                        } else {
                            PictureUtils.preview(OrderApplyAfterSaleActivity.this, position, localMedia);
                        }
                    }
                });
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoList.setLayoutManager(manager);
        photoList.setAdapter(photoSelecteAdapter);


        reasons = new ArrayList<>();
        retrunOrderReasonList = new ArrayList<>();
        exchangeOrderReasonList = new ArrayList<>();

        getReason(oid);
        getData();
        dialog = new CustomAlertDialog(context, "提交中...");

        // Treats the soft keyboard as shown when the hidden part of the window is over a third of
        // the root height. Example: root 1920 and visible bottom 1100 give a difference of 820,
        // which is more than 640, so it counts as shown. Only on the shown-to-hidden transition
        // does focus move to contentLayout, taking it off the input field.
        contentLayout.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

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


    /**
     * Remembers the last keyboard state so the focus change happens once per hide and not on every
     * layout pass.
     */
    private boolean keyBordShow;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means the picker returned nothing usable, and the lists are left
        // unchanged.
        List<LocalMedia> temp = PictureUtils.onActivityResult2(requestCode, resultCode, data);
        if (temp != null) {

            // 追加图片
            if (photoType == 0) {
                localMedia.addAll(temp);
            } else {
                localMedia.clear();
                localMedia.addAll(temp);
            }

            // Rebuilds every display path from localMedia, preferring the compressed file, then
            // the cropped one, then the original. Example: two media give two paths plus "" (three
            // tiles); three media give three paths and no placeholder.
            photos.clear();
            // 上传的地址为数组形式 循环取地址
            for (LocalMedia media : localMedia) {
                if (media.isCompressed()) {
                    photos.add(media.getCompressPath());
                } else if (media.isCut()) {
                    photos.add(media.getCutPath());
                } else {
                    photos.add(media.getPath());
                }
            }
            if (photos.size() < MAX_PHOTO) {
                photos.add("");
            }
            photoSelecteAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.apply_return, R.id.apply_exchange, R.id.ibtn_back, R.id.service_type_layout, R.id.reason_type_layout, R.id.comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.service_type_layout:
                // Toggles the service-type panel open or closed, highlighting the current type.
                showLayout1(current1);
                break;
            case R.id.reason_type_layout:
                // Rows are rebuilt first so that the height measured by showLayout2() includes the
                // current reasons.
                showLayout2(current2);
                showLayout2();
                break;

            case R.id.apply_return:
                returnType = 0;
                // Switching type asks for fresh amounts with reason id "0", the same value used
                // when no reason is chosen, because the previous reason no longer applies.
                refrushCountByReason(detailBean.getMsg2().get(0).getNums(), "0");
                applyCurrent.setText("申请退货");
                reasonCurrent.setText(null);
                // The reason index is always cleared, because the shown reason and the amounts are
                // reset above and the old index may point into the other list.
                current2 = -1;
                // showLayout1 flips show1, so choosing a type closes the open panel. If the reason
                // panel is open, its rows are rebuilt with the new list without changing its
                // height.
                current1 = 1;
                applyReturn.setTextColor(getResources().getColor(R.color.color_no_001));
                reasons.clear();
                reasons.addAll(retrunOrderReasonList);
                showLayout1(current1);
                if (show2) {
                    showLayout2(current2);
                }
                break;
            case R.id.apply_exchange:
                returnType = 1;
                refrushCountByReason(detailBean.getMsg2().get(0).getNums(), "0");
                applyCurrent.setText("申请换货");
                reasonCurrent.setText(null);
                current2 = -1;
                current1 = 2;
                applyExchange.setTextColor(getResources().getColor(R.color.color_no_001));
                reasons.clear();
                reasons.addAll(exchangeOrderReasonList);
                showLayout1(current1);
                if (show2) {
                    showLayout2(current2);
                }
                break;
            case R.id.comfirm:
                // Checks run in order: service type, then reason, then photos.
                if (current1 == -1) {
                    ToolsUtils.showToast(context, "请选择服务类型");
                    return;
                }
                if (current2 == -1) {
                    ToolsUtils.showToast(context, "请选择售后原因");
                    return;
                }

                // With no photos the submit call gets a null list, which both submit methods treat
                // as having no images.
                if (localMedia == null || localMedia.isEmpty()) {
                    if (current1 == 1) {
                        dialog.show();
                        RetrunOrder(null);
                    } else if (current1 == 2) {
                        dialog.show();
                        exchangeOrder(null);
                    }
                    return;
                }

                // With photos, submission happens in the upload callback, and the dialog is closed
                // there or in the submit callbacks.
                dialog.show();
                uploadFile();
                break;
        }
    }

    /**
     * Fetches the after-sale detail for oid/pid. A failure closes the screen only when nothing was
     * ever loaded, so reloads triggered after a later failure keep the screen open.
     */
    private void getData() {
        send(Api.orderApi().GetReturnOrderInfo("GetReturnOrderInfo", BaseApplication.getInstance().getCityid(), oid, pid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModel) {
                detailBean = baseModel.getData("msg", OrderApplyAfterSaleBean.class);
                refrushUI();
            }

            @Override
            public void onFail(int code, String msg) {
                ToolsUtils.showToast(context, msg);
                if (detailBean == null) {
                    finish();
                }
            }

        });
    }

    /**
     * Fills contact details and deduction amounts from detailBean. The integral row is hidden when
     * its value is zero or less, which requires integralMoney to parse as a float.
     */
    private void refrushUI() {
        name.setText(detailBean.getContactName());
        phone.setText(detailBean.getContactTel());
        address.setText(detailBean.getLocation() + detailBean.getAddress());
        detainPostMoney.setText("-\u00A5" + detailBean.getFright());
        detainGiftMoney.setText("-\u00A5" + detailBean.getGproductMoney());
        detainYhqMoney.setText("-\u00A5" + detailBean.getDeductionMoney());

        String integralMoney = detailBean.getIntegralMoney();
        if (Float.parseFloat(integralMoney) <= 0) {
            text9.setVisibility(View.GONE);
            detainJfMoney.setVisibility(View.GONE);
        } else {
            text9.setVisibility(View.VISIBLE);
            detainJfMoney.setVisibility(View.VISIBLE);
            detainJfMoney.setText("-\u00A5" + integralMoney);
        }

        // The adapter list is replaced, not merged, so item counts always come from the latest
        // server response.
        list.clear();
        list.addAll(detailBean.getMsg2());
        adapter.notifyDataSetChanged();

        if (!list.isEmpty()) {
            // Return points are taken from the first item only.
            String fanjf = list.get(0).getFanjf();
            returnJfMoney.setText(fanjf);
        }

        // For paywaystatus "2" the total is shown as a plain count in paySuibiCount; otherwise it
        // is shown with a yen sign in returnMoney.
        if (detailBean.getPaywaystatus().equals("2")) {
            // 全额随币
            returnMoney.setVisibility(View.GONE);
            paySuibiCount.setVisibility(View.VISIBLE);
            paySuibiCount.setText(detailBean.getTotalMoney());
        } else {
            returnMoney.setVisibility(View.VISIBLE);
            paySuibiCount.setVisibility(View.GONE);
            returnMoney.setText("\u00A5" + detailBean.getTotalMoney());
        }
    }

    /**
     * Resets both type labels to the inactive color and highlights the selected one (1 return, 2
     * exchange). It then flips show1 and animates the panel height between 32dp and 98dp over 300
     * ms while rotating the arrow 0→90 degrees on open and back on close.
     */
    private void showLayout1(int current) {
        applyReturn.setTextColor(getResources().getColor(R.color.color_no_003));
        applyExchange.setTextColor(getResources().getColor(R.color.color_no_003));

        if (current == 1) {
            applyReturn.setTextColor(getResources().getColor(R.color.color_no_001));
        } else if (current == 2) {
            applyExchange.setTextColor(getResources().getColor(R.color.color_no_001));
        }
        show1 = !show1;

        final int min = ViewUtils.dip2px(OrderApplyAfterSaleActivity.this, 32);
        final int max = ViewUtils.dip2px(OrderApplyAfterSaleActivity.this, 98);

        ValueAnimator animator;
        if (show1) {
            animator = ValueAnimator.ofInt(min, max);
            rotateView(rightIcon1, 0, 90);
        } else {
            animator = ValueAnimator.ofInt(max, min);
            rotateView(rightIcon1, 90, 0);
        }

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                serviceTypeLayout.getLayoutParams().height = value;
                serviceTypeLayout.requestLayout();
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Rebuilds one row per entry of reasons. current is the index to highlight and may be -1.
     */
    private void showLayout2(final int current) {
        reasonLayout.removeAllViews();
        reasonTextView.clear();

        for (int i = 0; i < reasons.size(); i++) {
            TextView textView = (TextView) View.inflate(OrderApplyAfterSaleActivity.this, R.layout.view_textview_order_apply_reashon, null);
            textView.setText(reasons.get(i).getDatalable());
            reasonLayout.addView(textView);
            reasonTextView.add(textView);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked row is matched to reasons by its label text, so the first reason
                    // with that label wins if labels repeat.
                    final TextView tvReason = (TextView) v;
                    String s = tvReason.getText().toString().trim();
                    for (int j = 0; j < reasons.size(); j++) {
                        if (s.equals(reasons.get(j).getDatalable())) {
                            // The previous selection is un-highlighted through reasonTextView
                            // before current2 changes, so only one row stays highlighted.
                            if (current2 > -1) {
                                reasonTextView.get(current2).setTextColor(getResources().getColor(R.color.color_no_003));
                            }
                            tvReason.setTextColor(getResources().getColor(R.color.color_no_001));
                            current2 = j;
                            reasonCurrent.setText(s);
                            // Selecting a reason closes the panel and then refreshes the amounts
                            // with that reason's id.
                            showLayout2();
                            // 选中原因之后刷新
                            OrderApplyAfterSaleBean.Msg2Bean msg2Bean = list.get(0);
                            refrushCountByReason(msg2Bean.getNums(), reasons.get(j).getId() + "");
                            break;
                        }
                    }
                }
            });
        }

        if (current > -1) {
            reasonTextView.get(current).setTextColor(getResources().getColor(R.color.color_no_001));
        }
    }

    /**
     * Measures the reason layout's unconstrained height and caps it at 160dp. Example: six rows
     * measuring 250dp open only to 160dp, while two rows measuring 90dp open to 90dp. Opening runs
     * from 32dp to that height, and closing runs back.
     */
    private void showLayout2() {
        int[] viewSize = ViewUtils.unDisplayViewSize(reasonTypeLayout);
        int realHeight = viewSize[1];
        int maxHeight = ViewUtils.dip2px(OrderApplyAfterSaleActivity.this, 160);

        show2 = !show2;

        final int min = ViewUtils.dip2px(OrderApplyAfterSaleActivity.this, 32);
        final int max = realHeight > maxHeight ? maxHeight : viewSize[1];

        ValueAnimator animator;
        if (show2) {
            animator = ValueAnimator.ofInt(min, max);
            rotateView(rightIcon2, 0, 90);
        } else {
            animator = ValueAnimator.ofInt(max, min);
            rotateView(rightIcon2, 90, 0);
        }

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                reasonTypeLayout.getLayoutParams().height = value;
                reasonTypeLayout.requestLayout();
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Animates rotation in whole degrees over 300 ms, matching the panel animations so the arrow
     * and the height change finish together.
     */
    private void rotateView(final View view, int startAngle, int endAngle) {
        ValueAnimator animator = ValueAnimator.ofInt(startAngle, endAngle);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                view.setRotation(value);
            }
        });
        animator.setDuration(300);
        animator.start();
    }


    // 申请售后原因列表
    private void getReason(final String oid) {
        send(Api.orderApi().GetRetrunOrderReason("GetRetrunOrderReason"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModel) {
                ArrayList<RetrunOrderReasonBean> data = baseModel.getListData("msg", RetrunOrderReasonBean.class);
                retrunOrderReasonList.clear();
                retrunOrderReasonList.addAll(data);

                if (current1 == 1) {
                    reasons.clear();
                    reasons.addAll(retrunOrderReasonList);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d("OrderApplyAfterSaleActi", msg);
            }
        });

        send(Api.orderApi().GetExchangeOrderReason("GetExchangeOrderReason", BaseApplication.getInstance().getCityid(), oid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModel) {
                ArrayList<RetrunOrderReasonBean> data = baseModel.getListData("msg", RetrunOrderReasonBean.class);
                exchangeOrderReasonList.clear();
                exchangeOrderReasonList.addAll(data);
            }

            @Override
            public void onFail(int code, String msg) {
                showLogE(msg);
            }
        });
    }

    // 只修改商品数量
    private void refrushCount(String count) {
        OrderApplyAfterSaleBean.Msg2Bean msg2Bean = list.get(0);
        String s = "";
        if (current2 != -1) {
            s = reasons.get(current2).getId() + "";
        } else {
            s = "0";
        }

        List<GiftBean> gift = msg2Bean.getGift();
        if (gift == null || gift.isEmpty()) {
            refrushCount(count, null, null, s);
        } else {
            StringBuffer gids = new StringBuffer();
            StringBuffer gnums = new StringBuffer();
            for (GiftBean giftBean : gift) {
                gids.append(giftBean.getPid());
                gids.append(",");
                gnums.append(giftBean.getNums() + "");
                gnums.append(",");
            }

            if (gids.length() > 0) {
                gids.deleteCharAt(gids.length() - 1);
            }
            if (gnums.length() > 0) {
                gnums.deleteCharAt(gnums.length() - 1);
            }

            refrushCount(count, gids.toString(), gnums.toString(), s);
        }

    }

    // 选中原因刷新数据
    private void refrushCountByReason(String count, String reasonId) {
        OrderApplyAfterSaleBean.Msg2Bean msg2Bean = list.get(0);
        List<GiftBean> gift = msg2Bean.getGift();
        if (gift == null || gift.isEmpty()) {
            refrushCount(count, null, null, reasonId);
        } else {
            StringBuffer gids = new StringBuffer();
            StringBuffer gnums = new StringBuffer();
            for (GiftBean giftBean : gift) {
                gids.append(giftBean.getPid());
                gids.append(",");
                gnums.append(giftBean.getNums() + "");
                gnums.append(",");
            }

            if (gids.length() > 0) {
                gids.deleteCharAt(gids.length() - 1);
            }
            if (gnums.length() > 0) {
                gnums.deleteCharAt(gnums.length() - 1);
            }

            refrushCount(count, gids.toString(), gnums.toString(), reasonId);
        }
    }

    /**
     * Posts member, order id, the first item's pid, count, gifts, returnType and reason id. On
     * success the response becomes the new detailBean and the screen is redrawn. Failure code 0
     * shows the message and reloads the detail; other codes are only logged.
     */
    private void refrushCount(String count, String gids, String gnums, String returnOrderId) {
        send(Api.orderApi().AddOrReduceProduct("AddOrReduceProduct", BaseApplication.getInstance().getCityid(), BaseApplication.getInstance().getUser_2().getMid(), detailBean.getId() + "", detailBean.getMsg2().get(0).getPid(), count, gids, gnums, returnType + "", returnOrderId), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModel) {
                detailBean = baseModel.getData("msg", OrderApplyAfterSaleBean.class);
                refrushUI();
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d("OrderApplyAfterSaleActi", msg);
                if (code == 0) {
                    ToolsUtils.showToast(context, msg);
                    getData();
                }
            }

        });
    }

    /**
     * Reads the reason from retrunOrderReasonList at current2, which matches the shown row because
     * reasons was filled from that list when return was selected. Gifts are joined using getGid,
     * not getPid as in refrushCount.
     */
    private void RetrunOrder(ArrayList<String> list) {
        String oid = detailBean.getId() + "";
        String reasonContent = retrunOrderReasonList.get(current2).getDatalable();
        String pid = detailBean.getMsg2().get(0).getPid();
        String osku = detailBean.getMsg2().get(0).getSKU();
        String nums = detailBean.getMsg2().get(0).getNums();

        String reasonId = retrunOrderReasonList.get(current2).getId() + "";
        List<GiftBean> gift = detailBean.getMsg2().get(0).getGift();
        StringBuffer gpid = null;
        StringBuffer gnums = null;
        if (gift != null && !gift.isEmpty()) {
            gpid = new StringBuffer();
            gnums = new StringBuffer();
            for (GiftBean bean : gift) {
                gpid.append(bean.getGid());
                gpid.append(",");
                gnums.append(bean.getNums());
                gnums.append(",");
            }

            if (gpid.length() > 0) {
                gpid.deleteCharAt(gpid.length() - 1);
            }
            if (gnums.length() > 0) {
                gnums.deleteCharAt(gnums.length() - 1);
            }
        }

        // Up to three uploaded URLs go into the three image slots in order, and unused slots get
        // null. Example: two URLs fill slots one and two and leave slot three null.
        send(list == null || list.isEmpty()
                ? Api.orderApi().RetrunOrder("RetrunOrder", BaseApplication.getInstance().getCityid(), oid, reasonContent, pid, osku, nums, BaseApplication.getInstance().getUser_2().getMid(), gpid == null ? null : gpid.toString(), gnums == null ? null : gnums.toString(), null, null, null, reasonId)
                : Api.orderApi().RetrunOrder("RetrunOrder", BaseApplication.getInstance().getCityid(), oid, reasonContent, pid, osku, nums, BaseApplication.getInstance().getUser_2().getMid(), gpid == null ? null : gpid.toString(), gnums == null ? null : gnums.toString(), list.size() >= 1 ? list.get(0) : null, list.size() >= 2 ? list.get(1) : null, list.size() >= 3 ? list.get(2) : null, reasonId),
                false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModel) {
                // On success the dialog is closed, the server message is shown and the screen
                // finishes. On failure the dialog is always closed, and only code 0 reloads the
                // detail.
                dialog.close();
                showToast(baseModel.getMsg());
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d("OrderApplyAfterSaleActi", msg);
                dialog.close();
                if (code == 0) {
                    ToolsUtils.showToast(context, msg);
                    getData();
                }
            }
        });
    }

    /**
     * Exchange submission, which reads its reason from exchangeOrderReasonList at current2.
     * HuanOrder takes the member id before the city id, the reverse of RetrunOrder's order.
     */
    private void exchangeOrder(ArrayList<String> list) {
        String oid = detailBean.getId() + "";
        String reasonContent = exchangeOrderReasonList.get(current2).getDatalable();
        String pid = detailBean.getMsg2().get(0).getPid();
        String osku = detailBean.getMsg2().get(0).getSKU();
        String nums = detailBean.getMsg2().get(0).getNums();

        String reasonId = exchangeOrderReasonList.get(current2).getId() + "";
        List<GiftBean> gift = detailBean.getMsg2().get(0).getGift();
        if (gift != null && !gift.isEmpty()) {
            StringBuffer gpidBuffer = new StringBuffer();
            StringBuffer gnumsBuffer = new StringBuffer();
            for (GiftBean bean : gift) {
                gpidBuffer.append(bean.getGid());
                gpidBuffer.append(",");
                gnumsBuffer.append(bean.getNums());
                gnumsBuffer.append(",");
            }

            if (gpidBuffer.length() > 0) {
                gpidBuffer.deleteCharAt(gpidBuffer.length() - 1);
            }
            if (gnumsBuffer.length() > 0) {
                gnumsBuffer.deleteCharAt(gnumsBuffer.length() - 1);
            }
        }

        send(list == null || list.isEmpty()
                ? Api.orderApi().HuanOrder("HuanOrder", BaseApplication.getInstance().getUser_2().getMid(), BaseApplication.getInstance().getCityid(), oid, pid, osku, nums, reasonContent, null, null, null, reasonId)
                : Api.orderApi().HuanOrder("HuanOrder", BaseApplication.getInstance().getUser_2().getMid(), BaseApplication.getInstance().getCityid(), oid, pid, osku, nums, reasonContent, list.size() >= 1 ? list.get(0) : null, list.size() >= 2 ? list.get(1) : null, list.size() >= 3 ? list.get(2) : null, reasonId),
                false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModel) {
                dialog.close();

                ToolsUtils.showToast(context, baseModel.getMsg());
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                dialog.close();
                Log.d("OrderApplyAfterSaleActi", msg);
                if (code == 0) {
                    ToolsUtils.showToast(context, msg);
                    getData();
                }
            }
        });
    }

    /**
     * Created in onCreate and shown just before submitting; it is closed by the upload failure
     * callback or by the submit callbacks.
     */
    private CustomAlertDialog dialog;

    /**
     * Uploads the photos list, which was created as an ArrayList so the cast holds. On success the
     * returned URL list is handed to the submit method for the current service type; on failure
     * the message is shown and the dialog closed.
     */
    private void uploadFile() {
        new FileUploadCenter((ArrayList<String>) photos, new FileUploadCenter.UploadListener() {

            @Override
            public void onSuccess(ArrayList<String> backList) {
                Log.d("OrderApplyAfterSaleActi", "backList:" + backList);
                if (current1 == 1) {
                    RetrunOrder(backList);
                } else if (current1 == 2) {
                    exchangeOrder(backList);
                }
            }

            @Override
            public void onFail(String msg) {
                ToolsUtils.showToast(context, msg);
                dialog.close();
            }
        }).start();
    }
}
