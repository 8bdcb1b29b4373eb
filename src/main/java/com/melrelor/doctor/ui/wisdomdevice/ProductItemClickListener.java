/*
 * Routes product-list taps by the tapped item's type. Type 1 logs its analytics event, and when
 * the host is WistomDeviceActivity it marks submitInfo as type 1, saves it under
 * "wisdom_submit_add_record" and shows fragment 11. Type 2 only logs its event, and other types do
 * nothing.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.AppContext;

class ProductItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    
    final WisdomProductFragment fragment;
    
    ProductItemClickListener(WisdomProductFragment wisdomProductFragment) {
        this.fragment = wisdomProductFragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
        switch (fragment.products.get(position).getType()) {
            case 1:
                fragment.showPage(1);
                if (fragment.activity instanceof WistomDeviceActivity) {
                    fragment.submitInfo.setType(1);
                    // The record is saved before the switch so that a later screen can read the
                    // same key back, as SelectHealthFileFragment.setupTitle does.
                    AppContext.getInstance().saveSerializable(AppContext.getInstance(), fragment.submitInfo,
                        "wisdom_submit_add_record");
                    ((WistomDeviceActivity) fragment.activity).showFragment(11);
                }
                break;
            case 2:
                fragment.showPage(2);
                break;
        
        }
    }
    
}
