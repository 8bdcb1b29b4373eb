/*
 * Runnable that NearByNurseFragment.onLoadMore posts when there is no next page; it ends the
 * loading indicator.
 */
package com.melrelor.doctor.ui.nearby;

/**
 * 结束加载状态
 */
class NearByNurseRefreshTask implements Runnable {
    final NearByNurseFragment fragment;

    NearByNurseRefreshTask(NearByNurseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setLoading(false);
    }
}
