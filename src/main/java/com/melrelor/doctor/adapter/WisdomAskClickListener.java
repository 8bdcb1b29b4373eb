/*
 * When a record row is tapped, saves two values through AppContext: a GenerateOrderInfo carrying
 * the record's eid under wisdom_remote_wenzhen, and the record itself under wisdom_record_item. It
 * then starts ActivityWisdomConfirm with code 5 and the record's status. Both saves happen before
 * the screen is started.
 */
package com.melrelor.doctor.adapter;

import android.view.View;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.json.WisdomOrderListResp.WisdomInfo;
import com.melrelor.doctor.ui.wisdomdevice.ActivityWisdomConfirm;

class WisdomAskClickListener implements View.OnClickListener {
    final WisdomRecordAdapter adapter;
    final WisdomInfo record;

    WisdomAskClickListener(WisdomRecordAdapter adapter, WisdomInfo record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        GenerateOrderInfo info = new GenerateOrderInfo();
        info.setC_profile_id(record.getEid());
        AppContext.getInstance().saveSerializable(AppContext.getInstance(), info, "wisdom_remote_wenzhen");
        AppContext.getInstance().saveSerializable(AppContext.getInstance(), record, "wisdom_record_item");
        ActivityWisdomConfirm.start(adapter.context, 5, record.getStatus());
    }

}
