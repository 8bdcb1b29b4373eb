/*
 * On any broadcast it receives, clears the activity's scanEnabled flag and unregisters the
 * activity's receivers. DiscoveryPollThread watches that flag and stops polling once it is false.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BluetoothDiscoveryReceiver extends BroadcastReceiver
{
  final BluetoothListActivity activity;

  BluetoothDiscoveryReceiver(BluetoothListActivity paramBluetoothListActivity)
  {
    this.activity = paramBluetoothListActivity;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    this.activity.scanEnabled = false;
    this.activity.unregisterReceivers();
  }
}
