/*
 * Shows photo rows whose layout and binding can be swapped for each use. The constructor's
 * optional layout replaces the default item_photo_has_delete row, and an optional AdapterHelpter
 * takes over all binding. With neither, every row shows a fixed image and forwards taps to
 * clickHelp.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class PhotoSelecteDeleteAdapter<T> extends RecylerViewBaseAdapter<T> {
    /**
     * -1 marks "no custom layout"; any other value is inflated as a layout resource id.
     */
    private int layout=-1;
    private AdapterHelpter adapterHelpter;

    public PhotoSelecteDeleteAdapter(Context context, List<T> data, RecyclerViewItemClickHelp<T> clickHelp) {
        super(context, data, clickHelp);
    }

    public PhotoSelecteDeleteAdapter(Context context, List<T> data, RecyclerViewItemClickHelp<T> clickHelp,int layout,AdapterHelpter adapterHelpter) {
        super(context, data, clickHelp);
        this.layout=layout;
        this.adapterHelpter=adapterHelpter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layout!=-1){
            return new ViewHolder(getView(layout, parent, false));//如果特殊布局不为空就用特殊布局
        }
        return new ViewHolder(getView(R.layout.item_photo_has_delete, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // When a helper is given it does all of the binding, including any click listeners, and
        // the default image and row click below are not set. The cast holds because
        // onCreateViewHolder only makes ViewHolder instances.
        if ( adapterHelpter!=null){
            adapterHelpter.onBindViewHolder((ViewHolder) holder, position);//如果特殊适配不为空就用特殊适配
        }else if (holder instanceof ViewHolder){
            ((ViewHolder) holder).content.setImageResource(R.mipmap.pinglun_t);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getItem is read at click time, using the position captured at bind time.
                    clickHelp.onViewClick(position, getItem(position));
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        public ImageView content;
        @BindView(R.id.close)
        public ImageView close;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AdapterHelpter{
        void onBindViewHolder(ViewHolder viewHolder, final int position);
    }
}
