/*
 * Binds MonitorActivity to BluetoothService. On connection it stores the service, gives it the
 * selected device and the activity's callback, then starts it. On disconnection it clears the
 * activity's reference.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.melrelor.doctor.service.BluetoothService;

class MonitorServiceConnection
  implements ServiceConnection
{
  final MonitorActivity activity;

  MonitorServiceConnection(MonitorActivity paramMonitorActivity)
  {
    this.activity = paramMonitorActivity;
  }

  @Override
  public void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder)
  {
    this.activity.bluetoothService = ((BluetoothService.BluetoothBinder)paramIBinder).getService();
    // Device and callback are set before start(), so both are in place when start runs.
    this.activity.bluetoothService.setBluetoothDevice(this.activity.selectedDevice);
    this.activity.bluetoothService.setCallback(this.activity.serviceCallback);
    this.activity.bluetoothService.start();
  }

  @Override
  public void onServiceDisconnected(ComponentName paramComponentName)
  {
    // Android calls this when the service's process is lost, not on unbind, so code using
    // bluetoothService has to expect null.
    this.activity.bluetoothService = null;
  }
}
