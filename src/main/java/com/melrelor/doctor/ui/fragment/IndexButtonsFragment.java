/*
 * Shows a screen of buttons, each of which opens another screen. onCreateView inflates
 * fragment_index, and onViewReady finds the five buttons. initData registers this fragment as
 * their click listener, and then setupTitle runs. onClick switches on the tapped view's id and
 * goes either through IntentNavigator or a direct DocDetailActivity intent.
 */
package com.melrelor.doctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.callback.ViewCallback;
import com.melrelor.doctor.ui.DocDetailActivity;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.patient.R;

public class IndexButtonsFragment extends BaseFragment implements View.OnClickListener, ViewCallback {

    private Button testButton;
    private Button loginButton;
    private Button forgetPwdButton;
    private Button goDoctorButton;
    private Button goDoctorDetailButton;

    @Override
    public void onViewReady(View root) {

        // These lookups must finish before initData runs, because initData calls
        // setOnClickListener on each field and would throw on a null one.
        testButton = (Button) root.findViewById(R.id.btn_test);
        loginButton = (Button) root.findViewById(R.id.btn_login);
        forgetPwdButton = (Button) root.findViewById(R.id.btn_forget_pwd);

        goDoctorButton = (Button) root.findViewById(R.id.btn_go_doctor);
        goDoctorDetailButton = (Button) root.findViewById(R.id.btn_go_doctor_detail);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        testButton.setOnClickListener(this);
        forgetPwdButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        goDoctorButton.setOnClickListener(this);
        goDoctorDetailButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_doctor:
                IntentNavigator.startDoctorActivity(getActivity());
                break;
            case R.id.btn_go_doctor_detail:
                startActivity(new Intent(getActivity(), DocDetailActivity.class));
                break;
            case R.id.btn_forget_pwd:
                IntentNavigator.startForgetPasswordActivity(getActivity());
                break;
            // btn_test opens the login screen and btn_login opens registration; any other id does
            // nothing.
            case R.id.btn_test:
                IntentNavigator.startLoginActivity(getActivity());
                break;
            case R.id.btn_login:
                IntentNavigator.startRegisterActivity(getActivity());
            default:
                break;
        }
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The three setup calls run in this order on every view creation, so the fields point at
        // the newly inflated view before listeners are attached.
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }
}
