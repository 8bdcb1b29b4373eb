/*
 * Lazily created singleton that scans the media store. buildBuckets first maps image ids to
 * thumbnail paths, then walks the images newest-modified first. It groups them into ImageBuckets
 * keyed by album name, in a LinkedHashMap so that albums keep their first-seen order. init must
 * supply a Context before getBuckets, because both queries use the stored resolver. Results stay
 * cached until a refresh.
 */
package com.melrelor.doctor.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's pictures from the media store and groups them by album.
 */
@SuppressWarnings("deprecation")
public class ImageHelper {

	private static ImageHelper instance;

	private ContentResolver resolver;
	/**
	 * Keyed by album display name, so two folders with the same name merge into one bucket.
	 */
	private final LinkedHashMap<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
	/**
	 * Stays false when the image query returns null, so the next getBuckets call queries again.
	 */
	private boolean loaded = false;

	public static ImageHelper getInstance() {
		if (instance == null) {
			instance = new ImageHelper();
		}
		return instance;
	}

	private ImageHelper() {
	}

	/**
	 * Only the first call takes effect.
	 */
	public void init(Context context) {
		if (resolver == null) {
			resolver = context.getContentResolver();
		}
	}

	/**
	 * The albums, newest pictures first. The media store is read on the first call and, with
	 * refresh, again.
	 */
	public List<ImageBucket> getBuckets(boolean refresh) {
		if (refresh || !loaded) {
			buildBuckets();
		}
		// Each call returns a new list, so callers can reorder or trim it without touching the
		// cache; the buckets inside it are shared.
		return new ArrayList<ImageBucket>(buckets.values());
	}

	private void buildBuckets() {
		// Clearing first means that a rebuild whose query returns null leaves no albums.
		buckets.clear();
		HashMap<String, String> thumbnails = readThumbnails();
		String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
		// With the DESC order, each album lists its newest picture first, and albums come in the
		// order of their newest picture, since insertion order follows the first row seen.
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor == null) {
			return;
		}
		try {
			int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
			int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
			while (cursor.moveToNext()) {
				String path = cursor.getString(dataColumn);
				// Rows without a file path are skipped, so count always equals the size of
				// imageList.
				if (path == null) {
					continue;
				}
				String bucketName = cursor.getString(bucketColumn);
				ImageBucket bucket = buckets.get(bucketName);
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = bucketName;
					buckets.put(bucketName, bucket);
				}
				ImageItem item = new ImageItem();
				item.bucketName = bucketName;
				item.path = path;
				// The thumbnail map is keyed by the image id as text; an image with no thumbnail
				// row gets a null thumbnailPath.
				item.thumbnailPath = thumbnails.get(cursor.getString(idColumn));
				bucket.imageList.add(item);
				bucket.count++;
			}
		} finally {
			// The cursor is closed in finally, so it is released even when getColumnIndexOrThrow
			// throws for a missing column.
			cursor.close();
		}
		loaded = true;
	}

	/**
	 * Thumbnail file by image id, where the media store has one.
	 */
	private HashMap<String, String> readThumbnails() {
		HashMap<String, String> thumbnails = new HashMap<String, String>();
		String[] columns = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
		Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, columns,
				null, null, null);
		if (cursor == null) {
			return thumbnails;
		}
		try {
			int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.IMAGE_ID);
			int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA);
			while (cursor.moveToNext()) {
				// If several thumbnail rows share one image id, the last row read wins.
				thumbnails.put(cursor.getString(idColumn), cursor.getString(dataColumn));
			}
		} finally {
			cursor.close();
		}
		return thumbnails;
	}
}
