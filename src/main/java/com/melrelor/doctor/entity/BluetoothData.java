/*
 * Holds one packet received over Bluetooth as a DataType tag plus a byte buffer. Header bytes,
 * packet kind bytes and packet lengths are declared as constants for parsing.
 */
package com.melrelor.doctor.entity;

public class BluetoothData {

	public class DataType {
		public final static int TYPE_NONE = 0;
		public final static int TYPE_SOUND = 1;
		public final static int TYPE_FHR = 2;
	}

	public static final byte HEADER1 = 0x55;
	public static final byte HEADER2 = (byte) 0xaa;
	public static final byte SOUND = 0x09;
	public static final byte FHR = 0x03;

	public static final int SOUND_LENGTH = 107; // 数据包长度。
	public static final int FHR_LENGTH = 10;

	public int dataType = 0;
	public byte[] mValue;

	public BluetoothData() {
		dataType = DataType.TYPE_NONE;
		// The buffer is sized for the longer packet, 107 bytes, so a 10-byte FHR packet also fits.
		mValue = new byte[SOUND_LENGTH];
	}
}
