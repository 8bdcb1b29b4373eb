/*
 * Handles clicks on DoctorAdapter's select boxes and keeps at most one row marked through the
 * view's selected flag. It writes the outcome into the adapter's selectedPosition and selectedBox.
 */
package com.melrelor.doctor.adapter;

import android.view.View;
import android.widget.CheckBox;

class DoctorCheckClickListener implements View.OnClickListener {
	final DoctorAdapter adapter;

	DoctorCheckClickListener(DoctorAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		CheckBox selectedCheckBox = (CheckBox) v;
		int catchedPosition = (Integer) v.getTag();

		// Clicking the same box toggles it. A different box is selected only if it is not already
		// selected, which clears the previous box; otherwise it is cleared and the position
		// becomes -1. The clicked box is stored afterwards in every case.
		if (adapter.selectedBox != null) {
			if (adapter.selectedBox == v) {
				if (!selectedCheckBox.isSelected()) {
					selectedCheckBox.setSelected(true);
					adapter.selectedPosition = catchedPosition;
				} else if (v.isSelected()) {
					selectedCheckBox.setSelected(false);
					adapter.selectedPosition = -1;
				}
			} else {
				if (!selectedCheckBox.isSelected()) {
					selectedCheckBox.setSelected(true);
					adapter.selectedBox.setSelected(false);
					adapter.selectedPosition = catchedPosition;
				} else if (selectedCheckBox.isSelected()) {
					selectedCheckBox.setSelected(false);
					adapter.selectedPosition = -1;
				}
			}
		} else {
			selectedCheckBox.setSelected(true);
			adapter.selectedPosition = catchedPosition;
		}

		adapter.selectedBox = selectedCheckBox;
	}
}
