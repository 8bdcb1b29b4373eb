/*
 * Lists nearby Bluetooth devices and starts a discovery scan when the search button is tapped.
 * onCreateView runs the setup in a fixed order. onViewReady caches the activity and finds the
 * views, initData registers the broadcast receiver and wires both click listeners, and setupTitle
 * binds an ArrayAdapter over deviceNames. The receiver and the item click listener are separate
 * classes that hold this fragment and read its package-private fields, so activity, deviceAdapter,
 * deviceNames and bluetoothAdapter are state shared with them.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothSearchFragment extends BaseFragment implements View.OnClickListener {

    private ListView deviceList;
    private Button searchButton;

    Activity activity;
    /**
     * The adapter is built over this same list instance, so names added to deviceNames appear in
     * the list after deviceAdapter.notifyDataSetChanged.
     */
    ArrayAdapter<String> deviceAdapter;
    List<String> deviceNames = new ArrayList<String>();


    /**
     * Created with the fragment, so the one instance registered in registerReceiver is the same
     * object onDestroy unregisters; unregistering needs that identical receiver.
     */
    private DeviceFoundReceiver deviceReceiver = new DeviceFoundReceiver(this);

    private BluetoothSocket socket = null;

    final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Local Bluetooth adapter
     */
    final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    private AdapterView.OnItemClickListener itemClickListener = new DeviceItemClickListener(this);

    public static Fragment newInstance() {
        return new BluetoothSearchFragment();
    }

    /**
     * Subscribes deviceReceiver to four broadcasts: device found, bond state changed, scan mode
     * changed and adapter on/off state changed. It reads activity, so it must run after
     * onViewReady.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        activity.registerReceiver(deviceReceiver, intentFilter);
    }

    @Override
    public void onViewReady(View rootView) {
        activity = getActivity();
        this.deviceList = (ListView) rootView.findViewById(R.id.lv_bluetooth);
        this.searchButton = (Button)rootView.findViewById(R.id.btn_search);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        registerReceiver();
        this.deviceList.setOnItemClickListener(itemClickListener);
        this.searchButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        // setupTitle is used here to bind the list adapter rather than set a title; it runs last
        // in onCreateView, after deviceList has been found.
        deviceAdapter = new ArrayAdapter<String>(
                activity, R.layout.layout_wisdom_blue_tooth_item, deviceNames);
        this.deviceList.setAdapter(deviceAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_blue_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_search:
                // getDefaultAdapter gives null on hardware without Bluetooth, so the tap then does
                // nothing.
                if(bluetoothAdapter == null){
                    break;
                }
                // The enable prompt is launched without waiting for its result, and discovery is
                // requested straight after in the same tap.
                if(!bluetoothAdapter.isEnabled()){
                    Intent btnEnble=new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivity(btnEnble);
                }
                bluetoothAdapter.startDiscovery();
                System.out.println("开始搜索设备");
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        setupTitle();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData and uses the same cached activity.
        activity.unregisterReceiver(deviceReceiver);
        super.onDestroy();
    }
}
