/*
 * Shows the past medical records of the current profile inside HealthFilesActivity, and either
 * opens AddCaseActivity or returns a selection of records to the caller. onCreateView runs
 * onViewReady, initData and setupTitle in that order. setupTitle reads the launch array from
 * HealthFilesActivity.initExtras to set mode and pendingIndex and, for modes 1, 2 and 5, loads
 * records through loadCases. Responses go to CaseHistoryCallback and DeleteCaseCallback, and
 * selectedCase holds the record being deleted. Loading records or adding a case needs a nonzero
 * AppState.queryMode.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.melrelor.doctor.AppState;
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
 * 健康云档页面，既往病历
 */
public class CaseHistoryFragment extends BaseFragment implements View.OnClickListener {

    private ListView caseListView;     // 病历列表
    private Button addCaseButton;      // 添加病历按钮
    ArrayList<String> selectedPhotoPaths;
    /**
     * Stays 0 unless setupTitle sets 1, 2 or 5; modes 2 and 5 turn the add button into a confirm
     * button that returns selectedIds with the mode as result code.
     */
    int mode;
    EmptyView emptyView;
    Activity activity;
    private int hid;

    // 保存点击选择的病历列表
    List<String> selectedIds = new ArrayList<String>();

    /**
     * 病历列表回调
     */
    private ApiResponseHandler caseCallback = new ApiResponseHandler(new BaseResp(), new CaseHistoryCallback(this));

    /**
     * Second element of the launch array, when there is one.
     */
    int pendingIndex;
    CaseHistoryInfo.CaseInfo selectedCase;

    // gets the list of medical records
    private void loadCases() {
        try {
            GetCaseListParams params = new GetCaseListParams();
            // hid is read again from AppState.queryMode on each call;
            // HealthFilesActivity.initViews resets that value to 0, so nothing is requested until
            // other code sets a profile.
            hid = AppState.queryMode;
            // only load when a profile exists
            if (hid != 0) {
                // set the request parameters
                params.setHid(hid);
                // State 2 is shown before the request is sent; CaseHistoryCallback sets state 1, 3
                // or 4 on error or success.
                emptyView.showState(2);
                // send the request
                DoctorApi.getMedicalRecords(params, caseCallback);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewReady(View view) {
        // activity is kept because setupTitle and onClick use it to read the launch modes and to
        // set the result.
        activity = getActivity();
        AnalyticsUtils.trackEvent(activity, "健康云档_既往病例");
        hid = AppState.queryMode;
        // get the views
        caseListView = (ListView) view.findViewById(R.id.lv_case_history);
        addCaseButton = (Button) view.findViewById(R.id.btn_add_case);
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
    }

    /**
     * 显示删除的确认dialog
     */
    public void showDeleteConfirm(String msg, CaseHistoryInfo.CaseInfo caseInfo) {
        final CustomDialogHelper helper = new CustomDialogHelper();
        helper.showTwoButtonPlainDialog(getActivity());
        helper.getMessageView().setText(msg);
        // The left button only dismisses; the right button deletes caseInfo through
        // DeleteCaseClickListener, which also dismisses.
        helper.getSingleButton().setText("取消");
        helper.getSingleButton().setOnClickListener(new CancelDialogClickListener(this, helper));
        helper.getRightButton().setText("确定");
        helper.getRightButton().setOnClickListener(new DeleteCaseClickListener(this, caseInfo, helper));
    }

    @Override
    protected String getPageName() {
        return null;
    }

    // the list of already existing cases
    ArrayList<CaseHistoryInfo.CaseInfo> cases;
    CaseHistoryAdapter caseAdapter;

    // request handler for deleting a case from the list
    com.loopj.android.http.h deleteRequest = new ApiResponseHandler(new BaseResp(),
            new DeleteCaseCallback(this));

    @Override
    public void initData() {
        addCaseButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        // Each setup starts with no cases, and the adapter is attached before any request is sent.
        cases = null;
        caseAdapter = new CaseHistoryAdapter(this);
        caseListView.setAdapter(caseAdapter);

        // no profile yet
        if (AppState.queryMode == 0) {
            // With queryMode 0, loadCases would send nothing, so the empty prompt is shown
            // directly.
            emptyView.showState(3);
            emptyView.setMessage("您还没有病历\n请尽快建立病历并完善健康云档吧");
        }

        // Example: HealthFilesActivity.start(activity, 2, 3) gives fromWhere {2, 3}, so
        // pendingIndex is 3, mode is 2, the button gets the confirm tag and records load. Started
        // with no values, the array is empty, mode stays 0 and nothing is requested here.
        if (activity instanceof HealthFilesActivity) {
            // 获取选择页面的模式
            int[] fromWhere = ((HealthFilesActivity) activity).initExtras();
            if (fromWhere != null && fromWhere.length >= 2) {
                pendingIndex = fromWhere[1];
            }
            if (fromWhere != null && fromWhere.length > 0 && fromWhere[0] == 1) {
                mode = 1;
                loadCases();
            }
            else if (fromWhere != null && fromWhere.length > 0 && fromWhere[0] == 2) {
                mode = 2;
                addCaseButton.setTag("确定");
                loadCases();
            }
            else if (fromWhere != null && fromWhere.length > 0 && fromWhere[0] == 5) {
                mode = 5;
                addCaseButton.setTag("确定");
                loadCases();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_case_history;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // reload cases when the result code is 100
        if (resultCode == 100) {
            // Only result code 100 reloads; HealthFilesActivity.onActivityResult forwards its
            // results to this method.
            loadCases();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_case:
                // Returning a selection and adding a case both need a profile, so queryMode 0
                // stops either.
                if (AppState.queryMode == 0) {
                    showToast("请先填写个人资料");
                    return;
                }
                // 返回选择的病例，结果码 2
                if (mode == 2) {
                    if (selectedIds == null || selectedIds.size() <= 0) {
                        this.showToast("请选择病例");
                        return;
                    }
                    Intent in = new Intent();
                    // The cast works because selectedIds is created as an ArrayList; the result
                    // code equals the mode, 2 here and 5 below.
                    in.putStringArrayListExtra("data", (ArrayList<String>) selectedIds);
                    activity.setResult(2, in);
                    activity.finish();
                }
                // 返回选择的病例，结果码 5
                else if (mode == 5) {
                    if (selectedIds == null || selectedIds.size() <= 0) {
                        this.showToast("请选择病例");
                        return;
                    }
                    Intent in = new Intent();
                    in.putStringArrayListExtra("data", (ArrayList<String>) selectedIds);
                    activity.setResult(5, in);
                    activity.finish();
                }
                // 跳转到添加病历页面
                else {
                    AnalyticsUtils.trackEvent(activity, "健康云档_既往病例_添加病历");
                    // Request code 0; the result comes back through onActivityResult, which
                    // reloads only on result code 100.
                    this.startActivityForResult(
                            new Intent(this.getActivity(), com.melrelor.doctor.ui.healthfiles.AddCaseActivity.class), 0);
                }
                break;
        }
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view; onViewReady must
        // run first because initData and setupTitle use the views it finds.
        View v = inflater.inflate(getLayoutId(), container, false);
        onViewReady(v);
        initData();
        setupTitle();
        return v;
    }

    @Override
    public void onResume() {
        // The label is set on every resume for modes 2 and 5, because setupTitle sets only the tag
        // and not the visible text.
        if (mode == 2 || mode == 5) {
            addCaseButton.setText("确定");
        }
        super.onResume();
    }

}
