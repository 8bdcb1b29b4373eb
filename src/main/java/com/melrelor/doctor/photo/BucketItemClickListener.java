/*
 * On an album tap, starts ImageGridActivity with that album's picture list as an extra, then
 * finishes the album screen. Because of the finish, going back from the grid does not return to
 * the album list.
 */
package com.melrelor.doctor.photo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped album's pictures for picking and closes the album list.
 */
class BucketItemClickListener implements AdapterView.OnItemClickListener {
	final TestPicActivity activity;

	BucketItemClickListener(TestPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ImageGridActivity.class);
		intent.putExtra(ImageGridActivity.IMAGE_LIST_EXTRA, activity.buckets.get(position).imageList);
		activity.startActivity(intent);
		activity.finish();
	}
}
