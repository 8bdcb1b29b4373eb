package com.melrelor.doctor.widget;

/**
 * Told by InputChecker whether all of its inputs hold text.
 */
public interface InputCheckListener {

	/**
	 * @param valid true when no input is empty
	 */
	void onValidityChanged(boolean valid);
}
