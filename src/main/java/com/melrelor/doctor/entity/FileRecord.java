/*
 * Records a session to two files in the ErrorMessageUtil.getDataDir directory that share one
 * timestamp name: audio goes to .wav and FHR bytes to .fhr. Call prepareWaveFile first to open
 * both streams and write an initial WAV header. Then call writeWaveData and writeFhrData as data
 * arrives. Finally call finished, which closes the streams and rewrites the header with the
 * counted audio size.
 */
package com.melrelor.doctor.entity;

import com.melrelor.doctor.util.ErrorMessageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * save file.
 * 
 */
public class FileRecord {
	/**
	 * This field is static, so each new FileRecord overwrites the name, and getFileName returns
	 * the most recently created one for every caller.
	 */
	private static String mFileName = null;
	public static final String mWaveFileSuffix = ".wav";
	public static final String mFhrFileSuffix = ".fhr";

	private WaveFileHeader mWaveFileHeader = null;
	private File path = ErrorMessageUtil.getDataDir();
	File mWaveFile = null;
	private FileOutputStream mWaveFileOutputStream = null;
	private FileOutputStream mFhrFileOutputStream = null;
	/**
	 * Counts the audio bytes written since prepareWaveFile; finished puts this total into the
	 * header.
	 */
	private int dataLength = 0;

	public FileRecord() {
		mFileName = String.valueOf(System.currentTimeMillis() / 1);
	}

	public static String getFileName() {
		return mFileName;
	}

	public void finished() {
		try {
			if (mFhrFileOutputStream != null) {
				mFhrFileOutputStream.close();
				mFhrFileOutputStream = null;
			}
			if (mWaveFileOutputStream != null) {
				mWaveFileOutputStream.close();
				mWaveFileOutputStream = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (mWaveFileHeader != null) {
			// The header is written twice, once before any data and again here with the total. For
			// example, three 107-byte writes give a data size of 321.
			mWaveFileHeader.setDataSize(this.dataLength);
			mWaveFileHeader.writeFileHeader(this.mWaveFile);
			mWaveFileHeader = null;
		}
	}

	public void prepareWaveFile() {
		this.dataLength = 0;
		try {
			this.mWaveFile = new File(this.path, mFileName + mWaveFileSuffix);
			this.mWaveFileOutputStream = new FileOutputStream(this.mWaveFile,
					true);
			this.mWaveFileHeader = new WaveFileHeader();
			this.mWaveFileHeader.writeFileHeader(this.mWaveFile);

			this.mFhrFileOutputStream = new FileOutputStream(new File(this.path,
					mFileName + mFhrFileSuffix), true);
		} catch (FileNotFoundException e) {
			// If a file cannot be opened, its stream stays null and the matching write method does
			// nothing.
			e.printStackTrace();
		}
	}

	/**
	 * save fhr
	 * 
	 * @param data
	 */
	public void writeFhrData(byte[] data) {
		if (this.mFhrFileOutputStream != null) {
			try {
				this.mFhrFileOutputStream.write(data);
				this.mFhrFileOutputStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * save wave
	 * 
	 * @param data
	 */
	public void writeWaveData(byte[] data) {
		if (this.mWaveFileOutputStream != null) {
			try {
				this.mWaveFileOutputStream.write(data);
				this.mWaveFileOutputStream.flush();
				// The count is added only after both write and flush return, so a write that
				// throws leaves the total unchanged.
				this.dataLength += data.length;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
