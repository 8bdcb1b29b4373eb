/*
 * Ring buffer of 4096 raw Bluetooth bytes that are cut into packets. Writers append bytes and
 * overwrite the oldest once the buffer is full. getBag looks for 0x55 0xAA at the read position
 * and copies out a 107-byte packet when the next byte is 9, or a 10-byte packet when it is 3.
 * Every public method synchronizes on the instance.
 */
package com.melrelor.doctor.service;

import com.melrelor.doctor.entity.BluetoothData;

public class FhrServiceBuffer {
	private final static int BUFFER_LENGTH = 4096;
	private static final byte[] head = {0x55,(byte)0xAA,0x01};
	
	private byte[] buffer = new byte[BUFFER_LENGTH];
	private int inIndex = 0;
	private int outIndex = 0;
	private int count = 0;
	
	synchronized public  void addData(byte data){
		
		buffer[inIndex]=data;
		inIndex++;
		if(inIndex>=BUFFER_LENGTH){
			inIndex=0;
		}
		if(count<BUFFER_LENGTH){
			count++;
		}else{
			outIndex++;
			if(outIndex>=BUFFER_LENGTH){
				outIndex=0;
			}
		}
	}
	
	/**
	 * end is an exclusive index, so the byte count is end minus offset, and a negative count adds
	 * nothing.
	 */
	synchronized public void addDatas(byte[] datas, int offset,int end){
		int length = end-offset;
		for(int i=0;i<length;i++){
			buffer[inIndex]=datas[offset+i];
			inIndex++;
			if(inIndex>=BUFFER_LENGTH){
				inIndex=0;
			}
			if(count<BUFFER_LENGTH){
				count++;
			}else{
				outIndex++;
				if(outIndex>=BUFFER_LENGTH){
					outIndex=0;
				}
			}
		}
	}
	
	
	synchronized public boolean canRead(){
		// Same test as getBag's count > 107, so each getBag call after a true result consumes at
		// least one byte.
		if(count>=107+1){
			return true;
		}else{
			return false;
		}
	}
	
	synchronized public void clean(){
		inIndex=outIndex=count=0;
	}
	
	private byte testBuffer(int index){
		index%=BUFFER_LENGTH;
		return buffer[index];
	}
	
	synchronized public BluetoothData getBag(){
		BluetoothData mBag =null;
		if(count>107){
			if(head[0]==testBuffer(outIndex)&&head[1]==testBuffer(outIndex+1)){
				mBag = new BluetoothData();
				int currentReadCount = 0;
				// Counts the bytes before the array end; a packet crossing it is copied in two
				// parts. For example, an audio packet at outIndex 4050 copies 46 bytes, then 61
				// from index 0, leaving outIndex at 61.
				int canReadCount = BUFFER_LENGTH-outIndex;
				if(9==testBuffer(outIndex+2)){
					mBag.dataType  = 0x01;
					currentReadCount = 107;
					if(canReadCount>=currentReadCount){
						System.arraycopy(buffer, outIndex, mBag.mValue, 0, currentReadCount);
						outIndex += currentReadCount;
						outIndex %=BUFFER_LENGTH;
					}else{
						System.arraycopy(buffer, outIndex, mBag.mValue, 0, canReadCount);
						outIndex += canReadCount;
						outIndex%=BUFFER_LENGTH;
						System.arraycopy(buffer, outIndex, mBag.mValue, canReadCount, currentReadCount-canReadCount);
						outIndex += (currentReadCount-canReadCount);
						outIndex %=BUFFER_LENGTH;
					}
					count-=107;
				}else if(3==testBuffer(outIndex+2)){
					mBag.dataType =0x02;
					currentReadCount = 10;
					if(canReadCount>=currentReadCount){
						System.arraycopy(buffer, outIndex, mBag.mValue, 0, currentReadCount);
						outIndex += currentReadCount;
						outIndex%=BUFFER_LENGTH;
					}else{
						System.arraycopy(buffer, outIndex, mBag.mValue, 0, canReadCount);
						outIndex+=canReadCount;
						outIndex%=BUFFER_LENGTH;
						System.arraycopy(buffer, outIndex, mBag.mValue,canReadCount,  currentReadCount-canReadCount);
						outIndex += (currentReadCount-canReadCount);
						outIndex%=BUFFER_LENGTH;
					}
					count -= 10;
				}else{
					// The header bytes match but the type is unknown, so those three bytes are
					// skipped and null is returned.
					outIndex+=3;
					outIndex%=BUFFER_LENGTH;
					count -=3;
				}
			}else{
				// No header at outIndex, so one byte is dropped to resynchronise and null is
				// returned.
				count--;
				outIndex++;
				if(outIndex>=BUFFER_LENGTH){
					outIndex%=BUFFER_LENGTH;
				}
			}
		}
		return mBag;
	}
}
