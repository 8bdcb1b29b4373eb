/*
 * Calls startDiscovery on the activity's adapter from its own thread. The call only starts the
 * scan, and results arrive later as broadcasts.
 */
package com.melrelor.doctor.ui.wisdomdevice;

class DiscoveryStartThread extends Thread
{
  final BluetoothListActivity activity;

  DiscoveryStartThread(BluetoothListActivity paramBluetoothListActivity)
  {
    this.activity = paramBluetoothListActivity;
  }

  @Override
  public void run()
  {
    this.activity.bluetoothAdapter.startDiscovery();
  }
}
