/*
 * Writes a 44-byte RIFF/WAVE header for 8-bit mono PCM at 4000 samples per second at the start of
 * a file. setDataSize must run before writeFileHeader, which overwrites the header in place and
 * reports I/O failures only by printing a stack trace.
 */
package com.melrelor.doctor.entity;

import com.melrelor.doctor.util.ErrorMessageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WaveFileHeader {
	public static final byte[] sRiffID = { 'R', 'I', 'F', 'F' };
	public static final byte[] sRiffFormat = { 'W', 'A', 'V', 'E' };
	public static final byte[] sFmtID = { 'f', 'm', 't', ' ' };
	public static final byte[] sDataID = { 'd', 'a', 't', 'a' };
	public static final int sFmtSize = 16;
	public static final short sFormatTag = 1;
	public static final short sChannels = 1;
	public static final int sSamplesPerSec = 4000;
	/**
	 * One channel of 8-bit samples makes 4000 × 1 × 1 = 4000 bytes per second and a block of 1 × 8
	 * / 8 = 1 byte.
	 */
	public static final int sAvgBytesPerSec = sSamplesPerSec;
	public static final short sBlockAlign = 1;
	public static final short sBitsPerSample = 8;
	
	public int mRiffSize;
	public int mDataSize;

	public void setDataSize(final int pDataSize) {
		// The RIFF size counts the bytes after its own 8-byte prefix: 4 for WAVE, 24 for the fmt
		// chunk and 8 for the data chunk header make 36, plus the samples, so 8000 data bytes (two
		// seconds) give 8036. Sums past Integer.MAX_VALUE wrap negative.
		mRiffSize = pDataSize + 36;
		mDataSize = pDataSize;
	}
	public void writeFileHeader(final File pFile) {
		try {
			final RandomAccessFile file = new RandomAccessFile(pFile, "rw");
			try {
			// Mode rw keeps existing file bytes, so seeking to 0 rewrites only the header and
			// leaves the samples after offset 44 intact.
			file.seek(0);
			file.write(sRiffID);
			// writeInt and writeShort emit the high-order byte first while RIFF numbers are stored
			// low-order first, hence the conversion on every numeric field.
			file.writeInt(ErrorMessageUtil.toLittleEndian(mRiffSize));
			file.write(sRiffFormat);
			file.write(sFmtID);
			file.writeInt(ErrorMessageUtil.toLittleEndian(sFmtSize));
			file.writeShort(ErrorMessageUtil.toLittleEndian(sFormatTag));
			file.writeShort(ErrorMessageUtil.toLittleEndian(sChannels));
			file.writeInt(ErrorMessageUtil.toLittleEndian(sSamplesPerSec));
			file.writeInt(ErrorMessageUtil.toLittleEndian(sAvgBytesPerSec));
			file.writeShort(ErrorMessageUtil.toLittleEndian(sBlockAlign));
			file.writeShort(ErrorMessageUtil.toLittleEndian(sBitsPerSample));
			file.write(sDataID);
			file.writeInt(ErrorMessageUtil.toLittleEndian(mDataSize));
			} finally {
				file.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
