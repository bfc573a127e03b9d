// Stand-in for the SmartRefreshLayout library's RefreshLayout interface, written from this app's
// calls: the listeners receive it, and one of them calls finishRefresh(int delayMs) through it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);
}
