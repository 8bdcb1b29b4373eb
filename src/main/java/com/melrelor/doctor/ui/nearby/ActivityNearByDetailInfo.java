/*
 * Screen that shows one list fragment, chosen by the integer "flag" extra that start() puts on the
 * launching intent. onRestoreState reads the flag, picks a title and a fragment for flags 1 to 4,
 * and then sets the title. It adds the fragment to frame_container only while that container is
 * still empty, so a recreated activity keeps the fragment the system restored instead of stacking
 * a second one.
 */
package com.melrelor.doctor.ui.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.patient.R;

public class ActivityNearByDetailInfo extends BaseActivity {
    private String title;
    private int type = 1;
    private Fragment fragment;

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        Intent intent = getIntent();
        setSearchMode(false);
        if (intent != null) {
            // A missing extra falls back to 1, so the doctor list is the default.
            type = intent.getIntExtra("flag", 1);
        }
        if (type == 1) {
            title = "附近的医生";
            fragment = NearByDoctorFragment.newInstance();
        } else if (type == 2) {
            title = "附近的护士";
            fragment = NearByNurseFragment.newInstance();
        } else if (type == 3) {
            // Flags 3 and 4 use the same fragment type and differ only in the title.
            fragment = HospitalDetailFragment.newInstance();
            title = "附近的医院";
        } else if (type == 4) {
            fragment = HospitalDetailFragment.newInstance();
            title = "推荐医院";
        }

        setTitle(title);
        if (getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved, at the risk of that transaction being lost on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * The flag passed here must be one of the values that onRestoreState maps.
     */
    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, ActivityNearByDetailInfo.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    public void setupTitle() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }
}
