/*
 * Holds the views of one wisdom record row, which WisdomRecordAdapter2 looks up again on each
 * bind, plus that adapter.
 */
package com.melrelor.doctor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class WisdomViewHolder2
{
    public ImageView headerImage;
    public TextView timeText;
    public TextView descriptionText;
    public Button askButton;
    public View itemLayout;

    final WisdomRecordAdapter2 adapter;

    WisdomViewHolder2(final WisdomRecordAdapter2 adapter)
    {
        this.adapter = adapter;
    }

}
