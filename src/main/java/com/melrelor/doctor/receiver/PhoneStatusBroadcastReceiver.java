/*
 * Broadcast receiver that registers itself with the context it is constructed with. Each
 * registerAction call registers it through a new IntentFilter for one action. onReceive checks for
 * outgoing calls and for PHONE_STATE, where it reads the current call state from TelephonyManager
 * and branches on ringing, off-hook and idle.
 */
package com.melrelor.doctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

public class PhoneStatusBroadcastReceiver extends BroadcastReceiver {
	PhoneStatusBroadcastReceiver receiver ;
	Context context=null;

	public PhoneStatusBroadcastReceiver(Context context){
		this.context=context;
		// The receiver field always points to this instance, which is the object passed to
		// registerReceiver.
		this.receiver=this ;
	}




	public void registerAction(String action){
		//注册广播的IntentFilter Action
		IntentFilter intentFilter=new IntentFilter() ;
		intentFilter.addAction(action) ;
		context.registerReceiver(receiver, intentFilter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		//去电事件
		if(intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)){

		}
		if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {
			//来电事件
			TelephonyManager telManager=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			// The call state is queried at receive time rather than read from the intent's extras.
			switch (telManager.getCallState()) {
				case TelephonyManager.CALL_STATE_RINGING:
					break;//来电

				case TelephonyManager.CALL_STATE_OFFHOOK:
					break;//摘机

				case TelephonyManager.CALL_STATE_IDLE:
					break;//空闲
			}
		}
	}



}
