/*
 * Stops PhoneOrderListFragment's load-more indicator when run. The fragment posts it when the next
 * page cannot be requested.
 */
package com.melrelor.doctor.ui.fragment;

class PhoneEndRefreshRunnable implements Runnable {
  final PhoneOrderListFragment owner;

  PhoneEndRefreshRunnable(PhoneOrderListFragment f) {
    owner = f;
  }

  @Override
  public void run() {
    owner.refreshLayout.setLoading(false);
  }
}
