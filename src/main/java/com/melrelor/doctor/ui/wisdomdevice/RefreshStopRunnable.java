/*
 * Posted by WisdomOrderListFragment when a load-more cannot go ahead, and it turns off the loading
 * indicator.
 */
package com.melrelor.doctor.ui.wisdomdevice;

class RefreshStopRunnable implements Runnable {

    final WisdomOrderListFragment fragment;

    RefreshStopRunnable(WisdomOrderListFragment ref) {
        this.fragment = ref;
    }

    @Override
    public void run() {
        this.fragment.refreshLayout.setLoading(false);
    }
}
