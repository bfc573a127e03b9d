// Stand-in for the SmartRefreshLayout library's refresh listener, written from this app's calls:
// onRefresh(RefreshLayout) runs when a pull-down is released far enough.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
