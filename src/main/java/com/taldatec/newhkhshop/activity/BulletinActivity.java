/*
 * Shows a titled list of bulletins decoded into ClassDet items. Each row shows the item's title
 * and detail. A tap starts SbWebActivity and passes, as "activityid", a page address built from
 * that item's UrlID. The list is filled once in onCreate before the adapter is attached. The
 * adapter and the click handler both index it by position, so row positions are list indexes.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 快报: the bulletins the home page passes as extra list (Gson JSON of List&lt;ClassDet&gt;; none
 * leaves the list empty). A tap opens the bulletin's page in SbWebActivity.
 */
public class BulletinActivity extends BaseActivity {
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.lv_bulletin)
    ListView lvBulletin;

    /**
     * Backing data for MyAdapter. It is filled only in onCreate and not changed afterwards, so the
     * count the ListView reads stays the same as the rows it draws.
     */
    private List<ClassDet> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("快报");
        // addAll keeps the same list object that MyAdapter and the item click handler read through
        // the field.
        list.addAll(getBeanlList(getIntent().getStringExtra("list"), ClassDet.class));
        lvBulletin.setAdapter(new MyAdapter());
        lvBulletin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BulletinActivity.this, SbWebActivity.class);
                // The item's UrlID is appended as the id query parameter of a fixed page address.
                // For example, a UrlID of 7 ends the string with "?id=7".
                intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + list.get(position).getUrlID());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked(View view) {
        finish();
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, since the items carry no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The ListView passes back a row it already built when it can. Only new rows inflate
            // item_bulletin, but the two TextViews are looked up again on every call.
            if (convertView == null) {
                convertView = View.inflate(BulletinActivity.this, R.layout.item_bulletin, null);
            }
            TextView title = convertView.findViewById(R.id.tv_bulletin_title);
            TextView detail = convertView.findViewById(R.id.tv_bulletin_detail);
            title.setText(list.get(position).getTitle());
            detail.setText(list.get(position).getDetail());
            return convertView;
        }
    }
}
