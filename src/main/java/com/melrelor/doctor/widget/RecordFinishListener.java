/*
 * Defines a callback taking a float seconds value and a file name string.
 */
package com.melrelor.doctor.widget;

public interface RecordFinishListener {
	void onRecordFinished(float seconds, String fileName);
}
