/*
 * Runnable posted by OrderListFragment.onRefresh that turns off the refresh spinner when the
 * first-page request could not be sent.
 */
package com.melrelor.doctor.ui.appointequipment;

class StopRefreshTask implements Runnable {
    final OrderListFragment fragment;

    StopRefreshTask(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
