/*
 * Posted by OrderListFragment.onRefresh when the first-page request throws, to end the refreshing
 * indicator.
 */
package com.melrelor.doctor.ui.appointcare;

class StopRefreshTask implements Runnable {
    final OrderListFragment owner;

    StopRefreshTask(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshLayout.setRefreshing(false);

    }
}
