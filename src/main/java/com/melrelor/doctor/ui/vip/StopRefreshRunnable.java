/*
 * Clears the order list's load-more state when posted through a Handler from onLoadMore.
 */
package com.melrelor.doctor.ui.vip;

/**
 * 停止加载更多
 */
class StopRefreshRunnable implements Runnable {
    final OrderListFragment fragment;

    StopRefreshRunnable(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setLoading(false);
    }
}
