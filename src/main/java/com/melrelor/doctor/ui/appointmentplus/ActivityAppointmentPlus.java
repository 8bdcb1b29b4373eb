/*
 * Hosts a multi-step appointment flow in one fragment container, where each STEP_ constant selects
 * the fragment to show. start passes the entry step as an extra. initViews shows a fragment
 * directly for steps 1 and 4; for any other step it loads the cached order and requests its
 * detail. OrderStatusCallback then maps the returned order status to a step through
 * stateFromOrderStatus, or for order status 2 maps the appointment status through
 * stateFromAppointStatus. Fragments move to another step by calling switchState, which builds the
 * fragment in initExtras and swaps it in.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.fragment.DoctorFragment;
import com.melrelor.patient.R;

public class ActivityAppointmentPlus extends BaseActivity {

    /**
     * Intent extra that carries the entry step; initViews falls back to STEP_1 when it is absent.
     */
    public static final String FLOW_STATUS_KEY = "flow_status";

    /**
     * Step ids used as the flow status extra and by switchState; initExtras lists the fragment
     * built for each.
     */
    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;
    public static final int STEP_6 = 6;
    public static final int STEP_7 = 7;
    public static final int STEP_8 = 8;
    public static final int STEP_9 = 9;
    public static final int STEP_10 = 10;
    public static final int STEP_11 = 11;
    public static final int STEP_12 = 12;
    public static final int STEP_13 = 13;
    public static final int STEP_14 = 14;
    public static final int STEP_15 = 15;
    public static final int STEP_16 = 16;
    public static final int STEP_17 = 17;
    public static final int STEP_18 = 18;
    public static final int STEP_19 = 19;
    /**
     * Replaced by initExtras on each switchState, and set directly only by initViews for steps 1
     * and 4.
     */
    private Fragment currentFragment;
    private int currentState;

    public static void start(Context from, int flowStatus) {
        Intent intent = new Intent(from, ActivityAppointmentPlus.class);
        intent.putExtra(FLOW_STATUS_KEY, flowStatus);
        from.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        setSearchActionListener(new SearchEditorActionListener(this));
        setLeftClickListener(new BackButtonListener(this));
    }

    /**
     * Maps order status to a step: 3 and 4 go to STEP_15, 5 to STEP_16, 6 and 8 to STEP_12, 7
     * (refund refused) to STEP_17 and 9 to STEP_19. Any other status leaves currentState
     * unchanged, so the current step is shown again.
     */
    void stateFromOrderStatus(int status) {
        switch (status) {
            case 3:
            case 4:
                currentState = STEP_15;
                break;
            case 5:
                currentState = STEP_16;
                break;
            case 6:
                currentState = STEP_12;
                break;
            case 7:
                currentState = STEP_17;
                break;
            case 8:
                currentState = STEP_12;
                break;
            case 9:
                currentState = STEP_19;
                break;


        }
        switchState(currentState);


    }

    /**
     * Used while the order status is 2: 0 goes to STEP_6, 1 and 7 to STEP_8, 2 to STEP_11, 3 to
     * STEP_7, 4 to STEP_9 and 6 to STEP_13. Status 5 and any other value keep currentState, so the
     * current step's fragment is built and shown again.
     */
    void stateFromAppointStatus(int status) {
        switch (status) {
            case 0:
                currentState = STEP_6;
                break;
            case 1:
                currentState = STEP_8;
                break;
            case 2:
                currentState = STEP_11;
                break;
            case 3:
                currentState = STEP_7;
                break;
            case 4:
                currentState = STEP_9;
                break;
            case 6:
                currentState = STEP_13;
                break;
            case 7:
                currentState = STEP_8;

        }
        switchState(currentState);
    }

    /**
     * Built when the activity is constructed, so it exists before initViews sends the detail
     * request.
     */
    private com.loopj.android.http.h orderCallback = new ApiResponseHandler<BaseResp>(new BaseResp(), new OrderStatusCallback(this));


    @Override
    public void setupTitle() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initViews() {
        setTitle("选择医院");
        Intent intent = getIntent();
        currentState = intent.getIntExtra(FLOW_STATUS_KEY, STEP_1);
        // The STEP_1 entry adds DoctorSearchFragment, while a later switchState to STEP_1 builds
        // DoctorListFragment in initExtras; neither entry fragment goes on the back stack.
        if (currentState == STEP_1) {
            currentFragment = DoctorSearchFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commit();
        } else if (STEP_4 == currentState) {
            currentFragment = DoctorSelectFragment.newInstance(4);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commit();
        } else {
            try {
                // Reads the order cached under "plus_order_item_info"; the step shown next is
                // decided by OrderStatusCallback once the detail arrives.
                OrderInfoResp.OrderInfo orderInfo = (OrderInfoResp.OrderInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "plus_order_item_info");
                // OrderStatusCallback dismisses this dialog in onEmpty.
                getProgressDialog();
                DoctorApi.getAppointInquiryDetail(orderInfo.getOrder_id(), orderCallback);
            } catch (BusinessException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The optional first extra argument becomes subStatus and stays in effect for later switches
     * that pass none; for example switchState(STEP_5, 2) builds BuyServiceFragment.newInstance(2).
     * Steps 2 to 5 are added to the back stack so Back returns to the previous fragment, while
     * other steps replace it without an entry. commitAllowingStateLoss lets the swap go through
     * even after the activity state is saved, for instance when a network callback arrives late,
     * but such a change is not restored with the state.
     */
    public void switchState(final int nextState, int... params) {
        if (params != null && params.length >= 1) {
            subStatus = params[0];
        }
        currentState = nextState;
        initExtras();
        if (currentState == STEP_2 || currentState == STEP_3 || currentState == STEP_4 || currentState == STEP_5) {
            getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.frame_container, currentFragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, currentFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Sub-status handed to BuyServiceFragment for STEP_5; starts at 0.
     */
    private int subStatus = 0;

    /**
     * Builds the fragment for currentState. Any value without a case leaves currentFragment as
     * the previous instance.
     */
    private void initExtras() {
        // Search mode is turned off for every step before the fragment is chosen.
        setSearchMode(false);
        switch (currentState) {
            case STEP_1:
                currentFragment = DoctorListFragment.newInstance();
                break;
            case STEP_2:
                currentFragment = DoctorListFragment2.newInstance();
                break;
            case STEP_3:
                setSearchMode(false);
                currentFragment = DoctorFragment.newInstance(2);
                break;
            case STEP_4:
                currentFragment = DoctorSelectFragment.newInstance(-1);
                break;
            case STEP_5:
                currentFragment = BuyServiceFragment.newInstance(subStatus);
                break;
            // Steps 6 to 13 and 19 all show DoctorConfirmFragment with a status: STEP_6 gives 8,
            // STEP_7 to STEP_13 give 1 to 7 in order, and STEP_19 gives 7, like STEP_13.
            case STEP_6:
                currentFragment = DoctorConfirmFragment.newInstance(8);
                break;
            case STEP_7:
                currentFragment = DoctorConfirmFragment.newInstance(1);
                break;
            case STEP_8:
                currentFragment = DoctorConfirmFragment.newInstance(2);
                break;
            case STEP_9:
                currentFragment = DoctorConfirmFragment.newInstance(3);
                break;
            case STEP_10:
                currentFragment = DoctorConfirmFragment.newInstance(4);
                break;
            case STEP_11:
                currentFragment = DoctorConfirmFragment.newInstance(5);
                break;
            case STEP_12:
                currentFragment = DoctorConfirmFragment.newInstance(6);
                break;
            case STEP_13:
                currentFragment = DoctorConfirmFragment.newInstance(7);
                break;
            case STEP_14:
                currentFragment = RefundFragment.newInstance(1);
                break;
            case STEP_15:
                currentFragment = RefundDetailFragment.newInstance(1);
                break;
            case STEP_16:
                currentFragment = PhoneRefundResultFragment.newInstance(0, 0);
                break;
            case STEP_17:
                currentFragment = PhoneRefundResultFragment.newInstance(1, 0);
                break;
            case STEP_18:
                // The result of a fresh purchase (PayResultHandler).
                currentFragment = PlusSuccessFragment.newInstance();
                break;
            case STEP_19:
                currentFragment = DoctorConfirmFragment.newInstance(7);
                break;


        }
    }
}
