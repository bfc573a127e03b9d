package com.taldatec.newhkhshop.callback;

import android.view.View;
import android.view.ViewGroup;

/**
 * Click callbacks of an ExpandableListView adapter. A childPosition of -1 means a click on the
 * group row.
 */
public interface ExpandbleListItemOnClickHelp {
    void onListItemSubViewClick(ViewGroup parent, View view, int groupPosition, int childPosition, long viewId);

    void onListViewItemClick(ViewGroup parent, View view, int groupPosition, int childPosition, long viewId);
}
