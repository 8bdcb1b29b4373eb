/*
 * Hosts the app's main tabs and exits the app on a double back press. initViews sets up the tab
 * host, adds one tab per MainTab value in declaration order with an inflated indicator, and
 * selects the first tab. onTabChanged marks the selected indicator and shows or hides the base
 * title bar for each tab. setupTitle starts RegisterService when a user key is stored and makes a
 * sequence of calls on updateManager. A first back press sets the static exitPending flag and
 * schedules ClearFlagTask two seconds later; a press while the flag is still set exits the app.
 */
package com.melrelor.doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.autoupdate.e_2;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.service.RegisterService;
import com.melrelor.doctor.util.ActivityStack;
import com.melrelor.doctor.widget.MyFragmentTabHost;
import com.melrelor.patient.R;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity
        implements View.OnTouchListener, TabHost.OnTabChangeListener {

    public MyFragmentTabHost tabHost;

    /**
     * Static, so the pending-exit state belongs to the class, not to one activity instance.
     */
    static Boolean exitPending = false;

    private e_2 updateManager;

    /**
     * The loop index i matches the tab widget's child index, because each addTab appends one
     * indicator. That is why getChildAt(i) right after addTab returns this tab's indicator.
     */
    private void initExtras() {
        MainTab[] values = MainTab.values();
        int size = values.length;
        int i;
        for (i = 0; i < size; i++) {
            MainTab mainTab = values[i];

            TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(mainTab.getResName()));

            // Inflated with a null parent, so the indicator gets its layout params only when the
            // tab widget adds it.
            View indicator = LayoutInflater.from(getApplicationContext()).inflate(
                    R.layout.layout_tab_indicator, null);
            TextView title = (TextView) indicator.findViewById(R.id.tab_title);
            // The message badge starts hidden; INVISIBLE keeps its space in the indicator.
            indicator.findViewById(R.id.tab_mes).setVisibility(View.INVISIBLE);

            Drawable drawable = this.getResources().getDrawable(mainTab.getResIcon());
            title.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            title.setText(getString(mainTab.getResName()));
            tabSpec.setIndicator(indicator);
            tabSpec.setContent(new TabViewFactory(this));
            tabHost.addTab(tabSpec, mainTab.getClz(), null);
            // Each indicator sends its touches to onTouch.
            tabHost.getTabWidget().getChildAt(i).setOnTouchListener(this);
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        tabHost.setOnTabChangedListener(this);
    }

    @Override
    public void setupTitle() {
        // The service starts only when a user key is stored that is not blank; a key of only
        // spaces is skipped.
        String ukey = AppContext.getInstance().getPrefs().getUserKey();
        if (ukey != null && ukey.trim().length() > 0) {
            Intent intent = RegisterService.getServiceIntent(this, 0);
            startService(intent);
        }

        updateManager = e_2.a(this);
        updateManager.a(false);
        updateManager.a("update_wifi", "true");
        updateManager.a("update_style", "dialog");
        updateManager.a((Context) this, (com.iflytek.autoupdate.f) null);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        setBaseVisible(false);
        tabHost = (MyFragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // setShowDividers exists only from API 11, so it runs only when SDK_INT is above 10; a
        // value of 0 turns the dividers off.
        if (Build.VERSION.SDK_INT > 10) {
            tabHost.getTabWidget().setShowDividers(0);
        }
        // Tabs must be added before setCurrentTab(0) can select the first one.
        initExtras();
        tabHost.setCurrentTab(0);
    }

    private void createSearchDrawable() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            final Timer timer = new Timer();
            final ClearFlagTask clearFlagTask = new ClearFlagTask(this);
            // The timer fires once after 2000 ms and runs ClearFlagTask on the timer's thread.
            // Cancelling the timer in finally ends that thread even if the task throws.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        clearFlagTask.run();
                    } finally {
                        timer.cancel();
                    }
                }
            }, 2000);
        } else {
            com.umeng.analytics.c.e(this);
            // On the second press, the activity stack is exited, this activity finishes and
            // System.exit(0) ends the process.
            ActivityStack.getInstance().exitApp(getApplicationContext());
            this.finish();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        boolean flag;
        // Key code 4 is the back key. Returning true consumes it, so the default back handling
        // does not finish the activity.
        if (i == 4) {
            createSearchDrawable();
            flag = true;
        } else {
            flag = super.onKeyDown(i, keyEvent);
        }
        return flag;
    }

    @Override
    public void onTabChanged(String s) {
        int k = this.tabHost.getTabWidget().getTabCount();
        for (int i = 0; i < k; i++) {
            View ll = this.tabHost.getTabWidget().getChildAt(i);
            // Exactly one indicator, the current tab's, is left selected.
            if (i == this.tabHost.getCurrentTab()) {
                ll.setSelected(true);
            } else {
                ll.setSelected(false);
            }
        }

        int j = this.tabHost.getCurrentTab();

        // Tabs 0 and 3 hide the base title bar. Tab 1 shows it with a title and no back button.
        // Tab 2 shows the bar and disables back, then hides the bar again after setting the title.
        // Any other index shows the bar without changing the title.
        if (j == 0 || j == 3) {
            setBaseVisible(false);
        } else {
            setBaseVisible(true);
            setBackEnabled(false);
            if (j == 1) {
                setTitle("订单");

            } else if (j == 2) {
                setTitle("紧急联络");
                setBaseVisible(false);
            }
        }

        // Asks for the options menu to be rebuilt for the newly selected tab.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onTouch(View v, MotionEvent me) {
        // Indicator touches go to the activity's onTouchEvent, and its return value tells the
        // indicator whether the touch was consumed.
        return super.onTouchEvent(me);
    }


}
