/*
 * Shows a patient's VIP package with one doctor, identified by the "doc_id" extra: the validity
 * period, the remaining and used online and offline counts, and a begin button for each service.
 * setupTitle reads the doctor id, starts VipCountRefresher, inserts a DocTitleSection header and
 * requests the doctor profile. The count reply goes to VipCountCallback, which stores vipInfo,
 * copies ids into orderInfo and calls showVipInfo. The helper classes ConfirmBeginListener,
 * VipRequestHandler and VipCountCallback read and write the package-visible fields docId, vipInfo,
 * orderInfo, pendingChartType and the response handlers directly.
 */
package com.melrelor.doctor.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.api.PersonalApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.detail.DocTitleSection;
import com.melrelor.doctor.entity.SubmitBeginVipChart;
import com.melrelor.doctor.entity.SubmitVipServiceCount;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.MyVipServiceCountResp;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.ChatActivity;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;
import com.melrelor.patient.R;

public class ActivityMyVipService extends BaseActivity implements View.OnClickListener {
    private TextView validTimeView;
    private TextView remainingOnlineView;
    private TextView usedOnlineView;
    private TextView onlineBeginView;
    private TextView remainingOfflineView;
    private TextView usedOfflineView;
    private TextView offlineBeginView;
    private FrameLayout titleLayout;
    /**
     * Header showing the doctor, built in setupTitle and added to titleLayout.
     */
    DocTitleSection headerView2;

    String docId;
    MyVipServiceCountResp vipInfo;
    /**
     * Set to 0 in onActivityResult before the online begin request, and to 1 in
     * ConfirmBeginListener before the offline one.
     */
    int pendingChartType;
    /**
     * Created once and shared. VipCountCallback fills its bid, id and order id, and onClick
     * replaces its id with the active inquiry or offline id before handing it to ChatActivity.
     */
    OrderInfoResp.OrderInfo orderInfo = new OrderInfoResp().new OrderInfo();
    /**
     * Created during field initialization, so it is bound to the Looper of the thread building the
     * activity; a message with what 1 re-requests the VIP counts for docId.
     */
    Handler handler = new VipRequestHandler(this);

    /**
     * Shared by VipRequestHandler and onActivityResult; every count reply is routed to
     * VipCountCallback.
     */
    com.loopj.android.http.h countCallback = new ApiResponseHandler<>(
            new BaseResp(), new VipCountCallback(this));

    /**
     * Used both for the online request sent from onActivityResult and for the offline request sent
     * from ConfirmBeginListener.
     */
    com.loopj.android.http.h beginChartCallback = new ApiResponseHandler<>(
            new BaseResp(), new OrderRecordCallback(this));

    private com.loopj.android.http.h initCallback = new ApiResponseHandler<>(
            new BaseResp(), new DocDetailCallback(this));

    /**
     * The id travels as the "doc_id" extra, which setupTitle reads.
     */
    public static void start4(Context context, String docId) {
        Intent intent = new Intent(context, ActivityMyVipService.class);
        intent.putExtra("doc_id", docId); //医生b_key
        context.startActivity(intent);
    }

    /**
     * Same as start4; used after the VIP payment and from the doctor lists.
     */
    public static void start(Context context, String docId) {
        start4(context, docId);
    }

    /**
     * Used counts are initial minus remaining: online_initial 5 and online 3 shows "2", while 0
     * used shows empty text. An active id of at least 8 trimmed characters marks a running
     * service. An id shorter than 2 with nothing remaining disables that button. Ids of length 2
     * to 7, or null ids, leave the button unchanged.
     */
    void showVipInfo(MyVipServiceCountResp vipInfo) {
        // The validity range is shown as updated_at, then "——", then expire_at.
        validTimeView.setText(vipInfo.getInfo().getPersonal().getUpdated_at() + "——" + vipInfo.getInfo().getPersonal().getExpire_at());
        remainingOnlineView.setText(vipInfo.getInfo().getPersonal().getOnline() + "次远程看病服务");
        int usedOnline = vipInfo.getInfo().getPersonal().getOnline_initial() - vipInfo.getInfo().getPersonal().getOnline();
        if (usedOnline == 0) usedOnlineView.setText("");
        else usedOnlineView.setText(usedOnline + "");
        remainingOfflineView.setText(vipInfo.getInfo().getPersonal().getOffline() + "次线下问诊服务");
        int usedOffline = vipInfo.getInfo().getPersonal().getOffline_initial() - vipInfo.getInfo().getPersonal().getOffline();
        if (usedOffline == 0) usedOfflineView.setText("");
        else usedOfflineView.setText(usedOffline + "");
        String activeOnlineId = vipInfo.getInfo().getPersonal().getActiveInquiry();
        String activeOfflineId = vipInfo.getInfo().getPersonal().getActiveOffline();
        if (activeOnlineId != null && activeOnlineId.trim().length() >= 8) {
            onlineBeginView.setText("");
        } else if (activeOnlineId != null && activeOnlineId.trim().length() < 2 && vipInfo.getInfo().getPersonal().getOnline() == 0) {
            onlineBeginView.setEnabled(false);
            onlineBeginView.setText("");
        }
        if (activeOfflineId != null && activeOfflineId.trim().length() >= 8) {
            offlineBeginView.setText("");
        } else if (activeOfflineId != null && activeOfflineId.trim().length() < 2 && vipInfo.getInfo().getPersonal().getOffline() == 0) {
            offlineBeginView.setEnabled(false);
            offlineBeginView.setText("");
        }
    }

    /**
     * Only binds views; initData and setupTitle use these fields, so the binding must happen
     * before them.
     */
    @Override
    public void onRestoreState(Bundle bundle) {
        validTimeView = (TextView) findViewById(R.id.tv_valid_time);
        remainingOnlineView = (TextView) findViewById(R.id.tv_shengyu);
        usedOnlineView = (TextView) findViewById(R.id.tv_shiyong);
        onlineBeginView = (TextView) findViewById(R.id.tv_online_begin);
        remainingOfflineView = (TextView) findViewById(R.id.tv_offline_shengyu);
        usedOfflineView = (TextView) findViewById(R.id.tv_offline_shiyong);
        offlineBeginView = (TextView) findViewById(R.id.tv_offline_begin);
        titleLayout = (FrameLayout) findViewById(R.id.doc_detail_title);
    }

    /**
     * The single button only closes the dialog through DismissDialogListener. The left button runs
     * ConfirmBeginListener, which sends the offline begin request and then closes the dialog.
     */
    public void showConfirmDialog(String msg) {
        final CustomDialogHelper dialog = new CustomDialogHelper();
        dialog.showTwoButtonPlainDialog(this);
        dialog.getMessageView().setText(msg);
        dialog.getSingleButton().setText("");
        dialog.getSingleButton().setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.getLeftButton().setText("");
        dialog.getLeftButton().setOnClickListener(new ConfirmBeginListener(this, dialog));
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        onlineBeginView.setOnClickListener(this);
        offlineBeginView.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        setTitle("");
        // docId is read before any request because the profile request here and the count requests
        // in VipRequestHandler and onActivityResult all send it.
        docId = getIntent().getStringExtra("doc_id");
        getProgressDialog();
        new VipCountRefresher(this).start();
        headerView2 = new DocTitleSection(this, docId, false);
        titleLayout.addView(headerView2.getRootView());
        try {
            // The profile reply is handled by DocDetailCallback through initCallback.
            DoctorApi.getProfileB(true, docId, initCallback);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_vip_service;
    }

    /**
     * 收到任何返回结果后重新请求套餐信息刷新页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The count refresh runs for every result, including a cancelled one, so the counts shown
        // reflect any change made in the started screen.
        SubmitVipServiceCount requestInfo = new SubmitVipServiceCount();
        requestInfo.setBukey(docId);
        try {
            PersonalApi.getPersonalInfo(requestInfo, countCallback);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        // Request code 0 is the one ActivitySelectHealthDoc.start uses, and result code 1 is the
        // only result that sends a begin request.
        if (requestCode == 0 && resultCode == 1) {
            String profileId = data.getStringExtra("");
            SubmitBeginVipChart submitBeginVipChart = new SubmitBeginVipChart();
            // A null profile id or "0" leaves the profile field unset on the request.
            if (profileId != null && !profileId.equals("0")) {
                submitBeginVipChart.setC_profile_id(profileId);
            }
            pendingChartType = 0;
            submitBeginVipChart.setBukey(docId);
            // Type 1 is sent for the online service with pendingChartType 0, whereas
            // ConfirmBeginListener sends type 2 with pendingChartType 1.
            submitBeginVipChart.setType(1);
            try {
                getProgressDialog();
                PersonalApi.submitPersonalInquiry(submitBeginVipChart, beginChartCallback);
            } catch (BusinessException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_online_begin:
                if (onlineBeginView.getText().toString().trim().contains("")) {//查看聊天记录。
                    if (vipInfo != null)
                        orderInfo.setId(vipInfo.getInfo().getPersonal().getActiveInquiry());
                    // Passes 4 for the online service, while the offline branch passes 5.
                    ChatActivity.start(this, orderInfo, 4);
                } else {
                    // ActivitySelectHealthDoc is started for a result with request code 0, and
                    // that result is handled in onActivityResult.
                    ActivitySelectHealthDoc.start(this); //开始远程看病
                }
                break;
            case R.id.tv_offline_begin:
                if (offlineBeginView.getText().toString().trim().contains("")) {
                    if (vipInfo != null)
                        orderInfo.setId(vipInfo.getInfo().getPersonal().getActiveOffline());
                    ChatActivity.start(this, orderInfo, 5);
                } else {
                    //开始请求服务
                    showConfirmDialog("是否现在开始线下问诊服务？");
                }
                break;
        }
    }
}
