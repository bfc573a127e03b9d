/*
 * Shows the gift bag screen: it sets the title, fills a list with two empty strings and hands it
 * to a GiftBagAdapter in a vertical RecyclerView. No data is requested, so the list always has
 * those two entries; the back button, wired through ButterKnife's @OnClick, closes the screen.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.GiftBagAdapter;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftBagActivity extends BaseActivity {


    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refrushlaout)
    SmartRefreshLayout refrushlaout;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;


    private GiftBagAdapter adapter;
    private List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_bag);
        // Binding must come after setContentView so the ids resolve; it also attaches the @OnClick
        // handler below.
        ButterKnife.bind(this);

        ViewUtils.setStateBar(this, toolbar);


        tvTitle.setText("我的礼包");


        list = new ArrayList<>();
        list.add("");
        list.add("");


        adapter = new GiftBagAdapter(context, list, null);
        // A LinearLayoutManager lays the rows out vertically, one per list entry.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);



    }


    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();

    }
}
