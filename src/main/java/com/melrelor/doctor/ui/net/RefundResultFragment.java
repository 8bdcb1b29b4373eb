/*
 * Shows the result of a refund for an order read from the object file "net_inject_order_item".
 * onCreateView inflates the layout, then onViewReady binds the views and hides the success tip and
 * dial button. setupTitle then loads the OrderInfo and writes the user's name and the price.
 * Exceptions while filling are printed and swallowed, so the page still appears with whatever was
 * set before the failure.
 */
package com.melrelor.doctor.ui.net;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.patient.R;

public class RefundResultFragment extends BaseFragment {

    private TextView refundDescView;
    private TextView refundMoneyView;
    private OrderInfoResp.OrderInfo orderInfo;
    private View tipLayout;

    private Button dialButton;

    private TextView phoneTipView;

    public static Fragment newInstance(){
        RefundResultFragment resultFragment = new RefundResultFragment();
        return resultFragment;
    }

    @Override
    public void onViewReady(View v) {
        tipLayout = v.findViewById(R.id.ll_quit_suc_tip);
        refundDescView = (TextView) v.findViewById(R.id.tv_refund_des);
        refundMoneyView = (TextView) v.findViewById(R.id.tv_refund_money);
        dialButton = (Button)v.findViewById(R.id.btn_dial_num);
        phoneTipView = (TextView)v.findViewById(R.id.phone_bottom_tip);
        // Both start hidden, and nothing in this class makes them visible again.
        tipLayout.setVisibility(View.GONE);
        dialButton.setVisibility(View.GONE);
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
        // The order must be stored under this key beforehand; if it is null, the first dereference
        // throws inside the try, and the name and price keep their layout text.
        orderInfo = (OrderInfoResp.OrderInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "net_inject_order_item");
        try{
            phoneTipView.setText("");
            refundDescView.setText(orderInfo.getUser_info().getName()+"");
            // Appending "" converts the price to text whatever its type, and a null price appears
            // as "null".
            refundMoneyView.setText(orderInfo.getPrice()+"");
        }catch (Exception e){
            e.printStackTrace();
            System.out.println(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_refund_result;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same fixed sequence as the other fragments here: inflate, bind the views, then fill
        // them.
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }

}
