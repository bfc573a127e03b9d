/*
 * An abstract RecyclerView adapter base that keeps the item list, a click helper and a context in
 * public fields for subclasses, which supply the view holders and binding. getItemCount treats a
 * null list as empty, and getView inflates item layouts with the adapter's context.
 */
package com.taldatec.newhkhshop.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public abstract class RecylerViewBaseAdapter<T> extends RecyclerView.Adapter {
    public List<T> data;
    public RecyclerViewItemClickHelp<T> clickHelp;
    public Context context;

    public RecylerViewBaseAdapter(Context context, List<T> data, RecyclerViewItemClickHelp<T> clickHelp) {
        this.clickHelp = clickHelp;
        this.context = context;
        this.data = data;
    }

    public T getItem(int position) {
        // The position is passed straight to the list, with no range or null check.
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    public View getView(int layoutId, ViewGroup parent, boolean bl) {
        // bl is the attachToRoot flag of LayoutInflater.inflate.
        return LayoutInflater.from(this.context).inflate(layoutId, parent, bl);
    }
}
