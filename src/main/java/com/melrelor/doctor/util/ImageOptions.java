/*
 * Builds Universal Image Loader display options that show one drawable while loading and on
 * failure, cache in memory and on disk, and decode bitmaps as RGB_565. The other static methods
 * are aliases that all return the result of create.
 */
package com.melrelor.doctor.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melrelor.patient.R;

public class ImageOptions {
	/**
	 * 
	 * Create a new DisplayImageOption object 
	 * 
	 * @param resources	provide pictures
	 */
	public static DisplayImageOptions create(int... resources) {
		DisplayImageOptions options = null;
		
		// With no resource ids the default profile drawable is used; only the first id counts, so
		// create(a, b) uses a for both the loading and failure image.
		int resource = R.drawable.default_user_profile;
		if( null != resources && resources.length > 0 ) {
			resource = resources[0];
		}
		
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(resource)
				.showImageOnFail(resource)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		
		return options;
	}

	// Other names callers use; each builds the options with create.

	public static DisplayImageOptions getOptions(int... resources) {
		return create(resources);
	}

	public static DisplayImageOptions getDefaultOptions() {
		return create();
	}

	public static DisplayImageOptions getDisplayOptions(int... resources) {
		return create(resources);
	}

	public static DisplayImageOptions getPlaceholderOptions(int resource) {
		return create(resource);
	}

	public static DisplayImageOptions forDefault(int resource) {
		return create(resource);
	}
}
