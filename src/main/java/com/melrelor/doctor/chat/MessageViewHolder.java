package com.melrelor.doctor.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of one chat row, kept in the row's tag by ChatMessageAdapter. The diagnosis views
 * exist only on incoming rows and stay null on the user's own.
 */
class MessageViewHolder {
	TextView dateView;
	TextView timeView;
	ImageView avatarView;
	TextView nameView;
	TextView textView;
	ImageView photoView;
	ImageView faceView;
	ImageView failView;
	ProgressBar progressView;
	FrameLayout voiceLayout;
	View voiceAnim;
	TextView voiceTime;
	View zhenduanLayout;
	TextView zhenduanResult;
	boolean isSelf;
}
