/*
 * Receives Bluetooth discovery broadcasts for BluetoothTestFragment and appends each device not
 * yet listed to deviceNames as "name|address", refreshing deviceAdapter so the new row shows.
 * Other broadcast actions and intents without a device are ignored.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Lists each newly found device of the test screen as "name|address"; BluetoothConnectClickListener
 * connects to the address after the "|".
 */
class BluetoothStateReceiver extends BroadcastReceiver {
    final BluetoothTestFragment fragment;

    BluetoothStateReceiver(BluetoothTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
            return;
        }
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device == null) {
            return;
        }
        // Keeping the address makes two devices with the same name separate entries, and the whole
        // string is compared, so a device found again is skipped.
        String entry = device.getName() + "|" + device.getAddress();
        if (!fragment.deviceNames.contains(entry)) {
            fragment.deviceNames.add(entry);
            fragment.deviceAdapter.notifyDataSetChanged();
        }
    }
}
