/*
 * Runnable that hides the pull-down refresh spinner of a DoctorSearchFragment; onRefresh posts it
 * after 2000 ms.
 */
package com.melrelor.doctor.ui.appointmentplus;

class DelayedStopLoadTask implements Runnable {
    final DoctorSearchFragment fragment;

    DelayedStopLoadTask(DoctorSearchFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
