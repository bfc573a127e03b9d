/*
 * Base RecyclerView adapter that binds a list of items to BaseViewHolder rows. It uses either one
 * layout for every row or a map from view type to layout. onCreateViewHolder picks the layout, and
 * onBindViewHolder delegates to the abstract bindView. With a map, subclasses must override
 * getItemViewType, since RecyclerView's default returns 0 for every position.
 */
package com.example.library.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<T> data;
    private int layoutRes;
    private Map<Integer, Integer> layoutResMap;

    public BaseRecylerAdapter(Context context, List<T> data, @LayoutRes int layoutRes) {
        this.context = context;
        this.data = data;
        this.layoutRes = layoutRes;
    }

    public BaseRecylerAdapter(Context context, List<T> data,Map<Integer, Integer> layoutResMap) {
        this.context = context;
        this.data = data;
        this.layoutResMap = layoutResMap;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (layoutResMap != null) {
            // The map must contain viewType; a missing key unboxes null and throws.
            int layoutRes = layoutResMap.get(viewType);
            return new BaseViewHolder(getView(layoutRes, parent, false));
        } else {
            return new BaseViewHolder(getView(layoutRes, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int i) {
        bindView(viewHolder, i);
    }

    public T getItem(int i) {
        return data.get(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (data == null)
            return 0;
        return data.size();
    }

    public View getView(@LayoutRes int layout, ViewGroup viewGroup, boolean root) {
        // Inflates with attach false so RecyclerView adds the row itself, while the parent still
        // supplies layout params.
        return LayoutInflater.from(context).inflate(layout, viewGroup, root);
    }

    public abstract void bindView(@NonNull BaseViewHolder holder, int i);
}
