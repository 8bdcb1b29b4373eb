/*
 * Blocking FIFO queue of parsed packets. The reader thread adds packets and wakes one waiter,
 * while the handler thread's get waits while the queue is empty and returns null if interrupted.
 */
package com.melrelor.doctor.service;

import com.melrelor.doctor.entity.BluetoothData;

import java.util.ArrayList;

public class BlutoothDataBagBuffer {
	ArrayList<BluetoothData> mBuffer = new ArrayList<BluetoothData>();
	Object lock = new Object();
	public void add(BluetoothData bag){
		synchronized (lock) {
			mBuffer.add(bag);
			lock.notify();
		}
		
	}
	public synchronized BluetoothData get(){
		BluetoothData ans = null;
		synchronized (lock) {
			while (mBuffer.size() == 0) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
					Thread.currentThread().interrupt();
					return null;
				}
			}
			ans =  mBuffer.get(0);
			mBuffer.remove(0);
		}
		return ans;
	}
}
