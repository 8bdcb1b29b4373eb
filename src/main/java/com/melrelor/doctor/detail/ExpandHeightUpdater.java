package com.melrelor.doctor.detail;

import android.widget.LinearLayout;

import com.nineoldandroids.a.as;
import com.nineoldandroids.a.az;

/**
 * Animation 高度改变 监听器 
 */
class ExpandHeightUpdater implements az {
	final DocDetailDescription section;
	final LinearLayout.LayoutParams params;

	ExpandHeightUpdater(DocDetailDescription section, LinearLayout.LayoutParams params) {
		this.section = section;
		this.params = params;
	}

	@Override
	public void a(as animation) {
		int height = ((Integer) animation.u()).intValue();
		params.height = height;
		// Calling setLayoutParams on every update requests a new layout at the new height.
		section.contentView.setLayoutParams(params);
	}

}
