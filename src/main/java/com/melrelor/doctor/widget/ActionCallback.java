/*
 * Defines a single no-argument callback; ItemClickListener calls it on every click.
 */
package com.melrelor.doctor.widget;

public interface ActionCallback {
	void onAction();
}
