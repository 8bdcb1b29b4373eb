/*
 * Forwards each click on the description row to the section's toggleExpand, which animates the
 * text's height.
 */
package com.melrelor.doctor.detail;

import android.view.View;

/**
 * 显示折叠view 监听器
 */
class DescriptionToggleListener implements View.OnClickListener {
	final DocDetailDescription section;

	DescriptionToggleListener(DocDetailDescription section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		section.toggleExpand();
	}
}
