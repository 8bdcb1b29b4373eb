/*
 * Handles AudioRecorderButton messages on the handler's thread. 0x110 shows the dialog, sets
 * touchDown and starts dismissRunnable on a new thread. 0x111 refreshes the volume level, and
 * 0x112 dismisses the dialog.
 */
package com.melrelor.doctor.widget;

import android.os.Handler;
import android.os.Message;

class RecordHandler extends Handler {

	final AudioRecorderButton button;

	RecordHandler(AudioRecorderButton audioRecorderButton) {
		button = audioRecorderButton;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x110:
			button.dialogManager.showRecordingDialog();

			// 开始录音
			button.touchDown = true;
			// 开始计时
			new Thread(button.dismissRunnable).start();
			break;
		case 0x111:
			// 更新音量大小
			button.dialogManager.updateVolumeLevel(button.recorder.getVolume(7));
			break;
		case 0x112:
			// 关闭dlg
			button.dialogManager.dismissDialog();
			break;
		}
	}
}
