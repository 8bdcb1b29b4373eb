/*
 * Hosts the four-tab health file pages (profile, past records, consultation, device check) in a
 * ViewPager driven by a TabPageIndicator. Callers launch it with start (request code 100) or
 * startForResult (request code 0) and pass an int array; initViews stores it and
 * CaseHistoryFragment later reads it through initExtras. initViews also resets AppState.queryMode
 * to 0 each time the page is created. Activity results are forwarded to every CaseHistoryFragment
 * in FragmentRegistry, which is cleared on destroy.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.viewpagerindicator.TabPageIndicator;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.patient.R;

import java.util.Map;
import java.util.Set;

/**
 * 健康云档页面
 */
public class HealthFilesActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    private TabPageIndicator tabIndicator;   /* 显示页的标题头 */
    private ViewPager viewPager;
    private static final String EXTRA_FROM_WHERE = "flag_from_where";

    /**
     * 启动页面，请求码为 100
     */
    public static void start(Activity activity, int... fromWhere) {
        Intent intent = new Intent(activity, HealthFilesActivity.class);
        // The varargs arrive as an int array; a call with no mode values stores an empty array,
        // not null.
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 启动页面，请求码为 0
     */
    public static void startForResult(Activity activity, int... fromWhere) {
        Intent intent = new Intent(activity, HealthFilesActivity.class);
        intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
        activity.startActivityForResult(intent, 0);
    }

    String[] tabTitles = new String[]{"个人资料", "既往病历", "智能问诊", "设备检查"};
    /* 启动时传入的模式参数 */
    private int[] fromWhere;

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        titleView.setText("完善档案");
        viewPager.setAdapter(new HealthFilesPagerAdapter(this, getSupportFragmentManager()));
        // The page listener goes on the indicator rather than the pager, because the indicator
        // takes over the pager's listener once setViewPager is called.
        tabIndicator.setViewPager(viewPager);
        // 设置 indicator 的 Listener
        tabIndicator.setOnPageChangeListener(new HealthFilesPageListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_files;
    }

    @Override
    public void initViews() {
        // queryMode is reset before any fragment is created, so each fragment starts without a
        // selected profile.
        AppState.queryMode = 0;
        /* 获取选择的模式 */
        fromWhere = getIntent().getIntArrayExtra(EXTRA_FROM_WHERE);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
        viewPager = (ViewPager) findViewById(R.id.vp);
        // A limit of 4 keeps pages away from the current one alive rather than destroying them
        // when swiped off, so fragments keep their state.
        viewPager.setOffscreenPageLimit(4);
        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CaseHistoryFragment instances receive the forwarded result; other registered
        // fragments do not.
        Map<Integer, BaseFragment> fragments = com.melrelor.doctor.ui.healthfiles.FragmentRegistry.getFragments();
        Set<Integer> keys = fragments.keySet();
        for(Integer key : keys) {
            BaseFragment f = fragments.get(key);
            if (f instanceof CaseHistoryFragment) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The registry is cleared before super.onDestroy, so it keeps no fragments of this
        // destroyed activity.
        FragmentRegistry.clear();
        super.onDestroy();
    }

    /* 获取启动模式 */
    public int[] initExtras() {
        // Returns null when the activity was started without the extra.
        return fromWhere;
    }
}
