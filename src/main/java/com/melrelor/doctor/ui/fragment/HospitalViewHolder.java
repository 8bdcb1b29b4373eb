/*
 * Caches the portrait, name, level and description views of one hospital row; HospitalListAdapter
 * keeps it in the row's tag and refills it in getView.
 */
package com.melrelor.doctor.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class HospitalViewHolder {
    final HospitalListAdapter adapter;
    public ImageView portraitView;
    public TextView nameView;
    public TextView levelView;
    /**
     * hospital description
     */
    TextView desView;

    HospitalViewHolder(HospitalListAdapter adapter) {
        this.adapter = adapter;
    }
}
