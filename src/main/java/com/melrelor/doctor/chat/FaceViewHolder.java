/*
 * Per-row cache of the face image view, stored as the row's tag by FaceGridAdapter.
 */
package com.melrelor.doctor.chat;

import android.widget.ImageView;

class FaceViewHolder {

    final FaceGridAdapter adapter;
    public ImageView imageView;

    FaceViewHolder(FaceGridAdapter adapter) {
        this.adapter = adapter;
    }

}
