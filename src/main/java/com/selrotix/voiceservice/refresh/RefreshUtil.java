package com.selrotix.voiceservice.refresh;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Turns the refresh layout's pull down and pull up into onRefresh() and onLoad() of a screen, and
 * ends the refresh or load once the call returns.
 */
public class RefreshUtil {
    private final OnRefreshListener listener;

    public interface OnRefreshListener {
        void onRefresh();

        void onLoad();
    }

    public RefreshUtil(OnRefreshListener listener) {
        this.listener = listener;
    }

    public RefreshListenerAdapter refreshListenerAdapter() {
        return new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                listener.onRefresh();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                listener.onLoad();
                refreshLayout.finishLoadmore();
            }
        };
    }
}
