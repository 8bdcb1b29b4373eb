package com.melrelor.doctor.ui.fragment;

import android.widget.CompoundButton;

import com.melrelor.doctor.adapter.OnPatientCheckedListener;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo.HealthList;

/**
 * Keeps at most one patient checkbox checked. isChecked is treated as the state before the click,
 * so true means this click unchecks.
 */
class HealthItemCheckListener implements OnPatientCheckedListener {
	final HealthFileSelectFragment fragment;

	HealthItemCheckListener(HealthFileSelectFragment f) {
		fragment = f;
	}

	@Override
	public void onItemChecked(boolean isChecked, CompoundButton buttonView,
			HealthList item) {
		// On the very first click the box is checked and its id selected.
		if (null == fragment.selectedCheckBox) {// 第一次初始化
			buttonView.setChecked(true);
			fragment.selectedHealthId = item.getId();
		} else if (fragment.selectedCheckBox == buttonView) {// 点击的是之前选中的CheckBox
			if (isChecked) {// 取消选中
				fragment.selectedHealthId = 0;
				buttonView.setChecked(false);
			} else {// 重新选中
				fragment.selectedHealthId = item.getId();
				buttonView.setChecked(true);
			}
		} else {// 点击的不是当前选中的CheckBox
			if (isChecked) {
				fragment.selectedHealthId = 0;// 重置为默认的就诊人,当前要选中的CheckBox处于选中状态
				buttonView.setChecked(false);// 设置为非选中状态
				fragment.selectedHealth = null;
			} else {// 当前要选中的CheckBox处于非选中状态
				fragment.selectedHealthId = item.getId();// 得到当前被选中的就诊人
				fragment.selectedCheckBox.setChecked(false);// 将上一个选中的改为非选中
				buttonView.setChecked(true);// 将CheckBox设置为选中
				fragment.selectedHealth = item;
			}
		}
		// 设置相关数据
		fragment.selectedHealth = buttonView.isChecked() ? item : null;
		// Every branch ends with the clicked box recorded as current, even when the id was reset
		// to 0; the item is kept only while its box is checked.
		fragment.selectedCheckBox = buttonView;
	}
}
