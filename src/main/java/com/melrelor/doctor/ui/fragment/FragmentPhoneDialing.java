/*
 * Shows the doctor being called, with the name and portrait taken from
 * AppState.currentDoctorDetail, and keeps a receiver for the hang-up broadcast while its view
 * exists. Unlike the home and emergency fragments, onCreateView inflates a new view on every call
 * and runs onViewReady, initData and setupTitle each time, so each view gets its own receiver
 * registration. onViewReady captures the activity before registering. onDestroyView undoes the
 * registration and clears the field, so the check in onDestroy skips a second unregister.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.PermissionNames;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.patient.R;

public class FragmentPhoneDialing extends BaseFragment {
    Activity activity;
    String orderId;
    private FragmentPhoneDialing$PhoneReceiver phoneReceiver;
    private TextView doctorNameView;
    private ImageView doctorHeaderView;
    private TextView tipView;

    /**
     * VISIBLE shows the tip, and GONE removes it from the layout.
     */
    private void setTipVisible(boolean show) {
        if (show) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * The fragment is built with no arguments, because the data it shows comes from AppState.
     */
    public static FragmentPhoneDialing newInstance() {
        return new FragmentPhoneDialing();
    }

    private void registerPhoneReceiver() {
        phoneReceiver = new FragmentPhoneDialing$PhoneReceiver(this);
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("com.melrelor.patient.PHONE_HUNG_UP_ACTION");
        // Only senders that hold the app's signature permission reach the receiver.
        activity.registerReceiver(phoneReceiver, localIntentFilter, PermissionNames.PERMISSION_INCOMING_CALL, null);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupTitle() {
        // Any exception, such as a missing doctor detail or profile, is swallowed, and the views
        // keep their layout contents. The portrait URL is the base URL plus "/resources/" plus the
        // stored path, so "p.jpg" gives base + "/resources/p.jpg".
        try {
            doctorNameView.setText(AppState.currentDoctorDetail.getProfile().getName());
            ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/" + AppState.currentDoctorDetail.getProfile().getPortrait(), doctorHeaderView);
        } catch (Exception ex) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_dialing;
    }

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        registerPhoneReceiver();
        doctorNameView = (TextView) view.findViewById(R.id.tv_doc_name);
        doctorHeaderView = (ImageView) view.findViewById(R.id.doc_header);
        tipView = (TextView) view.findViewById(R.id.tv_tip);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (phoneReceiver != null) {
            activity.unregisterReceiver(phoneReceiver);
            phoneReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The receiver is still set here only when onDestroyView did not clear it first.
        if (phoneReceiver != null) {
            activity.unregisterReceiver(phoneReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
