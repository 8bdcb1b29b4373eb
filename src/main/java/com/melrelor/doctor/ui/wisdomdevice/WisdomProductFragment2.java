/*
 * Product introduction page with two actions, monitor and record, both gated on the user being
 * signed in. onCreateView fills the view fields, wires the two buttons, then sets the intro text.
 * Each tap first logs an analytics event through openPage and then checks AppContext for a token.
 * With a token, monitor asks WistomDeviceActivity to show fragment 3 and record opens the order
 * list with type 7. Without one, both open the register screen.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.patient.R;

public class WisdomProductFragment2 extends BaseFragment implements View.OnClickListener{
    private Activity activity;

    //views
    private ImageView picture;
    private TextView priceText;
    private TextView fitToText;
    private TextView productText;
    private Button monitorButton;
    private Button recordButton;
    private Button buyButton;

    /**
     * Maps 1 to the monitor event and 2 to the record event; other values log nothing.
     */
    private void openPage(int page){
        switch (page){
            case 1:
                AnalyticsUtils.trackEvent(activity, "智能问诊/多普勒胎心仪介绍/监测");
                break;
            case 2:
                AnalyticsUtils.trackEvent(activity, "智能问诊/多普勒胎心仪介绍/记录");
                break;
        }
    }

    public static Fragment newInstance() {
        return new WisdomProductFragment2();
    }

    @Override
    public void onViewReady(View rootView) {
        this.activity = this.getActivity();
        this.picture = (ImageView) rootView.findViewById(R.id.img_pic);
        this.priceText = (TextView) rootView.findViewById(R.id.tv_price);
        this.fitToText = (TextView) rootView.findViewById(R.id.tv_fit_to);
        this.productText = (TextView) rootView.findViewById(R.id.tv_product);
        this.monitorButton = (Button)rootView.findViewById(R.id.btn_jiance);
        this.recordButton = (Button)rootView.findViewById(R.id.btn_record);
        this.buyButton = (Button)rootView.findViewById(R.id.btn_buy);
    }

    @Override
    protected String getPageName() {
        return "智能问诊-多普勒胎心仪介绍";
    }

    @Override
    public void initData() {
        // Only the monitor and record buttons get this fragment as listener, matching the two
        // cases in onClick.
        this.monitorButton.setOnClickListener(this);
        this.recordButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle(){
        // The string is prefixed with eight spaces, which indent its first line.
        String productIntroduce = "        " + getResources().getString(R.string.taixinyi_product);
        this.productText.setText(productIntroduce);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wisdom_product;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_jiance:
                openPage(1);
                if(AppContext.getInstance().hasToken()){
                    // The fragment is only shown when the host is a WistomDeviceActivity; in any
                    // other host a signed-in tap just logs the event.
                    if(this.activity instanceof  WistomDeviceActivity){
                        ((WistomDeviceActivity)activity).showFragment(3);
                    }
                }else {
                    //未登录
                    IntentNavigator.startRegisterActivity(this.activity);
                    // Only the monitor path shows this sign-in toast; the record path opens the
                    // register screen without one.
                    this.showToast("您还未登录，请先登录~");
                }
                break;
            case R.id.btn_record:
                openPage(2);
                if(AppContext.getInstance().hasToken()){
                    IntentNavigator.startOrderListActivity(this.activity, 7);
                }else {
                    //未登录
                    IntentNavigator.startRegisterActivity(this.activity);
                }
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be found first, so initData and setupTitle see non-null fields.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        setupTitle();
        return rootView;
    }
}
