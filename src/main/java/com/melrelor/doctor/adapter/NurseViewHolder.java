/*
 * Holds the views of one nurse row together with the adapter that built it, so a reused row needs
 * no new view lookups.
 */
package com.melrelor.doctor.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.doctor.widget.MyRatingBar;

/**
 * Caches the views of one NurseAdapter row, stored in the row's tag.
 */
class NurseViewHolder
{
    public ImageView headerImage;

    public TextView nameText;

    public TextView statusText;

    public TextView recommendText;

    public TextView hospitalText;

    public TextView officeText;

    public TextView levelText;

    public TextView distanceText;

    public TextView priceText;

    public CheckBox checkBox;

    public MyRatingBar ratingBar;

    /**
     * Set once in the constructor and never changed afterwards.
     */
    final NurseAdapter adapter;

    NurseViewHolder(final NurseAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

}
