/*
 * Caches the single text view of a GroupAdapter row, kept in the row's tag.
 */
package com.melrelor.doctor.adapter;

import android.widget.TextView;

class GroupViewHolder
{
    TextView textView;
}
