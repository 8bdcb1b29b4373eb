/*
 * Holds a patient row's name text, checkbox and clickable row view.
 */
package com.melrelor.doctor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class PatientViewHolder
{
    public TextView nameText;

    public CheckBox checkBox;

    public View rowView;
}
