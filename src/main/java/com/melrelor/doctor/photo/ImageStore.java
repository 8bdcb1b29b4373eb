package com.melrelor.doctor.photo;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos chosen for the case being written, shared by the picker, the preview and the add-case
 * screen. paths holds the chosen files (at most 7), bitmaps their decoded thumbnails in the same
 * order, and selectedPosition how many paths have been decoded so far.
 */
public class ImageStore {

	public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();

	public static List<String> paths = new ArrayList<String>();

	public static int selectedPosition = 0;

	/**
	 * Decodes a photo scaled down by a power of two until both sides are at most 256 px.
	 */
	public static Bitmap decodeBitmap(String path) throws IOException {
		return BitmapCache.decodeSampled(path);
	}
}
