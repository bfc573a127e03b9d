/*
 * Shows a refreshable list of coupons, plus an optional banner image, for the category set through
 * setCl, and lets the user claim coupons. getData sends the city id, the member id and the
 * category id in one request. On success it refills the shared list, sets up the banner from msg1
 * and tells MyAdapter to redraw. MyAdapter picks one of three row layouts per coupon from its
 * countdown and claim state, and a claim goes through commitdata, which marks the coupon received
 * so its row switches layout. getData calls cl.getId() without a null check, so setCl has to run
 * before the first load.
 */
package com.taldatec.newhkhshop.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.library.BaseModelBean;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.bean.CouponBean;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.widget.CircleProgressBar;
import com.taldatec.newhkhshop.widget.CountdownTextView;
import com.taldatec.newhkhshop.widget.RecycleViewDivider;

import java.util.ArrayList;

public class CouponFragment extends BaseFragment {
    /**
     * Views of the fragment layout, filled by ButterKnife.bind in onCreateView and released
     * through unbinder in onDestroyView.
     */
    @BindView(R.id.iv_quan_guanggao)
    ImageView ivQuanGuanggao;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    /**
     * Created once in viewInit; getData and commitdata only change list or a coupon and then call
     * notifyDataSetChanged on it.
     */
    private MyAdapter myAdapter;
    private com.taldatec.newhkhshop.bean.Class cl;
    /**
     * Coupons that back MyAdapter; adapter positions index straight into this list, and getData
     * clears and refills it on each successful load.
     */
    private ArrayList<CouponBean> list = new ArrayList<>();

    /**
     * Member id sent with the last load; an empty string when no user is logged in.
     */
    private String mid;
    /**
     * Banner data from the last response that carried msg1; the banner click listener reads this
     * field when tapped, not a copy made at bind time.
     */
    private ClassDet msg1;
    /**
     * Set to true by getData on each successful response.
     */
    private boolean isinitdata =false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVisibleLoadData(true);
    }
    public void setCl(com.taldatec.newhkhshop.bean.Class cl) {
        this.cl = cl;
    }

    @Override
    public void viewInit() {
        // Pull-to-refresh reloads the whole list through getData. There is no paging, so load more
        // is switched off below, and its listener only ends the load-more state after 2000 ms.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshLayout.finishLoadMore(2000, true, false);
            }
        });//本示例没有加载更多功能，因此隐藏
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);

        // The adapter is attached once here; later loads reuse it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 5, getResources().getColor(R.color.qianhuise)));
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void dataInit() {

        // Both this and visibleDataInit run the same full load through getData.
        getData();
    }

    @Override
    public void visibleDataInit() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads the list and the banner in one request. The member id comes from the logged-in user
     * when checkLogin passes; otherwise an empty string is sent.
     */
    private void getData() {
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else {
            mid = "";
        }
        send(Api.couponApi().GetCouponList("GetCouponList", BaseApplication.getInstance().getCityid(), mid, cl.getId()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                isinitdata =true;
                // The response replaces the list instead of adding to it, so repeated refreshes
                // never duplicate rows.
                list.clear();
                // finishRefresh runs on both success and failure, so the refresh header always
                // closes.
                refreshLayout.finishRefresh();
                // A response without a msg key leaves the list empty.
                if (bean.getData().containsKey("msg")) {
                    list.addAll(bean.getListData("msg", CouponBean.class));
                }
                if (bean.getData().containsKey("msg1")) {
                    msg1 = bean.getData("msg1", ClassDet.class);
                }
                // The empty layout shows only when there are no coupons and no banner. For
                // example, a response with msg1 but no msg hides it, because the banner alone
                // counts as content.
                if (list.isEmpty() && msg1 == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
                if (msg1 != null) {
                    ivQuanGuanggao.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageBanner(getActivity(), msg1.getImg(), ivQuanGuanggao, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                    // The click dispatches on msg1.getUrl(). "0" opens the web page with
                    // activityid, "1" opens a product with pid and cid, "2" opens the brand page
                    // with an empty id and the brand in pid, and "4" opens a category by class
                    // number. Any other value, null included, does nothing, because each constant
                    // is compared against the value and not the other way round.
                    ivQuanGuanggao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ("0".equals(msg1.getUrl())) {
                                Intent intent = new Intent(getContext(), SbWebActivity.class);
                                intent.putExtra("activityid", msg1.getUrlID());
                                startActivity(intent);
                            } else if ("1".equals(msg1.getUrl())) {//单个商品
                                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                                intent.putExtra("pid", msg1.getUrlID());
                                intent.putExtra("cid", msg1.getCid());
                                startActivity(intent);
                            } else if ("2".equals(msg1.getUrl())) {//品牌传品牌ID
                                Intent intent = new Intent(getContext(), BigBrandActivity.class);
                                intent.putExtra("name", "全部");
                                intent.putExtra("id", "");
                                intent.putExtra("pid", msg1.getUrlID());
                                startActivity(intent);
                            } else if ("4".equals(msg1.getUrl())) {
                                Intent intent = new Intent(getContext(), ReclassifyActivity.class);
                                intent.putExtra("id", msg1.getClassNo());
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    ivQuanGuanggao.setVisibility(View.GONE);
                }
                // Redraws only after both the list and the banner are set.
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the list and banner keep what the last successful load put there.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fragment's @BindView fields to the returned view and keeps the Unbinder so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, which is the only place unbinder is assigned.
        unbinder.unbind();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.coupon_item_fragment_layout;
    }


    @Override
    public void onRestart() {

    }

    /**
     * Claims one coupon for the logged-in user. It reads the member id without checking login, so
     * callers have to check first, as the ViewHolder2 button does. On success the server message
     * is shown and the coupon is marked received. For example, a coupon with getSurplusTiem() 0
     * and getIsReceive() 0 has view type 3; after setIsReceive(1) the redraw gives type 2, so the
     * row moves from the progress layout to the ViewHolder1 layout. On failure only the error
     * message is shown.
     */
    private void commitdata(String couponId, int pos) {
        final CouponBean coupon = list.get(pos);
        send(Api.couponApi().GetCoupon("ReceiveCouponInfo", BaseApplication.getInstance().getUser_2().getMid(), couponId), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {

                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                // The coupon was taken from the list when the claim was sent.
                coupon.setIsReceive(1);
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Renders list with three row types, each mapped to one holder class: type 1 to ViewHolder
     * with the countdown, type 2 to ViewHolder1, and type 3 to ViewHolder2 with the progress ring
     * and the claim button.
     */
    class MyAdapter extends RecyclerView.Adapter {

        /**
         * Row for a coupon whose getSurplusTiem() is still above zero; tvTime counts down from
         * that value.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_tu)
            ImageView ivTu;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_moneny)
            TextView tvMoneny;
            @BindView(R.id.tv_tixingwo)
            TextView tvTixingwo;
            @BindView(R.id.use_floor)
            TextView useFloor;
            @BindView(R.id.tv_time)
            CountdownTextView tvTime;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Row for a coupon with no countdown left that has been received; tvTixingwo navigates
         * according to the coupon's scope.
         */
        class ViewHolder1 extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_tu)
            ImageView ivTu;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_moneny)
            TextView tvMoneny;
            @BindView(R.id.tv_tixingwo)
            TextView tvTixingwo;
            @BindView(R.id.use_floor)
            TextView useFloor;

            ViewHolder1(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Row for a coupon with no countdown left that has not been received. animator holds the
         * running progress animation so that a later bind can cancel it.
         */
        class ViewHolder2 extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_tu)
            ImageView ivTu;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_moneny)
            TextView tvMoneny;
            @BindView(R.id.progressbar)
            CircleProgressBar progressbar;
            @BindView(R.id.tv_tixingwo)
            TextView tvTixingwo;
            @BindView(R.id.use_floor)
            TextView useFloor;

            ValueAnimator animator;

            ViewHolder2(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        // 1: countdown running, 3: not yet received, 2: received
        @Override
        public int getItemViewType(int position) {
            // The countdown check comes first, so a running countdown wins over the claim state.
            // For example, getSurplusTiem() 30 with getIsReceive() 1 gives 1, 0 with 0 gives 3,
            // and 0 with 1 gives 2; a negative remaining time counts like 0.
            if (list.get(position).getSurplusTiem() > 0) {
                return 1;
            } else if (list.get(position).getIsReceive() == 0) {
                return 3;
            }
            return 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType only returns 1, 2 or 3, so the null return below is never reached.
            if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.coupon_det_layout, parent, false);
                return new ViewHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(context).inflate(R.layout.coupon_det_layout1, parent, false);
                return new ViewHolder1(view);
            } else if (viewType == 3) {
                View view = LayoutInflater.from(context).inflate(R.layout.coupon_det_layout2, parent, false);
                return new ViewHolder2(view);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // All three branches fill the name, amount and image the same way. They differ in the
            // extra view each holder has, in what tvTixingwo does and in the fixed image used for
            // scope 2.
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).tvTixingwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the label and background between the two reminder texts on
                        // screen only; nothing is sent and the coupon is not changed. Any other
                        // text is left as it is.
                        if ("提醒我".equals(((ViewHolder) holder).tvTixingwo.getText().toString().trim())) {
                            ((ViewHolder) holder).tvTixingwo.setText("取消提醒");
                            ((ViewHolder) holder).tvTixingwo.setBackgroundResource(R.drawable.btn_blue);
                        } else if ("取消提醒".equals(((ViewHolder) holder).tvTixingwo.getText().toString().trim())) {
                            ((ViewHolder) holder).tvTixingwo.setText("提醒我");
                            ((ViewHolder) holder).tvTixingwo.setBackgroundResource(R.drawable.btn_red);
                        }
                    }
                });
                ((ViewHolder) holder).tvTime.initTime(list.get(position).getSurplusTiem());
                ((ViewHolder) holder).tvTime.start();
                ((ViewHolder) holder).tvName.setText(list.get(position).getName());
                // Types 0 and 2 show jnum followed by 元. Type 1 shows a tenth of znum,
                // followed by 折. Any other type leaves the text as it was.
                if (list.get(position).getDiscounttype() == 0) {
                    ((ViewHolder) holder).tvMoneny.setText(list.get(position).getJnum() + "元");
                } else if (list.get(position).getDiscounttype() == 1) {
                    ((ViewHolder) holder).tvMoneny.setText(StringUtils.discountRate(list.get(position).getZnum()) + "折");
                } else if (list.get(position).getDiscounttype() == 2) {
                    ((ViewHolder) holder).tvMoneny.setText(list.get(position).getJnum() + "元");
                }
                // The image depends on scope. 1 loads the product image pimg, 2 a fixed mipmap,
                // and 3 loads img, then loads pimg over it when img is empty. 4 loads img, and any
                // other scope loads no image.
                if (list.get(position).getScope() == 1) {
                    GlideUtil.loadImage(getActivity(), list.get(position).getPimg(), ((ViewHolder) holder).ivTu);
                } else if (list.get(position).getScope() == 2) {
                    GlideUtil.loadImage(getActivity(), R.mipmap.image_gw_tyq, ((ViewHolder) holder).ivTu);
                } else if (list.get(position).getScope() == 3) {
                    GlideUtil.loadImage(getActivity(), list.get(position).getImg(), ((ViewHolder) holder).ivTu);
                    if (StringUtils.empty(list.get(position).getImg())) {
                        GlideUtil.loadImage(getActivity(), list.get(position).getPimg(), ((ViewHolder) holder).ivTu);
                    }
                } else if (list.get(position).getScope() == 4) {
                    GlideUtil.loadImage(getActivity(), list.get(position).getImg(), ((ViewHolder) holder).ivTu);
                }
            } else if (holder instanceof ViewHolder1) {
                ((ViewHolder1) holder).tvTixingwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener looks up list at click time, using the position captured
                        // when the row was bound. A coupon with getType() 3 does nothing.
                        // Otherwise scope 1 opens the product with pid and cid, 2 finishes the
                        // hosting activity, 3 opens the category by class number and 4 opens the
                        // brand page with scopeID as pid.
                        if (list.get(position).getType() == 3) {

                        } else if (list.get(position).getScope() == 1) {
                            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                            intent.putExtra("pid", list.get(position).getPid());
                            intent.putExtra("cid", list.get(position).getCid());
                            startActivity(intent);
                        } else if (list.get(position).getScope() == 2) {
                            getActivity().finish();
                        } else if (list.get(position).getScope() == 3) {
                            Intent intent = new Intent(getActivity(), ReclassifyActivity.class);
                            intent.putExtra("id", list.get(position).getClassNo());
                            startActivity(intent);
                        } else if (list.get(position).getScope() == 4) {
                            Intent intent = new Intent(getActivity(), BigBrandActivity.class);
                            intent.putExtra("name", "全部");
                            intent.putExtra("pid", list.get(position).getScopeID());
                            startActivity(intent);
                        }
                    }
                });
                ((ViewHolder1) holder).tvName.setText(list.get(position).getName());
                // Same amount rules as the countdown row.
                if (list.get(position).getDiscounttype() == 0) {
                    ((ViewHolder1) holder).tvMoneny.setText(list.get(position).getJnum() + "元");
                } else if (list.get(position).getDiscounttype() == 1) {
                    ((ViewHolder1) holder).tvMoneny.setText(StringUtils.discountRate(list.get(position).getZnum()) + "折");
                } else if (list.get(position).getDiscounttype() == 2) {
                    ((ViewHolder1) holder).tvMoneny.setText(list.get(position).getJnum() + "元");
                }
                // Same image rules as the countdown row, with a different mipmap for scope 2.
                if (list.get(position).getScope() == 1) {
                    GlideUtil.loadImage(getActivity(), list.get(position).getPimg(), ((ViewHolder1) holder).ivTu);
                } else if (list.get(position).getScope() == 2) {
                    GlideUtil.loadImage(getActivity(), R.mipmap.image_ty_lq, ((ViewHolder1) holder).ivTu);
                } else if (list.get(position).getScope() == 3) {
                    GlideUtil.loadImage(getActivity(), list.get(position).getImg(), ((ViewHolder1) holder).ivTu);
                    if (StringUtils.empty(list.get(position).getImg())) {
                        GlideUtil.loadImage(getActivity(), list.get(position).getPimg(), ((ViewHolder1) holder).ivTu);
                    }
                } else if (list.get(position).getScope() == 4) {
                    GlideUtil.loadImage(getActivity(), list.get(position).getImg(), ((ViewHolder1) holder).ivTu);
                }
            } else if (holder instanceof ViewHolder2) {
                ((ViewHolder2) holder).tvName.setText(list.get(position).getName());
                // Same amount rules as the countdown row.
                if (list.get(position).getDiscounttype() == 0) {
                    ((ViewHolder2) holder).tvMoneny.setText(list.get(position).getJnum() + "元");
                } else if (list.get(position).getDiscounttype() == 1) {
                    ((ViewHolder2) holder).tvMoneny.setText(StringUtils.discountRate(list.get(position).getZnum()) + "折");
                } else if (list.get(position).getDiscounttype() == 2) {
                    ((ViewHolder2) holder).tvMoneny.setText(list.get(position).getJnum() + "元");
                }
                // Same image rules as ViewHolder1, including its scope 2 mipmap.
                if (list.get(position).getScope() == 1) {
                    GlideUtil.loadImage(getActivity(), list.get(position).getPimg(), ((ViewHolder2) holder).ivTu);
                } else if (list.get(position).getScope() == 2) {
                    GlideUtil.loadImage(getActivity(), R.mipmap.image_ty_lq, ((ViewHolder2) holder).ivTu);
                } else if (list.get(position).getScope() == 3) {
                    GlideUtil.loadImage(getActivity(), list.get(position).getImg(), ((ViewHolder2) holder).ivTu);
                    if (StringUtils.empty(list.get(position).getImg())) {
                        GlideUtil.loadImage(getActivity(), list.get(position).getPimg(), ((ViewHolder2) holder).ivTu);
                    }
                } else if (list.get(position).getScope() == 4) {
                    GlideUtil.loadImage(getActivity(), list.get(position).getImg(), ((ViewHolder2) holder).ivTu);
                }
                //进度条
                if (((ViewHolder2) holder).animator != null) {
                    ((ViewHolder2) holder).animator.cancel();
                }
                // The animation runs from 0 to getProportion(). For example, a proportion of 60
                // drives setProgress through values rising to 60 over 2000 ms, slowly at first
                // because of AccelerateInterpolator. Any earlier animator on this holder was
                // cancelled just above, so after a rebind two animations never write to the same
                // progress bar.
                ValueAnimator animator = ValueAnimator.ofInt(0, list.get(position).getProportion());
                ((ViewHolder2) holder).animator = animator;
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // ofInt makes the animated value an Integer, so the cast holds.
                        int value = (int) animation.getAnimatedValue();
                        ((ViewHolder2) holder).progressbar.setProgress(value);
                    }
                });
                animator.setDuration(2000);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.start();
                ((ViewHolder2) holder).tvTixingwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A claim needs a logged-in user. checkLoginSkipLogin gates commitdata,
                        // which reads the member id directly, and the numeric coupon id becomes a
                        // String through concatenation.
                        if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            commitdata(list.get(position).getId() + "", position);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows list, which stays empty until the first successful load.
            return list.size();
        }
    }
}
