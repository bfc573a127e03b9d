package com.taldatec.newhkhshop.callback;

import android.view.View;

/**
 * Item click callback with the clicked view and its position.
 */
public interface MyItemClickListtener {
    void onItemClick(View view, int position);
}
