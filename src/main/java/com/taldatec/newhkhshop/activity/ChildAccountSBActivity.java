/*
 * Shows one month's records for an account in a RecyclerView, fetched with the intent's "smid"
 * extra, the selected type code and a year-month string. onCreate wires the views, sets the month
 * to the current one and starts both the type-list and record requests, and every later reload
 * goes through getData with the stored currentYear and currentMonth. Three inputs change that
 * state and reload: the month picker behind filtrate_layout, the type grid dialog opened from the
 * title's right text, and pull-to-refresh. getData refills the shared list in place and notifies
 * the adapter, so the activity and the adapter work on one list.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.ChildAccountSBAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.ChildAccountRecordSB;
import com.taldatec.newhkhshop.bean.ChildAccountSbBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.dialog.DialogManager;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 水贝使用明细
 */
public class ChildAccountSBActivity extends BaseActivity {


    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.filtrate_layout)
    LinearLayout filtrateLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.current_time)
    TextView currentTime;
    @BindView(R.id.expenditure)
    TextView expenditure;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;


    /**
     * Adapter for the record list, built once in onCreate over list, so list has to be changed in
     * place rather than reassigned.
     */
    private ChildAccountSBAdapter adapter;
    private List<ChildAccountRecordSB> list;
    /**
     * Account id read from the "smid" intent extra and sent unchanged with every record request.
     */
    private String mid;
    /**
     * Type code from the last tapped item in the type dialog; it stays null until a type is
     * chosen, so the first requests go out with a null type.
     */
    private String type;


    /**
     * Selected year and month; the month is 1-based (1 to 12), and together they form the
     * "year-month" string that every getData call builds.
     */
    private int currentYear;
    private int currentMonth;
    /**
     * Types loaded by getTypeData and given to the dialog's TypeAdapter.
     */
    private List<ChildAccountSbBean> typeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must run before setStateBar,
        // which needs the bound toolbar.
        setContentView(R.layout.activity_child_account_sb);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("水贝使用明细");
        tvTitleRight.setText("筛选");
        tvTitleRight.setVisibility(View.VISIBLE);
        mid = getIntent().getStringExtra("smid");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Reloads the same month and type; both getData callbacks close the refresh
                // indicator.
                getData(currentYear + "-" + currentMonth);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Load-more is switched off below and each record request already returns the
                // whole month, so this only closes the indicator after a 2000 ms delay.
                refreshLayout.finishLoadMore(2000, true, false);
            }
        });

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        list = new ArrayList<>();
        typeList = new ArrayList<>();
        // Both click callbacks are empty, so tapping a record row does nothing.
        adapter = new ChildAccountSBAdapter(context, list, new RecyclerViewItemClickHelp<ChildAccountRecordSB>() {
            @Override
            public void onViewClick(int position, ChildAccountRecordSB data) {

            }

            @Override
            public void onItemClick(int position, int column, ChildAccountRecordSB data) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        //获取当前年和月份
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-to-12 month that the picker label
        // and the request string use.
        int month = calendar.get(Calendar.MONTH) + 1;
        currentYear = year;
        currentMonth = month;
        currentTime.setText(year + "年" + month + "月");

        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTypeDialog();
            }
        });
        // Both requests start together. When the type request succeeds it reloads the selected
        // month, so the rows shown come from whichever list response arrives last.
        getTypeData();
        // The request date is not zero-padded: for March the string is the year followed by "-3".
        getData(currentYear + "-" + currentMonth);
    }

    @OnClick({R.id.ibtn_back, R.id.filtrate_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.filtrate_layout:
                showFiltrateDialog();
                break;
        }
    }

    /**
     * 展示筛选框
     */
    private void showFiltrateDialog() {
        DialogManager.showFiltratePop(this, new DialogManager.OnDateSelect() {
            @Override
            public void select(int year, int month) {
                // The label, the stored month and the request are updated together, so a later
                // refresh or type choice reloads the month that is shown.
                currentTime.setText(year + "年" + month + "月");
                currentYear = year;
                currentMonth = month;
                getData(currentYear + "-" + currentMonth);

            }
        });
    }

    /**
     * 获取列表数据
     */
    private void getData(String date) {
        // Each call replaces the whole list with one month's records for mid and type; there is no
        // paging.
        send(Api.userApi().GetMySbLog("GetMySbLog", mid, type, date), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                list.clear();
                // The list is cleared and refilled instead of reassigned because the adapter holds
                // this same list object.
                list.addAll(baseModelBean.getListData("msg", ChildAccountRecordSB.class));
                String srcn = (String) baseModelBean.getData().get("srcn");
                String zccn = (String) baseModelBean.getData().get("zccn");
                expenditure.setText("支出:" + zccn);

                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
                // Emptying the list on failure keeps rows from an earlier month or type from
                // showing under the new selection.
                list.clear();
                adapter.notifyDataSetChanged();
                // Both paths must close the refresh indicator, or a pull-to-refresh would keep
                // spinning.
                refreshLayout.finishRefresh();

            }
        });
    }

    private void getTypeData() {
        send(Api.userApi().GetAssetsType("GetAssetsType"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                typeList.clear();
                typeList.addAll(baseModelBean.getListData("msg", ChildAccountSbBean.class));
                // Reloading here requests the record list again once the types are known, using
                // whatever type is selected by then.
                getData(currentYear + "-" + currentMonth);
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }


    private void showTypeDialog() {
        // The inflated layout's root must itself be a RecyclerView because it is cast directly; it
        // gets four columns with 14 dp white gaps.
        RecyclerView view = (RecyclerView) getLayoutInflater().inflate(R.layout.layout_child_sb_detail, null);
        view.setBackgroundResource(R.color.white);
        view.setNestedScrollingEnabled(false);
        view.setLayoutManager(new GridLayoutManager(context, 4));
        view.addItemDecoration(new GridDividerItemDecoration(ViewUtils.dip2px(context, 14), getResources().getColor(R.color.white)));
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogFull);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        RecylerViewBaseAdapter adapter = new TypeAdapter(context, typeList, new RecyclerViewItemClickHelp<ChildAccountSbBean>() {
            @Override
            public void onViewClick(int position, ChildAccountSbBean data) {
                // The tapped type's datacode becomes the filter; the month stays as it is, and the
                // list reloads before the dialog closes.
                type = data.getDatacode();
                getData(currentYear + "-" + currentMonth);
                dialog.dismiss();
            }

            @Override
            public void onItemClick(int position, int column, ChildAccountSbBean data) {
            }
        });
        view.setAdapter(adapter);
        dialog.show();
        Window window = dialog.getWindow();
        //去除dialog的默认背景颜色
        window.setBackgroundDrawable(null);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }


    /**
     * Grid adapter for the type dialog: each cell shows a type's datalable as text and passes taps
     * to the click helper's onViewClick.
     */
    class TypeAdapter extends RecylerViewBaseAdapter<ChildAccountSbBean> {
        public TypeAdapter(Context context, List<ChildAccountSbBean> list, RecyclerViewItemClickHelp<ChildAccountSbBean> clickHelp) {
            super(context, list, clickHelp);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Each cell is the root view inflated from child_account_dialog_sb_item.
            return new ViewHolder(getView(R.layout.child_account_dialog_sb_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            if (viewHolder instanceof ViewHolder) {
                ViewHolder holder = (ViewHolder) viewHolder;
                ChildAccountSbBean item = getItem(position);
                holder.textView.setText(item.getDatalable());
                // The listener calls getItem at click time with the position captured at bind
                // time; the activity's callback then sets the type and closes the dialog.
                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickHelp.onViewClick(position, getItem(position));
                    }
                });
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // The item layout's root must be a TextView, or this cast fails when a holder is
                // created.
                textView = (TextView) itemView;

            }
        }
    }


}
