/*
 * Screen that shows one nearby list, chosen by the integer "flag" extra that start() sets.
 * ActivityNearByMenu launches it with 1, 2 or 3. onRestoreState maps the flag to a title and a
 * fragment, sets the title, and adds the fragment to frame_container only if that container holds
 * none yet, so a recreated activity keeps its restored fragment.
 */
package com.melrelor.doctor.ui.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.ui.appointmentplus.DoctorSearchFragment;
import com.melrelor.patient.R;

public class ActivityNearByInfo extends BaseActivity {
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
            // Flag 3 reuses the appointment search fragment with a one-element int array; that
            // fragment decides what the value means.
            fragment = DoctorSearchFragment.newInstance(new int[]{1});
            title = "附近的医院";
        }

        setTitle(title);
        if (getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * The flag passed here must be one of the values that onRestoreState maps.
     */
    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, ActivityNearByInfo.class);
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
