/*
 * Shows a read-only view of a review the user already submitted for one order item. onCreate wires
 * fixed rating rows, tag and photo lists to empty or default lists and then calls getData. getData
 * requests the review by site, order, item and member id. On success it stores the result in
 * toAssessBean and calls refrush, which fills the views and rewrites those shared lists in place
 * before notifying each adapter. The adapters keep references to the lists, so the lists are
 * cleared and refilled rather than replaced.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.EvaluateChooseAdapter;
import com.taldatec.newhkhshop.adapter.EvaluateLevelAdapter;
import com.taldatec.newhkhshop.adapter.PhotoSelecteAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.EvaluateChooseBean;
import com.taldatec.newhkhshop.bean.EvaluateTagBean;
import com.taldatec.newhkhshop.bean.ToAssessBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.DateUtil;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.PictureUtils;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.EvaluateRecylerviewItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LookEvaluateActivity extends BaseActivity {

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
    TextView evaluateContent;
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
    @BindView(R.id.level_hint)
    TextView levelHint;

    /**
     * Shows the submitted tags held in list, in a three-column grid that cannot be clicked.
     */
    private EvaluateLevelAdapter adapter;
    private List<EvaluateTagBean> list;
    private List<String> photos;
    private String orderId;
    private String pid;
    private EvaluateChooseAdapter evaluateChooseAdapter;
    /**
     * Four rating rows whose order sets the indexes that refrush passes to choose: 0 hygiene, 1
     * speed, 2 attitude, 3 service.
     */
    private List<EvaluateChooseBean> chooseBeans;
    PhotoSelecteAdapter photoSelecteAdapter;
    private CustomAlertDialog dialog;
    private String siteid;
    private ToAssessBean toAssessBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_evaluate);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("我的评价");
        orderId = getIntent().getStringExtra("orderid");
        pid = getIntent().getStringExtra("pid");
        siteid = BaseApplication.getInstance().getCityid();
        list = new ArrayList<>();
        photos = new ArrayList<>();
        // Turns the review text view into plain display, since this screen only shows the review.
        evaluateContent.setEnabled(false);
        evaluateContent.setClickable(false);
        evaluateContent.setFocusable(false);

        chooseBeans = new ArrayList<>();
        chooseBeans.add(new EvaluateChooseBean("卫生"));
        chooseBeans.add(new EvaluateChooseBean("速度"));
        chooseBeans.add(new EvaluateChooseBean("态度"));
        chooseBeans.add(new EvaluateChooseBean("服务", "(使用手套、脚套、一次性毛巾)"));

        // There is no listener and look mode is on, so the rating rows show a level without
        // offering a choice.
        evaluateChooseAdapter = new EvaluateChooseAdapter(context, chooseBeans, null);
        evaluateChooseAdapter.setLook(true);

        chooseList.setLayoutManager(new LinearLayoutManager(context));
        chooseList.setNestedScrollingEnabled(false);
        chooseList.setAdapter(evaluateChooseAdapter);

        // The click callbacks are empty on purpose: the tags only display what was submitted.
        adapter = new EvaluateLevelAdapter(context, list, false, new RecyclerViewItemClickHelp<EvaluateTagBean>() {

            @Override
            public void onItemClick(int position, int type, EvaluateTagBean data) {

            }

            @Override
            public void onViewClick(int id, EvaluateTagBean data) {

            }
        });
        levelList.setLayoutManager(new GridLayoutManager(context, 3));
        levelList.addItemDecoration(new EvaluateRecylerviewItemDecoration(3, 38, 12, false));
        levelList.setAdapter(adapter);

        photoSelecteAdapter = new PhotoSelecteAdapter(context, photos, new RecyclerViewItemClickHelp<String>() {

            @Override
            public void onItemClick(int position, int childPosition, String data) {

            }

            @Override
            public void onViewClick(int id, String data) {

            }
        }, R.layout.evaluate_photo_item, new PhotoSelecteAdapter.AdapterHelpter() {
            @Override
            public void onBindViewHolder(PhotoSelecteAdapter.ViewHolder viewHolder, int position) {
                // The position indexes photos, which refrush fills only with non-empty URLs.
                GlideUtil.loadImageCenterCrop(context, photos.get(position), viewHolder.content);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty strings are dropped before the preview. The position passed along
                        // still indexes photos, so it lines up with this filtered list only while
                        // photos holds no empty entries.
                        List<String> list = new ArrayList();
                        for (String s : photos) {
                            if (!s.equals("")) {
                                list.add(s);
                            }
                        }
                        PictureUtils.preview_(context, position, list);
                    }
                });
            }
        });

        photoList.setLayoutManager(new GridLayoutManager(context, 3));
        photoList.setAdapter(photoSelecteAdapter);

        dialog = new CustomAlertDialog(context);
        getData();
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        // The request is keyed by city site id, order id, item id and the logged-in member id. The
        // answer is read from the "msg" field of the reply. refrush reads toAssessBean without a
        // null check, so it is called only from this success path. On failure the server's message
        // is shown as a toast and the views stay empty.
        send(Api.orderApi().GetAssessInfo("GetAssessInfo", siteid, orderId, pid, BaseApplication.getInstance().getUser_2().getMid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                toAssessBean = bean.getData("msg", ToAssessBean.class);
                refrush();
            }

            @Override
            public void onFail(int errcode, String errmsg) {
                ToolsUtils.showToast(context, errmsg);
            }
        });
    }

    private void refrush() {
        GlideUtil.loadImageFitCenter(context, toAssessBean.getImg(), head);
        goodsName.setText(toAssessBean.getSaleName());
        goodsType.setText(toAssessBean.getPropValues());
        // The score must be a numeric string, because parseFloat throws on null or other text. The
        // same string is shown unchanged as the score text.
        ratingbar.setStar(Float.parseFloat(toAssessBean.getScore()));
        starScore.setText(toAssessBean.getScore() + "");
        username.setText(toAssessBean.getTrueName());
        adapter.notifyDataSetChanged();
        GlideUtil.loadImageFitCenter(context, toAssessBean.getHeadImg(), avatar);

        // The sign time arrives as "yyyy/MM/dd HH:mm:ss" and is shown as "yyyy-MM-dd HH:mm", with
        // dashes and no seconds. If parsing fails, the arrival time text is left unchanged.
        try {
            Date date = (new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")).parse(toAssessBean.getSignTime());
            String str = (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(date);
            arriveTime.setText(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str;
        // A non-empty psTime must parse as an integer before DateUtil formats it. An empty one
        // leaves only the label prefix.
        if (!StringUtils.empty(toAssessBean.getPsTime())) {
            str = DateUtil.getTimeRangeByM(Integer.parseInt(toAssessBean.getPsTime()));
        } else {
            str = "";
        }
        estimateArriveTime.setText("配送时长:" + str);
        // The review text is stored Base64-encoded and is decoded for display.
        evaluateContent.setText(StringUtils.base64ToStr(toAssessBean.getContents()));

        // The photo list is rebuilt from at most three image fields, skipping empty ones, so it
        // holds zero to three URLs.
        photos.clear();
        if (!StringUtils.empty(toAssessBean.getImg1())) {
            photos.add(toAssessBean.getImg1());
        }
        if (!StringUtils.empty(toAssessBean.getImg2())) {
            photos.add(toAssessBean.getImg2());
        }
        if (!StringUtils.empty(toAssessBean.getImg3())) {
            photos.add(toAssessBean.getImg3());
        }
        photoSelecteAdapter.notifyDataSetChanged();
        // Each answer is written into the row at the index given by the chooseBeans order built in
        // onCreate.
        choose(3, toAssessBean.getService());
        choose(0, toAssessBean.getWeisheng());
        choose(1, toAssessBean.getSudu());
        choose(2, toAssessBean.getTaidu());
        evaluateChooseAdapter.notifyDataSetChanged();

        String str1 = toAssessBean.getMark();
        list.clear();
        // The mark string is a comma-separated tag list, so "a,b" gives two selected tags. A
        // string of only commas splits into an empty array and adds no tags. No marks at all hides
        // the tag hint.
        if (!StringUtils.empty(str1)) {
            String strings[] = str1.split(",");
            if (strings.length > 0) {
                for (String s : strings) {
                    EvaluateTagBean evaluateTagBean = new EvaluateTagBean();
                    evaluateTagBean.setSelect(true);
                    evaluateTagBean.setDatalable(s);
                    list.add(evaluateTagBean);
                }
            }
        } else {
            levelHint.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
        // The points value is concatenated as-is into the points message.
        getJfCount.setText("本次评价获得" + toAssessBean.getSalejf() + "积分");
    }

    /**
     * Maps a rating word to a row level: null gives 0, "差" 1, "一般" 2 and "满意" 3. Any other word
     * leaves the row's previous level untouched.
     */
    private void choose(int i, String str) {
        if (str == null) {
            chooseBeans.get(i).setLevel(0);
        } else if (str.equals("差")) {
            chooseBeans.get(i).setLevel(1);
        } else if (str.equals("一般")) {
            chooseBeans.get(i).setLevel(2);
        } else if (str.equals("满意")) {
            chooseBeans.get(i).setLevel(3);
        }
    }

}
