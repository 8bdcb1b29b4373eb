/*
 * Base screen class that builds a shared title bar into every activity window and offers common UI
 * helpers. onCreate registers the activity in ActivityStack and inflates the layout plus title bar
 * through the overridden setContentView. It binds the title views before running the subclass
 * hooks, so title helpers already work inside them. A single static ProgressDialogHelper serves
 * all instances: getProgressDialog creates it before showing, and dismissProgressDialog and finish
 * drop it. Touches outside a focused EditText hide the keyboard, and onPause and onResume make the
 * page-name and activity calls.
 */
package com.melrelor.doctor.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.callback.PageCallback;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.popup.ProgressDialogProvider;
import com.melrelor.doctor.ui.popup.ToastManager;
import com.melrelor.doctor.util.ActivityStack;
import com.melrelor.doctor.util.NetUtil;
import com.melrelor.doctor.util.ProgressDialogHelper;
import com.melrelor.patient.R;

public abstract class BaseActivity extends AppCompatActivity implements PageCallback,
        ProgressDialogProvider {

    private TextView titleText;
    private Activity attachedActivity;
    /**
     * Holds the most recently created or resumed instance. onCreate and onResume set it, and
     * onDestroy clears it while it still holds that instance.
     */
    public static Activity currentActivity;
    private View contentContainer;

    // 头部栏的视图
    private View headerView;
    private View leftContainer;
    private ImageView leftButton;
    private View rightButton;
    /**
     * Package-private so ToolbarClickListener can read and change the right-hand button;
     * searchEdit and tabLayout are shared with it the same way.
     */
    TextView rightText;
    EditText searchEdit;
    private ImageView searchIcon;
    private InputMethodManager inputMethodManager;
    private View baseRoot;
    // 切换Title Tab后,所用的View
    View tabLayout;
    private TextView subtitleText;

    /**
     * Static, so one helper serves every BaseActivity; a dismiss or finish in any activity clears
     * it for all of them.
     */
    private static ProgressDialogHelper progressHelper;
    private LinearLayout titleBarContainer;

    protected abstract String getPageName();

    private void initExtras() {
    }

    protected void setLeftClickListener(View.OnClickListener listener) {
        leftContainer.setOnClickListener(listener);
    }

    @Override
    public void onRestoreState(Bundle savedState) {
    }

    /**
     * Called with the window decor view, so ids are looked up across the whole window. Hiding
     * rightText is undone two steps later by setRightClickListener, which makes it visible again;
     * both sides start on backClickListener.
     */
    protected void bindViews(View titleView) {
        titleText = (TextView) titleView.findViewById(R.id.title);
        leftContainer = titleView.findViewById(R.id.rl_left);
        contentContainer = titleView.findViewById(R.id.ll_container);
        rightButton = titleView.findViewById(R.id.right_btn);
        rightText = (TextView) titleView.findViewById(R.id.right_image);
        searchEdit = (EditText) titleView.findViewById(R.id.et_seatch);
        baseRoot = titleView.findViewById(R.id.base_re);
        leftButton = (ImageView) titleView.findViewById(R.id.btn_left);
        tabLayout = titleView.findViewById(R.id.ll_tab);
        rightText.setVisibility(View.GONE);

        setLeftClickListener(backClickListener);
        setRightClickListener(backClickListener);

    }

    protected void setSearchActionListener(TextView.OnEditorActionListener listener) {
        searchEdit.setOnEditorActionListener(listener);
    }


    public void setTitle(String s) {
        titleText.setText(s);

    }

    public void setTitleText(String s) {
        setTitle(s);
    }

    // 弹出自定义的对话框
    public void showDialog(String msg, int time, int dst) {
        ToastManager mgr = new ToastManager(this);
        mgr.setSecondTitle(msg);
        mgr.setSecondIcon(time);
        mgr.setGravity(dst);
        mgr.show();
    }

    public void showDialogRes(int msg, int time, int dst) {
        showDialog(getString(msg), time, dst);
    }

    @Override
    public void initViews() {
        attachedActivity = this;
    }

    // 判断触摸位置是否落在输入框外面
    protected boolean isTouchOutsideEditText(View view, MotionEvent motionEvent) {
        // 是否是触摸的EditText，true：输入框外，false：输入框内
        boolean isTouchOutside = false;
        // Only a focused EditText can count as outside; null or any other view returns false. The
        // bounds are strict, so a touch exactly on an edge counts as outside. Example: left 100,
        // top 200, width 300, height 50 give right 400 and bottom 250; a raw touch at (150, 220)
        // returns false, while one at (150, 260) returns true.
        if ((view != null) && (view instanceof EditText)) {
            int[] locate = {0, 0};
            // 获取输入框在窗口中的左上角坐标
            view.getLocationInWindow(locate);
            int left = locate[0];
            int top = locate[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // 判断是否落在EditText的区域
            isTouchOutside = !((motionEvent.getRawX() > left) && (motionEvent.getRawX() < right)
                    && (motionEvent.getRawY() > top) && (motionEvent.getRawY() < bottom));
        }
        return isTouchOutside;
    }

    public void setRightClickListener(View.OnClickListener l) {
        // Showing the view is part of setting the listener, so any call here makes the right
        // button visible.
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(l);
    }

    public void setRightText(String s) {
        rightText.setText(s);
    }


    @Override
    public ProgressDialog createProgressDialog(int messageId) {
        // Resolves the text and shows it through the shared helper, which must already exist, as
        // getProgressDialog ensures; the return value is always null.
        String message = BaseApplication.getAppContext().getText(messageId).toString();
        createProgressDialogWithMessage(message);
        return null;
    }

    // 显示短时Toast
    public void showToast(String msg) {
        Toast.makeText(this, msg, 0).show();
    }

    @Override
    public ProgressDialog createProgressDialogWithMessage(String message) {
        // Passes false as the third argument, where BaseFragment passes true.
        progressHelper.showProgressDialog(this, message, false);
        return null;
    }

    protected void setBaseVisible(boolean flag) {
        baseRoot.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only press and release are checked, and the event is passed on to super afterwards in
        // every case, so views still receive it.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();

            // 判断触摸位置是否在获得焦点的输入框以外
            if (isTouchOutsideEditText(v, event)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Disabling also clears the listener, so the left area stops responding and does not merely
     * hide its icon.
     */
    protected void setBackEnabled(boolean enabled) {
        if (enabled) {
            leftButton.setVisibility(View.VISIBLE);
            leftContainer.setOnClickListener(backClickListener);
        } else {
            leftButton.setVisibility(View.GONE);
            leftContainer.setOnClickListener(null);
        }
    }


    private Drawable createSearchDrawable() {
        // setBounds is needed because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        Drawable searchDrawable = getResources().getDrawable(R.drawable.icon_search);
        searchDrawable.setBounds(0, 0, searchDrawable.getMinimumWidth(),
                searchDrawable.getMinimumHeight());
        return searchDrawable;
    }

    public void switchTitleTab(boolean changeTab) {
        if (changeTab) {
            titleText.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        // After finishing, the dialog is dismissed, the shared helper is dropped, the keyboard is
        // hidden if any view has focus, and the activity leaves ActivityStack, matching
        // addActivity in onCreate.
        super.finish();
        dismissProgressDialog();
        progressHelper = null;
        if (getCurrentFocus() != null)
            hideKeyboard();
        ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * A field initializer, so the listener exists before onCreate reaches bindViews.
     */
    private View.OnClickListener backClickListener = new ToolbarClickListener(this);


    /**
     * Undoes the search state set by ToolbarClickListener: the search icon returns, the text is
     * cleared, the search field is hidden and the tabs are shown.
     */
    public void resetSearchMode() {
        rightText
                .setCompoundDrawables(null, null, createSearchDrawable(), null);
        rightText.setText("");
        searchEdit.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The search field and right button are always reset and hidden first. true then shows the
     * container and the right button with the search icon; false leaves both hidden with no icon.
     */
    public void setSearchMode(boolean flag) {
        searchEdit.setText("");
        searchEdit.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        if (flag) {
            contentContainer.setVisibility(View.VISIBLE);
            rightText
                    .setCompoundDrawables(null, null, createSearchDrawable(), null);
            rightText.setText("");
            rightText.setVisibility(View.VISIBLE);
        } else {
            rightText.setCompoundDrawables(null, null, null, null);
            contentContainer.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
        }
    }

    /**
     * The page-name calls in onPause and onResume run only while this is true. The calls that
     * take the activity run either way.
     */
    private boolean pageTrackingEnabled = true;

    public void setPageTracking(boolean enabled) {
        this.pageTrackingEnabled = enabled;
    }

    @Override
    public void dismissProgressDialog() {
        if (progressHelper != null) {
            // The helper is dropped after dismissing, so the next getProgressDialog builds a new
            // one.
            progressHelper.dismissProgressDialog(this);
            progressHelper = null;
        }

    }

    public boolean isNetworkAvailable() {
        return NetUtil.isNetworkConnected(this);
    }

    @Override
    public ProgressDialog getProgressDialog() {
        // Creating the helper here is what lets the following createProgressDialog call work;
        // calling createProgressDialog or createProgressDialogWithMessage on their own needs a
        // helper already present.
        if (progressHelper == null) {
            progressHelper = new ProgressDialogHelper();
        }
        createProgressDialog(R.string.wait_processing);
        return null;
    }

    /**
     * Shows the standard "wait" progress dialog (same as getProgressDialog).
     */
    public void showProgressDialog() {
        getProgressDialog();
    }

    /**
     * Throws BusinessException (401) when no user is signed in.
     */
    public void ensureLoggedIn() throws BusinessException {
        if (!AppContext.getInstance().hasToken()) {
            throw new BusinessException(401, "请先登录");
        }
    }

    public void toggleKeyboard() {
        InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 切换软键盘的显示与隐藏，不需要获取焦点
        methodManager.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceSate) {
        // Order matters: setContentView binds the title views before onRestoreState, initViews,
        // initData and setupTitle run, and inputMethodManager is set here, so hideKeyboard works
        // only after onCreate.
        super.onCreate(savedInstanceSate);
        ActivityStack.getInstance().addActivity(this);
        setContentView(getLayoutId());
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        currentActivity = this;
        onRestoreState(savedInstanceSate);
        initViews();
        initData();
        setupTitle();

        initExtras();
    }

    private void inflateTitleBar(View parentView, int titleLayoutId) {
        titleBarContainer = (LinearLayout) parentView.findViewById(R.id.titlebar_container);
        // Without a titlebar_container in the layout nothing is inflated or bound, and the title
        // fields stay null.
        if (titleBarContainer != null) {
            View titleView = LayoutInflater.from(this).inflate(titleLayoutId, null);
            // The title view gets full width and a fixed height taken from title_bar_height.
            int titleHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
            titleView.setLayoutParams(layoutParams);
            titleBarContainer.addView(titleView);
            bindViews(parentView);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View parentView = getWindow().getDecorView();
        // Every call to setContentView also adds a title bar built from activity_base.
        inflateTitleBar(parentView, R.layout.activity_base);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pageTrackingEnabled) {
            com.umeng.analytics.c.b(getPageName());
        }
        com.umeng.analytics.c.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on each resume so it names the activity now in front.
        currentActivity = this;
        if (pageTrackingEnabled) {
            com.umeng.analytics.c.a(getPageName());
        }
        com.umeng.analytics.c.b(this);
    }

    @Override
    protected void onDestroy() {
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    public void hideKeyboard() {
        // Uses the focused view's window token; with no focused view nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
