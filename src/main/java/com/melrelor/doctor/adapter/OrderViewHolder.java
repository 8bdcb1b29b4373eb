/*
 * Holds the five views of an order row for OrderListAdapter, stored in the row's tag, along with
 * the adapter that made it.
 */
package com.melrelor.doctor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder {
    public ImageView flagImage;
    public TextView timeText;
    public TextView doctorNameText;
    public TextView orderIdText;
    public TextView messageDesc;

    final OrderListAdapter adapter;

    OrderViewHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
    }
}
