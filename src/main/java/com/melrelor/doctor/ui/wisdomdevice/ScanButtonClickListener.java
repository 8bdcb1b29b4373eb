/*
 * On a tap, cancels any scan the activity's adapter is running, then toasts statusText followed by
 * the current isDiscovering value.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.View;
import android.widget.Toast;

class ScanButtonClickListener
  implements View.OnClickListener
{
  final BluetoothListActivity activity;

  ScanButtonClickListener(BluetoothListActivity paramBluetoothListActivity)
  {
    this.activity = paramBluetoothListActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // This button only stops scanning; it never starts one.
    if (this.activity.bluetoothAdapter.isDiscovering())
      this.activity.bluetoothAdapter.cancelDiscovery();
    Toast.makeText(this.activity, this.activity.statusText + this.activity.bluetoothAdapter.isDiscovering(), 0).show();
  }
}
