// Stand-in for the SmartRefreshLayout library's load-more listener, written from this app's calls:
// onLoadMore(RefreshLayout) runs when the content reaches its end with load-more enabled.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
