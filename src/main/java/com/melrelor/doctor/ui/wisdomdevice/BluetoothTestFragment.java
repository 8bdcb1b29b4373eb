/*
 * A test screen that scans for Bluetooth devices, connects to one and draws incoming data on an
 * ECG view while writing a wave file. onCreateView runs onViewReady, initData and setupTitle in
 * that order. Widgets and the device adapter are set first. The scan listener and a receiver for
 * found, bond, scan-mode and adapter-state broadcasts come next, and then the ECG view gets
 * heartRateData. Helper classes share the package-private fields: BluetoothConnectClickListener
 * fills socket and readThread, and BluetoothReadThread fills receivedBytes and posts to handler.
 * The receiver is unregistered in onDestroy.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.Listener;
import com.melrelor.doctor.widget.FamilyEcgView;
import com.melrelor.patient.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class BluetoothTestFragment extends BaseFragment
{
  /**
   * Holds the same key as the literal that newInstance writes into the arguments Bundle.
   */
  private static final String EXTRA_DEVICE_FLAG = "flag_witch_device";
  static int defaultMode = 1;
  static int selectedIndex = 0;
  public static final int TYPE_CLASSIC = 1;
  public static final int TYPE_LE = 2;
  Activity activity;
  /**
   * Null on hardware without Bluetooth, which BluetoothScanClickListener checks before scanning.
   */
  final BluetoothAdapter bluetoothAdapter;
  private byte[] buffer;
  ArrayAdapter<String> deviceAdapter;
  /**
   * Backs deviceAdapter directly; BluetoothConnectClickListener splits each entry on '|' and uses
   * the second part as the address.
   */
  List<String> deviceNames;
  private ListView deviceListView;
  /**
   * The what code that BluetoothReadThread posts data under and BluetoothTestHandler matches.
   */
  int dataMessageWhat = 1;
  FamilyEcgView ecgView;
  private LinkedList<Listener.TimeData> heartRateData = new LinkedList<>();
  Handler handler;
  StringBuilder receivedText;
  /**
   * Replaced by a new list each time a BluetoothReadThread is built, so each connection starts an
   * empty recording.
   */
  List<Byte> receivedBytes;
  BluetoothReadThread readThread;
  /**
   * The same instance must be passed to registerReceiver in initData and unregisterReceiver in
   * onDestroy.
   */
  private BluetoothStateReceiver receiver = new BluetoothStateReceiver(this);
  private Button scanButton;
  private int sampleCount;
  private int sampleOffset;
  private int sampleStart;
  BluetoothSocket socket = null;
  final UUID sppUuid = UUID.fromString("");
  private int frameCount;
  /**
   * File in the external storage root that is handed to WavWriter.write for each decoded frame.
   */
  File wavFile = new File(Environment.getExternalStorageDirectory() + File.separator + "test.wav");

  public BluetoothTestFragment()
  {
    // These are set before any view exists. Handler's no-argument constructor binds to the Looper
    // of the thread that builds the fragment, so handleMessage runs on that thread.
    this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    this.deviceNames = new ArrayList<>();
    this.handler = new BluetoothTestHandler(this);
  }

  public static Fragment newInstance(int paramInt)
  {
    BluetoothTestFragment localBluetoothTestFragment = new BluetoothTestFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("flag_witch_device", paramInt);
    localBluetoothTestFragment.setArguments(localBundle);
    return localBluetoothTestFragment;
  }

  @Override
  protected String getPageName()
  {
    return null;
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.activity_wisdom_test;
  }

  @Override
  public void onViewReady(View paramView)
  {
    this.activity = getActivity();
    this.ecgView = ((FamilyEcgView)paramView.findViewById(R.id.monitor_view));
    this.scanButton = ((Button)paramView.findViewById(R.id.button));
    this.deviceListView = ((ListView)paramView.findViewById(R.id.arraylistview));
    this.deviceAdapter = new ArrayAdapter<>(this.activity, R.layout.layout_wisdom_blue_tooth_item, this.deviceNames);
    this.deviceListView.setAdapter(this.deviceAdapter);
    this.deviceListView.setOnItemClickListener(new BluetoothConnectClickListener(this));
  }

  /**
   * Combines two bytes, low byte first. Bytes are signed (-128 to 127), so {16, 2} gives 16 + 512
   * = 528 and {-1, 1} gives -1 + 256 = 255.
   */
  public static int toShort(byte[] paramArrayOfByte)
  {
    return paramArrayOfByte[0] + 256 * paramArrayOfByte[1];
  }

  /**
   * Uses Java object serialization, so the result holds the stream header and class descriptors as
   * well as the values. On an IOException it prints the trace and returns null.
   */
  public byte[] serialize(Object paramObject)
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    byte[] arrayOfByte = null;
    try
    {
      ObjectOutputStream localObjectOutputStream = new ObjectOutputStream(localByteArrayOutputStream);
      localObjectOutputStream.writeObject(paramObject);
      // Flushed before toByteArray so that block data still buffered in the object stream reaches
      // the byte array.
      localObjectOutputStream.flush();
      arrayOfByte = localByteArrayOutputStream.toByteArray();
      localObjectOutputStream.close();
      localByteArrayOutputStream.close();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    return arrayOfByte;
  }

  @Override
  public void initData()
  {
    this.scanButton.setOnClickListener(new BluetoothScanClickListener(this));
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("android.bluetooth.device.action.FOUND");
    localIntentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
    localIntentFilter.addAction("android.bluetooth.adapter.action.SCAN_MODE_CHANGED");
    localIntentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
    // Registered on the host activity, so onDestroy unregisters from that same activity.
    this.activity.registerReceiver(this.receiver, localIntentFilter);
  }

  @Override
  public void setupTitle()
  {
    this.ecgView.setData(this.heartRateData);
  }

  @Override
  @android.support.annotation.Nullable
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(getLayoutId(), paramViewGroup, false);
    onViewReady(localView);
    initData();
    setupTitle();
    return localView;
  }

  @Override
  public void onDestroy()
  {
    this.activity.unregisterReceiver(this.receiver);
    super.onDestroy();
  }
}
