/*
 * Click handler shared by the left and right title-bar areas of a BaseActivity, chosen by view id.
 * The left area finishes the activity. The right button toggles search mode by reading and
 * changing BaseActivity's package-private rightText, searchEdit and tabLayout.
 */
package com.melrelor.doctor.base;

import android.view.View;

import com.melrelor.patient.R;

class ToolbarClickListener implements View.OnClickListener {

    final BaseActivity activity;

    ToolbarClickListener(BaseActivity host) {
        activity = host;
    }

    @Override
    public void onClick(View src) {
        switch (src.getId()) {
            case R.id.rl_left:
                activity.getSupportFragmentManager()
                        .getBackStackEntryCount();
                activity.finish();
                break;
            case R.id.right_image:
                // 已处于搜索状态时点击“取消”则恢复
                if (((BaseActivity) activity).rightText.getText().toString()
                        .equals("取消")) {
                    activity.resetSearchMode();
                } else {
                    ((BaseActivity) activity).rightText.setCompoundDrawables(null,
                            null, null, null);
                    ((BaseActivity) activity).rightText.setText("取消");
                    activity.searchEdit.setVisibility(View.VISIBLE);
                    activity.tabLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
