package com.melrelor.doctor.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Loads one picture for BitmapCache off the main thread. With useThumbnail the thumbnail file
 * (pathA) is read first and the source (pathB) only if that fails. The bitmap is cached under ref
 * and handed to the callback on the cache's handler.
 */
class BitmapLoadThread extends Thread {
	final BitmapCache cache;
	final boolean useThumbnail;
	final String pathA;
	final String pathB;
	final String ref;
	final BitmapLoadCallback callback;
	final ImageView imageView;

	BitmapLoadThread(BitmapCache cache, boolean useThumbnail, String pathA, String pathB,
			String ref, BitmapLoadCallback callback, ImageView imageView) {
		this.cache = cache;
		this.useThumbnail = useThumbnail;
		this.pathA = pathA;
		this.pathB = pathB;
		this.ref = ref;
		this.callback = callback;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		try {
			if (useThumbnail) {
				bitmap = BitmapFactory.decodeFile(pathA);
			}
			if (bitmap == null && pathB != null) {
				bitmap = BitmapCache.decodeSampled(pathB);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (bitmap == null) {
			return;
		}
		cache.putBitmap(ref, bitmap);
		if (callback != null) {
			cache.handler.post(new Deliver(bitmap));
		}
	}

	private final class Deliver implements Runnable {
		private final Bitmap bitmap;

		Deliver(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@Override
		public void run() {
			callback.onImageLoaded(imageView, bitmap, pathB);
		}
	}
}
