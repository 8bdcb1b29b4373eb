/*
 * Hosts RefundResultFragment in the frame_container of the shared account layout. onRestoreState
 * adds the fragment only when the container holds none. A recreated activity therefore keeps the
 * fragment the system re-attached instead of stacking a second one on top of it.
 */
package com.melrelor.doctor.ui.net;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.patient.R;

public class ActivityNetRefund extends BaseActivity{
    private String title;
    private Fragment contentFragment;

    public static void start(Context context, int whitch) {
        Intent intent = new Intent(context, ActivityNetRefund.class);
        intent.putExtra("whitch", whitch);
        context.startActivity(intent);
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        title = "";
        // A new fragment instance is built on every call, even when the container check below
        // means it is never added.
        contentFragment = RefundResultFragment.newInstance();
        setTitle(title);
        if (getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved, in which case the transaction can be lost on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, contentFragment).commitAllowingStateLoss();
        }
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
