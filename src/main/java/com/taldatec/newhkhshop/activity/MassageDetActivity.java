/*
 * Loads the member's messages of one kind once, when the screen opens, and lists them in a
 * RecyclerView, showing an empty notice when none come back. The type extra chooses the title and
 * which messageApi request is built. A successful reply replaces the list field and then asks the
 * application to update the message count. The inner adapter reads the outer list field on every
 * call.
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
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's messages of one kind: extra type 0 notices (also when no type is given), 1 logistics,
 * 3 bulletins. Opening the list refreshes the unread count.
 */
public class MassageDetActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Rows for the adapter. onSuccess assigns a new list object, which works only because the
     * adapter reads this field each time instead of holding a list of its own.
     */
    private List<Massage> list = new ArrayList<>();
    private MyAdapter adapter;

    /** One message of the reply's msg list. */
    static class Massage {
        String id;
        String title;
        String content;
        String time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massage_det);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        // A missing extra gives 0, and any value other than 1 or 3 also falls through to notices.
        int type = getIntent().getIntExtra("type", 0);
        adapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Read once, before the request. getUser_2() must already hold a user.
        String mid = BaseApplication.getInstance().getUser_2().getMid();
        Observable<String> observable;
        if (type == 1) {
            tvTitle.setText("物流消息");
            // The logistics request also sends the application's city id and a fixed "1".
            observable = Api.messageApi().getWuLiuMassage("getwuliu", BaseApplication.getInstance().getCityid(), "1", mid);
        } else if (type == 3) {
            tvTitle.setText("快报");
            // Bulletins use the same API method as notices, with the action "getkuaibao" instead
            // of "gettongzhi".
            observable = Api.messageApi().getTongZhiMassage("getkuaibao", mid);
        } else {
            tvTitle.setText("通知消息");
            observable = Api.messageApi().getTongZhiMassage("gettongzhi", mid);
        }
        send(observable, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean t) {
                // There is a single page, so the reply replaces the list outright rather than
                // appending to it.
                list = t.getListData("msg", Massage.class);
                adapter.notifyDataSetChanged();
                // Visible only when the reply has no messages: 0 rows shows it, 3 rows hides it.
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // Runs only after a successful load, so a failed load leaves the count as it was.
                BaseApplication.UpdateMessageCount();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // On failure the list stays empty and tvEmpty keeps whatever visibility the layout
                // gave it.
                showToast(msg);
            }
        });
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Passing false for attachToRoot leaves it to the RecyclerView to add the row.
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_massage_det, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            // The position comes from the current list field, so it always matches getItemCount.
            Massage massage = list.get(i);
            holder.tvName.setText(massage.title);
            holder.tvContent.setText(massage.content);
            holder.tvTime.setText(massage.time);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvContent;
            TextView tvTime;

            /**
             * Each view is looked up once per holder and reused every time the holder is rebound.
             */
            ViewHolder(View view) {
                super(view);
                tvName = view.findViewById(R.id.tv_name);
                tvContent = view.findViewById(R.id.tv_content);
                tvTime = view.findViewById(R.id.tv_massage_time);
            }
        }
    }
}
