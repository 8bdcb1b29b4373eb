/*
 * Clears the fragment's load-more indicator; onLoadMore posts it to a Handler when nextPageUrl is
 * null.
 */
package com.melrelor.doctor.ui.fragment;

class LoadMoreStopRunnable implements Runnable {
    final DoctorListFragment owner;

    LoadMoreStopRunnable(DoctorListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshLayout.setLoading(false);
    }
}
