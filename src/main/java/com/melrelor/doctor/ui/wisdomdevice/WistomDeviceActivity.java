/*
 * Hosts one fragment in frame_container, chosen by the integer flag in the start intent. For
 * TYPE_PAY and TYPE_INTELLIGENT_INQUIRY, onRestoreState adds the buy-service or product fragment
 * directly. Every other flag shows a progress dialog, reads the cached equipment order and sends
 * an examine request whose response goes to DeviceOrderCallback. showFragment maps a status code
 * to a fragment and swaps it in, and dispatchFlag calls it with the stored flag. Activity results
 * are passed to the first fragment the manager reports.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.PayInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.entity.json.EquipOrderListResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.appointcare.RefundFragment;
import com.melrelor.patient.R;

import java.util.List;

public class WistomDeviceActivity extends BaseActivity {

    /**
     * 智能问诊
     */
    public static final int TYPE_INTELLIGENT_INQUIRY = 1;
    /**
     * 多普勒
     */
    public static final int TYPE_MULTI_NATION_HEART = 11;
    /**
     * 连接设备
     */
    public static final int TYPE_CONNECT_DEVICE = 12;
    /**
     * 下单确认
     */
    public static final int TYPE_ORDER_CONFIRM = 2;
    /**
     * 选择档案
     */
    public static final int TYPE_ARCHIVE = 3;
    /**
     * 监听中
     */
    public static final int TYPE_MONITOR = 4;
    /**
     * 购买服务
     */
    public static final int TYPE_PAY = 5;
    public static final int TYPE_RESERVED_6 = 6;
    /**
     * 退款中
     */
    public static final int TYPE_REFUND_PROCESSING = 7;
    /**
     * 退款成功
     */
    public static final int TYPE_REFUND_SUCCESS = 8;
    public static final int TYPE_RESERVED_9 = 9;
    /**
     * 退款失败
     */
    public static final int TYPE_REFUND_FAILED = 10;

    public static final int TYPE_RESERVED_101 = 101;

    /**
     * The flag travels as the WISDOM_DEVICE_FLAG_KEY extra and is read back in onRestoreState.
     */
    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, WistomDeviceActivity.class);
        intent.putExtra(WISDOM_DEVICE_FLAG_KEY, flag);
        context.startActivity(intent);
    }

    /**
     * 智能设备界面类型
     */
    public static final String WISDOM_DEVICE_FLAG_KEY = "wisdom_device_flag";

    /**
     * Built once per activity instance; the response is delivered to DeviceOrderCallback bound to
     * this activity.
     */
    private com.loopj.android.http.h orderCallback = new ApiResponseHandler<>(new BaseResp(), new DeviceOrderCallback(this));


    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupTitle() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    /**
     * Set from the intent in onRestoreState; dispatchFlag reads it.
     */
    private int flagType;
    /**
     * The fragment most recently added or chosen; showFragment reuses it when the code matches no
     * case.
     */
    private Fragment currentFragment;

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        setSearchMode(false);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives TYPE_INTELLIGENT_INQUIRY. Without an intent, the field stays 0
            // and falls to the default branch.
            flagType = intent.getIntExtra(WISDOM_DEVICE_FLAG_KEY, TYPE_INTELLIGENT_INQUIRY);
        }
        switch (flagType) {
            case TYPE_PAY:// 购买服务
                // Built with empty order and payment objects.
                currentFragment = BuyServiceFragment.newInstance(new GenerateOrderInfo(), new PayInfo());
                getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commit();
                break;
            case TYPE_INTELLIGENT_INQUIRY:
                setTitle("智能问诊");
                currentFragment = WisdomProductFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commit();
                break;
            case TYPE_ORDER_CONFIRM:// 下单确认
            case TYPE_ARCHIVE:// 选择档案
            case TYPE_MONITOR:// 监听中
            default:
                try {
                    // The examine request needs the order id saved under
                    // "equip_ment_check_order_item"; a BusinessException from the call is only
                    // logged.
                    getProgressDialog();
                    EquipOrderListResp.EquipRequest equipInfo = (EquipOrderListResp.EquipRequest) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "equip_ment_check_order_item");
                    DoctorApi.requestExamine(equipInfo.getId(), orderCallback);
                } catch (BusinessException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    EquipOrderDetailResp orderDetail;

    /**
     * 显示当前状态fragment
     *
     * @param flagStatus
     */
    public void showFragment(int flagStatus) {
        // Codes 2 and 4 both open the monitor with status 0. Refund codes 10, 7 and 8 pass 0, 2
        // and 1 to RefundFragment. Only some cases set a title; the others keep the current one.
        switch (flagStatus) {
            case 2:
                currentFragment = WisdomMonitorFragment.newInstance(0);
                break;
            case 3:
                // 选择档案
                setTitle("选择档案");
                currentFragment = SelectHealthFileFragment.newInstance();
                break;
            case 4:
                // 监听中
                currentFragment = WisdomMonitorFragment.newInstance(0);
                break;
            case 11:
                // 多普勒
                setTitle("多普勒胎心仪智能问诊");
                currentFragment = WisdomProductFragment2.newInstance();
                break;
            case 12:
                // 连接设备
                setTitle("连接设备");
                currentFragment = OpenBluetoothFragment.newInstance();
                break;
            case 10://退款失败
                currentFragment = RefundFragment.newInstance(0);
                break;
            case 7://退款中
                setTitle("退款中");
                currentFragment = RefundFragment.newInstance(2);
                break;
            case 8://退款成功
                setTitle("退款成功");
                currentFragment = RefundFragment.newInstance(1);
                break;
        }
        // An unmatched code leaves currentFragment as it was, so the previous fragment is replaced
        // in again. Unlike commit, commitAllowingStateLoss does not throw when the activity's
        // state has already been saved.
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, currentFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first fragment in the manager's list gets the result; an empty or null list
        // forwards nothing.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            fragments.get(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 显示当前类型对应的界面
     */
    void dispatchFlag(int flagType) {
        // Every value takes the default branch, which passes the flagType field rather than the
        // argument to showFragment. For example, when started with 7, any call shows the
        // refund-in-progress page.
        switch (flagType) {
            default:
                showFragment(this.flagType);
                break;
        }
    }
}
