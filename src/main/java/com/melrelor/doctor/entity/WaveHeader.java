/*
 * Holds every field of a RIFF/WAVE header as public members in file order, with no behaviour; the
 * array fields start null.
 */
package com.melrelor.doctor.entity;

// 语音文件头
public class WaveHeader {
	public byte mRiffID[];
	public int mRiffSize;
	public byte mRiffFormat[];
	public byte mFmtID[];
	public int mFmtSize;
	public short mFormatTag;
	public short mChannels;
	public int mSamplesPerSec;
	public int mAvgBytesPerSec;
	public short mBlockAlign;
	public short mBitsPerSample;
	public byte mDataID[];
	public int mDataSize;
}
