/*
 * A click listener that calls the supplied ActionCallback's onAction on every click; the callback
 * must be non-null.
 */
package com.melrelor.doctor.widget;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final EditTextItemView itemView;
	final ActionCallback callback;

	ItemClickListener(EditTextItemView itemView, ActionCallback callback) {
		this.itemView = itemView;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.onAction();
	}
}
