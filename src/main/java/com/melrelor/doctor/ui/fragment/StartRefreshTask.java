/*
 * Posted by onRefresh with a 2000 ms delay; when run, it calls a(false) on the fragment's swipe
 * layout.
 */
package com.melrelor.doctor.ui.fragment;

class StartRefreshTask implements Runnable {

    final DoctorFragment fragment;

    StartRefreshTask(DoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefreshLayout.a(false);
    }
}
