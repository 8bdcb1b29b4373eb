package com.melrelor.doctor.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a set of text inputs and tells its listener, on every change and on check(), whether
 * all of them hold text (whitespace counts as text).
 */
public class InputChecker {

	private final InputCheckListener listener;
	private final List<TextView> inputs = new ArrayList<TextView>();

	public InputChecker(InputCheckListener listener) {
		this.listener = listener;
	}

	/**
	 * Adds an input; each later change of its text runs check().
	 */
	public void addInput(TextView input) {
		inputs.add(input);
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				check();
			}
		});
	}

	/**
	 * Reports to the listener whether no input is empty.
	 */
	public void check() {
		boolean valid = true;
		for (TextView input : inputs) {
			if (input.getText() == null || input.getText().length() == 0) {
				valid = false;
				break;
			}
		}
		listener.onValidityChanged(valid);
	}
}
