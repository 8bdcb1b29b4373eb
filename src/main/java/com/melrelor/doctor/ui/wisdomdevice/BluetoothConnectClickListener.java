/*
 * Connects to the device tapped in BluetoothTestFragment's list and starts streaming from it. Each
 * entry is split on '|' and its second part is used as the device address; an entry with no '|'
 * throws ArrayIndexOutOfBoundsException. A socket is first made through the reflective
 * createRfcommSocket(1) call. It is then replaced by a service-record socket on sppUuid, which is
 * the one connected. After a successful connect, a BluetoothReadThread reads the socket. A failed
 * connect returns without starting a reader.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class BluetoothConnectClickListener
  implements AdapterView.OnItemClickListener
{
  final BluetoothTestFragment fragment;

  BluetoothConnectClickListener(BluetoothTestFragment paramBluetoothTestFragment)
  {
    this.fragment = paramBluetoothTestFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    String[] arrayOfString = ((String)this.fragment.deviceNames.get(paramInt)).split("\\|");
    String str = arrayOfString[1];
    Log.e("address", arrayOfString[1]);
    BluetoothDevice localBluetoothDevice = this.fragment.bluetoothAdapter.getRemoteDevice(str);
    try
    {
      // Each reflection failure is only printed and execution goes on. When the next call
      // succeeds, it overwrites this socket.
      Method localMethod = localBluetoothDevice.getClass().getMethod("createRfcommSocket", new Class[] { Integer.TYPE });
      Object[] arrayOfObject2 = new Object[1];
      arrayOfObject2[0] = Integer.valueOf(1);
      this.fragment.socket = ((BluetoothSocket)localMethod.invoke(localBluetoothDevice, arrayOfObject2));
    }
    catch (SecurityException localSecurityException)
    {
      localSecurityException.printStackTrace();
    }
    catch (NoSuchMethodException localNoSuchMethodException)
    {
      localNoSuchMethodException.printStackTrace();
    }
    catch (IllegalArgumentException localIllegalArgumentException)
    {
      localIllegalArgumentException.printStackTrace();
    }
    catch (IllegalAccessException localIllegalAccessException)
    {
      localIllegalAccessException.printStackTrace();
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      localInvocationTargetException.printStackTrace();
    }
    try
    {
      this.fragment.socket = localBluetoothDevice.createRfcommSocketToServiceRecord(this.fragment.sppUuid);
      // connect blocks the calling thread until the link is up or fails; an IOException leaves the
      // fragment's socket set but unconnected.
      this.fragment.socket.connect();
      Toast.makeText(this.fragment.activity, "", 0).show();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      // Not connected, so there is nothing to read.
      return;
    }
    // The reader's constructor resets receivedBytes, and the ECG trace is cleared before start, so
    // data from an earlier connection is not mixed in.
    this.fragment.readThread = new BluetoothReadThread(this.fragment, this.fragment.socket);
    this.fragment.ecgView.clearData();
    this.fragment.readThread.start();
  }
}
