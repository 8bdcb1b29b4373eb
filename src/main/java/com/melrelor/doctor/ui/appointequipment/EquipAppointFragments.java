package com.melrelor.doctor.ui.appointequipment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.callback.TextCallback;
import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.entity.SubmitEqupAppointRequst;
import com.melrelor.doctor.entity.json.EquipmentExaminItemResp;
import com.melrelor.doctor.ui.appointcare.AppointCareActivity;
import com.melrelor.doctor.ui.appointcare.CareItemFragment;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.doctor.widget.EditTextItemView;
import com.melrelor.patient.R;

import java.util.ArrayList;

/**
 * The booking form of 预约检查 (FLOW_EQUIP, in ActivityAppointmentEquitment) and 就近护理 (FLOW_CARE,
 * in AppointCareActivity). The user picks what (an examination item, or a care item), how far, in
 * which region and when, each through ActivityItemSelect or the date-time picker, then searches.
 * The filled request is saved as "equip_ment_flow_status_submit_info" and the host moves on to the
 * screen that searches with it: AppointmentFragment (MODE_2) lists the equipment found,
 * SelectNurseFragment (state 2) the nurses.
 */
public class EquipAppointFragments extends BaseFragment implements View.OnClickListener {

    public static final int FLOW_EQUIP = 0;
    public static final int FLOW_CARE = 1;

    /** Result codes the pickers of ActivityItemSelect finish with. */
    static final int RESULT_EXAMINE_ITEM = 103;
    static final int RESULT_DISTANCE = 104;
    static final int RESULT_REGION = 105;

    Activity activity;

    private EditTextItemView itemView;
    private EditTextItemView distanceView;
    private EditTextItemView regionView;
    private EditTextItemView timeView;
    private Button searchButton;
    private TextView bottomTip;

    private int flow;

    /**
     * Care type (5 to 8, the ids of AppContext.getNursingItems()); 0 until one is picked.
     */
    private int careType;

    SubmitEqupAppointRequst request = new SubmitEqupAppointRequst();

    /**
     * The equipment-check form.
     */
    public static EquipAppointFragments newInstance() {
        return newInstance(FLOW_EQUIP, 0);
    }

    /**
     * @param flow     FLOW_EQUIP or FLOW_CARE
     * @param careType the care item already chosen (5 to 8), or 0
     */
    public static EquipAppointFragments newInstance(int flow, int careType) {
        EquipAppointFragments fragment = new EquipAppointFragments();
        Bundle args = new Bundle();
        args.putInt("flow", flow);
        args.putInt("careType", careType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onViewReady(View rootView) {
        activity = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            flow = args.getInt("flow", FLOW_EQUIP);
            careType = args.getInt("careType", 0);
        }
        itemView = (EditTextItemView) rootView.findViewById(R.id.item_service_name);
        distanceView = (EditTextItemView) rootView.findViewById(R.id.item_service_doctor);
        regionView = (EditTextItemView) rootView.findViewById(R.id.item_service_price);
        timeView = (EditTextItemView) rootView.findViewById(R.id.item_service_pay);
        searchButton = (Button) rootView.findViewById(R.id.btn_submit);
        bottomTip = (TextView) rootView.findViewById(R.id.tv_bottom_tip);
    }

    @Override
    public void initData() {
        itemView.setOnClickListener(this);
        distanceView.setOnClickListener(this);
        regionView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        itemView.setTipText(flow == FLOW_CARE ? "护理项目" : "检查项目");
        distanceView.setTipText("距离范围");
        regionView.setTipText("所在地区");
        timeView.setTipText("预约时间");
        searchButton.setText("搜索");
        bottomTip.setVisibility(View.GONE);
        // A care type handed in by the caller (the nurse's service) is already chosen.
        if (flow == FLOW_CARE && careType > 0) {
            for (ServiceItem item : AppContext.getInstance().getNursingItems()) {
                if (String.valueOf(careType).equals(item.getId())) {
                    setCareItem(item);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plus_buy_service;
    }

    private void setCareItem(ServiceItem item) {
        careType = Integer.parseInt(item.getId());
        request.setService_id(item.getId());
        request.setService_name(item.getTitle());
        itemView.setValue(item.getTitle());
    }

    /**
     * Opens a picker of ActivityItemSelect. The host activity starts it, so its result reaches the
     * host, which hands it to this fragment.
     */
    private void openPicker(int itemType) {
        Intent intent = new Intent(activity, ActivityItemSelect.class);
        intent.putExtra(ActivityItemSelect.EXTRA_ITEM, itemType);
        activity.startActivityForResult(intent, itemType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_service_name:
                openPicker(flow == FLOW_CARE ? ActivityItemSelect.ITEM_TYPE_5 : ActivityItemSelect.ITEM_TYPE_1);
                break;
            case R.id.item_service_doctor:
                openPicker(ActivityItemSelect.ITEM_TYPE_2);
                break;
            case R.id.item_service_price:
                openPicker(ActivityItemSelect.ITEM_TYPE_4);
                break;
            case R.id.item_service_pay:
                DateUtils.showDateTimePickerDialog(activity, new AppointTimeCallback(this), 0);
                break;
            case R.id.btn_submit:
                search();
                break;
            default:
                break;
        }
    }

    /**
     * Takes the picked appointment time; an empty text means a time in the past.
     */
    void setAppointment(String time) {
        if (time == null || time.length() == 0) {
            showToast("预约时间不能早于当前时间");
            return;
        }
        request.setAppointment(time);
        timeView.setValue(time);
    }

    /**
     * Needs the item and the time; distance and region may stay open. The request goes to the next
     * screen through the cache.
     */
    private void search() {
        boolean hasItem = flow == FLOW_CARE ? request.getService_id() != null : request.getNode_id() != null;
        if (!hasItem) {
            showToast(flow == FLOW_CARE ? "请选择护理项目" : "请选择检查项目");
            return;
        }
        if (request.getAppointment() == null) {
            showToast("请选择预约时间");
            return;
        }
        request.setLatlng(AppContext.getInstance().getPrefs().getJingWeiDu());
        AppContext.getInstance().saveSerializable(AppContext.getInstance(), request, "equip_ment_flow_status_submit_info");
        if (flow == FLOW_CARE && activity instanceof AppointCareActivity) {
            ((AppointCareActivity) activity).showStateFragment(AppointCareActivity.STATE_SELECT_NURSE);
        } else if (activity instanceof ActivityAppointmentEquitment) {
            ((ActivityAppointmentEquitment) activity).switchToMode(ActivityAppointmentEquitment.MODE_2);
        }
    }

    /**
     * The pickers answer with their own result codes: 103 the examination item (saved as
     * "equip_ment_check_item_info"), 104 "distance", 105 "cities" and "cityName", and
     * CareItemFragment's code the care item.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_EXAMINE_ITEM: {
                EquipmentExaminItemResp.SubNode item = (EquipmentExaminItemResp.SubNode) AppContext.getInstance()
                        .readObjectFile(AppContext.getInstance(), "equip_ment_check_item_info");
                if (item != null) {
                    request.setNode_id(String.valueOf(item.getId()));
                    request.setService_name(item.getAllName());
                    itemView.setValue(item.getAllName());
                }
                break;
            }
            case RESULT_DISTANCE: {
                ServiceItem distance = data == null ? null : (ServiceItem) data.getSerializableExtra("distance");
                if (distance != null) {
                    request.setDistance(Integer.valueOf(distance.getId()));
                    distanceView.setValue(distance.getTitle());
                }
                break;
            }
            case RESULT_REGION: {
                if (data != null) {
                    ArrayList<Integer> cities = data.getIntegerArrayListExtra("cities");
                    request.setRegion_ids(cities);
                    regionView.setValue(data.getStringExtra("cityName"));
                }
                break;
            }
            case CareItemFragment.RESULT_CARE_ITEM: {
                ServiceItem item = data == null ? null : (ServiceItem) data.getSerializableExtra(CareItemFragment.EXTRA_CARE_ITEM);
                if (item != null) {
                    setCareItem(item);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        setupTitle();
        return rootView;
    }

    /**
     * Hands the picked appointment time to the form.
     */
    static class AppointTimeCallback implements TextCallback {
        final EquipAppointFragments owner;

        AppointTimeCallback(EquipAppointFragments owner) {
            this.owner = owner;
        }

        @Override
        public void onText(String text) {
            owner.setAppointment(text);
        }
    }
}
