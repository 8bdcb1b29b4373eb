/*
 * Stops the pull-to-refresh spinner of WisdomDiagnosisFragment; onRefresh posts it through a
 * Handler when building the first-page request fails.
 */
package com.melrelor.doctor.ui.wisdomdevice;

class RefreshStopOnErrorRunnable implements Runnable {
    final WisdomDiagnosisFragment fragment;

    RefreshStopOnErrorRunnable(WisdomDiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
