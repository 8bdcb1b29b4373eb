/*
 * Hosts the equipment-check appointment flow in one frame container and shows a fragment chosen by
 * an integer mode read from the launching intent. Modes 1 to 3 show a starting fragment directly.
 * Any other starting mode reads an order item saved in app storage and requests its detail.
 * OrderDetailCallback then maps the returned state, or the order status, to a mode through
 * applyState or applyStatus. switchToMode stores that mode, lets initExtras build the matching
 * fragment and swaps it into the container. The modes that open an order page read orderDetail, so
 * they need the detail response to have arrived first.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.entity.json.EquipOrderListResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.appointmentplus.PhoneRefundResultFragment;
import com.melrelor.doctor.ui.appointmentplus.RefundDetailFragment;
import com.melrelor.doctor.ui.appointmentplus.RefundFragment;
import com.melrelor.patient.R;

import java.util.List;

/**
 * 预约检查
 */
public class ActivityAppointmentEquitment extends BaseActivity {
    /**
     * Intent extra key carrying the starting mode; initViews falls back to MODE_1 when the extra
     * is absent.
     */
    public static final String EXTRA_FLAG = "appoint_equip_flag";
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
    public static final int MODE_7 = 7;
    public static final int MODE_8 = 8;
    public static final int MODE_9 = 9;
    public static final int MODE_10 = 10;
    public static final int MODE_11 = 11;
    public static final int MODE_12 = 12;
    public static final int MODE_13 = 13;
    public static final int MODE_14 = 14;
    public static final int MODE_15 = 15;
    public static final int MODE_16 = 16;
    public static final int MODE_17 = 17;
    public static final int MODE_18 = 18;
    /**
     * Mode of the fragment now on screen; OrderDetailCallback reads it to tell MODE_12 apart from
     * the modes chosen by order state.
     */
    int currentMode;
    /**
     * Parsed order detail, set by OrderDetailCallback; it stays null until a detail request
     * succeeds.
     */
    EquipOrderDetailResp orderDetail;

    /**
     * Response handler for the order detail request made in initViews; its results go to an
     * OrderDetailCallback bound to this activity.
     */
    com.loopj.android.http.h detailHandler = new ApiResponseHandler<>(
            new BaseResp(), new OrderDetailCallback(this));
    /**
     * Fragment placed in, or about to be placed in, R.id.frame_container; initExtras and
     * OrderDetailCallback both overwrite it.
     */
    Fragment currentFragment;
    Handler handler = new CheckResultHandler(this);
    /**
     * Launches this activity with the given mode as EXTRA_FLAG; for example, start3(context,
     * MODE_2) opens it on AppointmentFragment.
     */
    public static void start3(Context context, int flag) {
        Intent intent = new Intent(context, ActivityAppointmentEquitment.class);
        intent.putExtra(EXTRA_FLAG, flag);
        context.startActivity(intent);
    }

    @Override
    public void setupTitle() {

    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        setSearchMode(false);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives MODE_1. If the intent itself is null, currentMode keeps its
            // default of 0, which falls to the default branch below.
            currentMode = intent.getIntExtra(EXTRA_FLAG, MODE_1);
        }
        setTitle("");

        switch (currentMode) {
            case MODE_1:
                // Reusing a fragment that is already in the container, such as one restored after
                // the activity was recreated, avoids adding a second copy on top of it.
                currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                if (currentFragment == null) {
                    currentFragment = EquipAppointFragments.newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commit();
                }
                break;
            // MODE_2 and MODE_3 show the same fragment; MODE_2 also sets the title again.
            case MODE_2:
                setTitle("");
                currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                if (currentFragment == null) {
                    currentFragment = AppointmentFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commit();
                }
                break;
            case MODE_3:
                currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                if (currentFragment == null) {
                    currentFragment = AppointmentFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commit();
                }
                break;
            // Every mode other than 1 to 3, such as MODE_8 from the order list, fetches the order
            // detail first, and OrderDetailCallback chooses the fragment later.
            default:
                try {
                    // Called before the request is sent; OrderDetailCallback dismisses the dialog
                    // when the response is empty.
                    getProgressDialog();
                    AppContext appContext = AppContext.getInstance();
                    // Reads back the order item that OrderItemClickListener saved under this key
                    // before it launched the activity with MODE_8.
                    EquipOrderListResp.EquipRequest equipRequest = (EquipOrderListResp.EquipRequest) appContext.readObjectFile(appContext, "equip_ment_check_order_item");
                    DoctorApi.requestExamine(equipRequest.getId(), detailHandler);
                } catch (BusinessException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Stores the mode, builds its fragment in initExtras and replaces the container content.
     * commitAllowingStateLoss lets this run from a network callback even after the activity state
     * has been saved.
     */
    public void switchToMode(int mode) {
        this.currentMode = mode;
        initExtras();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, currentFragment).commitAllowingStateLoss();
    }

    /**
     * Maps an order status, used when the request state is 4, to a mode: 2 gives MODE_10, 3 or 4
     * give MODE_13, 5 gives MODE_14, 6 gives MODE_7 and 7 gives MODE_15. Any other status keeps
     * currentMode and switches to it again.
     */
    void applyStatus(int status) {
        switch (status) {
            case 2:
                currentMode = MODE_10;
                break;
            case 3:
            case 4:
                currentMode = MODE_13;
                break;
            case 5:
                currentMode = MODE_14;
                break;
            case 6:
                currentMode = MODE_7;
                break;
            case 7:
                currentMode = MODE_15;
                break;
        }
        switchToMode(currentMode);
    }

    /**
     * Maps the request state to a mode: 1 gives MODE_9, 2 gives MODE_4, 3 gives MODE_6, 4 gives
     * MODE_10, 6 gives MODE_16, 7 gives MODE_17 and 8 gives MODE_18. States 6 to 8 also reset the
     * title. Other values, such as 5, keep currentMode.
     */
    void applyState(int state) {
        switch (state) {
            case 1:
                currentMode = MODE_9;
                break;
            case 2:
                currentMode = MODE_4;
                break;
            case 3:
                currentMode = MODE_6;
                break;
            case 4:
                currentMode = MODE_10;
                break;
            case 6:
                currentMode = MODE_16;
                setTitle("");
                break;
            case 7:
                currentMode = MODE_17;
                setTitle("");
                break;
            case 8:
                currentMode = MODE_18;
                setTitle("");
                break;
        }
        switchToMode(currentMode);
    }

    /**
     * Creates the fragment for currentMode but does not attach it, since switchToMode does the
     * attaching. MODE_6, MODE_7 and MODE_18 need orderDetail for the order id. MODE_8 and unknown
     * modes leave currentFragment unchanged.
     */
    private void initExtras() {
        switch (currentMode) {
            case MODE_1:
                currentFragment = EquipAppointFragments.newInstance();
                break;
            case MODE_2:
                currentFragment = AppointmentFragment.newInstance();
                break;
            case MODE_3:
                currentFragment = AppointmentFragment.newInstance();
                break;
            case MODE_4:
                currentFragment = EquipResultFragment.newInstance();
                break;
            case MODE_5:
                currentFragment = EquipAppointFragment.newInstance();
                break;
            case MODE_6:
                currentFragment = EquipmentOrderFragment.newInstance(orderDetail.getExamine_request().getOrder_id());
                break;
            case MODE_7:
                currentFragment = EquipmentOrderFragment.newInstance(orderDetail.getExamine_request().getOrder_id());
                break;
            case MODE_9:
                currentFragment = SendSuccessFragment.newInstance();
                break;
            case MODE_10:
                currentFragment = EquipSuccessFragment.newInstance(1);
                break;
            // MODE_12 creates no fragment here and keeps the previous currentFragment.
            // OrderDetailCallback installs EquipSuccessFragment when a detail response arrives
            // while the mode is MODE_12.
            case MODE_12:
                getProgressDialog();
                DelayedMessageThread delayedMessageThread = new DelayedMessageThread(this);
                delayedMessageThread.start();
                break;
            case MODE_11:
                currentFragment = RefundFragment.newInstance(2);
                break;
            case MODE_13:
                currentFragment = RefundDetailFragment.newInstance(2);
                break;
            case MODE_14:
                currentFragment = PhoneRefundResultFragment.newInstance(0, 1);
                break;
            case MODE_15:
                currentFragment = PhoneRefundResultFragment.newInstance(1, 1);
                break;
            case MODE_16:
                currentFragment = CareFailFragment.newInstance(2);
                break;
            case MODE_17:
                currentFragment = CareFailFragment.newInstance(4);
                break;
            case MODE_18:
                currentFragment = EquipmentOrderFragment.newInstance(orderDetail.getExamine_request().getOrder_id());
                break;
            default:
                break;
        }
    }

    /**
     * Forwards activity results to the first fragment the manager lists, so a fragment that
     * started an activity through this host still gets the result. A null or empty list forwards
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            Fragment f = fragments.get(0);
            if (f != null) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
