package com.taldatec.newhkhshop.callback;

import android.view.View;
import android.view.ViewGroup;

/**
 * Click callbacks of a ListView adapter: a sub view of a row, or the row itself.
 */
public interface ListItemOnClickHelp {
    void onListItemSubViewClick(ViewGroup parent, View view, int position, long id);

    void onListViewItemClick(ViewGroup parent, View view, int position, long id);
}
