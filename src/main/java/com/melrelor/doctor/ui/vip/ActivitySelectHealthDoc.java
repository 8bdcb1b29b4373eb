/*
 * Lets the user pick a health file for an online VIP consultation and is started for a result with
 * request code 0. onRestoreState shows SelectHealthFileFragment in STATE_SELECT. setProfileId
 * stores the chosen profile id in a lazily created GenerateOrderInfo. switchState(STATE_ORDER)
 * then replaces the content with a VipBuyServiceFragment built from that order info.
 */
package com.melrelor.doctor.ui.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.ui.wisdomdevice.SelectHealthFileFragment;
import com.melrelor.patient.R;

public class ActivitySelectHealthDoc extends BaseActivity{


    public static final int STATE_SELECT = 1;
    public static final int STATE_ORDER = 2;
    private static final String FLOW_STATUS_KEY = "flow_status_str";

    private Fragment contentFragment;
    private int currentState;
    private GenerateOrderInfo orderInfo;
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ActivitySelectHealthDoc.class);
        activity.startActivityForResult(intent,0);
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        contentFragment = SelectHealthFileFragment.newInstance(STATE_SELECT);
        setTitle("");
        // The fragment is added only when the container is empty, so recreation does not stack a
        // duplicate; commit throws if it is called after the activity's state has been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, contentFragment).commit();
        }

    }

    /**
     * For any state other than STATE_ORDER, contentFragment is not rebuilt, and the replace uses
     * whichever fragment it already holds.
     */
    public void switchState(int state) {
        currentState = state;
        switch (state){
            case STATE_ORDER:
                // orderInfo is still null here unless setProfileId ran first.
                contentFragment = VipBuyServiceFragment.newInstance(orderInfo,null);
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, contentFragment)
                .commit();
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

    }

    public void setProfileId(String proId) {
        // Created on first use, so setProfileId can run before any order exists; later calls
        // overwrite the profile id in the same object.
        if (orderInfo == null) orderInfo = new GenerateOrderInfo();
        orderInfo.setC_profile_id(proId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }
}
