/*
 * Handles a tap on a found device in BluetoothListActivity. It shows hint 1, stops any running
 * scan, toasts the chosen name, opens MonitorActivity for the device at the same position and
 * closes the list.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class BluetoothDeviceClickListener
  implements AdapterView.OnItemClickListener
{
  final BluetoothListActivity activity;

  BluetoothDeviceClickListener(BluetoothListActivity paramBluetoothListActivity)
  {
    this.activity = paramBluetoothListActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.showHint(1);
    // Discovery is cancelled first because an ongoing scan slows Bluetooth connections.
    if (this.activity.bluetoothAdapter.isDiscovering())
      this.activity.bluetoothAdapter.cancelDiscovery();
    Toast.makeText(this.activity, this.activity.selectDeviceText + (String)this.activity.deviceNames.get(paramInt), 0).show();
    // Relies on deviceNames and deviceList holding the same device at each position.
    MonitorActivity.start(this.activity, this.activity.deviceList.get(paramInt));
    this.activity.finish();
  }
}
