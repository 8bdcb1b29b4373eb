package com.melrelor.doctor.photo;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap beside the picture itself only redraws the grid; selection is toggled on the picture.
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final ImageGridActivity activity;

	ImageItemClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.adapter.notifyDataSetChanged();
	}
}
