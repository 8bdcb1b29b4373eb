/*
 * Shows the push-message list page. onCreateView inflates the layout, then calls onViewReady,
 * initData and setupTitle in that order. That order looks up the list and empty views before the
 * item click listener is attached and before the first message request is sent. MsgPushCallback
 * receives the reply to the message request. Each of the four response handlers pairs a BaseResp
 * with its own callback, and each callback is built with this fragment.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.melrelor.doctor.adapter.NoticeMessageAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.callback.ViewCallback;
import com.melrelor.doctor.entity.SubmitGetMsgInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

public class MessageFragment extends BaseFragment implements ViewCallback {

    ListView listView;
    NoticeMessageAdapter adapter;
    private View rootView;
    EmptyView emptyView;
    Activity activity;

    @Override
    public void initData() {
        // The listener gets this fragment so item clicks can reach its fields. listView must
        // already be set by onViewReady, or this line throws a NullPointerException.
        listView.setOnItemClickListener(new MsgItemClickListener(this));
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void setupTitle() {
        // setupTitle loads the first page of messages: only a page size of 30 is set on the
        // condition here.
        SubmitGetMsgInfo cond = new SubmitGetMsgInfo();
        cond.setPage_size(30);
        try {
            DoctorApi.getPushMessages(cond, messageListRequest);
        } catch (BusinessException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static MessageFragment newInstance() {

        return new MessageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void onViewReady(View root) {
        activity = getActivity();
        listView = (ListView) root.findViewById(R.id.lv_msg);
        emptyView = (EmptyView) root.findViewById(R.id.empty_view);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is placed into the container by the
        // fragment machinery.
        rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        setupTitle();
        return rootView;
    }

    /**
     * Field initializers run before onCreateView, so this handler exists by the time setupTitle
     * passes it to the API.
     */
    private com.loopj.android.http.h messageListRequest = new ApiResponseHandler<>(new BaseResp(), new MsgPushCallback(this));

    com.loopj.android.http.h markReadRequest = new ApiResponseHandler<>(new BaseResp(), new ServerMsgConfirmCallback(this));

    private com.loopj.android.http.h deleteMsgRequest = new ApiResponseHandler<>(new BaseResp(), new OrderDetailCallback(this));

    private com.loopj.android.http.h replyRequest = new ApiResponseHandler<>(new BaseResp(), new EmptyCallback(this));

}
