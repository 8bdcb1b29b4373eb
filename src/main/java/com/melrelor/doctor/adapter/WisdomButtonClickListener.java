/*
 * Handles taps on the ask button of wisdom record rows. One instance serves all rows and reads the
 * record from the button's tag, which WisdomRecordAdapter sets. What it does depends on the record
 * status, and statuses other than 0, 2, 3 and 4 do nothing.
 */
package com.melrelor.doctor.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.json.WisdomOrderListResp.WisdomInfo;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.ui.wisdomdevice.ActivityWisdomConfirm;

class WisdomButtonClickListener implements View.OnClickListener {
    final WisdomRecordAdapter adapter;

    WisdomButtonClickListener(WisdomRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Button btn = (Button) v;

        // Relies on the tag holding a WisdomInfo; the adapter sets it on every bind.
        WisdomInfo wisdom = (WisdomInfo) v.getTag();
        switch (wisdom.getStatus()) {
        // Status 0 saves both the order info with the record's eid and the record, then opens
        // ActivityDoctor with the extra where set to 3.
        case 0: {
            btn.setText("问医生");
            GenerateOrderInfo info = new GenerateOrderInfo();
            info.setC_profile_id(wisdom.getEid());
            AppContext.getInstance().saveSerializable(AppContext.getInstance(),
                    info, "wisdom_remote_wenzhen");
            AppContext.getInstance().saveSerializable(AppContext.getInstance(),
                    wisdom, "wisdom_record_item");
            Intent intent = new Intent(adapter.context,
                    ActivityDoctor.class);
            intent.putExtra("where", 3);
            adapter.context.startActivity(intent);
            break;
        }
        // Statuses 2, 3 and 4 take the same path: only the record is saved, then
        // ActivityWisdomConfirm starts with 101.
        case 2: {
            AppContext.getInstance().saveSerializable(AppContext.getInstance(),
                    wisdom, "wisdom_record_item");
            ActivityWisdomConfirm.start(adapter.context,
                    101);
            break;
        }
        case 3:
        	AppContext.getInstance().saveSerializable(AppContext.getInstance(),
                    wisdom, "wisdom_record_item");
        	ActivityWisdomConfirm.start(adapter.context,
                    101);
            break;
        case 4:
        	AppContext.getInstance().saveSerializable(AppContext.getInstance(),
                    wisdom, "wisdom_record_item");
        	ActivityWisdomConfirm.start(adapter.context,
                    101);
            break;
        }

    }

}
