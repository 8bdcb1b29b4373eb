package com.melrelor.doctor.ui.vip;

/**
 * Off the UI thread, sends what 1 to the activity's handler (VipRequestHandler), which asks for the
 * service counts again (S /c/personal/info).
 */
class VipCountRefresher extends Thread {

    final ActivityMyVipService activity;

    VipCountRefresher(ActivityMyVipService activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);
    }
}
