/*
 * Holds one row view and, through ButterKnife.bind in its constructor, the TextView with id name
 * found in it. The name field is then ready for an adapter in this package to fill.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;

class TopViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.name)
    TextView name;

    public TopViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
