/*
 * Tab content factory that returns a new empty View for every tag, ignoring the tag itself.
 */
package com.melrelor.doctor.ui;

import android.view.View;
import android.widget.TabHost;

class TabViewFactory implements TabHost.TabContentFactory {

	final MainActivity activity;

	TabViewFactory(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public View createTabContent(String tag) {
		return new View(this.activity);
	}
}
