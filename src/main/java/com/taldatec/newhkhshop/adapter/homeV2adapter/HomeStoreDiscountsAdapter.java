/*
 * Supplies a vlayout section that lays out one row per ClassDet in the given list on a light
 * background, each row inflated from the store-discount item layout. The delegate parent asks
 * onCreateLayoutHelper for the helper built in the constructor and getItemCount for the row count,
 * and both follow the list size.
 */
package com.taldatec.newhkhshop.adapter.homeV2adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.bean.ClassDet;

import java.util.List;

public class HomeStoreDiscountsAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private int viewType;
    private List<ClassDet> bannerList;
    private Context context;
    LinearLayoutHelper layoutHelper;

    public HomeStoreDiscountsAdapter(Context context, List<ClassDet> banner_list, int viewType) {
        this.context = context;
        this.bannerList = banner_list;
        this.viewType = viewType;
        // The field has no initializer, so this branch always runs and each adapter builds its own
        // helper once.
        if (layoutHelper == null) {
            layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(Color.parseColor("#faf7fa"));
            // The helper's item count is fixed from the list size at construction, while
            // getItemCount reads the list each time, so the two match only while the list length
            // stays the same.
            layoutHelper.setItemCount(bannerList.size());
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_v2_store_discounts_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return bannerList.size();
    }
}
