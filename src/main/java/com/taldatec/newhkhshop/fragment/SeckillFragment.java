/*
 * Shows one page-by-page list of flash-sale items for the activity passed in the fragment
 * arguments, under a countdown and a label that the server chooses. viewInit wires up
 * pull-to-refresh, load-more and countdown expiry. Those three triggers, plus dataInit and
 * onRestart(), all funnel into getadata with the shared pageindex. Its success callback merges the
 * page into the shared list, switches between the empty and data layouts, restarts the countdown
 * and tells the adapter to redraw. The adapter reads the same list and opens a detail screen on
 * tap. onCreate must run first, because every request sends at.getId().
 */
package com.taldatec.newhkhshop.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ActicityTitle;
import com.taldatec.newhkhshop.bean.ClassShopDet;
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.widget.CountdownTextView;
import com.taldatec.newhkhshop.widget.RecycleViewDivider;

import java.util.ArrayList;

public class SeckillFragment extends BaseFragment implements OnActivityRestartCallFragment  {


    @BindView(R.id.tv_time)
    CountdownTextView tvTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyAdapter myAdapter;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_name_time)
    TextView tvNameTime;
    Unbinder unbinder;
    /**
     * Backing store shared by getadata, which fills it, and MyAdapter, which reads every row and
     * click from it.
     */
    private ArrayList<ClassShopDet> list = new ArrayList<>();
    /**
     * The activity this screen lists; its id goes into each request and its flag sets the
     * adapter's view type.
     */
    private ActicityTitle at;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The next page to request, starting at 1; load-more raises it and a failed load-more lowers
     * it back.
     */
    private int pageindex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a serializable under "arg"; without arguments this line throws
        // before any view exists.
        at = (ActicityTitle)getArguments().getSerializable("arg");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.seckill_fragment_layout;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void viewInit() {
        pageindex = 1;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the success handler clear the list, so a refresh
                // replaces the rows rather than appending to them.
                pageindex = 1;
                getadata();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onFail undoes this, so a failed load-more
                // retries the same page next time.
                ++pageindex;
                getadata();
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 5, getResources().getColor(R.color.qianhuise)));
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
        // This first listener restarts from page 1. After a successful load with a positive time
        // it is replaced by one that also restarts from page 1.
        tvTime.setOnTimeCompleteListener(new CountdownTextView.OnTimeCompleteListener() {
            @Override
            public void onTimeComplete() {
                pageindex = 1;
                getadata();
            }
        });
    }

    @Override
    public void dataInit() {
        // First load, using the page 1 set in viewInit.
        getadata();
    }

    private void getadata(){
        // The page number is sent as a string, for example "2" when pageindex is 2.
        send(Api.eventApi().GetSeckillData("getmslist",at.getId(),pageindex+""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                // Both spinners are stopped on every success, whichever gesture started the
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The response carries the item list under "msg", a label switch under "msg1" and
                // a remaining time under "msg2".
                ArrayList<ClassShopDet> msg = modelBean.getListData("msg", ClassShopDet.class);
                String msg1 = (String) modelBean.getData().get("msg1");
                String time = (String) modelBean.getData().get("msg2");
                // Page 1 replaces the list and later pages append to it: 10 rows plus a second
                // page of 10 gives 20.
                if(pageindex==1){
                    list.clear();
                }
                list.addAll(msg);
                // With no rows, only the empty layout shows, and the label, countdown and adapter
                // are left as they were.
                if(list.size()==0){
                    llNull.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                }else{
                    llData.setVisibility(View.VISIBLE);
                    llNull.setVisibility(View.GONE);

                    // "1" selects the "time until the sale starts" label; any other value selects
                    // the "time until it ends" label.
                    if(msg1.equals("1")){
                        tvNameTime.setText("距开抢时间：");
                    }else{
                        tvNameTime.setText("距结束时间：");
                    }
                    long syTime = Long.valueOf(time);
                    // Only a positive remaining time restarts the countdown; zero or a negative
                    // value leaves the current countdown as it is.
                    if(syTime>0){
                        tvTime.clearComposingText();
                        tvTime.stop();
                        tvTime.initTime(syTime);
                        tvTime.start();
                        // On expiry this reloads from page 1.
                        tvTime.setOnTimeCompleteListener(new CountdownTextView.OnTimeCompleteListener() {
                            @Override
                            public void onTimeComplete() {
                                pageindex = 1;
                                getadata();
                            }
                        });
                    }
                    // The view type comes from the activity's flag parsed as an int, so a
                    // non-numeric flag throws here.
                    myAdapter.setType(Integer.valueOf(at.getFlag()));
                    myAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment from load-more; a failed page 1 stays at 1.
                if(pageindex>1){
                    --pageindex;
                }
            }
        });
    }

    @Override
    public void visibleDataInit() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Renders the outer list; each row uses the same layout and only its field values differ.
     */
    class MyAdapter extends RecyclerView.Adapter{

        private int type;
        public void setType(int type){
            this.type = type;
        }

        @Override
        public int getItemViewType(int position) {
            return type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seckill_item_layout, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if(holder instanceof ViewHolder){
                ViewHolder viewHolder = (ViewHolder)holder;
                // The reminder text is hidden on every bind, so recycled rows never show it.
                viewHolder.tvTixing.setVisibility(View.INVISIBLE);
                GlideUtil.loadImage(getActivity(),list.get(position).getImg(),viewHolder.ivMiaoshaTu);
                viewHolder.tvName.setText(list.get(position).getSalename());
                viewHolder.tvMiaoshu.setText(list.get(position).getKeys());
                viewHolder.tvXianmaney.setText("¥"+list.get(position).getHdprice());
                viewHolder.tvOldmoney.setText("¥"+list.get(position).getXsprice());
                // setFlags adds strike-through to the existing paint flags, which marks the
                // original price as crossed out.
                viewHolder.tvOldmoney.getPaint().setFlags(viewHolder.tvOldmoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The listener captures the position from bind time and sends that item's pid and
                // id to the detail screen.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("pid",list.get(position).getPid());
                        intent.putExtra("cid",list.get(position).getId());
                        startActivity(intent);
                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Its fields are filled by ButterKnife.bind, which builds the matching
         * ViewHolder_ViewBinding.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.iv_miaosha_tu)
            ImageView ivMiaoshaTu;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_miaoshu)
            TextView tvMiaoshu;
            @BindView(R.id.tv_xianmaney)
            TextView tvXianmaney;
            @BindView(R.id.tv_oldmoney)
            TextView tvOldmoney;
            @BindView(R.id.tv_tixing)
            TextView tvTixing;
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this,view);
            }
        }
    }

    @Override
    public void onRestart(Bundle bundle) {

    }

    @Override
    public void onRestart() {
        // Reloads from page 1, which clears the list first.
        pageindex = 1;
        getadata();
    }
}
