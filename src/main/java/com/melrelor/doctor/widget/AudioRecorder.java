/*
 * Records into a new randomly named .mp3 file under one directory, through one shared instance.
 * startRecording creates the directory if needed, fixes filePath, creates both recorders, calls
 * a() on mp3Recorder, sets recording and then notifies the listener. stopRecording releases
 * mediaRecorder, calls d() on mp3Recorder and drops both references, and cancelRecording also
 * deletes the file and clears filePath. getVolume reads mp3Recorder only while recording is set.
 */
package com.melrelor.doctor.widget;

import android.media.MediaRecorder;

import com.czt.mp3recorder.e;

import java.io.File;
import java.util.UUID;

public class AudioRecorder{
	private MediaRecorder mediaRecorder;
	private String dirPath;
	private String filePath;
	private static AudioRecorder instance;
	private boolean recording;
	public AudioRecordListener listener;

	private e mp3Recorder;

	private AudioRecorder(String dirPath) {
		this.dirPath = dirPath;
	}

	/**
	 * Double-checked creation under the class lock: only the first call's dirPath is used, and
	 * later calls return that same instance whatever path they pass.
	 */
	public static AudioRecorder getInstance(String dirPath) {
		if (instance == null) {
			synchronized (AudioRecorder.class) {
				if (instance == null) {
					instance = new AudioRecorder(dirPath);
				}
			}
		}
		return instance;
	}

	private String createFileName() {
		return UUID.randomUUID().toString() + ".mp3";
	}

	public int getVolume(int maxLevel) {
        if (recording) {
            try {
            	// Integer scaling of b(): with maxLevel 7, a value of 16384 gives 114688 / 32768 =
            	// 3, plus 1 = 4. Any exception falls through to the floor of 1.
            	return mp3Recorder.b() * maxLevel / 32768 + 1;
            } catch (Exception e) {

            }
        }
        return 1;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setListener(AudioRecordListener listener) {
        this.listener = listener;
    }

	public void startRecording() {
		try {
			// Cleared first so that if any step below throws, recording stays false, the listener
			// is not called and the exception is only printed.
			recording = false;
			File dir = new File(dirPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			String fileName = createFileName();
			File file = new File(dir, fileName);
			filePath = file.getAbsolutePath();
			mediaRecorder = new MediaRecorder();
			mp3Recorder = new e(file);
			mp3Recorder.a();
			// 标志开始已经录制
			recording = true;
			
			//开始录音后，开始计时等的初始化操作
			if(listener != null) {
				listener.onRecordStart();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopRecording() {
		// Calling stop before a successful start, or twice, finds the recorder fields null.
		mediaRecorder.release();
		mediaRecorder = null;
		mp3Recorder.d();
		mp3Recorder = null;
	}

	public void cancelRecording() {
		// Both recorders are released before the file is deleted, and filePath is cleared so a
		// second cancel skips the delete.
		stopRecording();
		if (filePath != null) {
			File file = new File(filePath);
			file.delete();
			filePath = null;
		}
	}
}
