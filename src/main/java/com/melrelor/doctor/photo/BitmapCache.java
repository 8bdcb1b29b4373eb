/*
 * Loads images into ImageViews from one of two file paths, checking a soft-reference memory cache
 * keyed by path first. On a miss the view is blanked and a BitmapLoadThread is started with this
 * cache. decodeSampled scales files down to at most 256 pixels a side.
 */
package com.melrelor.doctor.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache extends Activity {
	public Handler handler = new Handler();
	public final String tag = getClass().getSimpleName();

	/**
	 * A reclaimed soft reference stays in the map and is treated as a miss.
	 */
	private HashMap<String, SoftReference<Bitmap>> cache;

	public BitmapCache() {
		cache = new HashMap<String, SoftReference<Bitmap>>();
	}

	/**
	 * Reads only the bounds first, then picks a power-of-two sample size; a 1000x600 file stops at
	 * ratio 2, where 250 and 150 are both within 256, so inSampleSize 4 yields about 250x150.
	 */
	public static Bitmap decodeSampled(String path) throws IOException {
		BufferedInputStream in_img_size = new BufferedInputStream(
				new FileInputStream(new File(path)));
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in_img_size, null, option);

		// The bounds pass consumes the stream, so the file is opened again for the real decode.
		in_img_size.close();

		int sample_ratio = 0;
		while ((option.outWidth >> sample_ratio > 256)
				|| (option.outHeight >> sample_ratio) > 256) {
			sample_ratio++;
		}

		BufferedInputStream in_img = new BufferedInputStream(
				new FileInputStream(new File(path)));
		option.inSampleSize = (int) Math.pow(2.0D, sample_ratio);
		option.inJustDecodeBounds = false;

		try {
			return BitmapFactory.decodeStream(in_img, null, option);
		} finally {
			in_img.close();
		}
	}

	public void loadBitmap(final ImageView imageView, final String pathA,
			final String pathB, BitmapLoadCallback callback) {
		if (TextUtils.isEmpty(pathA) && TextUtils.isEmpty(pathB)) {
			Log.e(tag, "no paths pass in");
			return;
		}

		final String ref;
		boolean flag;
		// pathA wins whenever it is non-empty; flag tells the loader thread whether the chosen
		// reference came from pathA.
		if (!TextUtils.isEmpty(pathA)) {
			// priority image a
			ref = pathA;
			flag = true;
		} else if (!TextUtils.isEmpty(pathB)) {
			// image b if there is no image a
			ref = pathB;
			flag = false;
		} else {
			return;
		}

		Bitmap bitmap = null;
		if (cache.containsKey(ref)){
			bitmap = cache.get(ref).get();
			if (bitmap != null) {
				// hit cache
				if (callback != null) callback.onImageLoaded(imageView, bitmap, pathB);
				imageView.setImageBitmap(bitmap);
				Log.d(tag, "hit cache");
				return;
			}
		}

		// not cached: clear the view and load in the background
		imageView.setImageBitmap(null);
		// The view was just set to no image, so it shows nothing rather than its previous picture
		// while the thread loads.
		final BitmapLoadThread loadBitmapTask = new BitmapLoadThread(this,
				flag, pathA, pathB, ref, callback, imageView);
		loadBitmapTask.start();
	}

	/**
	 * Empty paths and null bitmaps are ignored; a second put for the same path replaces the
	 * earlier entry.
	 */
	public void putBitmap(String path, Bitmap bitmap) {
		if (TextUtils.isEmpty(path) || bitmap == null) {
			return;
		}
		cache.put(path, new SoftReference<Bitmap>(bitmap));
	}

}
