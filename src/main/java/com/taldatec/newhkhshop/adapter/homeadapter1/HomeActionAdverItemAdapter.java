/*
 * Shows a list of ClassDet entries as image tiles inside a vlayout DelegateAdapter, with one tile
 * per list entry. The tiles are placed by the LayoutHelper the caller passes in. The list is held
 * as given, so the item count and bound images follow what that list holds when the RecyclerView
 * asks. Each tile's image URL is Constants.getUrlStr applied to the entry's img. A tap is
 * forwarded to the caller's click helper together with the entry.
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

public class HomeActionAdverItemAdapter extends DelegateAdapter.Adapter<BaseViewHolder>  {
    private Context context;
    private int viewType;
    private List<ClassDet> list;
    private RecyclerViewItemClickHelp<ClassDet> clickHelp;
    private LayoutHelper layoutHelper;

    public HomeActionAdverItemAdapter (Context context, int viewType, List<ClassDet> list, RecyclerViewItemClickHelp<ClassDet> clickHelp, LayoutHelper layoutHelper) {
        this.context=context;
        this.viewType=viewType;
        this.list=list;
        this.clickHelp=clickHelp;
        this.layoutHelper=layoutHelper;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the caller's helper unchanged; DelegateAdapter uses it to place this adapter's
        // items, so spacing and columns are decided outside this class.
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position inflates the same layout, with attachToRoot false so that the
        // RecyclerView attaches the view itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_commend_action_adver_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // Position indexes straight into the list, so getItemCount and this lookup stay consistent
        // only while the list is not changed between the two calls.
        final ClassDet classDet = list.get(position);
        ImageView item = holder.getView(R.id.item);
        GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(classDet.getImg()),item);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the clicked view's id and the position captured at bind time, so after
                // items move without a rebind the helper still receives the old position.
                clickHelp.onItemClick(v.getId(),position,classDet);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the constructor's viewType, so all holders of this adapter belong
        // to one recycling pool.
        return viewType;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
