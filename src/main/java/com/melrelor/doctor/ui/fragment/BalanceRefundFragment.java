/*
 * Shows the amounts and doctor details of a DialPhoneResp that was saved to disk under
 * "phone_order_object". onCreateView runs the setup in a fixed order: onViewReady finds the views,
 * initData wires the submit button, and setupTitle loads the saved object and calls fillData,
 * which needs both the views and the data. BalanceResponseCallback also calls fillData after it
 * replaces dialPhoneResp. Pressing submit calls switchTo on a hosting ActivityDialPhone.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DialPhoneResp;
import com.melrelor.doctor.ui.ActivityDialPhone;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.doctor.widget.EditTextItemView;
import com.melrelor.patient.R;

public class BalanceRefundFragment extends BaseFragment implements View.OnClickListener {

    private Activity activity;
    private EditTextItemView actualMoneyItem;
    private EditTextItemView remainingMoneyItem;
    private EditTextItemView actualTimeItem;
    private EditTextItemView buyTimeItem;
    private TextView nameView;
    private TextView officeView;
    private TextView titleView;
    private TextView hospitalView;
    private TextView priceView;
    private ImageView profileImage;
    private Button submitButton;

    /**
     * Package-visible so that BalanceResponseCallback can replace it before it calls fillData.
     */
    DialPhoneResp dialPhoneResp;
    private AsyncHttpResponseHandler responseHandler = new ApiResponseHandler<>(
            new BaseResp(), new BalanceResponseCallback(this));

    final void fillData() {
        // The bought quantity is the total amount divided by the item price, truncated by the int
        // cast: a total of 100 at a price of 30 shows 3.
        int tmpNum = (int) (dialPhoneResp.getTotal_amount() / dialPhoneResp.getItem_price());
        buyTimeItem.setValue(tmpNum + "");
        actualTimeItem.setValue(dialPhoneResp.getConsume_time() + "");
        actualMoneyItem.setValue(dialPhoneResp.getConsume_amount() + "");
        remainingMoneyItem.setValue(dialPhoneResp.getBalance_amount() + "");

        // Every doctor field comes from the first b_userinfo entry, so the list must hold at least
        // one entry.
        ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/" +
                dialPhoneResp.getB_userinfo().get(0).getPortrait(), profileImage,
                ImageOptions.getDefaultOptions());
        nameView.setText(dialPhoneResp.getB_userinfo().get(0).getName());
        officeView.setText(dialPhoneResp.getB_userinfo().get(0).getOffice());
        // Profession is used as a 1-based position in the app's doctor title list: profession 1
        // reads the title at index 0.
        titleView.setText(AppContext.getInstance().getDoctorTitles()
                .get(dialPhoneResp.getB_userinfo().get(0).getProfession() - 1).getName());
        hospitalView.setText(dialPhoneResp.getB_userinfo().get(0).getHospital());
        priceView.setText(dialPhoneResp.getItem_price() + "");

        // Submit is hidden once the consumed amount equals the total; otherwise it keeps the
        // visibility the layout gives it.
        if(dialPhoneResp.getConsume_amount() == dialPhoneResp.getTotal_amount()){
            submitButton.setVisibility(View.GONE);
        }
    }

    public static BalanceRefundFragment newInstance() {
        BalanceRefundFragment fragment = new BalanceRefundFragment();
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        buyTimeItem = (EditTextItemView) view.findViewById(R.id.item_buy_time);
        actualTimeItem = (EditTextItemView) view.findViewById(R.id.item_shiji_time);
        actualMoneyItem = (EditTextItemView) view.findViewById(R.id.item_shiji_money);
        remainingMoneyItem = (EditTextItemView) view.findViewById(R.id.item_shengyu_jine);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        profileImage = (ImageView) view.findViewById(R.id.profile_image);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        officeView = (TextView) view.findViewById(R.id.tv_doc_office);
        titleView = (TextView) view.findViewById(R.id.tv_doc_zhicheng);
        hospitalView = (TextView) view.findViewById(R.id.tv_hospital);
        priceView = (TextView) view.findViewById(R.id.tv_price);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        submitButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        // fillData reads this object straight away, so a DialPhoneResp must be saved under this
        // name before the view is created.
        dialPhoneResp = (DialPhoneResp) AppContext.getInstance()
                .readObjectFile(AppContext.getInstance(), "phone_order_object");
        fillData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_yu_e_tuikuan;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Only a hosting ActivityDialPhone reacts; under any other activity the tap does
                // nothing.
                if (activity instanceof ActivityDialPhone) {

                    ((ActivityDialPhone) activity).switchTo(
                            6, -1);
                }
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The three setup calls must keep this order, because the listener and fillData both use
        // views that onViewReady finds.
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }
}
