/*
 * A mutable record pairing a header view with its container, data and selectability.
 */
package com.melrelor.doctor.widget;

import android.view.View;
import android.view.ViewGroup;

class HeaderInfo {
	public View view;
	public ViewGroup container;
	public Object data;
	public boolean selectable;
}
