/*
 * Stops PhoneOrderListFragment's pull-to-refresh spinner when run. The fragment posts it after a
 * first-page request fails to start.
 */
package com.melrelor.doctor.ui.fragment;

class PhoneBeginRefreshRunnable implements Runnable {
  final PhoneOrderListFragment owner;

  PhoneBeginRefreshRunnable(PhoneOrderListFragment f) {
    owner = f;
  }

  @Override
  public void run() {
    owner.refreshLayout.setRefreshing(false);
  }
}
