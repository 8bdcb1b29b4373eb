package com.melrelor.doctor.ui.appointcare;

/**
 * Waits 3000 ms off the UI thread (the server takes the payment notice meanwhile), then sends
 * what 1 to the owner's stateHandler, which asks for the order again. An interrupt skips the send.
 */
class OrderRefreshThread extends Thread {

    final AppointCareActivity owner;

    OrderRefreshThread(AppointCareActivity activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            owner.stateHandler.sendEmptyMessage(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
