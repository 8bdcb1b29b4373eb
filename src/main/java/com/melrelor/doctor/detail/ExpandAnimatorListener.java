package com.melrelor.doctor.detail;

import com.nineoldandroids.a.a;
import com.nineoldandroids.a.b;
import com.melrelor.patient.R;

/**
 * Animation 监听器
 */
class ExpandAnimatorListener implements b {
	final DocDetailDescription section;

	ExpandAnimatorListener(DocDetailDescription section) {
		this.section = section;
	}

	@Override
	public void a(a animation) {

	}

	@Override
	public void b(a animation) {
		if (section.expanded) {
			section.arrowView.setImageResource(R.drawable.arrow_up);
		} else {
			section.arrowView.setImageResource(R.drawable.arrow_down);
		}
	}

	@Override
	public void c(a animation) {

	}

	@Override
	public void d(a animation) {

	}
}
