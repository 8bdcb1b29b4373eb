/*
 * WisdomDiagnosisFragment.onLoadMore posts this through a Handler when there is no next page or
 * its request cannot be sent.
 */
package com.melrelor.doctor.ui.wisdomdevice;

/**
 * 停止上拉加载
 */
class RefreshStopRunnable2 implements Runnable {
    final WisdomDiagnosisFragment fragment;

    RefreshStopRunnable2(WisdomDiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.refreshLayout.setLoading(false);
    }
}
