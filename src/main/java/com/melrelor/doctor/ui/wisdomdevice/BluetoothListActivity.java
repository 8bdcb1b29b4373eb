/*
 * Lets the user pick a Bluetooth device from a list. On state restore it binds the list view to
 * deviceNames and registers receivers for found-device and discovery-finished broadcasts. If
 * Bluetooth is enabled, it then starts searchThread and listenThread. Names reach the list through
 * addDevice, which keeps only new names starting with "LC". Pressing back cancels any running
 * discovery and finishes with RESULT_CANCELED, with backText under the "list" extra.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

public class BluetoothListActivity extends BaseActivity {
    List<BluetoothDevice> deviceList;

    /**
     * The adapter wraps this exact list object, so entries must be changed in place rather than by
     * assigning a new list.
     */
    ArrayList<String> deviceNames;

    ArrayAdapter<String> deviceAdapter;

    String stopSearchText;

    String selectDeviceText;

    String statusText;

    String backText;

    private ListView deviceListView;

    ImageView searchStateView;

    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    private final int FLAG_HINT = 1;

    private final int FLAG_NONE = 0;

    boolean scanEnabled = true;

    Handler handler = new BluetoothListHandler(this);

    private Button stopSearchButton;

    private BroadcastReceiver foundReceiver = new BluetoothFoundReceiver(BluetoothListActivity.this);

    private BroadcastReceiver finishReceiver = new BluetoothDiscoveryReceiver(this);

    /**
     * Both threads are created once per activity instance, and a Thread can be started only once,
     * so onRestoreState must not start them again on the same instance.
     */
    Thread searchThread = new DiscoveryStartThread(this);

    Thread listenThread = new DiscoveryPollThread(this);


    /**
     * 启动BluetoothListActivity
     * 
     * @param activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BluetoothListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 根据事件编号上报统计事件
     * 
     * @param code
     */
    void showHint(int code) {
        // Only FLAG_HINT sends an analytics event; any other code, including FLAG_NONE, does
        // nothing.
        switch (code) {
            case FLAG_HINT:
                AnalyticsUtils.trackEvent(this, "智能问诊/选择设备/选择硬件");
                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        deviceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                deviceNames);
        deviceListView.setAdapter(deviceAdapter);
        deviceListView.setOnItemClickListener(new BluetoothDeviceClickListener(this));
    }

    /**
     * 停止搜索
     * 
     */
    private void initStopButton() {
        stopSearchButton.setOnClickListener(new ScanButtonClickListener(this));
    }

    @Override
    protected String getPageName() {
        return "智能问诊-选择设备";
    }

    @Override
    public void setupTitle() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.list_tool;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        setSearchMode(false);
        setTitle("查找设备");
        stopSearchText = "停止搜索";
        selectDeviceText = "选择设备";
        statusText = getResources().getString(R.string.status);
        backText = getResources().getString(R.string.back);

        scanEnabled = true;
        deviceList = new ArrayList<BluetoothDevice>();
        deviceNames = new ArrayList<String>();
        searchStateView = (ImageView) findViewById(R.id.seatch_state);
        stopSearchButton = (Button) findViewById(R.id.stop_search);
        deviceListView = (ListView) findViewById(R.id.search_list);

        initAdapter();
        initStopButton();

        createSearchDrawable();

        // The receivers are registered just above, before either thread starts; with Bluetooth
        // off, neither thread is started.
        if (bluetoothAdapter.isEnabled()) {
            searchThread.start();
            listenThread.start();
        }
        setTitle("选择连接设备");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回键：停止搜索并返回结果
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
                Intent data = new Intent();
                data.putExtra("list", backText);
                setResult(Activity.RESULT_CANCELED, data);
                finish();
                break;
            default:
                break;
        }
        // The back key has already finished the activity above; the event is still passed on to
        // the superclass.
        return super.onKeyDown(keyCode, event);
    }

    protected void initExtras() {
        // Clears only the names; deviceList keeps its entries.
        deviceNames.clear();
        deviceListView.setAdapter(deviceAdapter);
    }

    protected void addDevice(String deviceName) {
        if (deviceName != null) {
            // The prefix check uses the trimmed name, but the stored name is not trimmed. " LC01"
            // is added as " LC01", "lc01" is rejected because the test is case-sensitive, and a
            // second "LC01" is skipped.
            if (!deviceNames.contains(deviceName) && deviceName.trim().startsWith("LC")) {
                deviceNames.add(deviceName);
            }
            // The adapter is refreshed even when nothing was added.
            deviceAdapter.notifyDataSetChanged();
        }
    }

    public void createSearchDrawable() {
        IntentFilter discovery = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(foundReceiver, discovery);
        IntentFilter discoveryFilter = new IntentFilter(
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Each registration here needs a matching unregisterReceivers call; unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        registerReceiver(finishReceiver, discoveryFilter);
    }

    public void unregisterReceivers() {
        unregisterReceiver(foundReceiver);
        unregisterReceiver(finishReceiver);

    }
}
