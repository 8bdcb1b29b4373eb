/*
 * The view is built by hand in onCreateView, which calls onViewReady, initData and setupTitle in
 * that order, so the views exist before listeners are set and before the search starts. setupTitle
 * reads the cached request and starts the nurse search through searchHandler. NurseSearchCallback
 * parses the reply and creates the adapter, and the send button relies on that adapter. The send
 * button turns the ticked nurses into item ids, writes the request back under the same cache key
 * and moves the host to its next state. An activity result then moves the host on once more.
 */
package com.melrelor.doctor.ui.appointcare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.adapter.DoctorListAdapter;
import com.melrelor.doctor.api.NursingApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.entity.SubmitEqupAppointRequst;
import com.melrelor.doctor.entity.json.AppointCareRquestResp;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择护士 (state 2 of AppointCareActivity): the nurses that match the form's request
 * ("equip_ment_flow_status_submit_info", searched with S /nursing/search). The user ticks the nurses
 * to ask; their service items for the care type become the request's item_ids, the request is saved
 * again and ActivityNuseServiceInfo (state 3) takes the phone and address and sends it. When that
 * activity reports the request sent, the activity shows the sent page (state 13).
 */
public class SelectNurseFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, taken in onViewReady. The callback uses it as the adapter's context, and both
     * state changes act only when it is an AppointCareActivity.
     */
    Activity activity;

    ListView listView;

    EmptyView emptyView;

    TextView titleView;

    TextView bottomTip;

    private Button sendButton;

    /**
     * Stays null until a search reply is parsed, so the send button treats a missing adapter like
     * an empty selection.
     */
    DoctorListAdapter adapter;

    /**
     * Read from the cache in setupTitle. When the cache holds nothing it stays null and no search
     * runs, so no adapter is made and the send path never reaches it.
     */
    SubmitEqupAppointRequst request;

    /**
     * Made with the fragment, so its callback holds this instance; every search this fragment
     * starts answers through it.
     */
    private com.loopj.android.http.h searchHandler = new ApiResponseHandler<>(new BaseResp(),
            new NurseSearchCallback(this));

    public static SelectNurseFragment newInstance() {
        return new SelectNurseFragment();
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
        // The form saved the request under this key just before switching here. A null read ends
        // setup with only the bottom tip hidden and the list left empty.
        request = (SubmitEqupAppointRequst) AppContext.getInstance().readObjectFile(AppContext.getInstance(),
                "equip_ment_flow_status_submit_info");
        if (request == null) {
            return;
        }
        titleView.setText(request.getService_name());
        // The progress dialog goes up before the call. If the call throws BusinessException no
        // reply will come, so the dialog is dismissed here.
        try {
            getProgressDialog();
            NursingApi.searchNursing(request, searchHandler);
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
                // A null adapter and an empty selection both end in the same toast, and the
                // request is left untouched.
                List<DoctorMetaData> nurses = adapter == null ? null : adapter.getSelectedDoctors();
                if (nurses == null || nurses.isEmpty()) {
                    showToast("请选择");
                    return;
                }
                // Each nurse's service of the requested care type.
                List<String> itemIds = new ArrayList<String>();
                for (DoctorMetaData nurse : nurses) {
                    if (nurse.getItemlist() == null) {
                        continue;
                    }
                    // The type is compared as text with the service id, and each id is kept once.
                    // With service id "6", nurse A offering type 6 (id a1) and type 7 (id a2), and
                    // nurse B offering type 6 (id a1), the list becomes [a1]. Nurses without an
                    // item list add nothing.
                    for (ServiceItem item : nurse.getItemlist()) {
                        if (item.getType() != null && String.valueOf(item.getType()).equals(request.getService_id())
                                && !itemIds.contains(item.getItemid())) {
                            itemIds.add(item.getItemid());
                        }
                    }
                }
                // The updated request overwrites the cached copy, so the next screen reads the
                // item ids from the cache. If no item matched, an empty list is stored and the
                // screen still moves on.
                request.setItem_ids(itemIds);
                AppContext.getInstance().saveSerializable(AppContext.getInstance(), request, "equip_ment_flow_status_submit_info");
                if (activity instanceof AppointCareActivity) {
                    ((AppointCareActivity) activity).showStateFragment(AppointCareActivity.STATE_SUBMIT_SERVICE_INFO);
                }
                break;
        }
    }

    /**
     * ActivityNuseServiceInfo closes with REQUEST_CODE_SUBMIT once the request is stored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match before the host moves on. Any other result, such as a plain close,
        // leaves the nurse list showing.
        if (requestCode == ActivityNuseServiceInfo.REQUEST_CODE
                && resultCode == ActivityNuseServiceInfo.REQUEST_CODE_SUBMIT
                && activity instanceof AppointCareActivity) {
            ((AppointCareActivity) activity).showStateFragment(AppointCareActivity.STATE_EQUIP_SELECT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's setup steps run in order: views first, then listeners, then the title
        // and the search, which both need the views.
        View root = inflater.inflate(getLayoutId(), container, false);
        onViewReady(root);
        initData();
        setupTitle();
        return root;
    }

    /**
     * Lists the nurses found, with a check box on each row.
     */
    static class NurseSearchCallback implements ResponseCallback {
        final SelectNurseFragment fragment;

        NurseSearchCallback(SelectNurseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(BaseResp resp, String response) {
            try {
                // The raw response text is parsed into AppointCareRquestResp. A parse failure only
                // prints the trace and leaves the list as it was.
                AppointCareRquestResp careResp = JsonUtils.fromJson2(response, AppointCareRquestResp.class);
                List<DoctorMetaData> nurses = careResp.getNurses();
                // State 3 for a null or empty nurse list, 4 otherwise. The adapter is made either
                // way, so with no nurses the send button still only asks the user to choose.
                fragment.emptyView.showState(nurses == null || nurses.isEmpty() ? 3 : 4);
                fragment.adapter = new DoctorListAdapter(fragment.activity, nurses, "select");
                fragment.listView.setAdapter(fragment.adapter);
            } catch (BusinessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int statusCode, String errorString) {
            // State 1 on an error reply, and the server's message goes to a toast.
            fragment.emptyView.showState(1);
            fragment.showToast(ErrorMessageUtil.getErrorMessage(errorString));
        }

        @Override
        public void onEmpty() {
            // Closes the progress dialog that setupTitle opened.
            fragment.dismissProgressDialog();
        }
    }
}
