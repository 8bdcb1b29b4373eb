/*
 * Handles the ask button of a wisdom record row according to the record's inquiry status, saving
 * data through AppContext before opening the next screen.
 */
package com.melrelor.doctor.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.json.WisdomOrderListResp;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.ui.wisdomdevice.ActivityWisdomConfirm;

class WisdomButtonClickListener2 implements View.OnClickListener
{
    final WisdomRecordAdapter2 adapter;

    WisdomButtonClickListener2(final WisdomRecordAdapter2 adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        Button btn = (Button) v;
        // getView sets the record itself as the button's tag; any other tag fails this cast.
        WisdomOrderListResp.WisdomInfo info = (WisdomOrderListResp.WisdomInfo) v.getTag();

        // Status 1 and unlisted values take no action.
        switch (info.getSmart_inquery_status())
        {
            case 0:
                // The saved order info carries only the profile id taken from eid; the doctor
                // screen then opens with where set to 3.
                GenerateOrderInfo box = new GenerateOrderInfo();
                box.setC_profile_id(info.getEid());
                AppContext.getInstance().saveSerializable(AppContext.getInstance(), box,
                        "wisdom_remote_wenzhen");
                Intent intent = new Intent(adapter.context, ActivityDoctor.class);
                intent.putExtra("where", 3);
                adapter.context.startActivity(intent);

                break;
            // Cases 2, 3 and 4 do the same thing: they save the record under wisdom_record_item,
            // then start the confirm screen with code 101.
            case 2:
                AppContext.getInstance().saveSerializable(AppContext.getInstance(), info,
                        "wisdom_record_item");
                ActivityWisdomConfirm.start(adapter.context, 101);

                break;
            case 3:
                AppContext.getInstance().saveSerializable(AppContext.getInstance(), info,
                        "wisdom_record_item");
                ActivityWisdomConfirm.start(adapter.context, 101);

                break;
            case 4:
                AppContext.getInstance().saveSerializable(AppContext.getInstance(), info,
                        "wisdom_record_item");
                ActivityWisdomConfirm.start(adapter.context, 101);
                break;
        }
    }
}
