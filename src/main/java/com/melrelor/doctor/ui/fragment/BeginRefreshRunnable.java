/*
 * Stops the order list's pull-to-refresh spinner when run. OrderListFragment posts it to a Handler
 * after a first-page request fails to start.
 */
package com.melrelor.doctor.ui.fragment;

class BeginRefreshRunnable implements Runnable {
  final OrderListFragment owner;

  BeginRefreshRunnable(OrderListFragment f) {
    owner = f;
  }

  @Override
  public void run() {
    owner.refreshLayout.setRefreshing(false);
  }
}
