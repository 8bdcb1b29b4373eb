package com.melrelor.doctor.photo;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Receives a bitmap loaded by BitmapCache, on the main thread, with the source path it was asked
 * for.
 */
public interface BitmapLoadCallback {
	void onImageLoaded(ImageView imageView, Bitmap bitmap, String path);
}
