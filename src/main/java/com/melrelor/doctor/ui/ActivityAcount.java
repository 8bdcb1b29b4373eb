/*
 * Hosts either the login form or a registration-style form in one frame container. The choice
 * comes from the flag_login_register extra (1 login, 2 form) and, for the form, from the
 * flag_register_or_forget extra. initViews adds the first fragment only when the container is
 * empty, so a recreated activity keeps its restored fragment. showForm and initExtras later swap
 * the shown fragment by replacement.
 */
package com.melrelor.doctor.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.ui.fragment.LoginFragment;
import com.melrelor.doctor.ui.fragment.RegisterFragment;
import com.melrelor.patient.R;

public class ActivityAcount extends BaseActivity {
	
	private int loginFlag;
	private int formType;
	private String title;
	
	private Fragment currentFragment;
	
	/**
	 * Replaces whatever is in the frame container with currentFragment, so callers must set
	 * currentFragment first.
	 */
	private void createSearchDrawable() {
		getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, currentFragment).commit();
	}
	
	public void showForm(int formType) {
		
		this.formType = formType;
		currentFragment = RegisterFragment.newInstance(this.formType);
		// Form type 3 gets the reset-password title. Every other value, including 4, gets the
		// register title here, unlike initViews, which gives 4 its own title.
		if(this.formType == 3){
			title = "重设密码";
		}else {
			title = "注册";
		}
		setTitle(title);
		createSearchDrawable();
		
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
	
	@Override
	public void initViews() {
		Intent intent = getIntent();
		
		setSearchMode(false);
		
		if (intent != null) {
			loginFlag = intent.getIntExtra("flag_login_register", 1);
		}
		
		// Flags other than 1 and 2 pick nothing, which leaves currentFragment and title unset.
		if (loginFlag == 1) {
			currentFragment = LoginFragment.newInstance();
			title = "登录";
		} else if (loginFlag == 2) {
			// Defaults to 2 when the extra is missing. Types 3 and 4 get their own titles, and any
			// other value gets the register title.
			formType = intent.getIntExtra("flag_register_or_forget", 2);
			currentFragment = RegisterFragment.newInstance(formType);
			if (formType == 3) {
				title = "重设密码";
			} else if(formType == 4) {
				title = "修改密码";
			}else {
				title = "注册";
			}
		}

		setTitle(title);
		if (getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commit();
		}
	}
	
	public void initExtras() {
		loginFlag = 1;
		currentFragment = LoginFragment.newInstance();
		
		createSearchDrawable();
	}
}
