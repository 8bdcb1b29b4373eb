/*
 * Lists equipment check results for the health file id found in Constants.queryMode and returns
 * the results the user picks to the calling activity. onCreateView finds the views and wires the
 * add button. setupTitle then builds the adapter and reads the host HealthFilesActivity's extras
 * to choose the mode, and it loads records through DoctorApi.getExamineRecords, with
 * caseListRequest handling the response. The add button sends selectedResults back under the key
 * data, with the mode as result code, and finishes the activity.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.melrelor.doctor.Constants;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.healthfiles.CaseHistoryInfo;
import com.melrelor.doctor.entity.healthfiles.GetCaseListParams;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备检查
 */

public class EquipmentCheckFragment extends BaseFragment implements View.OnClickListener {

    private ListView listView;
    private Button addButton;

    EquipmentCheckAdapter adapter;
    Activity activity;
    EmptyView emptyView;
    ArrayList<CaseHistoryInfo.CaseInfo> caseInfos;
    private List<GridView> gridViews;

    /**
     * The add button returns this list only when it holds at least one entry.
     */
    List<String> selectedResults = new ArrayList<String>();

    ArrayList<String> pictureNames;

    /**
     * Set from the first extra (1, 2 or 5) and passed to setResult, so the caller can tell which
     * mode returned the data; any other first extra leaves it at 0.
     */
    int resultCode;
    int extraValue;
    /**
     * Copied from Constants.queryMode in setupTitle; a value of 0 makes loadCaseList send no
     * request.
     */
    int healthFileId;

    @Override
    protected String getPageName() {
        return null;
    }

    @Override public void initData() {
        addButton.setOnClickListener(this);
    }

    @Override public void setupTitle() {
        healthFileId = Constants.queryMode;
        adapter = new EquipmentCheckAdapter(this);
        listView.setAdapter(adapter);
        // With no health file id, the empty view shows an explanatory message in place of a list.
        if (Constants.queryMode == 0) {
            emptyView.showState(3);
            emptyView.setMessage("您还没有设备检查结果，如有需要可前往\n“预约检查”发布订单，检查完毕后，可在预约设备\n订单中将设备检查结果添加到对应的健康云档下面");
        }
        if (activity instanceof HealthFilesActivity) {
            int[] extras = ((HealthFilesActivity) activity).initExtras();
            // Every branch checks for null and length first, so a missing or empty extras array
            // leaves resultCode at 0 and loads nothing.
            if (extras != null && extras.length >= 2) {
                extraValue = extras[1];
            }
            if (extras != null && extras.length > 0 && extras[0] == 1) {
                resultCode = 1;
                loadCaseList();
            } else if (extras != null && extras.length > 0 && extras[0] == 2) {
                // Modes 2 and 5 also show the add button, so only these modes let the user return
                // a selection; mode 1 only shows the list.
                resultCode = 2;
                addButton.setVisibility(View.VISIBLE);
                loadCaseList();
            } else if (extras != null && extras.length > 0 && extras[0] == 5) {
                resultCode = 5;
                addButton.setVisibility(View.VISIBLE);
                loadCaseList();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_check;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_pic:
                // Example: with two results selected, the intent holds both strings under data and
                // setResult receives resultCode, such as 2; with none, a toast asks for a choice
                // and the activity stays open.
                if (selectedResults != null && selectedResults.size() > 0) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("data", (ArrayList<String>) selectedResults);
                    activity.setResult(resultCode, intent);
                    activity.finish();
                } else {
                    showToast("请选择设备检查结果");
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The views must be found before initData and setupTitle run, because those methods use
        // addButton, listView and emptyView.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        setupTitle();
        return rootView;
    }

    @Override
    public void onViewReady(View rootView) {
        activity = getActivity();
        AnalyticsUtils.trackEvent(activity, "健康云档_设备检查");
        listView = (ListView) rootView.findViewById(R.id.lv_check);
        emptyView = (EmptyView) rootView.findViewById(R.id.empty_view);
        addButton = (Button) rootView.findViewById(R.id.btn_add_pic);
    }

    /**
     * Shows a two-button dialog with the given text; cancel and confirm get listeners that receive
     * this fragment, and confirm also receives tag.
     */
    public void showConfirmDialog(String operation, final String tag) {
        CustomDialogHelper dialogHelper = new CustomDialogHelper();
        dialogHelper.showTwoButtonPlainDialog(activity);
        dialogHelper.getMessageView().setText(operation);
        dialogHelper.getSingleButton().setText("取消");
        dialogHelper.getSingleButton().setOnClickListener(new CancelDialogClickListener(this, dialogHelper));
        dialogHelper.getRightButton().setText("确定");
        dialogHelper.getRightButton().setOnClickListener(new ConfirmDialogClickListener(this, tag, dialogHelper));
    }

    ApiResponseHandler caseListRequest = new ApiResponseHandler<BaseResp>(
        new BaseResp(), new CaseListCallback(this));
    com.loopj.android.http.h equipmentRequest = new ApiResponseHandler<>(
        new BaseResp(), new EquipmentCallback(this));

    private void loadCaseList() {
        try {
            GetCaseListParams params = new GetCaseListParams();
            if (healthFileId != 0) {
                params.setHid(healthFileId);
                emptyView.showState(2);
                DoctorApi.getExamineRecords(params, caseListRequest);
            }
        } catch (BusinessException ignored) {
            ignored.printStackTrace();
        }
    }

}
