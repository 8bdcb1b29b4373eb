/*
 * Binds the album list to grid cells. getView inflates a cell only when none is recycled, fills in
 * the name and picture count from the ImageBucket, and asks the adapter's own BitmapCache to load
 * the first picture into the cover view, passing its thumbnail path and its source path.
 * TagImageCallback receives the loaded bitmap. Empty albums show TestPicActivity's placeholder
 * bitmap instead.
 */
package com.melrelor.doctor.photo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.patient.R;

import java.util.List;

/**
 * Album grid of TestPicActivity: each cell shows the album's first picture, its name and how many
 * pictures it holds.
 */
public class BucketAdapter extends BaseAdapter {

	final Activity activity;
	final List<ImageBucket> buckets;
	private final BitmapCache cache = new BitmapCache();
	private final BitmapLoadCallback callback = new TagImageCallback();

	public BucketAdapter(Activity activity, List<ImageBucket> buckets) {
		this.activity = activity;
		this.buckets = buckets;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty grid.
		return buckets == null ? 0 : buckets.size();
	}

	@Override
	public Object getItem(int position) {
		return buckets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.photo_item_image_bucket,
					parent, false);
		}
		ImageView coverView = (ImageView) convertView.findViewById(R.id.image);
		TextView nameView = (TextView) convertView.findViewById(R.id.name);
		TextView countView = (TextView) convertView.findViewById(R.id.count);
		ImageBucket bucket = buckets.get(position);
		nameView.setText(bucket.bucketName);
		countView.setText(String.valueOf(bucket.count));
		if (bucket.imageList != null && bucket.imageList.size() > 0) {
			ImageItem cover = bucket.imageList.get(0);
			// The tag is set before the load starts, so even on a recycled cell it names the
			// picture this cell now shows.
			coverView.setTag(cover.path);
			cache.loadBitmap(coverView, cover.thumbnailPath, cover.path, callback);
		} else {
			// Without this, a recycled cell would keep the cover of the album it showed before.
			coverView.setImageBitmap(TestPicActivity.placeholderBitmap);
		}
		return convertView;
	}
}
