/*
 * Handles messages on the looper it was created on. Message 0 becomes a short toast about the
 * seven-picture limit, and any other code is ignored.
 */
package com.melrelor.doctor.photo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Message 0 from SelectClickListener: the photo limit is reached.
 */
class GridHandler extends Handler {
	final ImageGridActivity activity;

	GridHandler(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				Toast.makeText(activity, "最多选择7张图片", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
		}
	}
}
