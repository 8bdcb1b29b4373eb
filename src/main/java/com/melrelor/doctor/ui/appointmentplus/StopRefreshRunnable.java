/*
 * Clears the refresh spinner of OrderListFragment's refresh layout; it is posted when the refresh
 * request could not be sent.
 */
package com.melrelor.doctor.ui.appointmentplus;

class StopRefreshRunnable implements Runnable {
    final OrderListFragment owner;

    StopRefreshRunnable(OrderListFragment orderListFragment) {
        this.owner = orderListFragment;
    }

    public void run() {
        owner.refreshLayout.setRefreshing(false);
    }
}
