package com.melrelor.doctor.photo;

import android.view.View;

import com.melrelor.doctor.event.EventDispatcher;

/**
 * Adds the picked pictures to ImageStore (up to 7 in all), tells the waiting screen and closes the
 * picker.
 */
class ConfirmClickListener implements View.OnClickListener {
	final ImageGridActivity activity;

	ConfirmClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		for (ImageItem item : activity.adapter.items) {
			if (item.selected && ImageStore.paths.size() < 7 && !ImageStore.paths.contains(item.path)) {
				ImageStore.paths.add(item.path);
			}
		}
		EventDispatcher.getInstance().dispatchDataChanged();
		activity.finish();
	}
}
