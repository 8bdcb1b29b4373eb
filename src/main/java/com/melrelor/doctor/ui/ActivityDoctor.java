/*
 * Hosts two doctor tabs in one frame container. A list fragment sits in slot 0 of fragments and a
 * DoctorFragment in slot 1, and search mode is on only for the second tab. initViews picks the
 * starting tab from login state and the where extra, then adds the tab fragments or recovers
 * restored ones. initData wires the tab group and the search box to listener classes. initExtras
 * switches tabs by hiding every known fragment, creating the selected one on first use and showing
 * it, so tab fragments are kept between switches. currentTab is static and reset to 1 in
 * onDestroy.
 */
package com.melrelor.doctor.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.ui.fragment.DoctorFragment;
import com.melrelor.doctor.ui.fragment.DoctorListFragment;
import com.melrelor.doctor.ui.wisdomdevice.ActivityWisdomPay;
import com.melrelor.patient.R;

public class ActivityDoctor extends BaseActivity implements View.OnClickListener {

	private Fragment currentFragment;
	private RadioGroup tabGroup;
	RadioButton tab1Button;
	RadioButton tab3Button;
	private View topView;
	private int where;
	private boolean loaded = false;
	private final Object lock = new Object();
	/**
	 * Slot 0 holds the tab-1 list fragment and slot 1 the tab-2 DoctorFragment. A null slot means
	 * that tab has not been created yet.
	 */
	private Fragment[] fragments = new Fragment[2];
	private String itemId;
	
	/**
	 * Static, so the value is shared by all instances. initViews overwrites it on each start, and
	 * onDestroy resets it.
	 */
	static int currentTab = 1;

    final void initExtras() {
		
    	for (Fragment f : fragments){//先隐藏所有fragment
    		if(f != null){
    			getSupportFragmentManager().beginTransaction().hide(f).commitAllowingStateLoss();
    		}
    	}
    	
		if (currentTab == 1) {
			
			if(fragments[0] == null){
				// Created here with an empty int array, unlike initViews, which passes the where
				// value.
				currentFragment = DoctorListFragment.newInstance(new int[0]);
				fragments[0]=currentFragment;
				getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commitAllowingStateLoss();
			}else{
				currentFragment=fragments[0];
			}
			
			setSearchMode(false);
			
		} else if (currentTab == 2) {
			if(fragments[1] == null){
				// where 3 maps to mode 3, where 11 to mode 4 and anything else to mode 1.
				// initViews also maps where 2 to mode 4, which this branch does not.
				if(where == 3){
					currentFragment = DoctorFragment.newInstance(3, new Object[0]);
				}else if(where == 11){
					currentFragment = DoctorFragment.newInstance(4, new Object[0]);
				}else {
					currentFragment = DoctorFragment.newInstance(1, new Object[0]);
				}
				fragments[1] = currentFragment;
				getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commitAllowingStateLoss();
			}else{
				currentFragment = fragments[1];
			}
			
			setSearchMode(true);
		} 
		
		// currentFragment changes only for tabs 1 and 2. For any other currentTab, the previously
		// current fragment is shown again after being hidden above.
		getSupportFragmentManager().beginTransaction().show(currentFragment).commitAllowingStateLoss();//显示当前fragment
	}
	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_doctor;
	}

	@Override
	public void initData() {
		tabGroup.setOnCheckedChangeListener(new DoctorTabCheckListener(this));

		setSearchActionListener(new DoctorSearchEditorListener(this));
	}

	@Override
	public void setupTitle() {

	}

	@Override
	public void initViews() {
		switchTitleTab(true);
		setSearchMode(false);
		
		tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
		tab1Button = (RadioButton) findViewById(R.id.rb_tab1);
		tab3Button = (RadioButton) findViewById(R.id.rb_tab3);
		topView = findViewById(R.id.ll_top);
		
		if(AppContext.getInstance().hasToken()){
			currentTab = 1;
			setTitle("我的医生");
		}else{
			currentTab = 2;
			setTitle("找医生");
		}
		
		Intent intent = getIntent();
		if (intent != null) {
			where = intent.getIntExtra("where", 0);
		}
		tabGroup.setVisibility(View.VISIBLE);
		// where 1 and 2 force tab 1 and hide the tab group, and where 3 forces tab 1 with the
		// group visible. where 11, 0 and any other value keep the tab chosen from login state.
		if (where == 0) {
			setTitle(currentTab == 2 ? "找医生" : "我的医生");
			tabGroup.setVisibility(View.VISIBLE);
		} else if (where == 1) {
			switchTitleTab(false);
			currentTab = 1;
			setTitle("我的护士");
			tabGroup.setVisibility(View.GONE);
		} else if(where == 2){
			switchTitleTab(false);
			currentTab = 1;
			setTitle("我的医生");
			tabGroup.setVisibility(View.GONE);
		}else if (where == 3) {
			currentTab = 1;
			setTitle("胎心问医生");
			tabGroup.setVisibility(View.VISIBLE);
		}else if (where == 11) {
			setTitle("我的医生");
			tabGroup.setVisibility(View.VISIBLE);
		}

		if(currentTab == 1){
			currentFragment = DoctorListFragment.newInstance(new int[]{where});
			fragments[0]=currentFragment;
		}else if(currentTab == 2){
			// Marks the second tab's button as checked so the radio group matches the fragment
			// being shown.
			tab3Button.setChecked(true);
			if(where == 3){
				currentFragment = DoctorFragment.newInstance(3, new Object[0]);
			}else if(where == 11 || where == 2){
				currentFragment = DoctorFragment.newInstance(4, new Object[0]);
			}else {
				currentFragment = DoctorFragment.newInstance(1, new Object[0]);
			}
			fragments[1]=currentFragment;
			setSearchMode(true);
		}
		
		// Only this first fragment is added here. Later tab changes go through initExtras. After
		// recreation the FragmentManager has restored the tab fragments, so those are tracked and
		// shown instead.
		if (getSupportFragmentManager().getFragments().isEmpty()) {
			getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commitAllowingStateLoss();
		} else {
			// Restored fragments are matched by class: a DoctorListFragment goes into slot 0 and a
			// DoctorFragment into slot 1. The fragment built just above is dropped from the array.
			fragments = new Fragment[2];
			for (Fragment f : getSupportFragmentManager().getFragments()) {
				if (f instanceof DoctorListFragment) {
					fragments[0] = f;
				} else if (f instanceof DoctorFragment) {
					fragments[1] = f;
				}
			}
			initExtras();
		}

	}
	
	/**
	 * Called by DoctorFragment before it opens a filter popup: leaves search mode, so the
	 * title-bar search box closes and the search icon shows again.
	 */
	public void onFilterClick() {
		resetSearchMode();
	}

	/**
	 * Loads the serialized order stored under wisdom_remote_wenzhen, sets its item id and writes
	 * it back under the same name. This means the stored order already carries the item id when
	 * the payment screen opens.
	 */
	public void startWisdomPay(String itemId){
		this.itemId = itemId;
		GenerateOrderInfo generateOrderInfo = (GenerateOrderInfo)AppContext.getInstance().readObjectFile(AppContext.getInstance(), "wisdom_remote_wenzhen");
		
		generateOrderInfo.setItem_id(itemId);
		AppContext.getInstance().saveSerializable(AppContext.getInstance(), generateOrderInfo, "wisdom_remote_wenzhen");
		ActivityWisdomPay.start(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results only to currentFragment, the fragment most recently chosen by initViews
		// or initExtras.
		currentFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Puts the shared static tab back to 1 so this instance's choice does not carry over.
		currentTab = 1;
	}
}
