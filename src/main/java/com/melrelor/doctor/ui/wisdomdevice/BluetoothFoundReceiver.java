/*
 * Collects devices found by a Bluetooth scan for BluetoothListActivity. The name goes into
 * deviceNames, which backs deviceAdapter, so the list view refreshes. The BluetoothDevice goes
 * into deviceList unless a device with the same name is already there.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

class BluetoothFoundReceiver extends BroadcastReceiver
{
  final BluetoothListActivity activity;

  BluetoothFoundReceiver(BluetoothListActivity paramBluetoothListActivity)
  {
    this.activity = paramBluetoothListActivity;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // The getName call below needs this extra to be present and non-null.
    BluetoothDevice localBluetoothDevice = (BluetoothDevice)paramIntent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
    String str = localBluetoothDevice.getName();
    // Nameless devices are skipped, and a name already in deviceNames is not added again, so two
    // devices sharing a name show up once.
    if ((str != null) && (!this.activity.deviceNames.contains(str)) && (str.trim().startsWith("")))
    {
      this.activity.deviceNames.add(str);
      this.activity.deviceAdapter.notifyDataSetChanged();
      this.activity.deviceAdapter.notifyDataSetChanged();
      if (this.activity.deviceList != null)
      {
        // skip devices that are already listed under the same name
        Iterator<BluetoothDevice> localIterator = this.activity.deviceList.iterator();
        while (localIterator.hasNext())
        {
          if (localIterator.next().getName().equals(localBluetoothDevice.getName()))
            return;
        }
      }
      // Reached only when no listed device has the same name, so deviceList keeps one device per
      // name.
      this.activity.deviceList.add(localBluetoothDevice);
    }
  }
}
