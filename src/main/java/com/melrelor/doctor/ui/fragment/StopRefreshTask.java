/*
 * Posted by onLoadMore when no request is sent; when run, it calls b(false) on the fragment's
 * swipe layout.
 */
package com.melrelor.doctor.ui.fragment;

class StopRefreshTask implements Runnable {

    final DoctorFragment fragment;

    StopRefreshTask(DoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefreshLayout.b(false);
    }
}
