package com.taldatec.newhkhshop.callback;

/**
 * Click callbacks of the app's RecyclerView adapters.
 */
public interface RecyclerViewItemClickHelp<T> {
    void onItemClick(int viewId, int position, T t);

    void onViewClick(int position, T t);
}
