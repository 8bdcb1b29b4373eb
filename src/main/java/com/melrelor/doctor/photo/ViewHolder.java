/*
 * Caches a grid cell's thumbnail, background view and selection icon so that click handlers can
 * restyle the cell directly.
 */
package com.melrelor.doctor.photo;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ViewHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    final ImageGridAdapter adapter;

    ImageView thumbnail;

    TextView layout;

    ImageView selectIcon;
}
