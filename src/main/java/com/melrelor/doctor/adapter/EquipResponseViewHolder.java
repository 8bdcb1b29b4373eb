package com.melrelor.doctor.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of EquipResponseAdapter (one answer to an equipment-check request), kept as the row's
 * tag.
 */
class EquipResponseViewHolder {

    final EquipResponseAdapter adapter;

    public ImageView avatar;
    public TextView hospital;
    public TextView equipName;
    public TextView level;
    public TextView distance;
    public TextView servicePay;
    public TextView deptText;
    public TextView doctorName;
    public TextView doctorTitle;
    public TextView confirmTime;
    public CheckBox checkBox;

    EquipResponseViewHolder(EquipResponseAdapter adapter) {
        this.adapter = adapter;
    }
}
