/*
 * The view is built by hand in onCreateView, which runs onViewReady, initData and setupTitle in
 * turn. setupTitle reads the cached request and starts the equipment search, and SearchCallback
 * creates the adapter that the send button depends on. Sending collects the ids of the ticked
 * items, without repeats, into equipment_key. It then posts the request through a second handler,
 * whose SubmitCallback replaces the host's frame content on success. One request object serves
 * both the search and the submit, so the submit carries every field the form filled.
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
import com.melrelor.doctor.adapter.EquipmentAdapter;
import com.melrelor.doctor.api.ExamineApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.SubmitEqupAppointRequst;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipmentListResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约检查, second step (MODE_2, MODE_3): the equipment that matches the form's request
 * ("equip_ment_flow_status_submit_info", searched with S /examine/search). The user ticks the
 * equipment to ask and sends the request (P /c/examine/request, their ids as equipment_key); the
 * host then shows SendSuccessFragment(1).
 */
public class AppointmentFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, set in onViewReady. showSent acts only when it is an
     * ActivityAppointmentEquitment.
     */
    Activity activity;

    ListView listView;

    EmptyView emptyView;

    TextView titleView;

    TextView bottomTip;

    private Button sendButton;

    /**
     * Stays null until a search reply is parsed, so a tap before then only asks the user to
     * choose.
     */
    EquipmentAdapter adapter;

    /**
     * Read from the cache in setupTitle. If the cache is empty it stays null, no search runs and
     * no adapter is made, so the submit path is never reached with it.
     */
    SubmitEqupAppointRequst request;

    /**
     * Made with the fragment; its callback holds this instance and fills the list.
     */
    private com.loopj.android.http.h searchHandler = new ApiResponseHandler<>(new BaseResp(),
            new SearchCallback(this));

    /**
     * A separate handler, so that submit replies go to SubmitCallback and not to the list code.
     */
    private com.loopj.android.http.h submitHandler = new ApiResponseHandler<>(new BaseResp(),
            new SubmitCallback(this));

    public static AppointmentFragment newInstance() {
        return new AppointmentFragment();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onViewReady(View root) {
        activity = getActivity();
        listView = (ListView) root.findViewById(R.id.doctor_list);
        sendButton = (Button) root.findViewById(R.id.btn_send_request);
        emptyView = (EmptyView) root.findViewById(R.id.empty_view);
        bottomTip = (TextView) root.findViewById(R.id.tv_bottom_tip);
        titleView = (TextView) root.findViewById(R.id.tv_title);
    }

    @Override
    public void initData() {
        sendButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        bottomTip.setVisibility(View.GONE);
        // The form saved the request under this key before switching modes. A null read leaves the
        // page with no title and no search.
        request = (SubmitEqupAppointRequst) AppContext.getInstance().readObjectFile(AppContext.getInstance(),
                "equip_ment_flow_status_submit_info");
        if (request == null) {
            return;
        }
        titleView.setText(request.getService_name());
        // If the search call throws, no reply will come, so the dialog opened just before it is
        // closed here.
        try {
            getProgressDialog();
            ExamineApi.searchExamine(request, searchHandler);
        } catch (BusinessException e) {
            dismissProgressDialog();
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
                List<EquipmentListResp.EquipItem> selected = adapter == null ? null : adapter.getSelectedItems();
                if (selected == null || selected.isEmpty()) {
                    showToast("请选择");
                    return;
                }
                // Ids are kept once, in selection order. Ticked items with ids "7", "9" and "7"
                // again give ["7", "9"].
                List<String> keys = new ArrayList<String>();
                for (EquipmentListResp.EquipItem item : selected) {
                    if (!keys.contains(item.getId())) {
                        keys.add(item.getId());
                    }
                }
                // equipment_key is set on the request object in memory and is not written back to
                // the cache. The submit sends this object as it is.
                request.setEquipment_key(keys);
                // As with the search, a thrown BusinessException means no reply, so the dialog is
                // closed at once.
                try {
                    getProgressDialog();
                    ExamineApi.submitExamineRequest(request, submitHandler);
                } catch (BusinessException e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The request is sent: the host shows the sent page.
     */
    void showSent() {
        // The new SendSuccessFragment is stored as the host's currentFragment before the replace.
        // commitAllowingStateLoss lets the switch go through even when the reply arrives after the
        // host has saved its state.
        if (activity instanceof ActivityAppointmentEquitment) {
            ActivityAppointmentEquitment owner = (ActivityAppointmentEquitment) activity;
            owner.currentFragment = SendSuccessFragment.newInstance(1);
            owner.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, owner.currentFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup order matters: views are found before listeners are attached, and both come before
        // the search that fills them.
        View root = inflater.inflate(getLayoutId(), container, false);
        onViewReady(root);
        initData();
        setupTitle();
        return root;
    }

    /**
     * Lists the equipment found, with a check box on each row.
     */
    static class SearchCallback implements ResponseCallback {
        final AppointmentFragment fragment;

        SearchCallback(AppointmentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(BaseResp resp, String response) {
            try {
                // A parse failure only prints the trace; the list and the empty view keep their
                // previous state.
                EquipmentListResp listResp = JsonUtils.fromJson2(response, EquipmentListResp.class);
                List<EquipmentListResp.EquipItem> items = listResp.getEquipments();
                // State 3 for a null or empty equipment list, 4 otherwise. The adapter is created
                // either way.
                fragment.emptyView.showState(items == null || items.isEmpty() ? 3 : 4);
                fragment.adapter = new EquipmentAdapter(fragment.activity, items, "select");
                fragment.listView.setAdapter(fragment.adapter);
            } catch (BusinessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int statusCode, String errorString) {
            // State 1 on a failed search, with the server's message shown as a toast.
            fragment.emptyView.showState(1);
            fragment.showToast(ErrorMessageUtil.getErrorMessage(errorString));
        }

        @Override
        public void onEmpty() {
            // Closes the dialog opened before the search.
            fragment.dismissProgressDialog();
        }
    }

    /**
     * Reply to the request sent.
     */
    static class SubmitCallback implements ResponseCallback {
        final AppointmentFragment fragment;

        SubmitCallback(AppointmentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(BaseResp resp, String response) {
            // Only a success reply moves on. An error keeps the list and its ticks, so the user
            // can send again.
            fragment.showSent();
        }

        @Override
        public void onError(int statusCode, String errorString) {
            fragment.showToast(ErrorMessageUtil.getErrorMessage(errorString));
        }

        @Override
        public void onEmpty() {
            // Closes the dialog opened before the submit.
            fragment.dismissProgressDialog();
        }
    }
}
