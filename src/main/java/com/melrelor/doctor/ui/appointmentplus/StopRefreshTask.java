/*
 * Runnable that ends the pull-up loading state of a DoctorListFragment when onLoadMore has no next
 * page.
 */
package com.melrelor.doctor.ui.appointmentplus;

class StopRefreshTask implements Runnable {
    final DoctorListFragment fragment;

    StopRefreshTask(DoctorListFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setLoading(false);
    }
}
