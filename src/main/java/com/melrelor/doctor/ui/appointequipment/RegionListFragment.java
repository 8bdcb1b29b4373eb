/*
 * Lets the user pick a province and then a city, and returns the result to the calling activity.
 * setupTitle starts loadRegions, whose reply RegionCallback turns into a province adapter and a
 * city adapter. The initial load and province taps (ProvinceClickListener) both send message 20 to
 * regionHandler, where RegionHandler fills the city list. City taps (CityClickListener) finish the
 * activity with the chosen ids. The listeners, callback and handler all read and write the
 * package-private list, adapter and response fields directly.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.adapter.SelectableListAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipmentExaminItemResp;
import com.melrelor.doctor.entity.json.RegionResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.patient.R;

public class RegionListFragment extends BaseFragment implements View.OnClickListener {

    ListView provinceList;
    ListView cityList;

    Activity activity;

    private CheckBox selectAllBox;
    RegionResp regionResp;
    GroupAdapter provinceAdapter = null;
    SelectableListAdapter cityAdapter = null;

    private EquipmentExaminItemResp examItemResp;

    public static RegionListFragment newInstance() {
        return new RegionListFragment();
    }

    /**
     * Created at construction; it wraps RegionCallback so the getRegions reply reaches onSuccess,
     * onEmpty or onError.
     */
    private com.loopj.android.http.h regionCallback = new ApiResponseHandler<>(new BaseResp(), new RegionCallback(this));

    private void loadRegions() {
        try {
            // The dialog is shown before the request and closed by RegionCallback.onEmpty; a
            // BusinessException from getRegions is only printed.
            getProgressDialog();
            DoctorApi.getRegions(regionCallback);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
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
        provinceList.setOnItemClickListener(new ProvinceClickListener(this));
        cityList.setOnItemClickListener(new CityClickListener(this));
    }

    @Override
    public void setupTitle() {
        loadRegions();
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
        // onViewReady must run first, because setupTitle and initData use the lists it binds.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        setupTitle();
        initData();
        return rootView;
    }

    /**
     * Bound to the thread that creates the fragment; RegionCallback and ProvinceClickListener post
     * message 20 to it.
     */
    Handler regionHandler = new RegionHandler(this);
}
