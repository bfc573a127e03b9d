/*
 * Places the whole JiFenDuiHuanBean list into a vlayout page as a single item, and that item is
 * itself a vertical RecyclerView. The item is inflated from single_recyleview. Each bind gives the
 * inner list a fresh LinearLayoutManager and a fresh JiFenAdapter built over the same bean list
 * and jifei value. Row clicks in the inner list are passed straight to the clickHelp given here.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.bean.JiFenDuiHuanBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class JiFenDuiHuanListAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private LinearLayoutHelper layoutHelper;
    private Context context;
    private int viewType;
    private List<JiFenDuiHuanBean> miaoShas;
    private RecyclerViewItemClickHelp<JiFenDuiHuanBean> clickHelp;
    private String jifei;

    public JiFenDuiHuanListAdapter(Context context, int viewType, List<JiFenDuiHuanBean> miaoShas, RecyclerViewItemClickHelp<JiFenDuiHuanBean> clickHelp, String jifei) {
        this.context = context;
        this.viewType = viewType;
        this.miaoShas = miaoShas;
        this.clickHelp = clickHelp;
        this.jifei = jifei;
        layoutHelper = new LinearLayoutHelper();
        // One item, matching getItemCount, so the helper lays out the whole section as a single
        // block.
        layoutHelper.setItemCount(1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onBindViewHolder casts the root of this layout to RecyclerView, so that root must be a
        // RecyclerView.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.single_recyleview, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        // With nested scrolling turned off, the outer vlayout list takes the scroll gestures
        // instead of the inner list.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // A new inner adapter is built on each bind, so it always reflects the current miaoShas
        // and jifei. onItemClick from the inner rows is ignored; only onViewClick is forwarded.
        JiFenAdapter homeGoodsAdapter = new JiFenAdapter(context, miaoShas, new RecyclerViewItemClickHelp<JiFenDuiHuanBean>() {

            @Override
            public void onViewClick(int position, JiFenDuiHuanBean bean) {
                clickHelp.onViewClick(position, bean);
            }

            @Override
            public void onItemClick(int viewId, int position, JiFenDuiHuanBean orderBean) {
            }
        },jifei);
        recyclerView.setAdapter(homeGoodsAdapter);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the viewType given to the constructor; since there is only one
        // item, that value is the type of the whole section.
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Always one, whatever the list size; the inner JiFenAdapter counts the beans instead.
        return 1;
    }

}
