/*
 * Caches the one text view of a SelectableListAdapter row in its tag.
 */
package com.melrelor.doctor.adapter;

import android.widget.TextView;

class TextViewHolder
{
    TextView textView;

}
