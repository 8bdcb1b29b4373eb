/*
 * Opens an order from OrderListFragment's list. Clicks whose row view is a TextView are ignored.
 * Otherwise the adapter item at that position is saved to AppContext under "care_check_order_item"
 * and AppointCareActivity is started with code 101, so whatever reads that key receives the tapped
 * order.
 */
package com.melrelor.doctor.ui.appointcare;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.json.EquipOrderListResp;
import com.melrelor.doctor.util.IntentNavigator;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment owner;

    OrderItemClickListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(view instanceof  TextView){
            return;
        }
        EquipOrderListResp.EquipRequest orderItem = (EquipOrderListResp.EquipRequest) owner.adapter.getItem(position);
        AppContext.getInstance().saveSerializable(AppContext.getInstance(),orderItem,"care_check_order_item");
        IntentNavigator.startAppointCareActivity(owner.activity, 101);

    }
}
