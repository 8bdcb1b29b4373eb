/*
 * Android bound service that connects to a Bluetooth device over an insecure RFCOMM socket and
 * streams its data. start runs a ConnectThread, which on success posts message 10 to the handler.
 * The handler starts a ReadThread that pushes raw bytes through FhrServiceBuffer into
 * BlutoothDataBagBuffer, and a HandThread that takes packets from that queue, plays decoded audio
 * and reports readings. Both loops run while the volatile isReading flag holds, and cancel clears
 * it and closes the socket. recordStart and recordFinished bracket writing audio and readings to a
 * FileRecord, with writes guarded by the service's monitor.
 */
package com.melrelor.doctor.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.melrelor.doctor.entity.ADPCM;
import com.melrelor.doctor.entity.BluetoothData;
import com.melrelor.doctor.entity.FileRecord;
import com.melrelor.doctor.entity.Listener;
import com.melrelor.doctor.ui.wisdomdevice.MonitorActivity;
import com.melrelor.doctor.util.AudioPlayer;
import com.melrelor.patient.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class BluetoothService extends Service {
	public static final int MSG_CONNECT_FINISHED = 10;

	// BLUETOOTH
	// unsigned value of the byte
	final int byteToInt(byte a){
		// The byte is sign-extended to int, so masking the high and low nibbles separately and
		// adding them keeps only the low 8 bits; for example, (byte)0x9C gives 0x90 + 0x0C = 156.
		return (0xF0&a)+(0x0F&a);
	}
	/**
	 * Standard Serial Port Profile UUID.
	 */
	public static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	Callback mCallback = null;
	BluetoothDevice mBtDevice;
	BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
	BluetoothSocket mSocket = null;
	FhrServiceBuffer mFhrServiceBuffer = new FhrServiceBuffer();
	BlutoothDataBagBuffer mBlutoothDataBagBuffer = new BlutoothDataBagBuffer();
	AudioPlayer mMyAudioTrack = new AudioPlayer();
	FileRecord mFileRecord = null;
	boolean isRecord = false;

	public static String getFilePath() {
		return FileRecord.getFileName();
	}

	public interface Callback {

		void dispInfor(String msg);

		void dispServiceStatus(String str);
	}

	public class BluetoothBinder extends Binder {

		public BluetoothService getService() {
			return BluetoothService.this;
		}
	}

	public BluetoothBinder mBinder = new BluetoothBinder();
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Value matches MSG_CONNECT_FINISHED, which ConnectThread posts after a successful
			// connect. isReading is set before the threads start so that their loops run.
			case 10:
				if (null != mCallback) {
					mCallback
							.dispServiceStatus(getResources().getString(
									R.string.read_data_start));
				}
				isReading = true;
				mHandThread = new HandThread();
				mReadThread = new ReadThread();
				mHandThread.start();
				mReadThread.start();
				break;
			}
		}
	};

	public void cancel() {
		// Clearing the flag ends both worker loops, and closing the socket makes a read blocked in
		// ReadThread throw, so its loop gets to see the flag.
		isReading = false;
		if (null != mSocket) {
			try {
				mSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		mConnectThread = null;
		mReadThread = null;
		mHandThread = null;
	}

	// 线程
	class ConnectThread extends Thread {
		BluetoothSocket tmp = null;
		private BluetoothDevice mDevice;

		public ConnectThread(BluetoothDevice device) {
			// Uses the mBtDevice field set through setBluetoothDevice.
			mDevice = mBtDevice;
		}

		@Override
		public void run() {
			try {
				tmp = mDevice.createInsecureRfcommSocketToServiceRecord(MY_UUID);
			} catch (IOException e) {
				if (null != mCallback) {
					mCallback.dispServiceStatus(getResources().getString(
							R.string.service_get_socket_fail));
				}
				return;
			}
			mSocket = tmp;
			// Discovery is cancelled before connecting, since an ongoing scan slows Bluetooth
			// connections.
			mAdapter.cancelDiscovery();
			try {
				mSocket.connect();
				if (null != mCallback) {
					mCallback.dispServiceStatus(getResources().getString(
							R.string.service_get_socket_ok));
				}
				mHandler.sendEmptyMessage(10);
			} catch (IOException e) {
				if (null != mCallback) {
					mCallback.dispServiceStatus(getResources().getString(
							R.string.service_get_socket_fail));
				}
			}
		}
	}

	class ReadThread extends Thread {
		private InputStream mIs = null;
		@Override
		public void run() {
			try {
				mIs = mSocket.getInputStream();
				if (null != mCallback) {
					mCallback.dispServiceStatus(getResources().getString(
							R.string.service_get_socket_ok));
				}
			} catch (IOException e1) {
				if (null != mCallback) {
					mCallback.dispServiceStatus(getResources().getString(
							R.string.service_get_socket_fail));
				}
				// With no stream, the read loop below is skipped and the socket is closed.
				isReading = false;
			}

			byte[] buffer2048 = new byte[2048];
			int bytes;
			while (isReading) {
				try {
					bytes = mIs.read(buffer2048);
					// Every complete packet now buffered is moved to the queue. getBag returns
					// null while skipping non-header bytes; those nulls are queued too and ignored
					// by HandThread.
					mFhrServiceBuffer.addDatas(buffer2048, 0, bytes);
					while (mFhrServiceBuffer.canRead()) {
						 mBlutoothDataBagBuffer.add(mFhrServiceBuffer.getBag());
					}
				} catch (IOException e) {
					if (null != mCallback) {
						mCallback.dispServiceStatus(getResources().getString(
								R.string.service_read_data_fail));
					}
					isReading = false;
				}
			}
			if (null != mSocket) {
				try {
					mSocket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	ConnectThread mConnectThread = null;
	volatile boolean isReading = false;
	ReadThread mReadThread = null;

	class HandThread extends Thread {
		byte[] soundBuffer = new byte[200];

		@Override
		public void run() {
			BluetoothData pbuffer = null;
			int bpmvalue = 0;
			int bpmvalue2 = 0;
			int tocvalue = 0;
			int fm = 0;
			int sign = 0;
			int batt = 0;

			mMyAudioTrack.start();
			while (isReading) {
				pbuffer = null;
				// get blocks until a packet is queued, and null results are skipped.
				if ((pbuffer = mBlutoothDataBagBuffer.get()) != null) {
					if (pbuffer.dataType==1) { // 数据包包头为55 AA 09 ， 表明是音频数据
						// Decodes the packet's ADPCM data into the 200-byte soundBuffer, which is
						// played and, while recording, appended to the wave file.
						ADPCM.decodeAdpcm(soundBuffer, 0, pbuffer.mValue, 0, 100, 107);
						mMyAudioTrack.play(soundBuffer, 0, 200);
						// Shares the service's lock with recordFinished, so the record is not
						// written after it has been finished and nulled.
						synchronized (BluetoothService.this) {
							if (isRecord && mFileRecord != null) {
								mFileRecord.writeWaveData(soundBuffer);
							}
						}
					} else if (pbuffer.dataType==2) {// 数据包包头为55 AA 03 ， 表明是胎心、宫缩数据
						// Bytes 3 to 8 of the 10-byte packet hold the readings. Masking with 0xFF
						// gives unsigned values, and sign and batt keep only the low two bits.
						bpmvalue = pbuffer.mValue[3] & 0xFF;
						bpmvalue2 = pbuffer.mValue[4] & 0xFF;
						tocvalue = pbuffer.mValue[5] & 0xFF;
						fm = pbuffer.mValue[6] & 0xFF;
						sign = pbuffer.mValue[7] & 3;
						if ((pbuffer.mValue[7] & 0x04) != 0)
							;
						batt = pbuffer.mValue[8] & 3;
						String msg = String.format("FHR1:%-3d\nTOCO:%-3d\n AFM:%-3d\nSIGN:%-3d\nBATT:%-3d\n", bpmvalue,tocvalue, fm, sign, batt);
						if (null != mCallback) {
							mCallback.dispInfor(msg);
						}
						if (isRecord) {
							// The six raw reading bytes are sent as a TimeData sample and also
							// written to the record file.
							byte[] mByte = new byte[]{ (byte) (0xFF & pbuffer.mValue[3]), 
									(byte) (0xFF & pbuffer.mValue[4]), (byte) (0xFF & pbuffer.mValue[5]), 
									(byte) (0xFF & pbuffer.mValue[6]), (byte) (0xFF & pbuffer.mValue[7]),
									(byte) (0xFF & pbuffer.mValue[8]) };
							
							Listener.TimeData timeData = new Listener.TimeData(
									byteToInt(mByte[0]),
									byteToInt(mByte[1]),
									byteToInt(mByte[2]),
									byteToInt(mByte[3]),
									byteToInt(mByte[4]),
									byteToInt(mByte[5])
									);
							// initExtras is called again for each use, and when it returns null
							// the sample is only written to the file.
							if(MonitorActivity.initExtras()!=null){
								MonitorActivity.initExtras().createSearchDrawable().add(timeData);
								MonitorActivity.initExtras().getHandler().sendEmptyMessage(21);
							}
							synchronized (BluetoothService.this) {
								if (isRecord && mFileRecord != null) {
									mFileRecord.writeFhrData(mByte);
								}
							}
						}
					}
				}
			}
			mMyAudioTrack.stop();
		}
	}

	HandThread mHandThread = null;

	// 服务
	public BluetoothService() {
	}

	public void setCallback(Callback mCallback) {
		this.mCallback = mCallback;
	}

	public void setBluetoothDevice(BluetoothDevice mBtDevice) {
		this.mBtDevice = mBtDevice;
	}

	public void start() {
		// A new ConnectThread is made only when none exists or the last one has terminated.
		if (null == mConnectThread || mConnectThread.getState() == Thread.State.TERMINATED) {
			mConnectThread = new ConnectThread(mBtDevice);
		}
		mConnectThread.start();
	}

	@Override
	public void onCreate() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		cancel();
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public boolean getReadingStatus() {
		return isReading;
	}

	public boolean getRecordStatus() {
		return isRecord;
	}

	public void recordStart() {
		// A fresh FileRecord is made for each recording. isRecord is set only after the file is
		// prepared, and HandThread checks it before writing.
		mFileRecord = new FileRecord();
		mFileRecord.prepareWaveFile();
		isRecord = true;
		if (null != mCallback) {
			mCallback.dispServiceStatus(getResources().getString(
					R.string.recording));
		}
	}

	public void recordFinished() {
		// isRecord is cleared first so HandThread stops starting new writes; the block then
		// finishes the file under the same lock the writes use.
		isRecord = false;
		synchronized (this) {
			mFileRecord.finished();
			mFileRecord = null;
		}
		if (null != mCallback) {
			mCallback.dispServiceStatus(getResources().getString(
					R.string.record_finished));
		}
	}
}
