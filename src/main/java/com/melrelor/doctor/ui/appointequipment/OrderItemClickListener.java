/*
 * Opens the detail flow for a tapped order. The chosen list item is saved in app storage under the
 * key that ActivityAppointmentEquitment reads back. That activity is then started in MODE_8, which
 * makes it request the order detail.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.json.EquipOrderListResp;
import com.melrelor.doctor.util.IntentNavigator;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment fragment;

    OrderItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose view is a TextView are ignored and open nothing.
        if (!(view instanceof TextView)) {
            EquipOrderListResp.EquipRequest equipRequest = (EquipOrderListResp.EquipRequest) fragment.adapter.getItem(position);
            AppContext appContext = AppContext.getInstance();
            appContext.saveSerializable(appContext, equipRequest, "equip_ment_check_order_item");
            IntentNavigator.startAppointEquipmentByFlag(fragment.activity, ActivityAppointmentEquitment.MODE_8);
        }
    }
}
