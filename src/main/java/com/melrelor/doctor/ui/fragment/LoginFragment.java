/*
 * Runs the phone-and-password login form hosted by ActivityAcount. InputChecker reports field
 * validity through LoginValidityWatcher to updateSubmitState, which enables or disables submit. A
 * submit tap first checks the password length. submitLogin then encrypts the password and sends
 * the credentials with DoctorApi.signIn, and the reply goes through ApiResponseHandler to
 * LoginResponseCallback. The submitting flag blocks a second request while one is outstanding.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.CRegisterInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.ui.ActivityAcount;
import com.melrelor.doctor.util.CryptoUtil;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.widget.ErrorTipView;
import com.melrelor.doctor.widget.InputChecker;
import com.melrelor.patient.R;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    Activity activity;
    ErrorTipView phoneInput;
    private ErrorTipView passwordInput;
    private CRegisterInfo registerInfo;
    private Button submitButton;
    private Button forgetPwdButton;
    private Button gotoRegisterButton;
    /**
     * Set when a sign-in starts; while it is true, further submit taps send nothing. In this
     * class, only the failure path in submitLogin sets it back.
     */
    boolean submitting = false;
    boolean finishOnSuccess;
    private final Object submitLock = new Object();

    /**
     * 更新提交状态
     */
    void updateSubmitState(boolean allValid) {
        // Submit is enabled only when the watched inputs are valid and the trimmed phone also
        // passes ErrorMessageUtil.isValid; if either check fails, it is disabled.
        String phone = phoneInput.getText().toString().trim();
        if (allValid && ErrorMessageUtil.isValid(phone)) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment LoginFragment.
     */
    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    public LoginFragment() {
        // Required empty public constructor
    }


    /**
     * submit login info to server
     */
    private void submitLogin() {
        // Without a network only a toast is shown, and submitting is left untouched.
        if (isNetworkAvailable()) {
            if (!submitting) {
                synchronized (submitLock) {
                    submitting = true;
                }
                registerInfo = new CRegisterInfo();
                // A new CRegisterInfo is built for each attempt, so nothing from an earlier
                // attempt is carried over.
                registerInfo.setNumber(phoneInput.getText());
                try {
                    getProgressDialog();
                    // Encryption runs inside the try, so a failure there lands in the catch below,
                    // just like a failure in signIn.
                    registerInfo.setPassword(CryptoUtil.encrypt(passwordInput.getText()));
                    DoctorApi.signIn(registerInfo, registerCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Nothing was sent, so no reply will end this submit.
                    submitting = false;
                    dismissProgressDialog();
                }
            }
        } else {
            showToast(getResources().getString(R.string.no_net));
        }
    }

    /**
     * Created with the fragment itself during construction, so LoginResponseCallback is bound to
     * this instance before any view exists.
     */
    private com.loopj.android.http.h registerCallback = new ApiResponseHandler<BaseResp>(
            new BaseResp(), new LoginResponseCallback(this));

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        phoneInput = (ErrorTipView) view.findViewById(R.id.et_phone);
        passwordInput = (ErrorTipView) view.findViewById(R.id.et_pwd);
        gotoRegisterButton = (Button) view.findViewById(R.id.btn_goto_register);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        forgetPwdButton = (Button) view.findViewById(R.id.btn_forget_pwd);

        // The checker watches the inner et_value text views of the two ErrorTipView widgets, not
        // the widgets themselves.
        InputChecker checker = new InputChecker(new LoginValidityWatcher(this));
        checker.addInput((TextView) phoneInput.findViewById(R.id.et_value));
        checker.addInput((TextView) passwordInput.findViewById(R.id.et_value));
        checker.check();
    }


    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        gotoRegisterButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        forgetPwdButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The length test uses trimmed text: "12345" is rejected and "123456" goes on.
                // submitLogin encrypts the untrimmed text.
                if (passwordInput.getText().trim().length() < 6) {
                    showToast("");
                } else {
                    submitLogin();
                }
                break;
            // Both form switches cast the host, so the host activity must be ActivityAcount or a
            // ClassCastException is thrown.
            case R.id.btn_forget_pwd:
                ((ActivityAcount) activity).showForm(3);
                break;
            case R.id.btn_goto_register:
                ((ActivityAcount) activity).showForm(2);
                break;
            default:
                break;
        }
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views are looked up and the checker is wired before initData attaches the click
        // listeners.
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
