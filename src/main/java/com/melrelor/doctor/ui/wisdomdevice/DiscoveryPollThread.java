/*
 * Polls the activity's scanEnabled flag every 500 ms. While it is true, it sends message 1 to the
 * activity's handler. Once it is false, it sends message 0 and the thread ends.
 */
package com.melrelor.doctor.ui.wisdomdevice;

class DiscoveryPollThread extends Thread
{
  final BluetoothListActivity activity;

  DiscoveryPollThread(BluetoothListActivity paramBluetoothListActivity)
  {
    this.activity = paramBluetoothListActivity;
  }

  @Override
  public void run()
  {
    while (true)
    {
      if (!this.activity.scanEnabled)
      {
        this.activity.handler.sendEmptyMessage(0);
        return;
      }
      this.activity.handler.sendEmptyMessage(1);
      try
      {
        sleep(500L);
      }
      catch (InterruptedException localInterruptedException)
      {
        // An interrupt is only printed and the loop goes on, so the thread ends only when
        // scanEnabled turns false.
        localInterruptedException.printStackTrace();
      }
    }
  }
}
