/*
 * Hosts the VIP service flow in the shared account layout and chooses its first screen from the
 * "flow_status_str" Intent extra. When the extra is STATE_SELECT, or is absent and defaults to 1,
 * VipServiceFragment is added. Any other start status leaves the container empty.
 * switchState(STATE_ORDER) replaces the content with a VipBuyServiceFragment created with two null
 * arguments.
 */
package com.melrelor.doctor.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.patient.R;

public class ActiviyVipService extends BaseActivity{


    public static final int STATE_SELECT = 1;
    public static final int STATE_ORDER = 2;
    private static final String FLOW_STATUS_KEY = "flow_status_str";

    private Fragment contentFragment;
    private int currentState;
    public static void start(Context context, int status) {
        Intent intent = new Intent(context, ActiviyVipService.class);
        intent.putExtra(FLOW_STATUS_KEY,status);
        context.startActivity(intent);
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        setSearchMode(false);
        // A missing extra defaults to 1, which equals STATE_SELECT.
        currentState = getIntent().getIntExtra(FLOW_STATUS_KEY,1);
        setTitle("");
        switch (currentState){
            case STATE_SELECT:
                contentFragment = VipServiceFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.frame_container, contentFragment).commit();
                break;
        }

    }

    /**
     * For any state other than STATE_ORDER, the replace reuses the current contentFragment, which
     * is null if nothing was added at start.
     */
    public void switchState(int state) {
        currentState = state;
        switch (state){
            case STATE_ORDER:
                contentFragment = VipBuyServiceFragment.newInstance(null,null);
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }
}
