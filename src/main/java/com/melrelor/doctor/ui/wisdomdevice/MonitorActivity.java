/*
 * Runs the fetal heart monitoring screen. setupTitle loads the cached SubmitWisdomInfo to show the
 * patient's name and pregnancy age, and takes the Bluetooth device passed to start(). The record
 * button binds BluetoothService, restarts its connection, or stops a recording and calls
 * uploadRecordFile, which requests a token through uploadFileRequest. handleResult starts or
 * finishes recording when a message contains "成功", driving a one-second timer. submitRecord and
 * submitOrder send the recording data and the order through ApiResponseHandler callbacks. A static
 * instance exposes the live screen between onRestoreState and onDestroy.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.api.SmartInquiryApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.Listener.TimeData;
import com.melrelor.doctor.entity.ResourceIds;
import com.melrelor.doctor.entity.SubmitWisdomInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.service.BluetoothService;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.widget.FamilyEcgView;
import com.melrelor.patient.R;

import java.util.LinkedList;
import java.util.Timer;

/**
 * @ClassName: MonitorActivity
 * @Description: 胎心监测
 * 
 */
public class MonitorActivity extends BaseActivity implements View.OnClickListener {
    protected static final int ACTION_START = 1;

    public static final int REQUEST_SELECT_DEVICE = 21;

    public static final int REQUEST_SELECT_HARDWARE = 22;

    /**
     * Set to the current activity in onRestoreState and cleared in onDestroy only if it still
     * points at that activity; initExtras returns it and may return null.
     */
    private static MonitorActivity instance;

    ImageView questionImage;

    String uploadKey;

    String uploadName;

    private String filePath;

    /**
     * A value of 0 makes uploadRecordFile name the file .wav and 1 names it .fhr; any other value
     * leaves filePath unchanged.
     */
    int recordType;

    private SubmitWisdomInfo submitInfo;

    long recordStartTime;

    BluetoothDevice selectedDevice;

    Button recordButton;

    FamilyEcgView ecgView;

    private ImageView heartIcon;

    private Button remoteButton;

    private Button analysisButton;

    /**
     * Recording length in milliseconds, sent as a decimal string by submitRecord.
     */
    private long recordDuration;

    View bottomBar;

    TextView timeView;

    private Timer recordTimer;

    private TextView patientInfoView;

    TextView heartRateView;

    boolean recording;

    TextView desView;

    /**
     * The same list object is handed to ecgView in initData and returned by createSearchDrawable,
     * so both share it.
     */
    LinkedList<TimeData> dataList = new LinkedList<TimeData>();

    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * 启动MonitorActivity
     * 
     * @param activity
     */
    public static void start(Activity activity, BluetoothDevice data) {
        Intent intent = new Intent(activity, MonitorActivity.class);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, data);
        activity.startActivity(intent);
    }

    /**
     * 根据事件编号上报统计事件
     * 
     * @param code
     */
    private void showRecordHint(int code) {
        // Codes 1, 2 and 3 map to the start, stop and remote-inquiry analytics events; other codes
        // send nothing.
        switch (code) {
            case ACTION_START:
                AnalyticsUtils.trackEvent(this, "智能问诊_胎心监测_开始监测");
                break;
            case 2:
                AnalyticsUtils.trackEvent(this, "智能问诊_胎心监测_停止监测");
                break;
            case 3:
                AnalyticsUtils.trackEvent(this, "智能问诊_胎心监测_远程问诊");
                break;
            default:
                break;
        }
    }

    public static MonitorActivity initExtras() {
        return instance;
    }

    BluetoothService bluetoothService = null;

    /**
     * Set true as soon as bindService is requested, before any connection callback runs, and set
     * false only in unbindBluetoothService.
     */
    public boolean serviceBound = false;

    private ServiceConnection serviceConnection = new MonitorServiceConnection(this);
    private final int MSG_TIMER = 2;

    private final int MSG_PROGRESS = 10;

    private final int MSG_DONE = 11;

    Handler messageHandler = new MonitorHandler2(this);
    /**
     * Replies to submitOrder go to MonitorAnalysisCallback with this activity.
     */
    private com.loopj.android.http.h submitInfoRequest = new ApiResponseHandler<BaseResp>(
            new BaseResp(), new MonitorAnalysisCallback(this));
    /** 绑定蓝牙服务 */
    private void bindBluetoothService() {
        Intent intent = new Intent(this, BluetoothService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;
    }

    /** 解绑蓝牙服务 */
    private void unbindBluetoothService() {
        unbindService(serviceConnection);
        // Clearing bluetoothService makes handleResult and the record button treat the service as
        // absent afterwards.
        bluetoothService = null;
        serviceBound = false;
    }

    final void submitOrder() {
        SubmitWisdomInfo info = new SubmitWisdomInfo();
        // Constants.currentKeyword holds the eid chosen by ActivityWisdomConfirm; the order
        // carries whatever value it holds at this moment.
        info.setEid(Constants.currentKeyword);
        try {
            SmartInquiryApi.submitSmartInquiryOrder(info, submitInfoRequest);

        } catch (BusinessException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提交录制的文件
     */
    final void uploadRecordFile() {
        String filename = BluetoothService.getFilePath();
        // Example: if getFilePath() returns "abc" and recordType is 0, filePath becomes the record
        // directory plus "/abc.wav".
        if (recordType == 0) {
            filePath = ErrorMessageUtil.getRecordDirectory() + "/" + filename
                    + ".wav";
        } else if(recordType == 1){
            filePath = ErrorMessageUtil.getRecordDirectory() + "/" + filename
                    + ".fhr";
        }
        DoctorApi.getToken(uploadFileRequest);

    }



    /**
     * 上传录制文件
     */
    final void uploadToCloud() {
        // filePath is used as uploadRecordFile last set it, so uploadRecordFile has to run before
        // this.
        AppContext
                .getInstance()
                .getUploadManager()
                .a(filePath, uploadName, uploadKey, new MonitorUploadCallback(this),
                        null);
    }

    /**
     * 提交录制
     */
    final void submitRecord() {
        getProgressDialog();
        // submitInfo is loaded in setupTitle, which must therefore have run first. The progress
        // dialog is dismissed here only on the exception path.
        submitInfo.setDuration(String.valueOf(recordDuration));
        try {
            submitInfo.setResources(JsonUtils.toJson2(resourceIds));
            SmartInquiryApi.addSmartRecord(submitInfo, submitRecordRequest);
        } catch (BusinessException e) {
            e.printStackTrace();
            dismissProgressDialog();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        
    }

    public String formatDuration(long duration) {
        // Milliseconds are truncated to whole seconds, then shown as minutes:seconds with the
        // seconds zero-padded. 9000 gives "0:09", 75000 gives "1:15", and 3725000 gives "62:05",
        // because minutes never roll over into hours.
        duration /= 1000;

        String time = "";
        if (duration < 60) {
            time = "0:" + (duration >= 10 ? duration : "0" + duration);
        } else {
            time = (duration / 60) + ":"
                    + (duration % 60 >= 10 ? duration % 60 : "0" + duration % 60);
        }

        return time;
    }

    /**
     * 显示确认对话框
     */
    public void showConfirmDialog(String message) {
        CustomDialogHelper dialogHelper = new CustomDialogHelper();
        dialogHelper.showDialog(this);
        dialogHelper.getMessageView().setText(message);
        dialogHelper.getCancelButton().setText("取消");
        // Cancel is wired to MonitorCloseClickListener and confirm to MonitorClickListener; both
        // receive the same helper.
        dialogHelper.getCancelButton().setOnClickListener(
                new MonitorCloseClickListener(this, dialogHelper));
        dialogHelper.getConfirmButton().setText("确定");
        dialogHelper.getConfirmButton().setOnClickListener(
                new MonitorClickListener(this, dialogHelper));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor_new;
    }

    @Override
    public void initData() {
        // initData relies on the views found in onRestoreState already being assigned.
        analysisButton.setOnClickListener(this);
        remoteButton.setOnClickListener(this);
        ecgView.setData(dataList);
        recordButton.setOnClickListener(this);
        setLeftClickListener(new MonitorExitClickListener(this));        
    }

    @Override
    public void setupTitle() {
        submitInfo = (SubmitWisdomInfo) AppContext.getInstance().readObjectFile(
                AppContext.getInstance(), "wisdom_submit_add_record");
        long l = DateUtils.parseDateToMillis(submitInfo.getRenshenTime());
        long currentTimeMillis = System.currentTimeMillis();
        long l2 = currentTimeMillis - l;

        // Pregnancy age from getRenshenTime(): integer division gives whole weeks and the leftover
        // days. For example, 17 days elapsed gives weeks 2 and days 3, shown as "2周+3天", while
        // exactly 14 days shows "2周".
        long weeks = l2 / 7 / 3600 / 24 / 1000;
        long days = (l2 / 3600 / 24 / 1000) % 7;
        if (days == 0) {
            patientInfoView.setText("患者：" + submitInfo.getName() + " 怀孕周期：" + weeks
                    + "周");
        } else {
            patientInfoView.setText("患者：" + submitInfo.getName() + " 怀孕周期：" + weeks
                    + "周+" + days + "天");
        }

        Intent intent = getIntent();
        if (intent != null) {
            // The device comes from the extra written by start(); its name and address are passed
            // to showDeviceInfo.
            BluetoothDevice data = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            selectedDevice = data;
            showDeviceInfo(new String(data.getName() + "\n" + data.getAddress()
                    + "\n"));
        }
    }

    public void showDeviceInfo(String content) {
    }

    /** 结束时停止计时 */
    @Override
    public void finish() {
        // Cancel the one-second timer before finishing so its task does not keep running after the
        // screen closes.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        super.finish();
    }

    public void handleResult(String msg) {
        // Only messages containing "成功" act. If the service reports reading status, an active
        // recording is finished and its duration stored. Otherwise a new recording starts, the
        // button reads "正在录制", and MonitorHeartbeatTask is scheduled with no delay every 1000 ms.
        if (msg.contains("成功")) {
            if (bluetoothService == null) {
                Toast.makeText(this,
                        getResources().getString(R.string.start_bluetooth_connect),
                        Toast.LENGTH_SHORT).show();
            } else if (bluetoothService.getReadingStatus()) {
                if (bluetoothService.getRecordStatus()) {
                    bluetoothService.recordFinished();
                    recordDuration = System.currentTimeMillis() - recordStartTime;
                    if (recordTimer != null) {
                        recordTimer.cancel();
                        recordTimer = null;
                    }
                } else {
                    recordStartTime = System.currentTimeMillis();
                    bluetoothService.recordStart();
                    recordButton.setText("正在录制");
                    recording = true;
                    recordTimer = new Timer();
                    recordTimer.schedule(new MonitorHeartbeatTask(this), 0, 1000);
                }
            }
        }
    }

    public void toggleHeartIcon(String state) {
        heartIcon.setSelected(!heartIcon.isSelected());
    }

    public Handler getHandler() {
        return messageHandler;
    }

    @Override
    protected String getPageName() {
        return "智能问诊-胎心监测";
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        setSearchMode(false);
        instance = this;

        heartIcon = (ImageView) findViewById(R.id.img_heat);
        ecgView = (FamilyEcgView) findViewById(R.id.monitor_view);
        recordButton = (Button) findViewById(R.id.btn_start_record);
        analysisButton = (Button) findViewById(R.id.btn_wisdom_ananysis);
        remoteButton = (Button) findViewById(R.id.btn_remote_wenzhen);

        bottomBar = findViewById(R.id.ll_bottom);
        timeView = (TextView) findViewById(R.id.tv_time);
        patientInfoView = (TextView) findViewById(R.id.tv_patient_info);
        heartRateView = (TextView) findViewById(R.id.tv_heart_rate);
        desView = (TextView) findViewById(R.id.tv_des);

        questionImage = (ImageView) findViewById(R.id.img_wenhao);

        setTitle("胎心测试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the chosen device replaces selectedDevice; on RESULT_CANCELED the
            // "list" extra, which BluetoothListActivity's back key fills, is passed to
            // showDeviceInfo.
            BluetoothDevice device = data.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            selectedDevice = device;
            showDeviceInfo(new String("requestCode:" + requestCode + "\nresultCode:" + resultCode
                    + "\n" + device.getName() + "\n" + device.getAddress() + "\n"));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            showDeviceInfo(new String("requestCode:" + requestCode + "\nresultCode:" + resultCode
                    + "\n" + data.getExtras().getString("list") + "\n"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start_record:
                // 开始录制

                showRecordHint(ACTION_START);
                // The button label decides the path. "开始录制" means connect or check the service.
                // Any other label, such as the "正在录制" that handleResult sets, means stop: record
                // the duration, unbind, start the upload and cancel the timer.
                if (recordButton.getText().toString().contains("开始录制")) {
                    if (selectedDevice != null) {
                        if (bluetoothService == null) {
                            Toast.makeText(
                                    this,
                                    getResources().getString(
                                            R.string.bluetooth_service_start),
                                    Toast.LENGTH_SHORT).show();
                            // bluetoothService is not assigned here; until it is, each press binds
                            // again.
                            bindBluetoothService();
                        } else {
                            if (bluetoothService.getReadingStatus()) {
                                Toast.makeText(this,
                                        getResources().getString(R.string.device_connected),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this,
                                        getResources()
                                                .getString(R.string.device_connectting),
                                        Toast.LENGTH_SHORT).show();
                                // When the service is present but not reading, its connection is
                                // cancelled and started again.
                                bluetoothService.cancel();
                                bluetoothService.start();
                            }
                        }
                    } else {
                        Toast.makeText(this,
                                getResources().getString(R.string.no_device_select),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showRecordHint(2);
                    // Nothing is stopped or uploaded unless the service was bound, because
                    // bluetoothService is dereferenced inside this block.
                    if (serviceBound) {
                        if (bluetoothService.getRecordStatus()) {
                            bluetoothService.recordFinished();
                            recordButton.setText("开始录制");
                            recordDuration = System.currentTimeMillis()
                                    - recordStartTime;
                        }
                        unbindBluetoothService();
                        uploadRecordFile();
                        if (recordTimer != null) {
                            recordTimer.cancel();
                            recordTimer = null;
                        }
                    }
                }
                break;

            case R.id.btn_wisdom_ananysis:
                // Flag 1 is stored under ActivityWisdomAnalysis.CONFIRM_FLAG_EXTRA.
                ActivityWisdomAnalysis.start(this, 1);
                break;
            case R.id.btn_remote_wenzhen:
                showRecordHint(3);
                Intent intent2 = new Intent(this, ActivityDoctor.class);
                intent2.putExtra("where", 3);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clear the static reference only if it still points at this activity, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        // Unbinding only when bound matters because unbindService throws IllegalArgumentException
        // for a connection that is not bound.
        if (serviceBound) {
            // unbind service
            unbindBluetoothService();
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void resetView() {
    }

    public LinkedList<TimeData> createSearchDrawable() {

        return dataList;
    }

    BluetoothService.Callback serviceCallback = new MonitorServiceCallback(this);

    /**
     * Replies to submitRecord go to MonitorSubmitCallback; replies to the token request made in
     * uploadRecordFile go to MonitorTokenCallback.
     */
    private com.loopj.android.http.h submitRecordRequest = new ApiResponseHandler<BaseResp>(
            new BaseResp(), new MonitorSubmitCallback(MonitorActivity.this));

    private com.loopj.android.http.h uploadFileRequest = new ApiResponseHandler<BaseResp>(
            new BaseResp(), new MonitorTokenCallback(this));

    /**
     * Serialized to JSON by submitRecord as the record's resources.
     */
    ResourceIds resourceIds = new ResourceIds();

    GenerateOrderInfo orderInfo = new GenerateOrderInfo();
}
