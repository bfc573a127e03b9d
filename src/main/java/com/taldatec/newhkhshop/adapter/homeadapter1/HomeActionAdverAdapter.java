/*
 * Shows one activity advertisement image as a single-row vlayout section and forwards taps to the
 * supplied RecyclerViewItemClickHelp. Since getItemCount is 1, onBindViewHolder only ever reads
 * the list's first element. It loads that element's image through Constants.getUrlStr and Glide
 * and leaves the reaction to a tap to the caller.
 */
package com.taldatec.newhkhshop.adapter.homeadapter1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页活动广告适配
 */
public class HomeActionAdverAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Context context;
    private RecyclerViewItemClickHelp<ClassDet> clickHelp;
    private List<ClassDet> list = null;
    private LayoutHelper layoutHelper;
    private int viewType;

    public HomeActionAdverAdapter(Context context, int viewType , ArrayList<ClassDet> data,
                                  RecyclerViewItemClickHelp<ClassDet> clickHelp) {
        this.context = context;
        this.viewType=viewType;
        this.list = data;
        this.clickHelp = clickHelp;
        // Always null during construction; the helper is limited to one item to match
        // getItemCount.
        if (layoutHelper == null) {
            layoutHelper = new LinearLayoutHelper();
            //设置item数量
            layoutHelper.setItemCount(1);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_commend_action_adver_layout, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {

        // position is always 0 here, so this is the list's first entry.
        final ClassDet classDet = list.get(position);
        // 顶部活动
        ImageView product_image = holder.getView(R.id.top_image);
        GlideUtil.loadImageBanner(context, Constants.getUrlStr(classDet.getImg()), product_image);
        product_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller receives the clicked view's id, which is R.id.top_image, plus the
                // position and entry. One callback can therefore tell this image apart from other
                // views it handles.
                clickHelp.onItemClick(v.getId(), position, classDet);
            }
        });
    }
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Fixed at one row no matter how many entries the list holds.
        return 1;
    }
}
