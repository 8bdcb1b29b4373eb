/*
 * AudioRecorder.startRecording calls onRecordStart once recording setup has finished without an
 * exception.
 */
package com.melrelor.doctor.widget;

public interface AudioRecordListener {
	//开始录音
	void onRecordStart();
}
