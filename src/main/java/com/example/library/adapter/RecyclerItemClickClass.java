/*
 * Implements every callback of RecyclerItemLietener as a no-op, so callers override only the
 * clicks they need.
 */
package com.example.library.adapter;

public class RecyclerItemClickClass<T> implements RecyclerItemLietener<T> {
    @Override
    public void onItemClick(int position, T t) {

    }

    @Override
    public void onItemLongClick(int position, T t) {

    }

    @Override
    public void onViewClick(int position,int id, T t) {

    }

    @Override
    public void onViewLongClick(int position,int id, T t) {

    }
}
