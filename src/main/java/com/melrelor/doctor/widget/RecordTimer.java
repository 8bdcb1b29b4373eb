/*
 * Loops while touchDown is set. Every 100 ms it adds 0.1 to recordDuration and posts 0x111 for a
 * volume update. Clearing touchDown ends the thread.
 */
package com.melrelor.doctor.widget;

import android.os.SystemClock;

class RecordTimer implements Runnable {

	final AudioRecorderButton button;

	RecordTimer(AudioRecorderButton audioRecorderButton) {
		button = audioRecorderButton;
	}

	@Override
	public void run() {
		while (button.touchDown) {
			SystemClock.sleep(100);
			button.recordDuration += 0.1f;
			button.handler.sendEmptyMessage(0x111);
		}
	}
}
