/*
 * Menu screen with three tappable rows, for nearby doctors, nurses and hospitals. Each tap logs an
 * analytics event and opens ActivityNearByInfo with flag 1, 2 or 3. onRestoreState looks up the
 * three row views, and initData attaches this activity as their click listener, so initData relies
 * on onRestoreState having run first.
 */
package com.melrelor.doctor.ui.nearby;

import android.os.Bundle;
import android.view.View;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.patient.R;

public class ActivityNearByMenu extends BaseActivity implements View.OnClickListener {
    private View doctorLayout, hospitalLayout, nurseLayout;

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        // The fields used here are set in onRestoreState; if they are still null, these calls
        // throw.
        hospitalLayout.setOnClickListener(this);
        nurseLayout.setOnClickListener(this);
        doctorLayout.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_near_by_menu;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

        setSearchMode(false);
        doctorLayout = findViewById(R.id.rl_nearby_doctor);
        hospitalLayout = findViewById(R.id.rl_nearby_hospital);
        nurseLayout = findViewById(R.id.rl_nearby_nurse);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id; ids other than the three rows fall through to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.rl_nearby_doctor:
                AnalyticsUtils.trackEvent(this, "Home首页_附近_附近医生");
                // The flag values 1, 2 and 3 must match the branches in
                // ActivityNearByInfo.onRestoreState.
                ActivityNearByInfo.start(this, 1);
                break;
            case R.id.rl_nearby_nurse:
                AnalyticsUtils.trackEvent(this, "Home首页_附近_附近护士列表");
                ActivityNearByInfo.start(this, 2);
                break;
            case R.id.rl_nearby_hospital:
                AnalyticsUtils.trackEvent(this, "Home首页_附近_附近医院");
                ActivityNearByInfo.start(this, 3);
                break;
            default:
                break;
        }
    }
}
