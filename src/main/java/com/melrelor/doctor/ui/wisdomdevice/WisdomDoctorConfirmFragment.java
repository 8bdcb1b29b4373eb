/*
 * Shows the result page of a wisdom consultation: a doctor header plus analysis, reply and
 * pregnancy blocks, chosen by the status passed to newInstance. onCreateView runs onViewReady,
 * initData and setupTitle in that order. onViewReady looks up the views, reads the cached record
 * and calls updateViews to set visibility and texts. setupTitle then requests the doctor's
 * profile, which DocDetailCallback binds into the header. The two buttons open the analysis screen
 * or the remote consultation flow.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.WisdomOrderListResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.widget.DoctorInfoTopView;
import com.melrelor.patient.R;

import java.util.List;

/**
 * 智能问诊-医生确认/远程问诊
 */
public class WisdomDoctorConfirmFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 待回复(后台智能分析中)
     */
    public static final int STATUS_WAIT = 1;
    /***
     * 已回复(已付款)
     */
    public static final int STATUS_REPLIED = 2;
    /**
     * 后台智能分析中
     */
    public static final int STATUS_ANALYSIS = 3;
    /**
     * No case in updateViews handles this value, so every block keeps the visibility it was
     * inflated with.
     */
    public static final int STATUS_CLOSED = 5;
    /**
     * 待回复(后台智能分析中.怀孕版本)
     */
    public static final int STATUS_PREGNANCY = 4;
    /**
     * 后台智能分析中(远程问诊)
     */
    public static final int STATUS_REMOTE = 6;
    /**
     * 智能问诊状态
     */
    private static final String KEY_FLAG_STATUS = "flag_status";

    private View analysisLayout;
    private TextView analysisText;
    private View replyLayout;
    private TextView replyText;
    private View pregnancyLayout;
    private View bottomTipView;
    private View bottomLayout;
    private TextView pregnancyTipText;
    private Button analysisButton;// 查看智慧诊断
    private Button remoteButton;// 请求远程问诊

    /**
     * Read from the arguments in onViewReady; it selects the branch in updateViews.
     */
    private int flagStatus;
    private WisdomOrderListResp.WisdomInfo wisdomInfo;

    /**
     * Package-visible so DocDetailCallback can rename the host activity and fill the header.
     */
    Activity hostActivity2;
    DoctorInfoTopView doctorInfoView;

    private TextView pregnancyText;
    private TextView emptyText;
    private String userId;

    /**
     * The status is stored in the arguments bundle, so it survives when the fragment is
     * re-created.
     */
    public static WisdomDoctorConfirmFragment newInstance(int flagStatus) {
        WisdomDoctorConfirmFragment instance = new WisdomDoctorConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FLAG_STATUS, flagStatus);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Needs every view looked up in onViewReady. STATUS_REMOTE and STATUS_REPLIED also read
     * wisdomInfo, and keep the inflated texts when the cached record is missing.
     */
    private void updateViews() {

        // Each branch changes only the blocks it names; all others keep their inflated visibility.
        switch (flagStatus) {
            // Only the pregnancy block shows, and this is the only case that hides bottomLayout.
            case STATUS_PREGNANCY:
                // 怀孕版本
                analysisLayout.setVisibility(View.GONE);
                replyLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                pregnancyLayout.setVisibility(View.VISIBLE);
                break;
            case STATUS_ANALYSIS:
                // Both blocks show with their inflated texts; no record data is used.
                analysisLayout.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.VISIBLE);
                break;
            case STATUS_WAIT:
                analysisLayout.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.GONE);

                break;
            case STATUS_REMOTE:
                // Differs from STATUS_REPLIED only in also hiding the analysis button.
                analysisButton.setVisibility(View.GONE);
                analysisLayout.setVisibility(View.GONE);
                replyLayout.setVisibility(View.VISIBLE);
                List<String> result2 = wisdomInfo == null ? null : wisdomInfo.getResult();
                // With two or more entries, the first fills the analysis and the second the reply;
                // the rest are ignored, so [a, b, c] shows a and b. With one entry, only the reply
                // is filled. An empty list or a missing record leaves the analysis hidden and both
                // texts as inflated.
                if (result2 != null && result2.size() >= 2) {
                    analysisLayout.setVisibility(View.VISIBLE);
                    analysisText.setText(result2.get(0));
                    replyText.setText(result2.get(1));
                } else if (result2 != null && result2.size() == 1) {
                    analysisLayout.setVisibility(View.GONE);
                    replyText.setText(result2.get(0));
                }
                break;
            case STATUS_REPLIED:
                analysisLayout.setVisibility(View.GONE);
                replyLayout.setVisibility(View.VISIBLE);
                List<String> result = wisdomInfo == null ? null : wisdomInfo.getResult();
                // Uses the same split of entries as the remote case above.
                if (result != null && result.size() >= 2) {
                    analysisLayout.setVisibility(View.VISIBLE);
                    analysisText.setText(result.get(0));
                    replyText.setText(result.get(1));
                } else if (result != null && result.size() == 1) {
                    analysisLayout.setVisibility(View.GONE);
                    replyText.setText(result.get(0));
                }
                break;

        }
    }

    @Override
    public void onViewReady(View view) {
        // Captured here so DocDetailCallback can reach the host when the response arrives.
        hostActivity2 = getActivity();
        Bundle argument = getArguments();
        // A missing key falls back to STATUS_WAIT.
        flagStatus = argument.getInt(KEY_FLAG_STATUS, STATUS_WAIT);
        doctorInfoView = (DoctorInfoTopView) view.findViewById(R.id.doc_info);
        analysisLayout = view.findViewById(R.id.ll_wisdom_analysis);
        analysisText = (TextView) view.findViewById(R.id.tv_wisdom_analysis);
        replyLayout = view.findViewById(R.id.ll_doc_replay);
        replyText = (TextView) view.findViewById(R.id.tv_doc_response);
        pregnancyLayout = view.findViewById(R.id.ll_huaiyun);
        pregnancyTipText = (TextView) view.findViewById(R.id.tv_huaiyun_tip);
        pregnancyText = (TextView) view.findViewById(R.id.tv_huaiyun);
        bottomTipView = view.findViewById(R.id.tv_bottom_tip);
        bottomLayout = view.findViewById(R.id.ll_bottom);
        analysisButton = (Button) view.findViewById(R.id.btn_wisdom_ananysis);
        remoteButton = (Button) view.findViewById(R.id.btn_remote_wenzhen);

        try {
            // Reads the record WisdomConfirmCallback cached. On failure, userId stays null and
            // setupTitle skips the profile request.
            wisdomInfo = (WisdomOrderListResp.WisdomInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "wisdom_record_item");
            userId = wisdomInfo.getB_userid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the cache read, so the remote and replied branches can see wisdomInfo.
        updateViews();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        // Attached only after onViewReady has found both buttons.
        analysisButton.setOnClickListener(this);
        remoteButton.setOnClickListener(this);
    }


    @Override
    public void setupTitle() {
        // 加载用户基本信息
        try {
            // userId is set only when the cached record loaded, so no request goes out without it.
            if (userId != null) {
                DoctorApi.getProfileB(true, userId, doctorCallback);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wisdom_docotr_cofirm;
    }

    /**
     * Built when the fragment is constructed, with this fragment as owner, so the profile response
     * reaches this instance's views.
     */
    private com.loopj.android.http.h doctorCallback = new ApiResponseHandler<>(new BaseResp(), new DocDetailCallback(this));

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wisdom_ananysis:
                // 查看智慧诊断结果
                ActivityWisdomAnalysis.start(getActivity(), 1);
                break;
            // Launches ActivityDoctor with extra "where" 3, the same launch that
            // WisdomMonitorFragment's remote button uses.
            case R.id.btn_remote_wenzhen:
                // 请求远程问诊
                Intent intent = new Intent(getActivity(), ActivityDoctor.class);
                intent.putExtra("where", 3);
                startActivity(intent);
                break;
        }
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The order matters: initData needs the buttons found here, and setupTitle needs the
        // userId and header view set here.
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }

}
