// Stand-in for the pull-to-refresh library's listener (not the real library; no registry serves
// it): only what this app calls, written from its callers.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    /** Pulled down at the top; end it with finishRefreshing(). */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Pulled up at the end; end it with finishLoadmore(). */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
