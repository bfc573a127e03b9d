/*
 * Callbacks for clicks and long clicks on a whole row or on one view inside it.
 */
package com.example.library.adapter;

public interface RecyclerItemLietener<T> {
    void onItemClick(int position, T t);
    void onItemLongClick(int position, T t);
    void onViewClick(int clickViewId,int position, T t);
    void onViewLongClick(int clickViewId,int position, T t);
}
