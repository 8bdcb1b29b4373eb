/*
 * Lists the answers to the user's equipment-check request and turns the picked one into a payment
 * record. onCreateView runs onViewReady, initData and setupTitle in that order. The first finds
 * the views and keeps the host activity, the second wires the buy button, and the third sends the
 * answer request. That request's reply, through requestCallback, fills response and adapter. The
 * buy click reads the adapter's selected row, copies its fields into an EquipPayInfo, saves it
 * under a fixed key and asks the host to change mode.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.adapter.EquipResponseAdapter;
import com.melrelor.doctor.api.ExamineApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.EquipPayInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipResponseResp;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

/**
 * 预约检查的响应列表: the doctors who answered the equipment-check request. The user picks one and
 * buys it: the pick is saved as "equip_ment_check_response_item_info" and the host switches to the
 * payment screen (MODE_5, EquipAppointFragment).
 */
public class EquipResultFragment extends BaseFragment implements View.OnClickListener {

    Activity activity;

    ListView listView;

    TextView titleView;

    TextView infoView;

    EmptyView statusView;

    private Button buyButton;

    /**
     * Set by EquipResponseCallback, together with adapter. The buy button reads both.
     */
    EquipResponseResp response;

    EquipResponseAdapter adapter;

    /**
     * Built once per fragment and reused for every answer request; its reply goes to
     * EquipResponseCallback, which holds this fragment.
     */
    private com.loopj.android.http.h requestCallback = new ApiResponseHandler<>(new BaseResp(),
            new EquipResponseCallback(this));

    public static EquipResultFragment newInstance() {
        return new EquipResultFragment();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onViewReady(View root) {
        // Kept here because setupTitle and onClick both test it against the host type, so it must
        // be set before setupTitle runs; onCreateView keeps that order.
        activity = getActivity();
        listView = (ListView) root.findViewById(R.id.doctor_list);
        buyButton = (Button) root.findViewById(R.id.btn_send_request);
        statusView = (EmptyView) root.findViewById(R.id.empty_view);
        infoView = (TextView) root.findViewById(R.id.tv_bottom_tip);
        titleView = (TextView) root.findViewById(R.id.tv_title);
        buyButton.setText("立即购买");
    }

    @Override
    public void initData() {
        buyButton.setOnClickListener(this);
    }

    /**
     * Asks for the answers to the request the host has loaded (its orderDetail).
     */
    @Override
    public void setupTitle() {
        // With any other host, or before the host has an order carrying a request, no call is made
        // and the list stays as laid out.
        if (activity instanceof ActivityAppointmentEquitment) {
            ActivityAppointmentEquitment owner = (ActivityAppointmentEquitment) activity;
            if (owner.orderDetail != null && owner.orderDetail.getExamine_request() != null) {
                getProgressDialog();
                // The id sent is that of the host order's examine request; the answers arrive
                // later through requestCallback.
                ExamineApi.getExamineResponse(owner.orderDetail.getExamine_request().getId(), requestCallback);
            }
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
                // Nothing to buy until the answers have loaded and one is picked.
                int index = adapter == null ? -1 : adapter.getSelectedPosition();
                if (index == -1) {
                    showToast("请选择");
                    return;
                }
                // The selected position indexes the adapter's own rows, so the item is one answer
                // of the loaded response.
                EquipResponseResp.EquipResponseInfo respItem = (EquipResponseResp.EquipResponseInfo) adapter.getItem(index);

                EquipPayInfo payInfo = new EquipPayInfo();
                // The answering doctor and the price come from the answer's equipment item, as the
                // list shows them.
                payInfo.setDoc_name(respItem.getItem().getBprofile().getName());
                payInfo.setBid(respItem.getItem().getBprofile().getId());
                payInfo.setItemid(respItem.getItem().getId());
                payInfo.setPrice(respItem.getItem().getPrice());
                // Two ids are kept: request_id as the answer carries it, and response_id as the
                // answer's own id.
                payInfo.setRequest_id(respItem.getRequest_id());
                payInfo.setResponse_id(respItem.getId());
                payInfo.setCareType(respItem.getTitle());
                payInfo.setOrder_time(respItem.getAppointment());
                // Saved before the mode switch, so it is in place when the next mode is shown; the
                // save still happens when the host is of another type and no switch follows.
                AppContext.getInstance().saveSerializable(AppContext.getInstance(), payInfo, "equip_ment_check_response_item_info");

                if (activity instanceof ActivityAppointmentEquitment) {
                    ((ActivityAppointmentEquitment) activity).switchToMode(ActivityAppointmentEquitment.MODE_5);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // The setup steps run in this order because setupTitle needs the activity from
        // onViewReady, and a click needs the listener set in initData.
        onViewReady(root);
        initData();
        setupTitle();
        return root;
    }
}
