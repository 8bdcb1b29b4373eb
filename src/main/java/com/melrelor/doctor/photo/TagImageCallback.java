package com.melrelor.doctor.photo;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a loaded bitmap only if the view still stands for that path (its tag), so recycled grid
 * cells do not get another cell's picture.
 */
class TagImageCallback implements BitmapLoadCallback {

	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap, String path) {
		if (imageView != null && bitmap != null && path != null
				&& path.equals(imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
