package com.taldatec.newhkhshop.activity;

import android.content.Intent;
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
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.Massagecount;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.RecycleViewDivider;

import java.util.ArrayList;

/**
 * Message center. It shows four category counts as badges, plus a list built from the same
 * entries.
 */
public class  MassageActivity extends BaseActivity implements View.OnClickListener{
    private ArrayList<Massagecount> list=new ArrayList<>();
    @BindView(R.id.tv_tongzhi_count)
     TextView tvTongzhiCount;
    @BindView(R.id.tv_wuliu_count)
   TextView tvWuliuCount;
    @BindView(R.id.tv_youhui_count)
     TextView tvYouhuiCount;
    @BindView(R.id.tv_kuaibo_count)
     TextView tvKuaiboCount;
    @BindView(R.id.ibtn_back)
   ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
   TextView tvLeftText;
    @BindView(R.id.tv_title)
   TextView tvTitle;
    @BindView(R.id.tv_title_right)
   TextView tvTitleRight;
    @BindView(R.id.toolbar)
   RelativeLayout toolbar;
    @BindView(R.id.ll_tongzhi)
   LinearLayout llTongzhi;
    @BindView(R.id.ll_wuliu)
   LinearLayout llWuliu;
    @BindView(R.id.ll_youhui)
   LinearLayout llYouhui;
    @BindView(R.id.ll_kuaibao)
   LinearLayout llKuaibao;
    @BindView(R.id.recyclerView)
   RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massage);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this,toolbar);
        tvTitle.setText("消息");
        ibtnBack.setOnClickListener(this);
        llKuaibao.setOnClickListener(this);
        llTongzhi.setOnClickListener(this);
        llWuliu.setOnClickListener(this);
        llYouhui.setOnClickListener(this);
        // Data loads only when the login check returns true; otherwise no request is sent.
        if(UserManager.getInstance().checkLoginSkipLogin(this))
        getdata();
    }

    private void getdata() {
        // Sends the current city id and the logged-in user's mid. The request is made once per
        // onCreate.
        send(Api.messageApi().getmessagelist("getmessagelist", BaseApplication.getInstance().getCityid(), BaseApplication.getInstance().getUser_2().getMid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean data) {
                // Replaces the field. The adapter reads this field at bind time, so it sees the
                // new list.
                list=data.getListData("msg",Massagecount.class);
                //通知中心
                if("0".equals(list.get(0).getCounts())){
                    tvTongzhiCount.setVisibility(View.GONE);
                }else{
                    tvTongzhiCount.setVisibility(View.VISIBLE);
                    tvTongzhiCount.setText(list.get(0).getCounts());
                }
                //物流
                if("0".equals(list.get(1).getCounts())){
                    tvWuliuCount.setVisibility(View.GONE);
                }else{
                    tvWuliuCount.setVisibility(View.VISIBLE);
                    tvWuliuCount.setText(list.get(1).getCounts());
                }
                //优惠
                if("0".equals(list.get(2).getCounts())){
                    tvYouhuiCount.setVisibility(View.GONE);
                }else{
                    tvYouhuiCount.setVisibility(View.VISIBLE);
                    tvYouhuiCount.setText(list.get(2).getCounts());
                }
                //快报
                if("0".equals(list.get(3).getCounts())){
                    tvKuaiboCount.setVisibility(View.GONE);
                }else{
                    tvKuaiboCount.setVisibility(View.VISIBLE);
                    tvKuaiboCount.setText(list.get(3).getCounts());
                }
                // The adapter and divider are set up on each successful load. getdata runs once
                // from onCreate, so only one divider is added.
                MyAdapter myAdapter = new MyAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recyclerView.addItemDecoration(new RecycleViewDivider(getApplicationContext(), LinearLayoutManager.VERTICAL, 1,getResources().getColor(R.color.qianhuise)));
                recyclerView.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int error, String msg) {
                // On failure only a toast is shown; the badges and the list keep their current
                // state.
                showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ll_tongzhi:
                // The int type matches the badge positions: 0 notice, 1 logistics, 3 bulletin.
                // Offers (position 2) open EventActivity instead, so type 2 is never sent from
                // here.
                Intent intent=new Intent(getApplicationContext(),MassageDetActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            case R.id.ll_wuliu:
                Intent intent1=new Intent(getApplicationContext(),MassageDetActivity.class);
                intent1.putExtra("type",1);
                startActivity(intent1);
                break;
            case R.id.ll_kuaibao:
                Intent intent2=new Intent(getApplicationContext(),MassageDetActivity.class);
                intent2.putExtra("type",3);
                startActivity(intent2);
                break;
            case R.id.ll_youhui:
                startActivity(new Intent(getApplicationContext(),EventActivity.class));
                break;
        }
    }

    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.massage_itemlayout, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The raw Adapter type hands over the base holder class, so it is checked before the
            // cast.
            if (viewHolder instanceof ViewHolder) {
                ((ViewHolder) viewHolder).tvName.setText("好快活"+list.get(i).getCounts());

            }
        }
        @Override
        public int getItemCount() {
            // The list starts empty, so no rows appear until a load succeeds.
            return list.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_kehu)
            ImageView ivKehu;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_massage_time)
            TextView tvMassageTime;


            ViewHolder(View view) {
                super(view);
                // Fills the row's fields through the generated ViewHolder binding.
                ButterKnife.bind(this, view);
            }
        }
    }
}
