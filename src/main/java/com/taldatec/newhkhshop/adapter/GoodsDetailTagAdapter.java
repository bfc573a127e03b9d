/*
 * Lists the spec groups of a goods item, each row showing a title and a TagFlowLayout of that
 * group's values with at most one selected. Selection state lives in each ShopGuiGe's isTrue
 * string. Binding rebuilds the preselected set from the values marked "true", and the tag
 * adapter's select and unselect callbacks write "true" or "false" back. On each selection change
 * the OnTagSelecetListener, if set, receives the row position and the chosen value, or null when
 * nothing is selected. notifyData rebinds every row from the current flags.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.ShopGuiGe;
import com.taldatec.newhkhshop.bean.ShopGuiGeDet;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GoodsDetailTagAdapter extends RecylerViewBaseAdapter<ShopGuiGeDet> {

    /**
     * Set only by the first constructor. Every use checks it for null first.
     */
    private OnTagSelecetListener tagSelecetListener;

    public GoodsDetailTagAdapter(Context context, List<ShopGuiGeDet> list, OnTagSelecetListener tagSelecetListener) {
        super(context, list, null);
        this.tagSelecetListener = tagSelecetListener;
    }

    /**
     * With this constructor tagSelecetListener stays null, so a selection only updates the isTrue
     * flags and reports nothing.
     */
    public GoodsDetailTagAdapter(Context context, List<ShopGuiGeDet> list, RecyclerViewItemClickHelp<ShopGuiGeDet> recyclerViewItemClickHelp) {
        super(context, list, recyclerViewItemClickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.activity_goods_detail_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder){
            // The cast is unchecked, so a list holding other element types fails only when an
            // element is read. tagdata is final so the anonymous callbacks below can use it.
            final List<ShopGuiGe> tagdata = (List<ShopGuiGe>) getItem(position).getClassSpecValues();

            ((ViewHolder) holder).title.setText(getItem(position).getClassSpecName());
            ((ViewHolder) holder).taglist.setMaxSelectCount(1);
            ((ViewHolder) holder).taglist.setSingleMust(true);
            // A new tag adapter is built on every bind, so a recycled row shows the values of its
            // new position.
            TagAdapter<ShopGuiGe> tagAdapter = new TagAdapter<ShopGuiGe>(tagdata) {
                @Override
                public View getView(FlowLayout parent, int position, ShopGuiGe shopGuiGe) {
                    // Inflated with a null parent, so the layout params declared on the item
                    // layout's root are not applied. That root must be a TextView for the cast.
                    TextView fuwuView = ((TextView) LayoutInflater.from(GoodsDetailTagAdapter.this.context).inflate(R.layout.activity_goods_detail_type_item, null, false));
                    fuwuView.setText(shopGuiGe.getClassSpecValue());
                    return fuwuView;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    // position here is the tag's index within tagdata, not the row position.
                    tagdata.get(position).setIsTrue("true");
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    tagdata.get(position).setIsTrue("false");
                }
            };
            // Collects the indices of values already flagged "true", e.g. flags false,true,false
            // give {1}. getIsTrue must not return null here.
            Set<Integer> hashSet = new HashSet<>();
            for (int i = 0;i<tagdata.size();i++){
                if (tagdata.get(i).getIsTrue().equals("true")){
                    hashSet.add(i);
                }
            }
            // The preselected set is handed to the tag adapter before it is attached, so the
            // layout can read it when it builds the tag views.
            tagAdapter.setSelectedList(hashSet);
            ((ViewHolder) holder).taglist.setAdapter(tagAdapter);
            ((ViewHolder) holder).taglist.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    Iterator<Integer> iterator = selectPosSet.iterator();
                    if (iterator == null){
                        return;
                    }
                    // Only the first index is used. An empty set means the row's choice was
                    // cleared, and null is reported.
                    if (iterator.hasNext()) {
                        int index = iterator.next();
                        ShopGuiGe ges = tagdata.get(index);
                        if (tagSelecetListener != null){
                            // position is the row position captured from onBindViewHolder, not the
                            // tag index.
                            tagSelecetListener.onSelecet(position, ges);
                        }
                    }else {
                        if (tagSelecetListener != null){
                            tagSelecetListener.onSelecet(position, null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Rebinds all rows, which rebuilds each tag adapter and its preselection from the isTrue
     * flags.
     */
    public void notifyData(){
        this.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.taglist)
        TagFlowLayout taglist;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the row index and the chosen value, or null when that row has no selection.
     */
    public interface OnTagSelecetListener {
        void onSelecet(int index, ShopGuiGe shopGuiGe);
    }
}
