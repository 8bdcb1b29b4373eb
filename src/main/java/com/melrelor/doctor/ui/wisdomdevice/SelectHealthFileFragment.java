/*
 * Lets the user pick one health record, in one of three modes read from the first "where"
 * argument. onCreateView runs onViewReady, initData and setupTitle in that order, and setupTitle
 * loads the saved submitInfo and requests the record list. HealthFileListCallback shows that list,
 * and HealthFileCheckListener keeps the single selection in package fields that the helper
 * callbacks share. The submit button then branches on mode: mode 0 checks the pregnancy date and
 * either updates the record or saves submitInfo and moves on, mode 1 returns the hid to
 * ActivitySelectHealthDoc, and mode 2 submits the record for the current inquiry and opens a chat
 * through DoctorOrderCallback.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.h;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.adapter.OnPatientCheckedListener;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.api.SmartInquiryApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.callback.TextCallback;
import com.melrelor.doctor.entity.NetInqueryAddHealthSubmit;
import com.melrelor.doctor.entity.SubmitWisdomInfo;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo.HealthList;
import com.melrelor.doctor.entity.healthfiles.PostHealthInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.entity.json.OrderInfoResp.OrderInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.healthfiles.HealthFilesActivity;
import com.melrelor.doctor.ui.vip.ActivitySelectHealthDoc;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.doctor.widget.EditTextItemView;
import com.melrelor.patient.R;

import java.util.List;

public class SelectHealthFileFragment extends BaseFragment implements android.view.View.OnClickListener
{
    
    /**
     * Set from getActivity() in onViewReady; the analytics calls and helper callbacks read it, so
     * they depend on onViewReady having run.
     */
    Activity activity;
    
    ListView patientListView;
    
    private View addButtonView;
    
    private Button submitButton;
    
    /**
     * 0 means no record is chosen. Service and doctor modes refuse to submit on 0, while hospital
     * mode returns "0" as the hid.
     */
    int selectedHid;
    
    /**
     * Set and cleared together with selectedHid by HealthFileCheckListener.
     */
    HealthList selectedHealth;
    
    EditTextItemView renshenTimeItem;
    
    /**
     * Read from the "wisdom_submit_add_record" file in setupTitle; if that read throws
     * BusinessException this stays null and the list request is skipped as well.
     */
    SubmitWisdomInfo submitInfo;
    
    /**
     * The last box passed to the check listener, used to uncheck the old row when another is
     * chosen.
     */
    CompoundButton selectedCheckBox;
    
    /**
     * Stays SERVICE_MODE (0) when no usable "where" argument is given.
     */
    private int mode;
    
    private static final int HOSP_MODE = 1;
    
    private static final int DOC_MODE = 2;
    
    private static final int SERVICE_MODE = 0;
    
    private String selectedTitle;
    
    private TextView titleText;
    
    private ImageView avatarImage;
    
    /**
     * DoctorOrderCallback fills this and passes it to ChatActivity after a doctor-mode submit.
     */
    OrderInfo orderInfo = new OrderInfoResp().new OrderInfo();
    
    /**
     * Built when the fragment is constructed; HealthFileListCallback touches the fragment's views
     * only once a response arrives, after they are bound.
     */
    private ApiResponseHandler healthListCallback = new ApiResponseHandler<BaseResp>(new BaseResp(),
        new HealthFileListCallback(this));
    
    /**
     * Null until the first non-empty list arrives, so the limit of 7 on the add button applies
     * only after that.
     */
    List<HealthList> healthFiles;
    
    OnPatientCheckedListener healthItemCheckListener = new HealthFileCheckListener(this);
    
    /**
     * Only the first value of where is used, as the mode; for example, newInstance(2) opens in
     * doctor mode and newInstance() opens in service mode.
     */
    public static Fragment newInstance(int... where) {
        SelectHealthFileFragment f = new SelectHealthFileFragment();
        Bundle args = new Bundle();
        args.putIntArray("where", where);
        f.setArguments(args);
        return f;
    }
    
    /**
     * Maps a position to an analytics event: 1 is next step, 2 is add record, 3 is pregnancy time
     * and 4 is record chosen, and any other value logs nothing.
     */
    void trackPage(int position) {
        switch (position) {
            case 1:
                AnalyticsUtils.trackEvent(activity, "智能问诊/选择健康档案/下一步");
                break;
            case 2:
                AnalyticsUtils.trackEvent(activity, "智能问诊/选择健康档案/添加档案");
                break;
            case 3:
                AnalyticsUtils.trackEvent(activity, "智能问诊/选择健康档案/妊娠时间");
                break;
            case 4:
                AnalyticsUtils.trackEvent(activity, "智能问诊/选择健康档案/选择档案");
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onViewReady(View v) {
        activity = getActivity();
        patientListView = (ListView) v.findViewById(R.id.lv_patients);
        addButtonView = v.findViewById(R.id.img_add_iller);
        submitButton = (Button) v.findViewById(R.id.btn_submit);
        renshenTimeItem = (EditTextItemView) v.findViewById(R.id.item_renshen_time);
        
        Bundle args = getArguments();
        if (args != null) {
            // A missing or empty array leaves mode at its default of 0.
            if (args.getIntArray("where") != null && args.getIntArray("where").length > 0) {
                mode = args.getIntArray("where")[0];
            }
        }
        
    }
    
    @Override
    protected String getPageName() {
        return "智能问诊-选择健康档案";
    }
    
    @Override
    public void initData() {
        addButtonView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        renshenTimeItem.setOnClickListener(this);
    }
    
    @Override
    public void setupTitle() {
        // In hospital mode the submit button is relabelled, and in doctor mode the pregnancy row
        // is hidden here, though HealthFileCheckListener sets its visibility again on every check.
        if (mode == HOSP_MODE) {
            submitButton.setText("确定");
        }
        if (mode == DOC_MODE) {
            renshenTimeItem.setVisibility(View.GONE);
        }
        
        try {
            submitInfo = (SubmitWisdomInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(),
                "wisdom_submit_add_record");
            // Paired with dismissProgressDialog in the list callback's empty and error paths.
            getProgressDialog();
            DoctorApi.getInfoRecords(healthListCallback);
            
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_wisdom_select_yf;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is reloaded only for request code 0 with result code 3; any other result leaves
        // it as it is.
        if (requestCode == 0) {
            if (resultCode == 3) {
                try {
                    DoctorApi.getInfoRecords(healthListCallback);
                } catch (BusinessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            if (mode == SERVICE_MODE) {
                trackPage(1);
                // In service mode a record must be chosen, and its sex must not be 1, the same
                // value the check listener uses to hide the pregnancy row.
                if (selectedHid == 0) {
                    showToast("请选择孕妇");
                } else if (Integer.parseInt(selectedHealth.getSex()) == 1) {
                    showToast("胎心检测请选择女性~");
                } else {
                    getProgressDialog();
                    // The update copies the record's fields but takes the pregnancy date from the
                    // row, that is, the last date the picker accepted.
                    PostHealthInfo healthInfo = new PostHealthInfo();
                    healthInfo.setBlood(selectedHealth.getBlood());
                    healthInfo.setSex(Integer.parseInt(selectedHealth.getSex()));
                    healthInfo.setName(selectedHealth.getName());
                    healthInfo.setAge(selectedHealth.getAge());
                    healthInfo.setWeight(selectedHealth.getWeight());
                    healthInfo.setPregnancy(renshenTimeItem.getValue());
                    healthInfo.setId(selectedHealth.getId());
                    
                    String oldPregancy = selectedHealth.getPregnancy();
                    // A stored date containing "0000" counts as unset, so the user must pick one,
                    // and the local record is updated before the request is sent.
                    if (oldPregancy.contains("0000")) {
                        if (renshenTimeItem.getValue().contains("0000")) {
                            showToast("请选择妊娠时间~");
                        } else {
                            selectedHealth.setPregnancy(renshenTimeItem.getValue());
                            try {
                                DoctorApi.updateInfoRecord(healthInfo, pregnancySubmitCallback);
                            } catch (BusinessException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // When the date is unchanged no request is sent: submitInfo is saved and
                        // fragment 12 is shown directly, the same steps as
                        // PregnancySubmitCallback.onSuccess.
                        if (oldPregancy.equals(renshenTimeItem.getValue())) {
                            if (activity instanceof WistomDeviceActivity) {
                                dismissProgressDialog();
                                submitInfo.setName(selectedHealth.getName());
                                submitInfo.setRenshenTime(selectedHealth.getPregnancy());
                                submitInfo.setHid("" + selectedHid);
                                AppContext.getInstance().saveSerializable(AppContext.getInstance(), submitInfo,
                                    "wisdom_submit_add_record");
                                ((WistomDeviceActivity) activity).showFragment(12);
                            }
                        } else {
                            try {
                                DoctorApi.updateInfoRecord(healthInfo, pregnancySubmitCallback);
                            } catch (BusinessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else if (mode == HOSP_MODE) {
                // Hospital mode returns the hid as a string extra with result code 1; when the
                // host is not ActivitySelectHealthDoc the click does nothing.
                if (activity instanceof ActivitySelectHealthDoc) {
                    Intent intent = new Intent();
                    intent.putExtra("hid", String.valueOf(selectedHid));
                    activity.setResult(1, intent);
                    activity.finish();
                }
            } else if (mode == DOC_MODE) {
                if (selectedHid == 0) {
                    showToast("请选择健康档案");
                    return;
                }
                getProgressDialog();
                try {
                    // Doctor mode links the chosen record to the inquiry whose ID is held in
                    // Constants.currentCity, and DoctorOrderCallback continues on to the chat.
                    NetInqueryAddHealthSubmit healthSubmit = new NetInqueryAddHealthSubmit();
                    healthSubmit.setHid(selectedHid);
                    healthSubmit.setNet_inquiry_id(Constants.currentCity);
                    SmartInquiryApi.submitRemoteHealthRecord(healthSubmit, addRecordCallback);
                } catch (BusinessException e) {
                    e.printStackTrace();
                }
            }
            
        } else if (v.getId() == R.id.img_add_iller) {
            trackPage(2);
            if (healthFiles != null) {
                // With 7 or more records loaded, the add screen is not opened.
                if (healthFiles.size() >= 7) {
                    showToast("最多添加7个健康云档~");
                    return;
                }
            }
            HealthFilesActivity.startForResult(activity, 3);
        } else if (v.getId() == R.id.item_renshen_time) {
            trackPage(3);
            // Picked dates go through PregnancyDateCallback, which rejects future dates and dates
            // 40 or more weeks old.
            DateUtils.showDateTimePickerDialog(activity, pregnancyDateCallback, 5);
        }
    }
    
    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initData sets listeners on them and before setupTitle reads
        // mode and changes them, which fixes the order of these calls.
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }
    
    /**
     * Used only in doctor mode, where success continues to the chat through DoctorOrderCallback.
     */
    private h addRecordCallback = new ApiResponseHandler<BaseResp>(new BaseResp(), new DoctorOrderCallback(this));
    
    /**
     * Shared by both update paths in service mode.
     */
    private h pregnancySubmitCallback = new ApiResponseHandler<BaseResp>(new BaseResp(), new PregnancySubmitCallback(this));
    
    private TextCallback pregnancyDateCallback = new PregnancyDateCallback(this);
    
}
