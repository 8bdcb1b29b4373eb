/*
 * Stops the order list's load-more indicator when run. OrderListFragment posts it when no next
 * page can be requested.
 */
package com.melrelor.doctor.ui.fragment;

class EndRefreshRunnable implements Runnable {
  final OrderListFragment owner;

  EndRefreshRunnable(OrderListFragment f) {
    owner = f;
  }

  @Override
  public void run() {
    owner.refreshLayout.setLoading(false);
  }
}
