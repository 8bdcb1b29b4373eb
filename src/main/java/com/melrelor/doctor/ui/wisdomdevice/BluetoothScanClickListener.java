/*
 * Starts a Bluetooth scan when the scan button of BluetoothTestFragment is tapped. Found devices
 * come back as broadcasts to the receiver the fragment registers.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.content.Intent;
import android.view.View;

class BluetoothScanClickListener
  implements View.OnClickListener
{
  final BluetoothTestFragment fragment;

  BluetoothScanClickListener(BluetoothTestFragment paramBluetoothTestFragment)
  {
    this.fragment = paramBluetoothTestFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    // getDefaultAdapter gives null on hardware without Bluetooth, so the tap does nothing there.
    if (this.fragment.bluetoothAdapter == null)
      return;
    if (!this.fragment.bluetoothAdapter.isEnabled())
    {
      Intent localIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
      // startActivity does not wait for the user's answer, so startDiscovery below runs whether or
      // not the adapter is on yet.
      this.fragment.startActivity(localIntent);
    }
    this.fragment.bluetoothAdapter.startDiscovery();
    System.out.println("\u5f00\u59cb\u641c\u7d22\u84dd\u7259");
  }
}
