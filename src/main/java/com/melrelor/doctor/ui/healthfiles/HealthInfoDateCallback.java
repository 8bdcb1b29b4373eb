package com.melrelor.doctor.ui.healthfiles;

import com.melrelor.doctor.callback.TextCallback;
import com.melrelor.doctor.util.DateUtils;

/**
 * Takes the picked pregnancy date when it is not in the future and less than 40 weeks ago.
 */
class HealthInfoDateCallback implements TextCallback {
    final HealthInfoFragment fragment;

    HealthInfoDateCallback(HealthInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onText(String date) {
        long picked = DateUtils.parseDateToMillis(date);
        long now = System.currentTimeMillis();
        if (picked > now) {
            fragment.showToast("妊娠时间不能超过现在时间");
        } else if ((now - picked) / 7 / 3600 / 24 / 1000 >= 40) {
            fragment.showToast("请选择正常的妊娠时间");
        } else {
            fragment.pregnancyItem.setValue(date);
        }
    }
}
