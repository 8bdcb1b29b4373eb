/*
 * Opens the detail step for a clicked order: the order at that position is saved to AppContext
 * under "plus_order_item_info" and the appointment-plus activity is started with 7.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.util.IntentNavigator;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment owner;

    OrderItemClickListener(OrderListFragment orderListFragment) {
        this.owner = orderListFragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int pos,
                            long id) {
        // Clicks whose view is a TextView are ignored; the adapter lookup runs only for other
        // views.
        if (!(view instanceof TextView)) {
            OrderInfoResp.OrderInfo item = (OrderInfoResp.OrderInfo) owner.adapter
                    .getItem(pos);
            // Saved before the navigation call, so the stored item is in place when the activity
            // starts.
            AppContext.getInstance().saveSerializable(
                    AppContext.getInstance(), item,
                    "plus_order_item_info");
            IntentNavigator.startAppointmentPlusActivity(
                    owner.activity, 7);
        }
    }
}
