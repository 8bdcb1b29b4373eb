/*
 * A checkbox listener for ErrorTipView. Checked shows the field as plain text and unchecked masks
 * it, by passing the inverse flag to setPasswordVisible.
 */
package com.melrelor.doctor.widget;

import android.widget.CompoundButton;

class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {

	final ErrorTipView tipView;

	PasswordToggleListener(ErrorTipView tipView) {
		this.tipView = tipView;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isVisible) {
		if (isVisible) { // 显示明文
			tipView.setPasswordVisible(false);
		} else { // 隐藏密码
			tipView.setPasswordVisible(true);
		}
	}

}
