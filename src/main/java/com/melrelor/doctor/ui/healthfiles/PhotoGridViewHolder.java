/*
 * Caches the image view of one photo grid cell; PhotoGridAdapter stores it as the cell view's tag.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.widget.ImageView;

public class PhotoGridViewHolder {
    public ImageView imageView;
    final PhotoGridAdapter adapter;

    public PhotoGridViewHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }
}
