/*
 * Picks one selection-list fragment and hosts it in the shared frame container, choosing it by the
 * EXTRA_ITEM integer from the launching intent. onRestoreState reads the type. initExtras then
 * builds the fragment, sets the title and adds the fragment only when the container is still
 * empty.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.ui.appointcare.CareItemFragment;
import com.melrelor.doctor.ui.appointmentplus.DoctorListFragment;
import com.melrelor.patient.R;

public class ActivityItemSelect extends BaseActivity {
    private Fragment fragment;
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;
    public static final int ITEM_TYPE_5 = 5;
    /**
     * Intent extra key for the item type; a missing value selects ITEM_TYPE_1.
     */
    public static final String EXTRA_ITEM = "whitch_item";
    private int itemType;

    @Override
    public void setupTitle() {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        itemType = getIntent().getIntExtra(EXTRA_ITEM, ITEM_TYPE_1);
        initExtras();
    }

    /**
     * Builds the fragment for itemType and sets the title for every type before attaching
     * anything. An unknown type leaves fragment as it was.
     */
    private void initExtras() {
        String title = "";
        switch (itemType) {
            case ITEM_TYPE_1:
                title = "";
                fragment = EquipItemFragment.newInstance();
                break;
            case ITEM_TYPE_2:
                title = "";
                fragment = ItemSelectFragment.newInstance();
                break;
            case ITEM_TYPE_3:
                title = "";
                fragment = DoctorListFragment.newInstance();
                break;
            case ITEM_TYPE_4:
                title = "";
                fragment = RegionListFragment.newInstance();
                break;
            case ITEM_TYPE_5:
                title = "";
                fragment = CareItemFragment.newInstance();
                break;
            default:
                break;
        }
        setTitle(title);
        // When the container already holds a fragment, such as one the fragment manager restored,
        // the newly built instance is dropped so it is not stacked over the old one.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment).commit();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        setSearchMode(false);
    }
}
