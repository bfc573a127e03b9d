/*
 * Lists people in a RecyclerView with a single row type: getItemViewType returns 0 for every
 * position, and onCreateViewHolder always inflates the top-item layout into a TopViewHolder. Each
 * bind writes the person's type name into the row and sets a row click that hands the position and
 * bean to clickHelp.onViewClick. setList swaps the backing list that getItem reads from.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.PeopleItemBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class PeopleListAdapter extends RecylerViewBaseAdapter<PeopleItemBean> {

    private String tag="";

    /**
     * Only the reference changes; RecyclerView redraws the rows only after one of the adapter's
     * notify methods is called.
     */
    public void setList(List<PeopleItemBean> list) {
        this.data = list;
    }

    public PeopleListAdapter(Context context, List<PeopleItemBean> data, RecyclerViewItemClickHelp<PeopleItemBean> clickHelp) {
        super(context, data, clickHelp);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopViewHolder(getView(R.layout.fragment_peoplelist_top_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final PeopleItemBean bean = getItem(position);
        if (holder instanceof TopViewHolder) {
            String typeName = "";
            if (bean.getTypeName() == null){
                typeName="";
            }else {
                typeName = bean.getTypeName();
            }
            SpannableString ss = new SpannableString("最后位置: " + typeName);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_no_011)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_no_003)), 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ((TopViewHolder) holder).name.setText(bean.getTypeName());
        }
        // The listener is set outside the instanceof check, so every row is clickable whatever its
        // holder type. The position and bean it passes are those of the bind that set it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickHelp.onViewClick(position, bean);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 0;

    }
}
