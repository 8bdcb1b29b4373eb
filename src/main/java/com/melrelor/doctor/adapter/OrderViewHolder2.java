/*
 * Holds the text views of one order row, filled by OrderAdapter on each bind, plus a reference to
 * that adapter.
 */
package com.melrelor.doctor.adapter;

import android.widget.TextView;

class OrderViewHolder2
{
    public TextView hospitalText;
    public TextView stateText;
    public TextView officeText;
    public TextView doctorNameText;
    public TextView appointTimeText; //预约时间
    public TextView orderTimeText; //下单时间

    final OrderAdapter adapter;

    OrderViewHolder2(final OrderAdapter adapter)
    {
        this.adapter = adapter;
    }

}
