/*
 * Shows the purchase screen for a booked care service. onCreateView runs onViewReady, initData and
 * setupTitle in that order, because setupTitle fills the labels and the title container that
 * onViewReady looks up. setupTitle reads an EquipPayInfo saved in AppContext's object file under
 * "care_check_response_item_info" and writes its fields into five labels. It then builds a
 * DocTitleSection for that record's bid, and when a bid exists it calls DoctorApi.getProfileB,
 * whose reply DocDetailCallback feeds into that section. The buy button asks an
 * AppointCareActivity host to show STATE_CARE_SUMMARY.
 */
package com.melrelor.doctor.ui.appointcare;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.loopj.android.http.h;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.detail.DocTitleSection;
import com.melrelor.doctor.entity.EquipPayInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.patient.R;

public class CarePayDetailFragment extends BaseFragment implements View.OnClickListener {
    private FrameLayout titleContainer;
    private TextView serviceNameText;
    private TextView orderTimeText;
    private TextView addrText;
    private TextView phoneText;
    private TextView moneyText;
    private EquipPayInfo payInfo;

    private Activity activity;
    /**
     * Package-private so DocDetailCallback can fill it; it is assigned in setupTitle before the
     * profile request is sent, so a reply always finds it set.
     */
    DocTitleSection docDetailView;
    private Button buyButton;


    /**
     * Takes no arguments: the screen's data comes from the object file read in setupTitle, not
     * from a Bundle.
     */
    public static Fragment newInstance(){
        CarePayDetailFragment fragment = new CarePayDetailFragment();
        return fragment;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        // The page title is set only when the host is an AppointCareActivity; any other host keeps
        // its own title.
        if (activity instanceof AppointCareActivity){
            ((AppointCareActivity)activity).setTitle("购买服务");
        }
        serviceNameText = (TextView) view.findViewById(R.id.tv_service_name);
        orderTimeText = (TextView) view.findViewById(R.id.tv_order_time);
        addrText = (TextView) view.findViewById(R.id.tv_service_addr);
        phoneText = (TextView) view.findViewById(R.id.tv_phone);
        moneyText = (TextView) view.findViewById(R.id.tv_service_money);
        buyButton = (Button) view.findViewById(R.id.btn_buy_now);
        titleContainer = (FrameLayout) view.findViewById(R.id.doc_detail_title);

    }

    @Override
    public void initData() {
        buyButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        try {

            // Any exception in this block, including the NullPointerException from a null payInfo,
            // is printed and swallowed; labels after the failing line keep their layout text.
            payInfo = (EquipPayInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "care_check_response_item_info");
            serviceNameText.setText("服务内容：" + payInfo.getCareType());
            orderTimeText.setText("预约时间：" + payInfo.getOrder_time());
            addrText.setText("服务地址：" + payInfo.getService_addr());
            phoneText.setText("联系电话：" + payInfo.getPhone());
            moneyText.setText("预约服务费：" + payInfo.getPrice() + "元/次");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing or unread payInfo gives a null bid, so the title section gets setData(null,
        // false) and no request is made.
        String bid = payInfo != null ? payInfo.getBid() : null;
        docDetailView = new DocTitleSection(activity, bid, true);
        titleContainer.addView(docDetailView.getRootView());
        if (bid != null) {
            // Shown before the request; DocDetailCallback.onEmpty is where it is dismissed.
            getProgressDialog();
            try {
                DoctorApi.getProfileB(true, bid, request);
            } catch (BusinessException e) {
                e.printStackTrace();
            }
        }else {
            docDetailView.setData(null, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_care_pay_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy_now:
                // This only acts when the host is AppointCareActivity.
                if (activity instanceof AppointCareActivity) {
                    ((AppointCareActivity) activity).showStateFragment(AppointCareActivity.STATE_CARE_SUMMARY);
                }
                break;
            default:
                break;
        }

    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }

    /**
     * Built during construction with this fragment as owner, so every getProfileB reply is routed
     * to DocDetailCallback.
     */
    private h request = new ApiResponseHandler<BaseResp>(new BaseResp(),
            new DocDetailCallback(this));
}
