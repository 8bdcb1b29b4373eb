/*
 * Lets the user pick one care item from a single list and hands it back to the host activity as
 * its result. onCreateView runs onViewReady, initData and setupTitle in that order, so the views
 * are found before the click listener and adapter are attached. A tap reads the item from
 * itemAdapter by position, which only works once setupTitle has set the adapter.
 */
package com.melrelor.doctor.ui.appointcare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.adapter.SelectableListAdapter;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.patient.R;

/**
 * Picker of the care item (AppContext.getNursingItems(), ids 5 to 8), shown by ActivityItemSelect
 * as ITEM_TYPE_5. A tap finishes the activity with RESULT_CARE_ITEM and the item under
 * EXTRA_CARE_ITEM.
 */
public class CareItemFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public static final int RESULT_CARE_ITEM = 106;
    public static final String EXTRA_CARE_ITEM = "care_item";

    Activity activity;

    private ListView groupList;
    private ListView itemList;
    private SelectableListAdapter itemAdapter;

    public static CareItemFragment newInstance() {
        return new CareItemFragment();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Uses the two-list layout of the other pickers as one list.
     */
    @Override
    public void onViewReady(View rootView) {
        // Kept because onItemClick needs it to set the result and finish after the view is built.
        activity = getActivity();
        groupList = (ListView) rootView.findViewById(R.id.listView1);
        itemList = (ListView) rootView.findViewById(R.id.listView2);
        // The select-all box and the group list belong to the shared layout; hiding both leaves
        // only itemList on screen.
        CheckBox selectAllBox = (CheckBox) rootView.findViewById(R.id.ck_selected);
        selectAllBox.setVisibility(View.GONE);
        groupList.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        itemList.setOnItemClickListener(this);
    }

    @Override
    public void setupTitle() {
        // The adapter is created here rather than in initData, after the click listener is already
        // in place; onItemClick reads items from this same adapter.
        itemAdapter = new SelectableListAdapter(activity);
        itemAdapter.setData(AppContext.getInstance().getNursingItems(), 2);
        itemList.setAdapter(itemAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equip_item;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the adapter holding the ServiceItem objects passed to setData.
        ServiceItem item = (ServiceItem) itemAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CARE_ITEM, item);
        // The result is set before finish so the caller's onActivityResult receives
        // RESULT_CARE_ITEM together with the item.
        activity.setResult(RESULT_CARE_ITEM, intent);
        activity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        setupTitle();
        return rootView;
    }
}
