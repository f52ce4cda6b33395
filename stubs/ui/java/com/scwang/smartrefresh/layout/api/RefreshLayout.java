// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout's RefreshLayout, which no registry reached here serves.
package com.scwang.smartrefresh.layout.api;

/**
 * These methods return void, unlike the library's chainable RefreshLayout.
 */
public interface RefreshLayout {
    void finishRefresh();

    /** Ends the refresh indicator after at most delay ms. */
    void finishRefresh(int delay);

    void finishLoadMore();

    /** Ends the load-more indicator after at most delay ms. */
    void finishLoadMore(int delay);

    /** Ends loading; pull-ups load nothing until the next refresh. */
    void finishLoadMoreWithNoMoreData();
}
