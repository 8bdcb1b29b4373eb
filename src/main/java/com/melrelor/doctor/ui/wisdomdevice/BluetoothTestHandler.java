/*
 * Receives the text chunks that BluetoothReadThread posts. For messages carrying dataMessageWhat,
 * obj is cast to String. Every message then goes on to Handler's default handling.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.os.Handler;
import android.os.Message;

class BluetoothTestHandler extends Handler
{
  final BluetoothTestFragment fragment;

  BluetoothTestHandler(BluetoothTestFragment paramBluetoothTestFragment)
  {
    this.fragment = paramBluetoothTestFragment;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == this.fragment.dataMessageWhat)
    {
      String str = (String)paramMessage.obj;
    }
    super.handleMessage(paramMessage);
  }
}
