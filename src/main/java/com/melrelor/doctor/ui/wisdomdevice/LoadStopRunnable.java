/*
 * Posted by WisdomOrderListFragment when a refresh request cannot be sent, and it turns off the
 * refresh indicator.
 */
package com.melrelor.doctor.ui.wisdomdevice;

class LoadStopRunnable implements Runnable {
    final WisdomOrderListFragment fragment;

    LoadStopRunnable(WisdomOrderListFragment ref) {
        this.fragment = ref;
    }

    @Override
    public void run() {
        this.fragment.refreshLayout.setRefreshing(false);
    }
}
