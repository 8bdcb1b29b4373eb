/*
 * Holds the views of a wisdom record row, kept in the row tag by WisdomRecordAdapter, which
 * refills these fields on every bind.
 */
package com.melrelor.doctor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class WisdomViewHolder {
    ImageView headerImage;
    TextView descText;
    TextView timeText;
    Button askButton;
    View itemLayout;

    final WisdomRecordAdapter adapter;

    WisdomViewHolder(WisdomRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
