/*
 * Passes InputChecker's validity verdict unchanged to ActivityNuseServiceInfo.updateSubmitState,
 * which combines it with its own phone check.
 */
package com.melrelor.doctor.ui.appointcare;

import com.melrelor.doctor.widget.InputCheckListener;

class ServiceInfoInputListener implements InputCheckListener
{
	final ActivityNuseServiceInfo owner;

	ServiceInfoInputListener(ActivityNuseServiceInfo owner)
	{
		this.owner = owner;
	}

	@Override
	public void onValidityChanged(boolean isInputValid)
	{
		this.owner.updateSubmitState(isInputValid);
	}

}
