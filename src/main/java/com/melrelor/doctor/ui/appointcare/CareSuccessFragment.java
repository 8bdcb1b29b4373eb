/*
 * Shows the outcome of a nursing appointment, either cancelled by the nurse or confirmed, using
 * order details read from a local file. onCreateView calls onViewReady, initData and setupTitle in
 * that order. The first loads the order, binds the views and fills the status text; the second
 * wires the submit button; the third adds a nurse card and requests the nurse profile that
 * CareDetailCallback renders. The submit button then opens the refund flow or a customer-service
 * dialog, and past confirmed appointments get an evaluation action in the host's title bar.
 */
package com.melrelor.doctor.ui.appointcare;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.detail.DocTitleSection;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.patient.R;

public class CareSuccessFragment extends BaseFragment implements View.OnClickListener {

    private static final String KEY_FLAG_STATUS = "flag_status";

    /** 1: 护士取消了订单; 2: 预约成功 */
    public static final int STATUS_CANCELLED = 1;
    public static final int STATUS_CONFIRMED = 2;

    /**
     * Read in onViewReady; a missing argument gives 0, which matches neither status, so
     * showStatusView and the submit button do nothing.
     */
    private int flagStatus;

    /**
     * Built in setupTitle before the profile request goes out, so CareDetailCallback can bind into
     * it.
     */
    DocTitleSection docCard;

    TextView addressText;
    private TextView timeText;
    private TextView tipText;
    private FrameLayout docDetailContainer;
    private Button submitButton;

    private TextView refundReasonText;

    /** 订单详情*/
    EquipOrderDetailResp orderDetail;
    /** 订单确认提示文字*/
    private TextView equipConfirmTip;

    /**
     * Cached host; each cast to AppointCareActivity in this class is guarded by an instanceof
     * check.
     */
    Activity activity;

    /** 获取护士详情回调*/
    private com.loopj.android.http.h docInfoCallback = new ApiResponseHandler<>(new BaseResp(), new CareDetailCallback(this));

    /** 创建此Fragment */
    public static CareSuccessFragment newInstance(int flagStatus) {
        CareSuccessFragment fragment = new CareSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FLAG_STATUS, flagStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showStatusView() {
        switch (flagStatus) {
            case STATUS_CANCELLED:
                equipConfirmTip.setText("通知：您的预约护理服务，护士取消了订单，给您造成的不便，深表抱歉。");
                tipText.setVisibility(View.GONE);
                submitButton.setText("申请退款");
                timeText.setText("就诊日期：" + orderDetail.getNursing_request().getAppointment());

                String cancelReason = orderDetail.getNursing_request().getResponse().getReason();
                // A null reason falls back to a fixed text, showing "护士反馈：临时有事".
                String nurseFeekback = cancelReason == null ? "临时有事" : cancelReason;
                refundReasonText.setText("护士反馈：" + nurseFeekback);
                break;
            case STATUS_CONFIRMED:
                refundReasonText.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);

                String time = orderDetail.getNursing_request().getAppointment();
                timeText.setText("时间：" + time);

                addressText.setText("地点：" + orderDetail.getNursing_request().getAddress());

                // Stays 0 if any link of the order chain throws, and 0 is not 8, so such orders
                // still get the evaluation action.
                int status = 0;
                try {
                    status = orderDetail.getNursing_request().getOrder().getStatus();
                } catch (Exception e) {

                }
                // Example: an appointment one hour ago with status 0 makes the host show "评价"
                // wired to an EvaluationClickListener; a future appointment leaves the title bar
                // as it is.
                long dateLong = DateUtils.parseDateTimeToMillis(time);

                //预约时间已过且订单状态不为8时显示评价入口
                if(System.currentTimeMillis() > dateLong && status != 8 && activity instanceof AppointCareActivity) {
                    ((AppointCareActivity)activity).setRightText("评价");
                    ((AppointCareActivity)activity).setRightClickListener(new EvaluationClickListener(this));
                }
                break;
        }
    }

    @Override
    public void onViewReady(final View root) {
        activity = getActivity();
        orderDetail = ((EquipOrderDetailResp)AppContext
                .getInstance()
                .readObjectFile(AppContext.getInstance(), "care_check_order_details"));
        flagStatus = getArguments().getInt(KEY_FLAG_STATUS, 0);

        timeText = (TextView)root.findViewById(R.id.tv_time);
        addressText = (TextView)root.findViewById(R.id.tv_jiuzhen_addr);
        tipText = (TextView)root.findViewById(R.id.tv_bottom_tip);
        docDetailContainer = (FrameLayout)root.findViewById(R.id.doc_detail_title);
        submitButton = (Button)root.findViewById(R.id.btn_submit);
        equipConfirmTip = (TextView)root.findViewById(R.id.tv_equip_confirm_tip);
        refundReasonText = (TextView)root.findViewById(R.id.tv_tuidan_reason);
        //根据状态展示数据
        showStatusView();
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
        // Needs activity and orderDetail from onViewReady; the card exists before the request, so
        // the reply always finds docCard set.
        docCard = new DocTitleSection(activity, orderDetail.getNursing_request().getResponse().getBid(), Boolean.FALSE);
        docDetailContainer.addView(docCard.getView());
        //请求护士详情
        try {
            // Both catch branches only print the trace, so a failed call leaves the card as it was
            // constructed.
            DoctorApi.getProfileB(true, orderDetail.getNursing_request().getResponse().getBid(), docInfoCallback);
        } catch (BusinessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_care_suc;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // A cancelled order goes to the host's STATE_ORDER_DELIVERY screen to apply for a
                // refund; a confirmed one asks before contacting customer service.
                switch (flagStatus) {
                    case STATUS_CANCELLED:
                        //去申请退款
                        if(activity instanceof AppointCareActivity) {
                            ((AppointCareActivity)activity).showStateFragment(AppointCareActivity.STATE_ORDER_DELIVERY);
                        }

                        break;
                    case STATUS_CONFIRMED:
                        //联系客服
                        showConfirmDialog("确定联系客服吗？");

                        break;
                }
                break;

        }
    }

    /**
     * 联系客服确认对话框
     */
    public void showConfirmDialog(String msg){
        // Each call creates a new dialog, and each listener is handed this instance, so it
        // dismisses the dialog it belongs to.
        CustomDialogHelper dialog = new CustomDialogHelper();
        dialog.showDialog(activity);
        dialog.getMessageText().setText(msg);
        dialog.getCancelButton().setText("取消");

        //点击 取消  回调函数
        dialog.getCancelButton().setOnClickListener(new CancelClickListener(this, dialog));
        dialog.getConfirmButton().setText("确定");
        //点击 确定 回调函数
        dialog.getConfirmButton().setOnClickListener(new ConfirmClickListener(this, dialog));

    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(getLayoutId(), container, false);

        // initData needs submitButton and setupTitle needs activity, orderDetail and
        // docDetailContainer, all set in onViewReady, so this order must stay.
        this.onViewReady(root);

        this.initData();

        this.setupTitle();

        return root;
    }
}
