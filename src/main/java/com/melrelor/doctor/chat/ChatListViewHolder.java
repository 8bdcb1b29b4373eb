package com.melrelor.doctor.chat;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of one row of ChatListAdapter, kept in the row's tag.
 */
class ChatListViewHolder {
	TextView dateView;
	TextView timeView;
	ImageView avatarView;
	TextView nameView;
	TextView textView;
	ImageView photoView;
	ImageView faceView;
	ImageView failView;
	ProgressBar progressView;
	boolean isSelf;
}
