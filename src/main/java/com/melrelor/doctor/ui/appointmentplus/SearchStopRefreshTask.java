/*
 * Runnable that ends the pull-up loading state of a DoctorSearchFragment; onLoadMore posts it.
 */
package com.melrelor.doctor.ui.appointmentplus;

class SearchStopRefreshTask implements Runnable {
    final DoctorSearchFragment fragment;

    SearchStopRefreshTask(DoctorSearchFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setLoading(false);
    }
}
