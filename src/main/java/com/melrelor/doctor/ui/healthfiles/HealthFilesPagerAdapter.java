package com.melrelor.doctor.ui.healthfiles;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.ui.wisdomdevice.WisdomDiagnosisFragment;

/**
 * The four tabs of HealthFilesActivity: profile, past records, smart-inquiry records and
 * device-check results. Each created tab is registered in FragmentRegistry under its position.
 */
class HealthFilesPagerAdapter extends FragmentPagerAdapter {

    final HealthFilesActivity activity;

    HealthFilesPagerAdapter(HealthFilesActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        switch (position) {
            case 0:
                fragment = new HealthInfoFragment();
                break;
            case 1:
                fragment = new CaseHistoryFragment();
                break;
            case 2:
                // 6 is the smart-inquiry record list, as in the order centre.
                fragment = WisdomDiagnosisFragment.newInstance(6);
                break;
            default:
                fragment = new EquipmentCheckFragment();
                break;
        }
        FragmentRegistry.getFragments().put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return activity.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }
}
