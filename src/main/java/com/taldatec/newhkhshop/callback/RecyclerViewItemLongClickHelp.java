package com.taldatec.newhkhshop.callback;

/**
 * RecyclerViewItemClickHelp plus a long press on an item.
 */
public interface RecyclerViewItemLongClickHelp<T> extends RecyclerViewItemClickHelp<T> {
    void onViewLongClick(int position, T t);
}
