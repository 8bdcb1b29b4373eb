/*
 * Shows one button that logs an analytics event when tapped. It then either asks the system to
 * turn Bluetooth on or, when Bluetooth is already on, opens BluetoothListActivity. onCreateView
 * calls onViewReady, initData and setupTitle in that order, so the activity and button are cached
 * before the listener is set.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.patient.R;

public class OpenBluetoothFragment extends BaseFragment implements View.OnClickListener{
    //views
    private Button openButton;

    private Activity activity;
    final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Maps a page number to an analytics event; only 1 has an event, and other values log nothing.
     */
    private void openPage(int page){
        switch (page){
            case 1:
                AnalyticsUtils.trackEvent(activity, "智能问诊/连接设备/打开蓝牙");
                break;
        }
    }

    public static Fragment newInstance() {
        return new OpenBluetoothFragment();
    }

    @Override
    public void onViewReady(View rootView) {
        this.activity = getActivity();
        this.openButton = (Button) rootView.findViewById(R.id.btn_open_blue);
    }

    @Override
    protected String getPageName() {
        return "智能问诊-连接设备";
    }

    @Override
    public void initData() {
        this.openButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_blue_tooth;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_open_blue:
                openPage(1);
                // Without a Bluetooth adapter the tap only logs the event.
                if(bluetoothAdapter == null){
                    break;
                }
                // With Bluetooth off, the tap only launches the enable request; the user has to
                // tap again once it is on to reach the device list.
                if(!bluetoothAdapter.isEnabled()){
                    Intent btnEnble=new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivity(btnEnble);
                }else {
                    // Uses the activity cached in onViewReady.
                    BluetoothListActivity.start(this.activity);
                }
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
}
