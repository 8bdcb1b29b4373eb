/*
 * Opens the detail screen for the doctor whose id is stored as the clicked view's tag, starting it
 * from the adapter's activity.
 */
package com.melrelor.doctor.adapter;

import android.view.View;

import com.melrelor.doctor.util.IntentNavigator;

class TextTagClickListener implements View.OnClickListener
{
    final DoctorListAdapter adapter;

    TextTagClickListener(final DoctorListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        String id = v.getTag().toString();
        IntentNavigator.startDocDetailActivity(adapter.activity, id, true);
    }
}
