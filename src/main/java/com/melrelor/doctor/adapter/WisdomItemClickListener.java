/*
 * Opens the confirm screen for one wisdom record when its row is clicked, whatever the record's
 * status.
 */
package com.melrelor.doctor.adapter;

import android.view.View;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.json.WisdomOrderListResp;
import com.melrelor.doctor.ui.wisdomdevice.ActivityWisdomConfirm;

class WisdomItemClickListener implements View.OnClickListener
{

    final WisdomRecordAdapter2 adapter;

    final WisdomOrderListResp.WisdomInfo info;

    WisdomItemClickListener(final WisdomRecordAdapter2 adapter, final WisdomOrderListResp.WisdomInfo info)
    {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v)
    {
        // Both keys are written on every click: the order info with the record's eid goes under
        // wisdom_remote_wenzhen, and the record goes under wisdom_record_item. The screen then
        // starts with code 5 and the status as a one-element array.
        GenerateOrderInfo box = new GenerateOrderInfo();
        box.setC_profile_id(info.getEid());
        AppContext.getInstance().saveSerializable(AppContext.getInstance(), box,
                "wisdom_remote_wenzhen");
        AppContext.getInstance().saveSerializable(AppContext.getInstance(), info,
                "wisdom_record_item");
        ActivityWisdomConfirm.start(adapter.context, 5, new int[]{info.getSmart_inquery_status()});

    }
}
