/*
 * Groups the views of one equipment row with its EquipmentAdapter, in the same shape as the other
 * holders in this package.
 */
package com.melrelor.doctor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class EquipmentViewHolder {

    final EquipmentAdapter adapter;

    public ImageView avatar;
    public TextView hospital;
    public TextView equipName;
    public TextView level;
    public TextView distance;
    public CheckBox checkBox;
    public View container;

    EquipmentViewHolder(EquipmentAdapter adapter){
        this.adapter = adapter;
    }


}
