/*
 * Turns a press-and-hold on a button into a voice recording session. Touch events drive a
 * three-state machine (normal, recording, want-cancel) that restyles the button and switches the
 * dialog hints. On release, the button either hands the recorder's file to the listener, cancels
 * the recording, or rejects it as too short. The recorder calls back onRecordStart, which is
 * relayed through the handler, and the handler and the long-click listener both receive this
 * button. The shared fields touchDown, recordDuration and isInvalid are cleared together by
 * resetState after every release, so each press starts from the same values.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.melrelor.doctor.util.RecorderDialog;
import com.melrelor.patient.R;

public class AudioRecorderButton extends Button implements
		AudioRecordListener {

	private static final int STATE_NORMAL = 1;// 正常
	private static final int STATE_RECORDING = 2;// 正在录音
	private static final int STATE_WANT_CANCEL = 3;// 即将取消
	private static final int MSG_RECORD_START = 0x110;// 开始
	private static final int MSG_RECORD_UPDATE = 0x111;// 更新
	private static final int MSG_RECORD_DISMISS = 0x112;// 消失

	/**
	 * Vertical margin, in the same units as the touch coordinates, that a finger may stray above
	 * or below the button before the state flips to want-cancel; horizontally there is no margin.
	 */
	private static final int CANCEL_SLOP = 40;

	private int currentState = STATE_NORMAL;

	// 是否按下
	boolean touchDown = false;
	// 录音时间
	float recordDuration;

	boolean isInvalid;

	Handler handler = new RecordHandler(this);

	// 对话框
	RecorderDialog dialogManager;
	// 录音管理类
	AudioRecorder recorder;

	Runnable dismissRunnable = new RecordTimer(this);

	private RecordFinishListener finishListener;

	public AudioRecorderButton(Context context) {
		this(context, null);
	}

	public AudioRecorderButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		dialogManager = new RecorderDialog(getContext());

		// 存放录音文件地址
		recorder = AudioRecorder.getInstance(Environment
				.getExternalStorageDirectory() + "/ytx/recorder/audios");
		// 设置监听,audioReord会产生一些回调事件
		recorder.setListener(this);

		// 长按时的监听
		setOnLongClickListener(new RecordLongClickListener(this));
	}

	/**
	 * Does nothing when the state is unchanged, so the stream of ACTION_MOVE events restyles the
	 * button and calls the dialog only on an actual transition; the cancel hint for
	 * STATE_RECORDING is shown only while a finger is down.
	 */
	private void setState(int state) {
		if (currentState != state) {
			currentState = state;
			switch (state) {
			case STATE_NORMAL:
				setBackgroundResource(R.drawable.chat_voice_bg);
				setText(R.string.str_recorder_normal);
				break;
			case STATE_RECORDING:
				setBackgroundResource(R.drawable.chat_voice_bg_pressed);
				setText(R.string.str_recorder_recording);
				if (touchDown) {
					dialogManager.showCancelHint();
				}
				break;
			case STATE_WANT_CANCEL:
				setBackgroundResource(R.drawable.chat_voice_bg_pressed);
				setText(R.string.str_recorder_want_cancel);
				dialogManager.showReleaseToCancelHint();
				break;

			}
		}
	}

	/**
	 * Example with a 200 by 100 view: y = -30 stays inside, while y = -50 or y = 141 is outside,
	 * and so is x = -1 or x = 201.
	 */
	private boolean isOutOfBounds(int x, int y) {
		return x < 0 || x > getWidth() || y < -CANCEL_SLOP
				|| y > getHeight() + CANCEL_SLOP;
	}

	private void resetState() {
		touchDown = false;
		recordDuration = 0.0f;
		isInvalid = false;
		setState(STATE_NORMAL);
	}

	// 录音开始的回调
	@Override
	public void onRecordStart() {
		// Posts a message instead of acting directly, so the work happens when the handler
		// processes it rather than inside the recorder's callback.
		handler.sendEmptyMessage(MSG_RECORD_START);
	}

	public void setOnRecordFinishListener(RecordFinishListener finishListener) {
		this.finishListener = finishListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();

		switch (action) {
		case MotionEvent.ACTION_DOWN:// 按下
			touchDown = true;
			setState(STATE_RECORDING);
			break;
		case MotionEvent.ACTION_MOVE:// 移动
			if (touchDown) {
				if (isOutOfBounds(x, y)) {
					setState(STATE_WANT_CANCEL);
				} else {
					setState(STATE_RECORDING);
				}
			}
			break;
		case MotionEvent.ACTION_UP:// 松开
			// Unless isInvalid is true at release, the press ends here with a plain reset, and
			// none of the finish, cancel or too-short paths run.
			if (!isInvalid) {
				resetState();
				return super.onTouchEvent(event);
			}
			// With the finger still down, a duration of 0.6 or more ends in delivery or cancel
			// depending on the last state; anything shorter, e.g. 0.4, or a release without
			// touchDown takes the too-short branch.
			if (touchDown && !(recordDuration < 0.6f)) {
				if (currentState == STATE_RECORDING) { // 正常录制结束
					dialogManager.dismissDialog();
					recorder.stopRecording();

					if (finishListener != null) {
						finishListener.onRecordFinished(recordDuration,
								recorder.getFilePath());
					}

				} else if (currentState == STATE_WANT_CANCEL) { // 取消录制
					dialogManager.dismissDialog();
					recorder.cancelRecording();
				}

			} else {
				dialogManager.showRecordTooShortHint();// 录制时间过短
				recorder.cancelRecording();
				// The too-short hint stays up for 1300 ms before the handler is told to dismiss
				// it, whereas the other two paths dismiss the dialog at once.
				handler.sendEmptyMessageDelayed(MSG_RECORD_DISMISS, 1300);
			}
			// Runs after the listener call, so the listener receives recordDuration before it is
			// zeroed.
			resetState();
			break;
		}
		return super.onTouchEvent(event);
	}

}
