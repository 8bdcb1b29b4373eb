/*
 * Handles a tap on a listed device: stops any running discovery scan, then, when the host is a
 * WistomDeviceActivity, asks it to show fragment 4.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.View;
import android.widget.AdapterView;

class DeviceItemClickListener implements AdapterView.OnItemClickListener{

    final BluetoothSearchFragment fragment;

    DeviceItemClickListener(BluetoothSearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Discovery is cancelled first so the scan stops before the screen changes.
        if (fragment.bluetoothAdapter.isDiscovering()) {
            fragment.bluetoothAdapter.cancelDiscovery();
        }
        if(fragment.activity instanceof WistomDeviceActivity){
            ((WistomDeviceActivity)fragment.activity).showFragment(4);
        }
    }

}
