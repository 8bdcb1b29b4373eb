/*
 * Forwards clicks to the EmptyView's clickListener, but only while its clickEnabled flag is set
 * and a listener is present.
 */
package com.melrelor.doctor.widget;

import android.view.View;

class EmptyViewClickListener implements View.OnClickListener {

	final EmptyView emptyView;

	EmptyViewClickListener(EmptyView emptyView) {
		this.emptyView = emptyView;
	}

	@Override
	public void onClick(View v) {
		if (emptyView.clickEnabled && emptyView.clickListener != null) {
			emptyView.clickListener.onClick(v);
		}
	}

}
