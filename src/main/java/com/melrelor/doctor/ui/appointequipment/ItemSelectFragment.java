/*
 * Shows a single list of distance items to pick from and returns the choice to the calling
 * activity. The province list is hidden and the select-all box is gone, so only the second list is
 * used. setupTitle sets GroupAdapter's current type to 2 and fills a SelectableListAdapter from
 * AppContext.getDistanceItems. ServiceItemClickListener, attached in initData, returns the tapped
 * item only while that type is still 2.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.adapter.SelectableListAdapter;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.json.EquipmentExaminItemResp;
import com.melrelor.doctor.entity.json.RegionResp;
import com.melrelor.patient.R;

public class ItemSelectFragment extends BaseFragment implements View.OnClickListener {

    Activity activity;

    private ListView provinceList;
    private ListView cityList;
    private CheckBox selectAllBox;
    private RegionResp regionResp;
    private EquipmentExaminItemResp examItemResp;
    private GroupAdapter provinceAdapter = null;
    SelectableListAdapter cityAdapter = null;

    public static ItemSelectFragment newInstance() {
        return new ItemSelectFragment();
    }

    @Override
    public void onViewReady(View rootView) {
        activity = getActivity();
        provinceList = (ListView) rootView.findViewById(R.id.listView1);
        cityList = (ListView) rootView.findViewById(R.id.listView2);
        selectAllBox = (CheckBox) rootView.findViewById(R.id.ck_selected);
        selectAllBox.setVisibility(View.GONE);
    }


    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        cityList.setOnItemClickListener(new ServiceItemClickListener(this));
    }

    @Override
    public void setupTitle() {
        provinceList.setVisibility(View.GONE);
        cityAdapter = new SelectableListAdapter(activity);
        // Set before any tap so that ServiceItemClickListener's type-2 test passes;
        // CityClickListener ignores taps in this mode.
        GroupAdapter.setCurrentType(2);
        cityAdapter.setData(AppContext.getInstance().getDistanceItems(),
                2);
        cityList.setAdapter(cityAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equip_item;
    }

    @Override
    public void onClick(View v) {

    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        // setupTitle runs before initData here, so cityAdapter is set before
        // ServiceItemClickListener can read it.
        setupTitle();
        initData();
        return rootView;
    }
}
