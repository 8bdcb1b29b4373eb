/*
 * Shows the current doctor's membership service and lets the user start buying it. On view
 * creation it shows a progress dialog, takes the id of the doctor's type-10 service, and requests
 * that item through serviceRequest; ServiceInfoCallback receives the reply along with this
 * fragment. The buy button asks the host ActiviyVipService to switch to state 2.
 */
package com.melrelor.doctor.ui.vip;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrelor.doctor.AppState;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DoctorServiceResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.patient.R;

import java.util.List;

/**
 * 我的会员界面
 */

public class VipServiceFragment extends BaseFragment implements View.OnClickListener {
    TextView validTimeView;
    TextView contentView;
    TextView payView;
    /**
     * 立即购买按钮
     */
    private Button buyButton;
    /**
     * 上下文
     */
    private Activity activity;
    /**
     * 服务信息
     */
    DoctorServiceResp serviceResp;
    /**
     * 服务信息请求
     */
    private com.loopj.android.http.h serviceRequest = new ApiResponseHandler<BaseResp>(new BaseResp(), new ServiceInfoCallback(this));

    /**
     * 创建一个Fragment的实例
     */
    public static Fragment newInstance() {
        // No arguments are set; the item to show is found from AppState.currentDoctorDetail.
        return new VipServiceFragment();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Stores the host activity and binds the views; the later steps depend on both.
     */
    @Override
    public void onViewReady(View rootView) {
        activity = getActivity();
        validTimeView = (TextView) rootView.findViewById(R.id.tv_valid_time);
        contentView = (TextView) rootView.findViewById(R.id.tv_service_content);
        payView = (TextView) rootView.findViewById(R.id.tv_service_pay);
        buyButton = (Button) rootView.findViewById(R.id.btn_buy);
    }

    @Override
    public void initData() {
        buyButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        try {
            // The progress dialog is shown before the item id is looked up and the request is
            // sent.
            getProgressDialog();
            // itemId stays empty when the doctor has no type-10 service, and the request is sent
            // anyway.
            String itemId = "";
            List<DocDetailInfo.ServiceInfo> itemlist = AppState.currentDoctorDetail.getProfile().getItemlist();
            // As in VipBuyServiceFragment the last type-10 entry wins, but here its getId() is
            // used rather than getItemid().
            for (DocDetailInfo.ServiceInfo itemInfo : itemlist) {
                if (itemInfo.getType() == 10) {
                    itemId = itemInfo.getId();
                }
            }
            // The reply is handled by ServiceInfoCallback through serviceRequest.
            DoctorApi.getItem(itemId, serviceRequest);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_service;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewReady must run first, because initData and setupTitle use the views and the
        // activity it sets.
        View rootView = inflater.inflate(this.getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        setupTitle();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                // Only a host of type ActiviyVipService is switched; in any other activity the tap
                // does nothing.
                if (activity instanceof ActiviyVipService) {
                    ((ActiviyVipService) activity).switchState(2);
                }
                break;
            default:
                break;
        }
    }
}
