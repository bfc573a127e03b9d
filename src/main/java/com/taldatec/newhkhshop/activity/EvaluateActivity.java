/*
 * Lets a user rate and review one product of an order. onCreate reads the order and product ids
 * from the launching intent and sets up the star rating, four category ratings, a tag grid and a
 * photo grid, then getData loads the product and delivery details that refrush shows. Photos from
 * the camera or gallery arrive in onActivityResult and are kept in two index-aligned lists,
 * localMedia and photos, which the photo grid renders. Submitting requires non-empty text. With
 * photos it uploads them through FileUploadCenter and then calls send with the returned list;
 * otherwise it calls send directly. send posts the review, closes the progress dialog on either
 * outcome, and finishes the screen on success.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.dialog.CustomAlertDialog;
import com.example.library.net.BaseConsumer;
import com.hedgehog.ratingbar.RatingBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.vdurmont.emoji.EmojiParser;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.EvaluateChooseAdapter;
import com.taldatec.newhkhshop.adapter.EvaluateLevelAdapter;
import com.taldatec.newhkhshop.adapter.PhotoSelecteDeleteAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.EvaluateChooseBean;
import com.taldatec.newhkhshop.bean.EvaluateTagBean;
import com.taldatec.newhkhshop.bean.ToAssessBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.dialog.DialogManager;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.FileUploadCenter;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.PictureUtils;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.EvaluateRecylerviewItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.evaluate_content)
    EditText evaluateContent;
    @BindView(R.id.photo_list)
    RecyclerView photoList;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.arrive_time)
    TextView arriveTime;
    @BindView(R.id.estimate_arrive_time)
    TextView estimateArriveTime;
    @BindView(R.id.level_list)
    RecyclerView levelList;
    @BindView(R.id.star_score)
    TextView starScore;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.get_jf_count)
    TextView getJfCount;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.goods_layout)
    RelativeLayout goodsLayout;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.choose_list)
    RecyclerView chooseList;
    private String orderId;//订单号
    private String pid;//商品PID

    /**
     * Product and delivery details from GetAssessInfo; null until getData succeeds, and refrush
     * reads it without a check.
     */
    private ToAssessBean toAssessBean;
    private String siteid;
    PhotoSelecteDeleteAdapter photoSelecteAdapter;
    /**
     * Tag options shown in levelList; refrush refills it from the response, and send joins the
     * selected ones.
     */
    private List<EvaluateTagBean> list;
    private EvaluateLevelAdapter adapter;
    /**
     * The four category ratings; send maps each level to a word by index into a four-slot array,
     * so the list must not grow past four.
     */
    private List<EvaluateChooseBean> chooseBeans;
    private EvaluateChooseAdapter evaluateChooseAdapter;
    /**
     * Display paths for the photo grid, index-aligned with localMedia, plus a trailing empty
     * string as the add slot while fewer than MAX_PHOTO photos are held.
     */
    private List<String> photos;
    /**
     * Picked media in the same order as photos; its emptiness decides whether submit uploads
     * first.
     */
    private List<LocalMedia> localMedia;
    /**
     * Current star rating; starts at 5 and is truncated to an int when sent.
     */
    private float startCount;
    private CustomAlertDialog dialog;
    /**
     * Read in onActivityResult to decide whether a result is appended (camera) or replaces the
     * list (gallery).
     */
    private int photoType = 0;//0:照相，1:相册

    /**
     * Caps the gallery selection, decides when the add slot is shown, and matches the three image
     * arguments of the submit request.
     */
    private final int MAX_PHOTO = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        // Both ids come from the launching intent and are null if the extras are missing.
        orderId = getIntent().getStringExtra("orderid");
        pid = getIntent().getStringExtra("pid");
        siteid = BaseApplication.getInstance().getCityid();
        tvTitle.setText("评价");
        localMedia = new ArrayList<>();
        list = new ArrayList<>();

        // Order matters: send reads levels by index and passes the fourth entry ahead of the first
        // three.
        chooseBeans = new ArrayList<>();
        chooseBeans.add(new EvaluateChooseBean("卫生"));
        chooseBeans.add(new EvaluateChooseBean("速度"));
        chooseBeans.add(new EvaluateChooseBean("态度"));
        chooseBeans.add(new EvaluateChooseBean("服务", "(使用手套、脚套、一次性毛巾)"));

        startCount = 5f;
        // Keeps startCount and the score label in step with the bar; the label shows the float,
        // e.g. 4.5, while send truncates it to 4.
        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                startCount = RatingCount;
                starScore.setText("" + startCount);
            }
        });

        // Item callbacks are empty; selection is read later from each bean's isSelect in send.
        adapter = new EvaluateLevelAdapter(context, list, true, new RecyclerViewItemClickHelp<EvaluateTagBean>() {
            @Override
            public void onItemClick(int posi, int tag, EvaluateTagBean data) {

            }

            @Override
            public void onViewClick(int viewtag, EvaluateTagBean data) {

            }
        });

        evaluateChooseAdapter = new EvaluateChooseAdapter(context, chooseBeans, null);

        chooseList.setLayoutManager(new LinearLayoutManager(context));
        chooseList.setNestedScrollingEnabled(false);
        chooseList.setAdapter(evaluateChooseAdapter);

        levelList.setLayoutManager(new GridLayoutManager(context, 3));
        levelList.addItemDecoration(new EvaluateRecylerviewItemDecoration(3, 38, 12, false));
        levelList.setAdapter(adapter);


        // Starts with a single empty string so the grid shows only the add slot.
        photos = new ArrayList<>();
        photos.add("");
        photoSelecteAdapter = new PhotoSelecteDeleteAdapter(context, photos, null, R.layout.view_after_photo, new PhotoSelecteDeleteAdapter.AdapterHelpter() {
            @Override
            public void onBindViewHolder(PhotoSelecteDeleteAdapter.ViewHolder holder, int position) {
                // An empty entry is the add slot: it shows the upload icon and hides the close
                // button.
                if (StringUtils.empty(photos.get(position))) {
                    holder.content.setImageResource(R.mipmap.icon_sczp);
                    holder.close.setVisibility(View.GONE);
                } else {
                    GlideUtil.loadImageCenterCrop(context, photos.get(position), holder.content);
                    holder.close.setVisibility(View.VISIBLE);
                }

                holder.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes from both lists at the same index to keep them aligned. For
                        // example, with three photos and no add slot, removing one leaves two, and
                        // the add slot is re-added because the last entry is a real path.
                        photos.remove(position);
                        localMedia.remove(position);
                        if(photos.size()<MAX_PHOTO&&!StringUtils.empty(photos.get(photos.size()-1))){
                            photos.add("");
                        }
                        photoSelecteAdapter.notifyDataSetChanged();
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the add slot asks for camera or gallery and records the choice
                        // in photoType; tapping a photo previews localMedia starting at that
                        // position.
                        if (StringUtils.empty(photos.get(position))) {
                            DialogManager.showSelectPhotoDialog(context, new DialogManager.OnItemSelect() {
                                @Override
                                public void select(int ItemType) {
                                    switch (ItemType) {
                                        case 0:
                                            photoType = 0;
                                            PictureUtils.startCamer(EvaluateActivity.this, false);
                                            break;
                                        case 1:
                                            photoType = 1;
                                            // The current selection is passed in, and the returned
                                            // list replaces localMedia in onActivityResult.
                                            PictureUtils.startGallery(EvaluateActivity.this, MAX_PHOTO,localMedia);
                                            break;
                                    }
                                }
                            });
                        }else{
                            PictureUtils.preview(EvaluateActivity.this,position,localMedia);
                        }
                    }
                });
            }
        });

        photoList.setLayoutManager(new GridLayoutManager(context, 3));
        photoList.setAdapter(photoSelecteAdapter);

        // Views stay empty until the response arrives.
        getData();

        // Shown on submit; every send and upload outcome closes it.
        dialog=new CustomAlertDialog(context,"提交中...");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null list from the picker changes state; otherwise the result is ignored.
        List<LocalMedia>localMediaList= PictureUtils.onActivityResult2(requestCode, resultCode, data);
        if(localMediaList!=null){
            // Camera results are appended to what is held, while a gallery result replaces it.
            if(photoType==0){
                localMedia.addAll(localMediaList);
            }else{
                localMedia.clear();
                localMedia.addAll(localMediaList);
            }
            // photos is rebuilt from localMedia, preferring the compressed path, then the cropped
            // path, then the original.
            photos.clear();
            for(LocalMedia local:localMedia){
                if(local.isCompressed()){
                    photos.add(local.getCompressPath());
                }else if(local.isCut()){
                    photos.add(local.getCutPath());
                }else {
                    photos.add(local.getPath());
                }
            }
            // Re-adds the add slot while under the cap; e.g. two picks give [p1, p2, ""], while
            // three give no slot.
            if(photos.size()<MAX_PHOTO){
                photos.add("");
            }
            photoSelecteAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ibtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
        }
    }

    /**
     * Requests the assessment info for this order and product as the logged-in member. On success
     * it stores the result and fills the views; on failure it only shows the error message.
     */
    private void getData() {
        send(Api.orderApi().
                GetAssessInfo("GetAssessInfo", siteid, orderId,
                        pid, BaseApplication.getInstance().getUser_2().getMid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                toAssessBean = bean.getData("msg", ToAssessBean.class);
                refrush();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * Fills the product, delivery and tag views from toAssessBean, resets the rating display to 5,
     * and replaces list's contents in place so the existing tag adapter sees the new tags.
     */
    private void refrush() {
        GlideUtil.loadImageFitCenter(context, toAssessBean.getImg(), head);
        goodsName.setText(toAssessBean.getSaleName());
        goodsType.setText(toAssessBean.getPropValues());
        ratingbar.setStar(5);
        starScore.setText("5.0");
        username.setText(toAssessBean.getTrueName());
        list.clear();
        list.addAll(toAssessBean.getLable());
        adapter.notifyDataSetChanged();
        GlideUtil.loadImageFitCenter(context, toAssessBean.getHeadImg(), avatar);
        arriveTime.setText(toAssessBean.getSignTime());
        estimateArriveTime.setText(toAssessBean.getTotalTime() + "分钟");
        getJfCount.setText("本次评价将获得" + toAssessBean.getSalejf() + "积分");
    }

    /**
     * 评价商品
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // Empty review text stops the submit with a prompt, and nothing is sent.
        if (StringUtils.empty(evaluateContent.getText().toString())) {
            ToolsUtils.showToast(context, "请填写评价内容");
            return;
        }

        StringBuffer buffer = new StringBuffer();
        for (EvaluateTagBean bean : list) {
            if (bean.isSelect()) {
                buffer.append(bean.getDatalable());
                buffer.append(",");
            }
        }

        // Without picked photos the review goes out with no images; otherwise photos upload first
        // and send runs from the upload callback.
        if (localMedia == null || localMedia.isEmpty()) {
            dialog.show();
            send(null);
        } else {
            dialog.show();
            uploadFile();
        }
    }

    /**
     * Builds and posts the review; backList holds the uploaded image references, or is null when
     * there are none.
     */
    private void send(ArrayList<String> backList) {

        String mid = BaseApplication.getInstance().getUser_2().getMid();
        // The rating is truncated, not rounded: 4.5 stars becomes "4".
        String pf = String.valueOf((int) startCount);
        String pj = evaluateContent.getText().toString();

        StringBuffer buffer = new StringBuffer();
        for (EvaluateTagBean bean : list) {
            if (bean.isSelect()) {
                buffer.append(bean.getDatalable());
                buffer.append(",");
            }
        }
        // Drops the trailing comma, so "A,B," becomes "A,B"; with no tag selected the tag argument
        // is null.
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        } else {
            buffer = null;
        }

        // Emoji are stripped before Base64 encoding, then any line breaks in the encoded text are
        // removed so the value is one line.
        String pj1 = StringUtils.strToBase64(EmojiParser.removeAllEmojis(pj));
        pj1 = pj1.replaceAll("\n", "");
        // One word per category: levels 1, 2 and 3 map to the three words, and any other level
        // gives an empty string.
        String[] levels = new String[4];
        for (int i = 0; i < chooseBeans.size(); i++) {
            int level = chooseBeans.get(i).getLevel();
            String l = "";
            if (level == 1) {
                l = "差";
            } else if (level == 2) {
                l = "一般";
            } else if (level == 3) {
                l = "满意";
            }
            levels[i] = l;
        }

        // Up to three uploaded entries fill the three image arguments in order, with missing ones
        // null; e.g. two entries give img1, img2, null. The category words go fourth entry first,
        // then the first three.
        if (backList != null && !backList.isEmpty()) {
            send(Api.orderApi().
                    AssessForProduct("AssessForProduct", siteid, mid, orderId, pid, pf, pj1,
                            backList.size() >= 1 ? backList.get(0) : null,
                            backList.size() >= 2 ? backList.get(1) : null,
                            backList.size() >= 3 ? backList.get(2) : null,
                            levels[3], levels[0], levels[1],
                            levels[2], buffer == null ? null : buffer.toString()), false, new BaseConsumer.ConsumerCallBack() {
                @Override
                public void onSuccess(BaseModelBean bean) {
                    // Success shows the server message and closes the screen; failure keeps it
                    // open so the user can submit again.
                    dialog.close();
                    ToolsUtils.showToast(context, bean.getMsg());
                    finish();
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    dialog.close();
                    showToast(errorMsg);
                }
            });
        } else {
            // The same request, with all three image arguments null.
            send(Api.orderApi().
                    AssessForProduct("AssessForProduct", siteid, mid, orderId, pid, pf, pj1,
                            null,
                            null,
                            null,
                            levels[3], levels[0], levels[1],
                            levels[2], buffer == null ? null : buffer.toString()), false, new BaseConsumer.ConsumerCallBack() {
                @Override
                public void onSuccess(BaseModelBean bean) {
                    dialog.close();
                    ToolsUtils.showToast(context, bean.getMsg());
                    finish();
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    dialog.close();
                    showToast(errorMsg);
                }
            });
        }
    }


    //上传文件
    private void uploadFile() {
        // photos is passed as is, including the trailing empty add slot when present. On success
        // the returned list feeds send; on failure the message is shown and the dialog closes.
        FileUploadCenter fileUploadCenter = new FileUploadCenter((ArrayList) photos, new FileUploadCenter.UploadListener() {
            @Override
            public void onSuccess(ArrayList<String> backList) {
                Log.d("OrderApplyAfterSaleActi", "backList:" + backList);
                send(backList);
            }

            @Override
            public void onFail(String msg) {
                ToolsUtils.showToast(context, msg);
                dialog.close();
            }
        });
        fileUploadCenter.start();
    }

}
