/*
 * Lists the nurses who answered the patient's cached nursing request and turns the chosen answer
 * into payment details. onCreateView runs onViewReady, initData and setupTitle in that order.
 * setupTitle reads the cached order, titles the host and requests the responses, and
 * EquipListCallback then fills the list and the adapter. The buy button copies the selected
 * response into an EquipPayInfo, stores it locally under "care_check_response_item_info" and
 * switches the host to STATE_CARE_RESULT.
 */
package com.melrelor.doctor.ui.appointcare;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.adapter.NurseAdapter;
import com.melrelor.doctor.api.NursingApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.EquipPayInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.entity.json.EquipResponseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

/** 护士响应列表 */
public class EquipListFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = EquipListFragment.class.getName();

    protected ListView listView;
    /**
     * Host cached in onViewReady; EquipListCallback passes it to NurseAdapter.
     */
    Activity activity;

    /**
     * Null until the first successful response, and onClick treats that the same as nothing
     * selected.
     */
    NurseAdapter adapter;

    TextView titleText;

    private Button buyButton;
    EmptyView emptyView;
    TextView bottomTip;

    /**
     * Parsed body set by EquipListCallback; onClick reads the nurse name and care title from it at
     * the selected index.
     */
    EquipResponseResp response;

    /** 获取护士响应*/
    private com.loopj.android.http.h requestCallback = new ApiResponseHandler<>(new BaseResp(), new EquipListCallback(this));

    /** 创建此Fragment */
    public static EquipListFragment newInstance() {
        EquipListFragment fragment = new EquipListFragment();
        return fragment;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onViewReady(final View root) {
        activity = getActivity();

        listView = (ListView)root.findViewById(R.id.doctor_list);
        buyButton = (Button)root.findViewById(R.id.btn_send_request);
        emptyView = (EmptyView) root.findViewById(R.id.empty_view);
        bottomTip = (TextView) root.findViewById(R.id.tv_bottom_tip);
        titleText = (TextView) root.findViewById(R.id.tv_title);
        // The button text is set in code, overriding whatever the layout gives.
        buyButton.setText("立即购买");
    }

    @Override
    public void initData() {
        buyButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        //获取护士响应
        try {
            // The title and request id both come from the same cached order; for example, a
            // request titled "打针" makes the host title "打针服务".
            EquipOrderDetailResp orderDetailResp = ((EquipOrderDetailResp)AppContext
                    .getInstance()
                    .readObjectFile(AppContext.getInstance(), "care_check_order_details"));
            if(activity instanceof AppointCareActivity) {
                ((AppointCareActivity)activity).setTitleText(orderDetailResp.getNursing_request().getTitle() + "服务");
            }
            NursingApi.getNursingResponse(orderDetailResp.getNursing_request().getId(), requestCallback);
        } catch (BusinessException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equip_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_request:
                AnalyticsUtils.trackEvent(activity, "就近护理_发送订单");
                //选择一条响应
                int index = adapter == null ? -1 : adapter.getSelectedPosition();
                //如果没有选择，就直接返回
                if(index == -1) {
                    showToast("请选择");
                    return;
                }

                //读取订单详情
                EquipOrderDetailResp orderDetailResp = ((EquipOrderDetailResp)AppContext
                        .getInstance()
                        .readObjectFile(AppContext.getInstance(), "care_check_order_details"));

                //选中的护士响应
                EquipResponseResp.EquipResponseInfo respItem = (EquipResponseResp.EquipResponseInfo)adapter.getItem(index);

                // The nurse name and care type come from the parsed response at index, and the
                // other fields from the adapter item at the same index. The phone comes from the
                // account preferences and the address from the cached order.
                EquipPayInfo payInfo = new EquipPayInfo();
                payInfo.setDoc_name(response.getData().get(index).getB_profile().getName());
                payInfo.setItemid(respItem.getItem().getId());
                payInfo.setPrice(respItem.getItem().getPrice());
                payInfo.setRequest_id(respItem.getRequest_id());
                payInfo.setResponse_id(respItem.getId());
                payInfo.setBid(respItem.getB_profile().getId());
                payInfo.setCareType(response.getData().get(index).getTitle());
                payInfo.setOrder_time(respItem.getAppointment());
                payInfo.setPhone(AppContext.getInstance().getPrefs().getPhone());
                payInfo.setService_addr(orderDetailResp.getNursing_request().getAddress());
                //存储
                AppContext.getInstance().saveSerializable(AppContext.getInstance(), payInfo, "care_check_response_item_info");

                //切换页面
                ((AppointCareActivity)activity).showStateFragment(AppointCareActivity.STATE_CARE_RESULT);
                break;
        }
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(getLayoutId(), container, false);

        // onViewReady must come first, because initData and setupTitle rely on buyButton and
        // activity being bound there.
        this.onViewReady(root);

        this.initData();

        this.setupTitle();

        return root;
    }
}
