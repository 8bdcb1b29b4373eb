/*
 * Per-row cache of the name and icon views, stored as the row's tag by FunctionGridAdapter.
 */
package com.melrelor.doctor.chat;

import android.widget.ImageView;
import android.widget.TextView;

class FunctionViewHolder {

    final FunctionGridAdapter adapter;
    public TextView name;
    public ImageView icon;

    FunctionViewHolder(FunctionGridAdapter adapter) {
        this.adapter = adapter;
    }
}
