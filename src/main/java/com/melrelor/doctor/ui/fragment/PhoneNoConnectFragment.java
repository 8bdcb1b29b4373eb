/*
 * Shows why a phone consultation call did not connect and offers refund or redial. onCreateView
 * runs onViewReady, initData and setupTitle in that order. setupTitle reads the DialPhoneResp
 * saved under "phone_order_object" for the doctor's name and portrait, and picks the message from
 * the code argument. Both buttons ask the host ActivityDialPhone to switch steps and do nothing
 * under any other host.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.ReFundSubmit;
import com.melrelor.doctor.entity.json.DialPhoneResp;
import com.melrelor.doctor.ui.ActivityDialPhone;
import com.melrelor.patient.R;

/**
 * @Description: 问诊未接通界面
 */
public class PhoneNoConnectFragment extends BaseFragment implements View.OnClickListener{


    private TextView tipText;
    private ImageView docHeader;
    private TextView docName;
    private ImageView thirdHeader;
    private TextView thirdName;
    private ImageView illerHeader;
    private TextView illerName;
    private Button backFundButton;
    private Button dialAgainButton;

    private Activity activity;
    /**
     * Result code from newInstance. The values -1, 1313, 1314 and 1315 have their own messages;
     * other values keep the layout's tip text.
     */
    private int code;

    private DialPhoneResp dialPhoneResp;
    private TextView bottomTipText;
    private ReFundSubmit refundSubmit = new ReFundSubmit();



    /**
     * Stores code under "code". setupTitle reads it through getArguments, so the fragment must be
     * created by this factory.
     */
    public static PhoneNoConnectFragment newInstance ( int code){

        PhoneNoConnectFragment fragment = new PhoneNoConnectFragment ();
        Bundle b = new Bundle ();
        b.putInt("code", code);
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
        tipText = (TextView) view.findViewById(R.id.tv_tip);
        docHeader = (ImageView) view.findViewById(R.id.doc_header);
        docName = (TextView) view.findViewById(R.id.tv_doc_name);
        thirdHeader = (ImageView) view.findViewById(R.id.img_third);
        thirdName = (TextView) view.findViewById(R.id.tv_th_name);
        illerHeader = (ImageView) view.findViewById(R.id.iller_header);
        illerName = (TextView) view.findViewById(R.id.tv_iller_name);
        backFundButton = (Button) view.findViewById(R.id.btn_back_fund);
        dialAgainButton = (Button) view.findViewById(R.id.btn_dial_again);
        bottomTipText = (TextView) view.findViewById(R.id.phone_bottom_tip);
    }

    @Override
    public void initData() {

        backFundButton.setOnClickListener (this);
        dialAgainButton .setOnClickListener (this);
    }

    @Override
    public void setupTitle ( ) {


        // The order saved under "phone_order_object" must exist and have at least one b_userinfo
        // entry; the first entry supplies the doctor shown.
        dialPhoneResp = (DialPhoneResp)AppContext.getInstance ().readObjectFile (AppContext.getInstance (),"phone_order_object");
        docName.setText (dialPhoneResp.getB_userinfo ().get (0).getName ());
        // The image address is ApiConfig.getBaseUrl, then "/resources/", then the portrait path.
        ImageLoader.getInstance ().displayImage (ApiConfig.getBaseUrl () + "/resources/"+ dialPhoneResp.getB_userinfo ().get (0).getPortrait (),docHeader);

        code = getArguments ().getInt ("code");
        // Redial is enabled and the bottom tip hidden before the switch, so codes without a case,
        // such as 0, keep redial available.
        dialAgainButton .setEnabled (true);
        bottomTipText.setVisibility (View.GONE);
        switch (code){
            // -1 means the call was not connected, and redial stays allowed.
            case -1:
                tipText.setText ("您与医生电话未接通，您可以重新拨打");
                dialAgainButton .setEnabled (true);
                break;
            // 1313 and 1314 disable redial because the user has to place a new order; 1314 also
            // shows the bottom tip.
            case 1313:
                tipText.setText ("余额不足5分钟，请重新下单");
                dialAgainButton .setEnabled (false);
                break;
            case 1314:
                tipText.setText ("当天已两次呼叫失败，请重新下单尝试");
                dialAgainButton .setEnabled (false);
                bottomTipText.setVisibility (View.VISIBLE);
               break;
            // 1315 means the system is busy, and redial stays enabled.
            case 1315:
                tipText.setText ("系统忙，请稍后重试~");
                dialAgainButton .setEnabled (true);
                break;
            default:break;
        }

    }

    @Override
    public int getLayoutId ( ) {

        return R.layout.fragment_phone_no_connect;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId ()){
            // Refund passes (6, -1) and redial passes (1, 0) to the host's switchTo.
            case R.id.btn_back_fund:
                if(activity instanceof  ActivityDialPhone){
                    ((ActivityDialPhone)activity).switchTo (6,-1);
                }
                break;
            case R.id.btn_dial_again:
                if(activity instanceof  ActivityDialPhone){
                    ((ActivityDialPhone)activity).switchTo (1,0);
                }
                break;
            default:break;
        }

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
