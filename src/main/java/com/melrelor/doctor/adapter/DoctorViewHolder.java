/*
 * Holds the views of one doctor row so they are found once, together with the DoctorListAdapter
 * that owns the row.
 */
package com.melrelor.doctor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class DoctorViewHolder
{
    public TextView nameText;

    public TextView hospitalText;

    public TextView officeText;

    public TextView levelText;

    private TextView priceText;

    private TextView distanceText;

    private TextView titleText;

    private TextView indexText;

    public CheckBox checkBox;

    public View rowView;

    final DoctorListAdapter adapter;

    DoctorViewHolder(final DoctorListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

}
