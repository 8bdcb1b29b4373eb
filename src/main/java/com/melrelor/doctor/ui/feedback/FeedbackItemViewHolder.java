/*
 * Caches the four text views of one feedback row, so FeedbackListAdapter can refill a recycled row
 * without looking them up again.
 */
package com.melrelor.doctor.ui.feedback;

import android.widget.TextView;

final class FeedbackItemViewHolder {
	TextView summaryView;
	TextView timeView;
	TextView nameView;
	TextView statusView;
}
