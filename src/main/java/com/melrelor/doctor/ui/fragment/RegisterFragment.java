/*
 * Drives a phone-number form that either signs up (mode 2, the default) or resets a password (any
 * other flag). Tapping the code button calls requestCode, whose reply handler starts a Timer.
 * CountdownTask then decrements countdown on the timer thread, and CountdownHandler shows the
 * value on the button until resetCodeButton restores it. Tapping submit checks the password and
 * code lengths; submitRegister then encrypts the password and sends signUp or resetPassword, with
 * replies going to RegisterResponseCallback. Both requests share the requesting flag, so neither
 * starts while it is set.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.CRegisterInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.ActivityAgreement;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.util.CryptoUtil;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.widget.ClearEditText;
import com.melrelor.doctor.widget.ErrorTipView;
import com.melrelor.doctor.widget.InputChecker;
import com.melrelor.patient.R;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the last validity result reported by the InputChecker, not the checkbox state; it is
     * one of the three conditions for enabling submit.
     */
    private boolean agreed;
    Button getCodeButton;
    private Button submitButton;
    ClearEditText phoneInput;
    private TextView agreeText;
    private CheckBox protocolCheck;
    private View protocolLayout;

    /**
     * Built in onViewReady on the UI thread, so tick messages from the timer thread are handled
     * there.
     */
    Handler handler;
    /**
     * Set to true at the start of a code or submit request, and both entry points return early
     * while it is set. It is cleared here when sending throws, and for code requests by
     * CountdownResponseHandler.
     */
    boolean requesting = false;
    Activity activity;
    private CRegisterInfo registerInfo;
    private ErrorTipView codeTip;
    private ErrorTipView passwordTip;
    private static final int MSG_REQUEST_A = 0x110;
    private static final int MSG_REQUEST_B = 0x111;
    private static final int MSG_COUNTDOWN = 0x112;
    Timer timer;
    TimerTask timerTask;
    private final Object lock2 = new Object();
    /**
     * Seconds left in the code countdown; CountdownTask decrements it before each message, and
     * resetCodeButton restores it to 60.
     */
    int countdown = 60;

    // 2 = register, 4 = modify password
    int mode = 2;

    public static RegisterFragment newInstance(int flag) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    void setAgreed(boolean flag) {
        agreed = flag;
        updateSubmitState();
    }

    final void updateSubmitState() {
        String number = phoneInput.getText().toString().trim();
        // Submit needs all three conditions: valid inputs, a phone number that passes
        // isPhoneNumber after trimming, and a checked protocol checkbox.
        submitButton.setEnabled(agreed && ErrorMessageUtil.isPhoneNumber(number)
                && protocolCheck.isChecked());
        String text = getCodeButton.getText().toString().trim();
        if (!text.contains("")) {
            getCodeButton.setEnabled(ErrorMessageUtil.isPhoneNumber(number));
        }
    }

    // 提交注册、修改密码
    private void submitRegister() {
        // The network check comes before requesting is set, so an offline tap leaves the form free
        // for a later try.
        if (!isNetworkAvailable()) {
            showToast(getResources().getString(R.string.no_net));
            return;
        }

        if (requesting) {
            return;
        }

        synchronized (lock2) {
            requesting = true;
        }
        // A fresh CRegisterInfo is made each time, so nothing from a code request carries over.
        registerInfo = new CRegisterInfo();
        registerInfo.setIdcode(codeTip.getText());
        registerInfo.setNumber(phoneInput.getText().toString());
        try {
            // The dialog is shown before encrypt and the send, so the catch below can dismiss it
            // if either one throws.
            getProgressDialog();
            registerInfo.setPassword(CryptoUtil.encrypt(passwordTip.getText()));
            // Any mode other than 2, not just 4, sends a password reset.
            if (mode == 2) {
                DoctorApi.signUp(registerInfo, registerHandler);
            } else {
                AnalyticsUtils.trackEvent(activity, "个人中心_修改密码_确定修改");
                DoctorApi.resetPassword(registerInfo, registerHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was sent, so no reply will end this request.
            requesting = false;
            dismissProgressDialog();
        }
    }

    private com.loopj.android.http.h registerHandler = new ApiResponseHandler<>(
            new BaseResp(), new RegisterResponseCallback(this));

    // 请求验证码
    private void requestCode() {
        if (!isNetworkAvailable()) {
            showToast(getResources().getString(R.string.no_net));
            return;
        }

        if (requesting) {
            return;
        }
        synchronized (lock2) {
            requesting = true;
        }

        // Only the phone number is filled in for a code request.
        registerInfo = new CRegisterInfo();
        registerInfo.setNumber(phoneInput.getText().toString());
        getProgressDialog();
        try {
            DoctorApi.requestIdCode(registerInfo, codeHandler);
        } catch (BusinessException e) {
            e.printStackTrace();
            // Nothing was sent, so no reply will end this request.
            requesting = false;
            dismissProgressDialog();
            showToast(e.getMessage());
        }
    }

    /**
     * Its reply starts the countdown and clears requesting.
     */
    private com.loopj.android.http.h codeHandler = new CountdownResponseHandler(this);

    /**
     * Called when the countdown reaches zero and on destroy or detach; restoring 60 readies the
     * next countdown.
     */
    final void resetCodeButton() {
        getCodeButton.setText("");
        getCodeButton.setEnabled(true);
        countdown = 60;
    }

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        handler = new CountdownHandler(this);
        Bundle bundle = getArguments();
        // Without arguments the mode stays 2, which is the sign-up form.
        if (bundle != null) {
            mode = bundle.getInt("flag");
        }

        agreeText = (TextView) view.findViewById(R.id.tv_service_agree);
        phoneInput = (ClearEditText) view.findViewById(R.id.et_login_name);
        getCodeButton = (Button) view.findViewById(R.id.btn_get_code);
        codeTip = (ErrorTipView) view.findViewById(R.id.et_valid_code);
        passwordTip = (ErrorTipView) view.findViewById(R.id.et_pwd);
        protocolCheck = (CheckBox) view
                .findViewById(R.id.ck_service_protocal);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        protocolLayout = view.findViewById(R.id.ll_protocal_con);

        if (mode == 2) {
            protocolLayout.setVisibility(View.VISIBLE);
            submitButton.setText("");
        } else if (mode == 4) {
            protocolLayout.setVisibility(View.GONE);
            submitButton.setText("");
        } else {
            protocolLayout.setVisibility(View.GONE);
            submitButton.setText("");
        }

        // Built after every view is found, because its listener calls setAgreed and then
        // updateSubmitState, which reads phoneInput, submitButton, protocolCheck and
        // getCodeButton.
        InputChecker inputChecker = new InputChecker(new RegisterValidityListener(this));

        inputChecker.addInput((TextView) codeTip.findViewById(R.id.et_value));
        inputChecker
                .addInput((TextView) passwordTip.findViewById(R.id.et_value));
        inputChecker.addInput(phoneInput);
        inputChecker.check();

    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        agreeText.setOnClickListener(this);
        protocolCheck.setOnCheckedChangeListener(new ProtocolCheckListener(this));
    }

    @Override
    public void setupTitle() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The password is checked first, after trimming, so "  abc12 " counts as 5
                // characters and is refused; the code must then have at least 4 characters.
                if (passwordTip.getText().trim().length() < 6) {
                    showToast("");
                } else if (codeTip.getText().toString().length() < 4) {
                    showToast("");
                } else {
                    submitRegister();
                }
                break;
            case R.id.btn_get_code:
                AnalyticsUtils.trackEvent(activity, "个人中心_注册或修改密码_获取验证码");
                requestCode();
                break;
            case R.id.tv_service_agree:
                Intent intent = new Intent(activity, ActivityAgreement.class);
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initData sets listeners on views that onViewReady finds, so it must run after
        // onViewReady.
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from posting to handler. Both onDestroy and onDetach
        // cancel the timer, and a second cancel on the same Timer has no effect.
        if (timer != null) {
            timer.cancel();
            resetCodeButton();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (timer != null) {
            timer.cancel();
            resetCodeButton();
        }
    }

}
