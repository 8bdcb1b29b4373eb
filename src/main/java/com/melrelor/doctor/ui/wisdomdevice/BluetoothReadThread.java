/*
 * Reads a connected device's socket in a polling loop and passes each chunk to
 * BluetoothTestFragment. Reads go into a 107-byte buffer. A chunk whose text form passes the
 * startsWith check and is 214 characters long is decoded by AdpcmDecoder into 200 bytes and
 * appended to receivedBytes. The whole list so far is then serialized and handed to WavWriter for
 * wavFile. Every chunk's text is also posted to the fragment's handler under dataMessageWhat. The
 * constructor resets receivedBytes and run resets receivedText, both fields of the fragment.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.bluetooth.BluetoothSocket;

import com.melrelor.doctor.adpcm.AdpcmDecoder;
import com.melrelor.doctor.adpcm.WavWriter;
import com.melrelor.doctor.entity.Listener;
import com.melrelor.doctor.util.ErrorMessageUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

class BluetoothReadThread extends Thread
{
  final BluetoothTestFragment fragment;
  Listener listener;
  private final InputStream mmInStream;
  private final OutputStream mmOutStream;

  public BluetoothReadThread(BluetoothTestFragment paramBluetoothTestFragment, BluetoothSocket paramBluetoothSocket)
  {
    this.fragment = paramBluetoothTestFragment;
    OutputStream localOutputStream = null;
    this.listener = new Listener();
    paramBluetoothTestFragment.receivedBytes = new ArrayList<>();
    InputStream localInputStream = null;
    try
    {
      // If either getter throws, the exception is swallowed and the stream stays null. run then
      // fails at its first available() call and ends through its catch.
      localInputStream = paramBluetoothSocket.getInputStream();
      localOutputStream = paramBluetoothSocket.getOutputStream();
    }
    catch (IOException localIOException)
    {
    }
    this.mmInStream = localInputStream;
    this.mmOutStream = localOutputStream;
  }

  @Override
  public void run()
  {
    this.fragment.receivedText = new StringBuilder();
    byte[] arrayOfByte = new byte[107];
    while (true)
    {
      try
      {
        while (true)
        {
          // available() is polled with a 5 ms sleep, so read below is only called when bytes are
          // ready.
          int localAvailable = this.mmInStream.available();
          if (localAvailable <= 0)
          {
            sleep(5L);
            continue;
          }
          int localRead = this.mmInStream.read(arrayOfByte);
          // Only the first localRead bytes are converted, and the length test below is made on
          // this text, not on localRead.
          String str = ErrorMessageUtil.bytesToText(arrayOfByte, localRead);
          System.out.println("str:" + str);
          if ((str.startsWith("")) && (str.length() == 214))
          {
            Byte[] arrayOfByte2 = new Byte[200];
            AdpcmDecoder.decode(arrayOfByte, arrayOfByte2);
            // The whole accumulated list, not just the new 200 bytes, is serialized and handed to
            // WavWriter.write with each frame.
            this.fragment.receivedBytes.addAll(Arrays.asList(arrayOfByte2));
            WavWriter.write(this.fragment.serialize(this.fragment.receivedBytes.toArray()), this.fragment.wavFile);
          }
          // arg1 carries the byte count, arg2 is unused (-1) and obj is the text; sendToTarget
          // queues the message for the handler's thread.
          this.fragment.handler.obtainMessage(this.fragment.dataMessageWhat, localRead, -1, str).sendToTarget();
        }
      }
      catch (Exception localException)
      {
        // A closed socket or an interrupt ends the thread instead of failing again at once.
        System.out.print("read error");
        return;
      }
    }
  }
}
