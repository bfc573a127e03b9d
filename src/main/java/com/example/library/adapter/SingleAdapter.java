/*
 * Adapter base for lists whose rows all share one layout. It always uses the single-layout
 * constructor and binds through the inherited path unchanged.
 */
package com.example.library.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

public abstract class SingleAdapter<T> extends BaseRecylerAdapter<T> {
    public SingleAdapter(Context context, List<T> data, int layoutRes) {
        super(context, data, layoutRes);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
    }
}
