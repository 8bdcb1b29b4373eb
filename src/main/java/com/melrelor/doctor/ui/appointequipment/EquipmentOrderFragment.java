/*
 * Shows one equipment examination order and lets the user submit a record for it. onCreateView
 * binds the views, wires the submit button and then runs setupTitle. setupTitle parses the order
 * detail cached as JSON under "equip_ment_check_order_detail_STR", fills the top view and starts
 * two requests. The order's examination result goes to ResourceListCallback, and the info records
 * go to a HealthFilesCallback. ResourceListCallback reads and writes this fragment's
 * package-private fields. Submitting sends the chosen patient name and the order id to
 * ExamineApi.addExamineRecord, and a ResultCallback handles the reply.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.api.ExamineApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.entity.json.EquipResourceResp;
import com.melrelor.doctor.entity.json.EquipResponseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.widget.EquipInfoTopView;
import com.melrelor.patient.R;

import java.util.List;

public class EquipmentOrderFragment extends BaseFragment implements View.OnClickListener {

    private EquipInfoTopView infoTopView;

    GridView nameGrid;

    TextView descText;

    GridView photoGrid;

    Button submitButton;

    TextView tipView;

    ImageView photoView;


    Activity activity;
    private EquipOrderDetailResp orderDetail;
    private EquipResponseResp response;
    /**
     * Set by ResourceListCallback from the examination result; a null or empty list leaves the
     * submit button disabled there.
     */
    List<EquipResourceResp.ResourceInfo> resourceList;
    /**
     * Set in setupTitle before the result request is sent, and read by ResourceListCallback to
     * build the description line.
     */
    EquipResponseResp.EquipResponseInfo responseInfo;
    List<HealthFilesInfo.HealthList> healthList;
    /**
     * Must be non-null before a record is submitted; onClick shows a toast and stops otherwise.
     */
    String patientName;

    /**
     * Puts the order string in the fragment arguments under the key "order".
     */
    public static EquipmentOrderFragment newInstance(String order) {
        EquipmentOrderFragment fragment = new EquipmentOrderFragment();
        Bundle buddle = new Bundle();
        buddle.putString("order", order);
        fragment.setArguments(buddle);
        return fragment;
    }


    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        // submitButton is bound in onViewReady, so this must run after it, as onCreateView does.
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        infoTopView = (EquipInfoTopView) view.findViewById(R.id.hos_info);
        nameGrid = (GridView) view.findViewById(R.id.gv_names);
        descText = (TextView) view.findViewById(R.id.tv_des);
        photoGrid = (GridView) view.findViewById(R.id.gv_photos);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
    }

    @Override
    public void setupTitle() {
        // A missing or unparsable value is caught below, leaving orderDetail null and the top view
        // unbound.
        String json = (String) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "equip_ment_check_order_detail_STR");
        try {
            orderDetail = JsonUtils.fromJson2(json, EquipOrderDetailResp.class);
            responseInfo = orderDetail.getExamine_request().getResponse();
            infoTopView.bindData(responseInfo);
        } catch (BusinessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order id comes from the examine request, so the result request is sent only when
        // parsing gave a detail that has one.
        try {
            if (orderDetail != null && orderDetail.getExamine_request() != null) {
                ExamineApi.getExamineOrderResult(orderDetail.getExamine_request().getOrder_id(), checkCallback);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        // Sent whether or not the cached order detail could be read.
        try {
            DoctorApi.getInfoRecords(resourceCallback);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_order_close;
    }

    /**
     * Field initializers run when the fragment is constructed, so these handlers exist before
     * setupTitle or onClick use them.
     */
    private com.loopj.android.http.h checkCallback = new ApiResponseHandler<BaseResp>(new BaseResp(), new ResourceListCallback(this));

    private ApiResponseHandler resourceCallback = new ApiResponseHandler<BaseResp>(new BaseResp(), new HealthFilesCallback(this));

    private com.loopj.android.http.h submitCallback = new ApiResponseHandler<BaseResp>(new BaseResp(), new ResultCallback(this));


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                if (patientName == null) {
                    showToast("请选择患者姓名~");
                    return;
                }
                // The record needs the order id from the cached detail, so without it the click
                // sends nothing.
                if (orderDetail == null || orderDetail.getExamine_request() == null) {
                    return;
                }
                try {
                    getProgressDialog();
                    ExamineApi.addExamineRecord(patientName, orderDetail.getExamine_request().getOrder_id(), submitCallback);
                } catch (BusinessException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: views must be bound before initData sets the listener and before
        // setupTitle fills the top view and starts the requests.
        View root = inflater.inflate(getLayoutId(), container, false);
        onViewReady(root);
        initData();
        setupTitle();
        return root;
    }
}
