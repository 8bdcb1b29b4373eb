/*
 * Shows a confirmation hint after an order is sent. The first int passed to newInstance picks the
 * text: 1 for an equipment booking, 2 for a nursing booking, and 3 for an order waiting for a
 * nurse to accept. Any other value, or no value, leaves the hint unchanged.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.patient.R;

public class SendSuccessFragment extends BaseFragment {

    private TextView hintView;
    private int sendStatus;

    /**
     * All flags are stored as an int array under flag, and only the first one is read. Calling
     * newInstance() with no arguments stores an empty array, so sendStatus stays 0.
     */
    public static SendSuccessFragment newInstance(int... flag) {
        SendSuccessFragment fragment = new SendSuccessFragment();
        Bundle args = new Bundle();
        args.putIntArray("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewReady(View rootView) {
        hintView = (TextView) rootView.findViewById(R.id.tv_bottom_tip);
    }


    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupTitle() {
        Bundle args = getArguments();
        // Guards against missing arguments, a null array and an empty array before reading index
        // 0; for example, newInstance(2, 5) gives status 2.
        if (args != null && args.getIntArray("flag") != null && args.getIntArray("flag").length > 0) {
            sendStatus = args.getIntArray("flag")[0];
        }
        if (sendStatus == 1) {
            hintView.setText("设备预约成功，可到订单->预约检查中查看详情");
        } else if (sendStatus == 2) {
            hintView.setText("预约护理成功，可到订单->护理治疗中查看详情");
        } else if (sendStatus == 3) {
            hintView.setText("订单已经发送给护理人员，有人接单后将会消息提醒，收到响应后，请在2小时内支付");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_equip_send_suc;
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        // setupTitle writes to hintView, so onViewReady must run first.
        setupTitle();
        return rootView;
    }
}
