/*
 * Clears the fragment's pull-to-refresh spinner; onRefresh posts it to a Handler from its finally
 * block, so it also runs after a failed request.
 */
package com.melrelor.doctor.ui.fragment;

class RefreshStopRunnable implements Runnable {
    final DoctorListFragment owner;

    RefreshStopRunnable(DoctorListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshLayout.setRefreshing(false);
    }
}
