package com.melrelor.doctor.ui.wisdomdevice;

/**
 * Started once a record is submitted: gives the server a moment to analyse it, then asks
 * MonitorActivity (message 111) to fetch the analysis.
 */
class MonitorSubmitThread extends Thread {
    private static final long ANALYSIS_DELAY_MS = 2000L;

    final MonitorSubmitCallback callback;

    MonitorSubmitThread(MonitorSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            sleep(ANALYSIS_DELAY_MS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        callback.activity.messageHandler.sendEmptyMessage(111);
    }
}
