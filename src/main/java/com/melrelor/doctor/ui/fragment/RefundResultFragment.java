/*
 * Shows the outcome of a refund for the current phone order, chosen by the flag argument, and can
 * open a confirm dialog for calling the account manager. onCreateView runs onViewReady, which also
 * reads the flag, then initData and setupTitle. setupTitle loads the saved DialPhoneResp for the
 * amount and the doctor's name. The dialog's cancel button uses CancelClickListener2 and its
 * confirm button uses DialClickListener.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.json.DialPhoneResp;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;
import com.melrelor.patient.R;

/**
 * @Description: 退款结果界面
 */
public class RefundResultFragment extends BaseFragment implements View.OnClickListener{

    private TextView refundDesText;
    private TextView refundMoneyText;
    private TextView bottomTipText;
    private Button dialNumButton;
    private TextView resultTipText;

    Activity activity;
    private DialPhoneResp dialPhoneResp;
    /**
     * 1 shows the rejection message with the dial button, and 0 shows the success message with the
     * button hidden. Other values leave the tip text and button as laid out.
     */
    private int flag;//退款不同状态显示标记



    public static RefundResultFragment newInstance (int flag){

        RefundResultFragment fragment = new RefundResultFragment ();
        Bundle b = new Bundle ();
        b.putInt("flag", flag);
        fragment.setArguments (b);
        return fragment;
    }


    @Override
    protected String getPageName() {

        return null;
    }

    @Override
    public void onViewReady(View view) {

        activity = getActivity ();
        // Defaults to 0, the success view, when the key is missing, but getArguments itself must
        // not be null.
        flag = getArguments ().getInt ("flag",0);
        refundDesText = (TextView) view.findViewById(R.id.tv_refund_des);
        refundMoneyText = (TextView) view.findViewById(R.id.tv_refund_money);
        bottomTipText = (TextView) view.findViewById(R.id.phone_bottom_tip);
        dialNumButton = (Button) view.findViewById(R.id.btn_dial_num);
        resultTipText = (TextView) view.findViewById(R.id.tv_result_tip);

    }

    @Override
    public void initData() {

        dialNumButton.setOnClickListener (this);

    }

    @Override
    public void setupTitle ( ) {
        if(flag==1){
            resultTipText.setText ("您的退款申请未审核通过，请联系客户经理");
            dialNumButton.setVisibility (View.VISIBLE);
        }else if(flag == 0){
            resultTipText.setText ("您已退款成功，可到退款账号中查看");
            dialNumButton.setVisibility (View.GONE);
        }
        dialPhoneResp = (DialPhoneResp)AppContext.getInstance ().readObjectFile (AppContext.getInstance (),"phone_order_object");
        // Unlike RefundFragment, the amount is not formatted but concatenated as a plain double.
        // For example, 100.0 - 37.5 shows "62.5" and 100.0 - 40.0 shows "60.0".
        String price = "" + (dialPhoneResp.getTotal_amount () - dialPhoneResp.getConsume_amount ());

        refundMoneyText.setText ("金额："+ price + "元");
        refundDesText.setText ("电话问诊服务" + "  "+dialPhoneResp.getB_userinfo ().get (0).getName ()+"医生");
        // The bottom tip is shown whatever the flag.
        bottomTipText.setVisibility (View.VISIBLE);

    }

    @Override
    public int getLayoutId ( ) {

        return  R.layout.fragment_phone_refund_result;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId ()){
            case R.id.btn_dial_num:
                showConfirmDialog ("拨打客户经理电话？");
                break;

            default:break;
        }

    }


    /**
     * Builds a two-button dialog with str as the message. The helper's single button acts as
     * cancel and its right button as confirm.
     */
    public void showConfirmDialog( String str){

        CustomDialogHelper dialogHelper= new CustomDialogHelper();

        dialogHelper.showTwoButtonPlainDialog (activity);

        dialogHelper.getMessageView().setText (str);

        dialogHelper.getSingleButton().setText ("取消");

        dialogHelper.getSingleButton().setOnClickListener (new CancelClickListener2(this,dialogHelper));

        dialogHelper.getRightButton ().setText ("确定");

        dialogHelper.getRightButton().setOnClickListener(new DialClickListener(this,dialogHelper));

    }
    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate (getLayoutId (), container,false);
        onViewReady (view);
        initData ();

        setupTitle ();
        return view;
    }

}
