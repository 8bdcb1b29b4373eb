/*
 * Sends a phone inquiry when the dial button is tapped. onCreateView runs onViewReady, initData
 * and setupTitle in that order, so the button exists before its listener is set and submitInfo
 * exists before any tap. Each tap shows the progress dialog, sets the order id from
 * Constants.currentUserId on the shared SubmitDialPhone, and passes it to
 * DoctorApi.submitPhoneInquiry. The reply goes to a DialPhoneCallback bound to this fragment.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.loopj.android.http.h;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.SubmitDialPhone;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.patient.R;

public class DialNumFragment extends BaseFragment implements View.OnClickListener {

    private Button dialButton;
    /**
     * Created once in setupTitle and reused by every tap, so each submit overwrites the order id
     * on the same object.
     */
    private SubmitDialPhone submitInfo;

    Activity activity;
    private h dialHandler = new ApiResponseHandler<>(
            new BaseResp(), new DialPhoneCallback(this));

    public static DialNumFragment newInstance(String orderId) {
        DialNumFragment fragment = new DialNumFragment();
        Bundle args = new Bundle();
        args.putString("order", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        dialButton = (Button) view.findViewById(R.id.btn_dial_num);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        dialButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        submitInfo = new SubmitDialPhone();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dial_num;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dial_num:
                try {
                    getProgressDialog();
                    submitInfo
                            .setOrder_id(Constants.currentUserId);
                    // If submitPhoneInquiry throws BusinessException, only the stack trace is
                    // printed and no reply will arrive.
                    DoctorApi.submitPhoneInquiry(submitInfo, dialHandler);
                } catch (BusinessException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // setupTitle here only creates submitInfo; it sets no title.
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }
}
