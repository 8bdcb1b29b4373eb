/*
 * Clears the load-more indicator of OrderListFragment's refresh layout; it is posted when no
 * further page can be requested.
 */
package com.melrelor.doctor.ui.appointmentplus;

class StopLoadMoreRunnable implements Runnable {
    final OrderListFragment owner;

    StopLoadMoreRunnable(OrderListFragment orderListFragment) {
        this.owner = orderListFragment;
    }

    public void run() {
        owner.refreshLayout.setLoading(false);
    }
}
