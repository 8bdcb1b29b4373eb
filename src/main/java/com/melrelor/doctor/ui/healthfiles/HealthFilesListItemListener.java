/*
 * Opens the detail screen for a tapped health file. The tapped record is saved as a serializable
 * under health_list_item_info before HealthFilesActivity starts. A flag of 0 starts that screen
 * with request value 1, and any other flag uses 5.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo;
import com.melrelor.doctor.util.AnalyticsUtils;

/**
 * 监听档案列表项点击
 */
class HealthFilesListItemListener implements AdapterView.OnItemClickListener {

    final HealthFilesListActivity activity;

    HealthFilesListItemListener(HealthFilesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HealthFilesInfo.HealthList healthList = (HealthFilesInfo.HealthList) activity.caseAdapter.getItem(position);
        AppContext.getInstance().saveSerializable(AppContext.getInstance(), healthList, "health_list_item_info");
        AnalyticsUtils.trackEvent(activity, "Home首页_健康云档_档案详情");
        if (activity.flag == 0) {
            HealthFilesActivity.startForResult(activity, 1);
        } else {
            HealthFilesActivity.startForResult(activity, 5);
        }
    }
}
