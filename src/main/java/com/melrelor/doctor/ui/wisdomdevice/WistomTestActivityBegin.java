/*
 * Hosts a single product fragment for the intelligent-inquiry flag; any other flag leaves
 * frame_container empty. showFragment only re-applies whatever fragment onRestoreState stored, and
 * activity results are dropped.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.patient.R;

public class WistomTestActivityBegin extends BaseActivity {

    /**
     * 智能问诊
     */
    public static final int TYPE_INTELLIGENT_INQUIRY = 1;

    /**
     * Stores the flag under the same key string that WistomDeviceActivity uses.
     */
    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, WistomTestActivityBegin.class);
        intent.putExtra(WISDOM_DEVICE_FLAG_KEY, flag);
        context.startActivity(intent);
    }

    /**
     * 智能设备界面类型
     */
    public static final String WISDOM_DEVICE_FLAG_KEY = "wisdom_device_flag";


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

    private int flagType;
    private Fragment currentFragment;

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives TYPE_INTELLIGENT_INQUIRY, so only an explicit other flag
            // leaves the screen empty.
            flagType = intent.getIntExtra(WISDOM_DEVICE_FLAG_KEY, TYPE_INTELLIGENT_INQUIRY);
            switch (flagType) {
                case TYPE_INTELLIGENT_INQUIRY:
                    setTitle("智慧诊断");
                    currentFragment = WisdomProductFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commit();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 显示当前状态fragment
     *
     * @param flagStatus
     */
    public void showFragment(int flagStatus) {
        // The argument is not read. With flag 1 this replaces WisdomProductFragment with itself;
        // otherwise currentFragment is null and nothing happens.
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, currentFragment).commitAllowingStateLoss();
        }
    }

    /**
     * The body is empty: super is not called and no fragment receives the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
