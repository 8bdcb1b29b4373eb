/*
 * Refreshes the home page's unread-message badge when the message broadcast arrives, reading the
 * count that AppContext stores.
 */
package com.melrelor.doctor.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melrelor.doctor.AppContext;

/**
 * 消息的数量
 *
 *
 */


public class FragmentIndex$MsgReceiver extends BroadcastReceiver
{
  final FragmentIndex index;

  public FragmentIndex$MsgReceiver(FragmentIndex paramFragmentIndex)
  {
   this.index = paramFragmentIndex;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    int count = AppContext.getInstance().getPreferenceIndex();
     // A count of 2 shows "+2". Zero or less hides the badge and frees its space.
     if (count > 0)
     {
       this.index.msgCountView.setVisibility(View.VISIBLE);
       this.index.msgCountView.setText("+" + count);
     }
     else
     {
       this.index.msgCountView.setVisibility(View.GONE);
     }
   }
}
