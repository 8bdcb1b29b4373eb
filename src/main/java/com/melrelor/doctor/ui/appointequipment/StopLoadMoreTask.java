/*
 * Runnable posted by OrderListFragment.onLoadMore that turns off the load-more indicator when no
 * request was sent.
 */
package com.melrelor.doctor.ui.appointequipment;

class StopLoadMoreTask implements Runnable {
    final OrderListFragment fragment;

    StopLoadMoreTask(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefreshLayout.setLoading(false);
    }
}
