/*
 * Posted by OrderListFragment.onLoadMore to end the load-more indicator when no page request goes
 * out.
 */
package com.melrelor.doctor.ui.appointcare;

class StopLoadMoreTask implements Runnable {
    final OrderListFragment owner;

    StopLoadMoreTask(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshLayout.setLoading(false);

    }
}
