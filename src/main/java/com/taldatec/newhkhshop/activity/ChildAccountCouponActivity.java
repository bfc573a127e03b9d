/*
 * Shows one sub-account's coupon records for the current calendar month. onCreate reads the
 * sub-account id from the "smid" extra, writes the month heading and sends GetMyTicketLog once,
 * with the period as year and month. Nothing reloads on resume. The inner MyAdapter reads the
 * activity's list field on every count and bind, so the success callback can swap in the reply's
 * list and then notify. Only the back icon is clickable.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ChildAccountRecordCoupon;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A sub-account's (extra smid) coupon records of the current month (GetMyTicketLog, "yyyy-M").
 */
public class ChildAccountCouponActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.current_time)
    TextView currentTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Starts empty so the adapter reports zero rows until the reply arrives; the success callback
     * then replaces the whole reference.
     */
    private List<ChildAccountRecordCoupon> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_account_coupon);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("优惠券使用明细");
        String smid = getIntent().getStringExtra("smid");
        adapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added: January comes back as 0 and is sent as
        // 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        currentTime.setText(year + "年" + month + "月");
        // The period has no zero padding: year Y with March gives "Y-3", not "Y-03". The same year
        // and month numbers fill the heading.
        send(Api.userApi().GetMyTicketLog("GetMyTicketLog", smid, year + "-" + month), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean t) {
                // Replacing the reference is enough, because MyAdapter reads this field through
                // the outer instance on each call and keeps no copy of its own.
                list = t.getListData("msg", ChildAccountRecordCoupon.class);
                adapter.notifyDataSetChanged();
                // An empty reply shows the empty label; otherwise the label is hidden.
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                showToast(msg);
            }
        });
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * An inner (non-static) class so it can read the activity's current list field; it has a
     * single row type.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_child_account_coupon, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            ChildAccountRecordCoupon record = list.get(i);
            holder.name.setText(record.getComName());
            holder.type.setText(record.getAssetsTradeType());
            holder.time.setText(record.getTradeTime());
            // The count is turned into a String so setText shows the number itself.
            holder.count.setText(record.getNums() + "");
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView type;
            TextView time;
            TextView count;

            /**
             * Looks up the four cells once per holder, so binding only has to set text.
             */
            ViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.name);
                type = view.findViewById(R.id.type);
                time = view.findViewById(R.id.time);
                count = view.findViewById(R.id.count);
            }
        }
    }
}
