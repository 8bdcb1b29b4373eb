/*
 * Opens the evaluation screen for the order of a confirmed nursing appointment;
 * CareSuccessFragment attaches it to the host's title-bar action.
 */
package com.melrelor.doctor.ui.appointcare;

import android.view.View;

import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.ui.EvaluationActivity;

class EvaluationClickListener implements View.OnClickListener {
    final CareSuccessFragment fragment;

    EvaluationClickListener(CareSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String title = fragment.orderDetail.getNursing_request().getTitle();

        // Keywords are tested in order, so "上门输液" gives 5, a title holding both "打针" and "输液"
        // gives 6, and a title with none gives 8.
        int type = title.contains("打针")?6: title.contains("输液")?5: title.contains("下管")?7:8;

        OrderInfoResp.OrderInfo orderInfo = fragment.orderDetail.getNursing_request().getOrder();

        EvaluationActivity.start(fragment.activity, orderInfo, type);
    }
}
