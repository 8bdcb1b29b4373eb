/*
 * Waits three seconds on its own thread, then sends an empty message with what 1 to the activity's
 * handler; if the sleep is interrupted, no message is sent.
 */
package com.melrelor.doctor.ui.appointequipment;

class DelayedMessageThread extends Thread {

    final ActivityAppointmentEquitment owner;

    DelayedMessageThread(ActivityAppointmentEquitment activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            owner.handler.sendEmptyMessage(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
