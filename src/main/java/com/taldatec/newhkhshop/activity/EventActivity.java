/*
 * Shows a paged list of events for the app's current city, split into three tabs that map to
 * request types 1, 2 and 3. Tab selection, pull-to-refresh and load-more all go through getdata
 * and share the fields type and pageindex. A response for a type that is no longer selected is
 * ignored. Otherwise page 1 replaces the list and later pages append to it. bindData then toggles
 * the empty view and passes the current type to the adapter. The adapter renders every row
 * according to that single type and adds the image, name and description common to all tabs.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.EventBean;
import com.taldatec.newhkhshop.bean.uibean.TabEntity;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;

public class EventActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * Supplies the city id sent with every list request.
     */
    private BaseApplication app;
    /**
     * Shared by the request callbacks, which fill it, and the adapter, which reads it by row
     * position.
     */
    private ArrayList<EventBean> list = new ArrayList<>();
    /**
     * The last page requested for the current type: it is reset to 1 on a tab switch or refresh,
     * raised by load-more and stepped back when a later page fails.
     */
    private int pageindex;
    /**
     * The selected tab's request type; tab positions 0, 1 and 2 map to 1, 2 and 3, and callbacks
     * compare against it to spot stale responses.
     */
    private int type;
    private MyAdapter myAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public EventActivity() {

    }

    /**
     * Order must match the switch in onTabSelect and the type values the adapter checks: ongoing
     * is type 1, upcoming 2 and ended 3.
     */
    private final String[] mTitles = {"进行中", "即将开始", "已结束"};
    private ArrayList<CustomTabEntity> setTabData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this,toolbar);
        app = (BaseApplication) getApplicationContext();
        ibtnBack.setOnClickListener(this);
        setTabData.add(new TabEntity(mTitles[0]));
        setTabData.add(new TabEntity(mTitles[1]));
        setTabData.add(new TabEntity(mTitles[2]));
        tl1.setTabData(setTabData);
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Resetting the page means the next load-more after a tab switch asks for page 2
                // of the new tab. The old tab's rows stay on screen until the page-1 response
                // clears the list.
                pageindex = 1;
                switch (position) {
                    case 0:
                        type = 1;
                        getdata(type, 1);

                        break;
                    case 1:
                        type = 2;
                        getdata(type, 1);
                        break;
                    case 2:
                        type = 3;
                        getdata(type, 1);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tvTitle.setText("活动");
        // Starts on the first tab, so the initial request is type 1, page 1.
        type = 1;
        pageindex = 1;
        getdata(type, pageindex);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                getdata(type, pageindex);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; if that page fails, onFail steps it back so the next
                // load-more asks for the same page again.
                pageindex = pageindex + 1;
                getdata(type, pageindex);
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
    }

    /**
     * Parameters shadow the fields and are final, so each callback can compare the values it was
     * requested with against the fields' current values.
     */
    private void getdata(final int type, final int pageindex) {
        send(Api.eventApi().GetEventData("getztlist", app.getCityid(), type + "", pageindex + ""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                // Example: the user is on tab 0 and switches to tab 1 before the type 1 response
                // arrives; the field type is then 2, so the old response is dropped without
                // touching the list or the refresh indicators.
                if (type != EventActivity.this.type) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The rows are read from modelBean under the key "msg" as EventBean items.
                ArrayList<EventBean> listData = modelBean.getListData("msg", EventBean.class);
                // Page 1 replaces the rows and later pages append, so a refresh or tab switch
                // never mixes old rows with new ones.
                if (pageindex == 1) {
                    list.clear();
                }
                list.addAll(listData);
                bindData(type);
            }

            @Override
            public void onFail(int code, String msg) {
                // Only a failed later page of the still-selected type is rolled back, and only
                // when no newer page was requested. Example: page 3 fails while pageindex is still
                // 3, so it becomes 2 and the next load-more retries page 3. Page 1 failures and
                // failures after a tab switch or refresh leave it unchanged.
                if (pageindex > 1 && type == EventActivity.this.type && EventActivity.this.pageindex == pageindex) {
                    EventActivity.this.pageindex = pageindex - 1;
                }
                // Both indicators are stopped whichever one started the request, so neither keeps
                // spinning after a failure.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The adapter's type is set before notifyDataSetChanged so that every row is re-rendered for
     * the tab that produced the data.
     */
    public void bindData(int type) {
        if (list.isEmpty()) {
            llNull.setVisibility(View.VISIBLE);
        } else {
            llNull.setVisibility(View.GONE);
        }
        myAdapter.setType(type);
        myAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
        }
    }

    /**
     * Reports the current type as the view type of every row. Holders from different tabs are kept
     * apart in RecyclerView's pool, although every type inflates the same layout.
     */
    class MyAdapter extends RecyclerView.Adapter {
        private int type;

        public void setType(int i) {
            this.type = i;
        }

        @Override
        public int getItemViewType(int position) {
            return type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_item_layout, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                // Ongoing events hide the reminder row entirely; the click listener set here does
                // nothing when tapped.
                if (type == 1) {
                    ((ViewHolder) holder).llTixing.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else if (type == 2) {
                    // Upcoming events show the reminder row with the start time from the same list
                    // entry. INVISIBLE hides the reminder button but keeps its space, and its
                    // click listener does nothing.
                    ViewHolder holder1 = (ViewHolder) holder;
                    holder1.llTixing.setVisibility(View.VISIBLE);
                    holder1.tvTixing.setVisibility(View.INVISIBLE);
                    holder1.tvTxTime.setText("活动将在" + list.get(position).getStarttime() + "开始");
                    holder1.tvTixing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else if (type == 3) {
                    // 显示内容 : 活动已结束，下次记得早点来哦
                    ViewHolder holder1 = (ViewHolder) holder;
                    // Ended events show a fixed message in the reminder row, with the reminder
                    // button hidden but still taking up space.
                    holder1.llTixing.setVisibility(View.VISIBLE);
                    holder1.tvTixing.setVisibility(View.INVISIBLE);
                    holder1.tvTxTime.setText("活动已结束，下次记得早点来哦");
                }
                // Runs for every type: it loads the image with a landscape placeholder used both
                // while loading and on error, then sets the name and description from the same row
                // of the list.
                GlideUtil.loadImageBanner(getApplicationContext(), list.get(position).getImg(), ((ViewHolder) holder).ivEventTu, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                ((ViewHolder) holder).tvEventName.setText(list.get(position).getActivityname());
                ((ViewHolder) holder).tvEventMiaoshu.setText(list.get(position).getDescription());
            }
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so the row count changes only when a response updates the
            // list and notifyDataSetChanged runs.
            return list.size();
        }

        /**
         * Its fields are filled by the generated binding, which ButterKnife.bind triggers on the
         * inflated row view.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_event_tu)
            ImageView ivEventTu;
            @BindView(R.id.tv_tixing)
            TextView tvTixing;
            @BindView(R.id.tv_tx_time)
            TextView tvTxTime;
            @BindView(R.id.ll_tixing)
            LinearLayout llTixing;
            @BindView(R.id.tv_event_name)
            TextView tvEventName;
            @BindView(R.id.tv_event_miaoshu)
            TextView tvEventMiaoshu;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

}
