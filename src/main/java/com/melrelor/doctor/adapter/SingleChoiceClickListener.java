/*
 * Single-choice click handler for NurseAdapter check boxes. It reads the clicked row's position
 * from the box's Integer tag and records the selection in the adapter's selectedCheckBox and
 * selectedPosition fields.
 */
package com.melrelor.doctor.adapter;

import android.view.View;
import android.widget.CheckBox;

class SingleChoiceClickListener implements View.OnClickListener {
	final NurseAdapter holder;

	SingleChoiceClickListener(NurseAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		CheckBox selectedCheckBox = (CheckBox) v;
		int catchedPosition = (Integer) v.getTag();

		// With a previous box, clicking it again toggles its selected flag, and deselecting sets
		// -1. Clicking another box always selects the new one and records its position, and clears
		// the previous box only if that box was selected. The clicked box is then remembered for
		// the next click.
		if (this.holder.selectedCheckBox != null) {
			if (this.holder.selectedCheckBox == v) {
				if (!this.holder.selectedCheckBox.isSelected()) {
					this.holder.selectedCheckBox.setSelected(true);
					this.holder.selectedPosition = catchedPosition;
				} else if (this.holder.selectedCheckBox.isSelected()) {
					this.holder.selectedCheckBox.setSelected(false);
					this.holder. selectedPosition = -1;
				} 
			} else {
				if (!this.holder.selectedCheckBox.isSelected()) {
					selectedCheckBox.setSelected(true);
					this.holder.selectedPosition = catchedPosition;
				} else if (this.holder.selectedCheckBox.isSelected()) {
					selectedCheckBox.setSelected(true);
					this.holder.selectedCheckBox.setSelected(false);
					this.holder.selectedPosition = catchedPosition;
				}
			}
		} else {
			selectedCheckBox.setSelected(true);
			this.holder.selectedPosition = catchedPosition;
		}

		holder.selectedCheckBox = (CheckBox) v;
	}
}
