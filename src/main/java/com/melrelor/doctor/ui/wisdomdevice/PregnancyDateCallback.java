/*
 * Checks a date picked for the pregnancy-time row. A future date, or one 40 or more whole weeks
 * back, is rejected with a toast; any other date is written to the fragment's renshenTimeItem.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import com.melrelor.doctor.callback.TextCallback;
import com.melrelor.doctor.util.DateUtils;

class PregnancyDateCallback implements TextCallback
{
    final SelectHealthFileFragment fragment;
    
    PregnancyDateCallback(SelectHealthFileFragment selectHealthFileFragment) {
        this.fragment = selectHealthFileFragment;
    }
    
    @Override
    public void onText(String date) {
        long longDate = DateUtils.parseDateToMillis(date);
        long with = System.currentTimeMillis();
        if (longDate > with) {
            fragment.showToast("妊娠时间不能超过现在时间");
        } else {
            // whole weeks elapsed since the chosen date
            long day = (with - longDate) / 7 / 3600 / 24 / 1000;
            // For example, a date 280 days ago gives 40 weeks and is rejected, while one 279 days
            // ago gives 39 weeks and is accepted.
            if (day >= 40) {
                fragment.showToast("请选择正常的妊娠时间");
            } else {
                fragment.renshenTimeItem.setValue(date);
            }
        }
    }
}
