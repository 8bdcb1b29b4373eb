/*
 * Receives Bluetooth discovery broadcasts for BluetoothSearchFragment and adds each found device's
 * name to deviceNames once, refreshing deviceAdapter when it exists.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Adds each newly found, named device to the search list.
 */
class DeviceFoundReceiver extends BroadcastReceiver {
    final BluetoothSearchFragment fragment;

    DeviceFoundReceiver(BluetoothSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
            return;
        }
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        String name = device == null ? null : device.getName();
        // Devices without a name are dropped, and two devices that share a name show as one entry,
        // since only names are compared.
        if (name != null && !fragment.deviceNames.contains(name)) {
            fragment.deviceNames.add(name);
            // The adapter may not be set yet; the name is kept in the list either way.
            if (fragment.deviceAdapter != null) {
                fragment.deviceAdapter.notifyDataSetChanged();
            }
        }
    }
}
