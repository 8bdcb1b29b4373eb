/*
 * Hosts the nursing-appointment screens in a single container and switches fragments by state
 * number. The launch intent carries a starting flag, which defaults to STATE_NEARBY_CARE, and an
 * optional care-type array. onRestoreState then shows the nearby-care fragment, does nothing for
 * STATE_SELECT_NURSE, or, for any other flag, fetches the stored order's detail through NursingApi
 * into orderHandler. dispatchFlag and dispatchStatus translate numbers into state constants and
 * pass them to showStateFragment, which builds and commits the matching fragment. currentState and
 * currentFragment are shared by all of these steps. Activity results are forwarded to every
 * attached fragment.
 */
package com.melrelor.doctor.ui.appointcare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.NursingApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.entity.json.EquipOrderListResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.appointequipment.CareFailFragment;
import com.melrelor.doctor.ui.appointequipment.EquipAppointFragments;
import com.melrelor.doctor.ui.appointequipment.SendSuccessFragment;
import com.melrelor.patient.R;

import java.util.List;

public class AppointCareActivity extends BaseActivity {
    Fragment currentFragment;
    Handler stateHandler = new StateHandler(this);

    /**
     * Intent key for the starting state, read in onRestoreState.
     */
    public static final String EXTRA_APPOINT_EQUIP_FLAG = "appoint_equip_flag";
    public static final int STATE_NEARBY_CARE = 1;//就近护理
    public static final int STATE_SELECT_NURSE = 2;//选择护士
    public static final int STATE_SUBMIT_SERVICE_INFO = 3;//填写服务信息
    public static final int STATE_EQUIP_SELECT = 13;
    public static final int STATE_ORDER_PROCESS = 4;

    public static final int STATE_CARE_PROGRESS = 20;
    public static final int STATE_CARE_ORDER = 11;
    public static final int STATE_CARE_SUMMARY = 12;


    public static final int STATE_REFUND = 5;
    public static final int STATE_ORDER_DELIVERY = 6;
    public static final int STATE_ORDER_ASSIGN = 7;
    public static final int STATE_CLOSED = 8;
    public static final int STATE_PENDING = 9;
    public static final int STATE_REVIEW = 10;
    public static final int STATE_EQUIP_ASSIGN = 14;
    public static final int STATE_CHECK_A = 16;
    public static final int STATE_CHECK_B = 17;
    public static final int STATE_CHECK_C = 18;//已关闭
    public static final int STATE_REQUEST_REFRESH=15;//用于刷新
    public static final int STATE_CARE_RESULT=19;
    /**
     * The first element of the "type" extra, or 0 when that array is missing or empty. It is
     * passed to EquipAppointFragments for nearby care.
     */
    public int  careType;

  /**
   * The varargs become an int array under "type". A call with no types stores an empty array, so
   * careType stays 0. The activity is started with startActivity, so it returns no result to the
   * caller.
   */
  public static void start2(Context context, int flag, int... types){
        Intent intent = new Intent(context, AppointCareActivity.class);
        intent.putExtra(EXTRA_APPOINT_EQUIP_FLAG, flag);
        intent.putExtra("type", types);
        context.startActivity(intent);
    }

    /**
     * Nearby care from the home page: start2 with no care type.
     */
    public static void start(Activity activity, int flag) {
        // Passes no types, so the stored array is empty.
        start2(activity, flag);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }


    /**
     * Set from the intent in onRestoreState and changed by the dispatch methods. A value that
     * neither dispatch method matches leaves the previous state, which is then shown again.
     */
    int currentState;
    public static final int REQUEST_CODE_APPOINT = 101;

    /**
     * Maps an entry flag to a state and shows it. For example, flag 6 becomes STATE_CHECK_A (16),
     * which shows CareFailFragment.newInstance(1). Flag 5 and any flag outside 1–4 and 6–8 leave
     * currentState unchanged.
     */
    void dispatchFlag(int flag)
	{
		switch (flag)
		{
			case 1:
                currentState = STATE_EQUIP_SELECT;
                break;
            case 2:
                currentState=STATE_CARE_ORDER;
                break;
			case 3:
                currentState = STATE_ORDER_PROCESS;
                try {
                    orderDetail.getNursing_request().getOrder().getStatus();
                } catch (Exception e) {
                }
                break;
            case 4:
                currentState = STATE_REFUND;
                break;
            case 6:
                currentState = STATE_CHECK_A;
                break;
            case 7:
                currentState = STATE_CHECK_B;
                break;
            case 8:
                currentState = STATE_CHECK_C;
                // Case 8 also sets the title here, before the fragment is shown.
                setTitle("已关闭");
                break;
            default:
                break;
        }
        showStateFragment(currentState);
    }

    /**
     * Maps an order status number to a state and shows it. Statuses 3 and 4 both become
     * STATE_ORDER_ASSIGN, which shows RefundFragment.newInstance(2). Any other status keeps the
     * current state.
     */
    void dispatchStatus(int status) {
        switch (status) {
            case 2:
                currentState = STATE_REFUND;
                break;
            case 3:
            case 4:
                currentState = STATE_ORDER_ASSIGN;
                break;
            case 5:
                currentState = STATE_CLOSED;
                break;
            case 7:
                currentState = STATE_REVIEW;
                break;
            default:
                break;
        }
        showStateFragment(currentState);
    }


    /**
     * Picks the fragment for a state and commits it into frame_container.
     * STATE_SUBMIT_SERVICE_INFO starts a separate activity and returns before any commit.
     * STATE_REQUEST_REFRESH starts OrderRefreshThread without choosing a new fragment, so the
     * commit below reuses the previous currentFragment, if there is one.
     */
    public void showStateFragment(int flag) {
        switch (flag) {
            case STATE_EQUIP_SELECT:
                currentFragment = SendSuccessFragment.newInstance(new int[]{3});
                break;
            case STATE_SUBMIT_SERVICE_INFO:
                ActivityNuseServiceInfo.launch(this);
                return;
            case STATE_ORDER_PROCESS:
                currentFragment = CareSuccessFragment.newInstance(2);
                break;
            case STATE_REFUND:
            	setTitle("退单");
                currentFragment = CareSuccessFragment.newInstance(1);
                break;
            case STATE_ORDER_DELIVERY:
                currentFragment = RefundFragment.newInstance(3);
                break;
            case STATE_ORDER_ASSIGN:
                currentFragment=RefundFragment.newInstance(2);
                break;

            case STATE_CHECK_A:
                currentFragment=CareFailFragment.newInstance(1);
                break;
            case STATE_CHECK_B:
                currentFragment=CareFailFragment.newInstance(3);
                break;
            case STATE_CHECK_C:
                currentFragment=CareFailFragment.newInstance(5);
                break;
            case STATE_CLOSED:
                currentFragment = RefundFragment.newInstance(1);
            	break;
            case STATE_CARE_ORDER:
                currentFragment=EquipListFragment.newInstance();
                break;
            case STATE_CARE_SUMMARY:
                currentFragment=CareSummaryFragment.newInstance();
                break;
            case STATE_SELECT_NURSE:
                setTitle("选择护士");
                currentFragment = SelectNurseFragment.newInstance();
                break;
            case STATE_REVIEW:
                currentFragment = RefundFragment.newInstance(0);
                break;
            case STATE_REQUEST_REFRESH:
                currentState = STATE_REQUEST_REFRESH;
                ensureLoggedIn();
                new OrderRefreshThread(this).start();
                break;
            case STATE_CARE_RESULT:
                currentFragment=CarePayDetailFragment.newInstance();
            default:
                break;
        }
        // Only STATE_NEARBY_CARE and STATE_SELECT_NURSE go on the back stack, so pressing back
        // returns to the earlier screen. Every other state replaces the screen with no history.
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state,
        // for example from a network callback.
        if (null != currentFragment) {
            if (flag == STATE_NEARBY_CARE || flag == STATE_SELECT_NURSE)
            	getSupportFragmentManager().beginTransaction()
                .addToBackStack(null).replace(R.id.frame_container, currentFragment).commitAllowingStateLoss();
            else 
            	getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, currentFragment).commitAllowingStateLoss();

        }
    }


	@Override
	public void onRestoreState(Bundle savedInstanceState)
	{
        Intent intent = getIntent();
		setSearchMode(false);

        if (null != intent) {
            // The flag value is used directly as the state number: flag 1 is STATE_NEARBY_CARE and
            // flag 2 is STATE_SELECT_NURSE.
            currentState = intent.getIntExtra(EXTRA_APPOINT_EQUIP_FLAG, STATE_NEARBY_CARE);
            int[] types = (int[]) intent.getIntArrayExtra("type");
            if(types != null && types.length > 0){
            	careType = types[0];
            }
        }

        switch (currentState) {
            case STATE_NEARBY_CARE:
            	setTitle("就近护理");
                // When the activity is recreated, the fragment manager has already restored the
                // fragment, so it is looked up rather than added a second time.
                if (savedInstanceState == null) {
                currentFragment = EquipAppointFragments.newInstance(1,careType);
                getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, currentFragment).commit();
                } else {
                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                }
                break;
            case STATE_SELECT_NURSE:
                break;
            default:
            	try {
					ensureLoggedIn();
	                // Reads the order item cached under "care_check_order_item" and requests its
	                // detail by id. The reply goes to orderHandler. If ensureLoggedIn throws, no
	                // request is made.
	                NursingApi.getNursingRequest(((EquipOrderListResp.EquipRequest)
	                		(AppContext.getInstance().readObjectFile(AppContext.getInstance(),"care_check_order_item"))).getId(), this.orderHandler);
				} catch (BusinessException e) {
					e.printStackTrace();
				}
	            break;

        }
	}



    /**
     * Initialised when the instance is created, so it exists before onRestoreState uses it, even
     * though it is declared further down.
     */
    com.loopj.android.http.h orderHandler = new ApiResponseHandler<BaseResp>(new BaseResp()
            , new OrderCheckResponseHandler(this));


    /**
     * Package-private, so other classes in the package can reach it. In this class, only
     * dispatchFlag case 3 reads it.
     */
    EquipOrderDetailResp orderDetail;

	@Override
	protected String getPageName()
	{
		return null;
	}


	@Override
	public void initData()
	{
        setLeftClickListener(new NavigationBackListener(this));
	}



	@Override
	public void setupTitle()
	{

	}


	@Override
	public int getLayoutId() {
		// The layout must contain frame_container, because every fragment transaction here targets
		// that id.
		return R.layout.activity_account;
	}



	 @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Sends each result to every attached fragment, including the REQUEST_CODE result from
		// ActivityNuseServiceInfo. The list can hold null entries, which are skipped.
		List<Fragment>frags= getSupportFragmentManager().getFragments();
		if(frags!=null && frags.size()>0){
			for(Fragment f:frags){
				if(f!=null){
					f.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
	        super.onActivityResult(requestCode, resultCode, data);

	    }
}
