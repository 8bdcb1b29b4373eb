/*
 * Shows the state of a plus-appointment order and the actions that state allows. onViewReady reads
 * the order detail saved in AppContext under "plus_order_detail_info" and takes the status from
 * the arguments. It then calls bindStatusView, which picks the notice, time, address, refund panel
 * and button states for that status, and setupTitle afterwards shows the first doctor entry in the
 * top view. onCreateView runs onViewReady, initData and setupTitle in that order, so orderDetail
 * and the views exist before either later step uses them. Only the refund button has a click
 * action, which asks an ActivityAppointmentPlus host to switch to state 14.
 */
package com.melrelor.doctor.ui.appointcare;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.json.PlusOrderDetailInfoResp;
import com.melrelor.doctor.ui.appointmentplus.ActivityAppointmentPlus;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.widget.DoctorInfoTopView;
import com.melrelor.patient.R;

public class PlusAppointConfirmFragment extends BaseFragment implements View.OnClickListener {
    private Activity activity;

    /**
     * Bundle key for the status code. Statuses 1 to 8 select the branches of bindStatusView, and a
     * missing value reads as 0, which hits the default branch and leaves the layout as inflated.
     */
    private final static String STATUS_KEY2 = "flag_status";
    public static final int STATUS_CONFIRMED = 1;
    public static final int STATUS_REJECTED = 2;
    public static final int STATUS_CONFIRMED_SUBMIT = 3;
    public static final int STATUS_CONFIRMED_LOCKED = 4;
    public static final int STATUS_UNCONFIRMED = 5;
    public static final int STATUS_CLOSED = 6;
    public static final int STATUS_CANCELLED = 7;
    public static final int STATUS_EXPIRED = 8;

    private int statusFlag;
    private PlusOrderDetailInfoResp orderDetail;

    private DoctorInfoTopView docInfoView;
    private TextView confirmTipText;
    private TextView timeText;
    private TextView addrText;
    private View applyFundLayout;
    private Button quitFundButton;
    private Button anotherDayButton;
    private TextView bottomTipText;
    private TextView payMoneyText;
    private TextView feedbackText;
    private Button submitButton;


    public static PlusAppointConfirmFragment newInstance(int statusFlag) {
        PlusAppointConfirmFragment fragment = new PlusAppointConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_KEY2, statusFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Rewrites views according to statusFlag; any view a branch does not touch keeps its layout
     * default.
     */
    private void bindStatusView() {
        String docFlag = orderDetail.getFlag();

        // The order's flag string is an index into appoint_time, so "1" picks the second proposed
        // time. It is parsed for every status, so a non-numeric flag throws before any branch
        // runs.
        int visitIndex = Integer.parseInt(docFlag);
        String visitTime = orderDetail.getTreat_time();
        String jiuzhenAddr = orderDetail.getTreat_addr();
        switch (statusFlag) {
            case STATUS_CONFIRMED:
                confirmTipText.setText("医生已经确认您的预约申请");
                timeText.setText("就诊时间：" + visitTime);
                addrText.setText("就诊地点：" + jiuzhenAddr);
                String treatTime = orderDetail.getTreat_time();
                long currentTime1 = com.melrelor.doctor.util.DateUtils.parseDateTimeToMillis(orderDetail.getTimestap());
                long treatTimeMillis1 = com.melrelor.doctor.util.DateUtils.parseDateTimeToMillis(treatTime);
                quitFundButton.setEnabled(false);
                // A refund needs more than 12 hours between the server timestamp and the treatment
                // time, and 60*60*12*1000 is 43,200,000 ms. With a timestamp of 08:00 and
                // treatment at 21:00 the gap is 13 hours, so the panel shows and the button is
                // enabled; with treatment at 19:00 the gap is 11 hours and the button stays
                // disabled.
                if (treatTimeMillis1 - currentTime1 > 60*60*12*1000) {
                    applyFundLayout.setVisibility(View.VISIBLE);
                    quitFundButton.setEnabled(true);
                } else {
                    quitFundButton.setEnabled(false);
                }
                break;
            case STATUS_REJECTED:
                confirmTipText.setText("通知：您的预约加号订单，由于如下原因，未能预约成功：");
                quitFundButton.setEnabled(true);
                addrText.setVisibility(View.GONE);
                // Rejected and unconfirmed orders show the proposed time chosen by visitIndex
                // rather than a treatment time, and they hide the address.
                timeText.setText("预约时间：" + orderDetail.getAppoint_time().get(visitIndex));
                feedbackText.setVisibility(View.VISIBLE);
                String reason = orderDetail.getReason();
                // A null reason becomes empty so the equals check cannot throw, and the reason
                // "临时有事" is shown as empty feedback.
                if (reason == null) reason = "";
                String feedbackContent = "医生反馈： " + (reason.equals("临时有事") ? "" : reason);

                feedbackText.setText(ErrorMessageUtil.highlightText(feedbackContent, 5, getResources().getColor(R.color.color_deep_blue)));
                break;
            case STATUS_CONFIRMED_SUBMIT:
                confirmTipText.setText("医生已经确认您的预约申请");
                timeText.setText("就诊时间：" + visitTime);
                addrText.setText("就诊地点：" + jiuzhenAddr);
                break;
            case STATUS_CONFIRMED_LOCKED:
                confirmTipText.setText("医生已经确认您的预约申请");
                timeText.setText("就诊时间：" + visitTime);
                addrText.setText("就诊地点：" + jiuzhenAddr);
                // Locked confirmations show the same text as confirmed ones but disable the submit
                // button.
                submitButton.setEnabled(false);
                break;
            case STATUS_UNCONFIRMED:
                confirmTipText.setText("通知：您的预约加号订单，医生一直未确认。您可以另约时间或申请退款。");
                applyFundLayout.setVisibility(View.VISIBLE);
                addrText.setVisibility(View.GONE);
                timeText.setText("预约时间：" + orderDetail.getAppoint_time().get(visitIndex));
                break;
            case STATUS_CLOSED:
                confirmTipText.setText("您的预约申请，已经关闭");
                payMoneyText.setVisibility(View.VISIBLE);
                String payMsg = "支付金额：" + orderDetail.getItem_price() + "元";
                quitFundButton.setEnabled(false);
                payMoneyText.setText(ErrorMessageUtil.highlightText(payMsg, 5, getResources().getColor(R.color.color_deep_blue)));

                break;
            case STATUS_CANCELLED:
                confirmTipText.setText("您的预约加号，已成功取消，如有疑问，请拨打客服电话");
                // Time and address are hidden, although their text is still filled in below.
                timeText.setVisibility(View.GONE);
                addrText.setVisibility(View.GONE);
                timeText.setText("就诊时间：" + visitTime);
                addrText.setText("就诊地点：" + jiuzhenAddr);
                quitFundButton.setEnabled(true);

                break;

            case STATUS_EXPIRED:
                confirmTipText.setText("医生已经确认您的预约申请");
                // Expired orders use the first proposed time, not visitIndex, and compare it with
                // the server timestamp; a time of 10:00 against a timestamp of 11:00 enables the
                // refund.
                String date = orderDetail.getAppoint_time().get(0);
                timeText.setText("预约时间：" + date);
                long currentTime = com.melrelor.doctor.util.DateUtils.parseDateTimeToMillis(orderDetail.getTimestap());
                long treatTimeMillis = com.melrelor.doctor.util.DateUtils.parseDateTimeToMillis(date);
                quitFundButton.setEnabled(false);

                if (treatTimeMillis < currentTime) {  //已过就诊时间
                    applyFundLayout.setVisibility(View.VISIBLE);
                    quitFundButton.setEnabled(true);

                } else {
                    quitFundButton.setEnabled(false);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        // If this returns null, bindStatusView and setupTitle throw, because both dereference
        // orderDetail without a check.
        orderDetail = (PlusOrderDetailInfoResp) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "plus_order_detail_info");

        // Read after orderDetail is loaded and before bindStatusView, which needs both values.
        statusFlag = getArguments().getInt(STATUS_KEY2);

        confirmTipText = (TextView) view.findViewById(R.id.tv_doc_confirm_tip);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        addrText = (TextView) view.findViewById(R.id.tv_jiuzhen_addr);
        applyFundLayout = view.findViewById(R.id.ll_apply_fund);
        quitFundButton = (Button) view.findViewById(R.id.btn_apply_quit_fund);
        anotherDayButton = (Button) view.findViewById(R.id.btn_appoint_another_day);
        bottomTipText = (TextView) view.findViewById(R.id.tv_bottom_tip);
        payMoneyText = (TextView) view.findViewById(R.id.tv_pay_money);
        feedbackText = (TextView) view.findViewById(R.id.tv_doc_feed_back);
        docInfoView = (DoctorInfoTopView) view.findViewById(R.id.doc_info);
        submitButton = (Button) view.findViewById(R.id.btn_submit);

        bindStatusView();

    }

    @Override
    public void initData() {
        quitFundButton.setOnClickListener(this);
        anotherDayButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        // Only the first entry of b_userinfo is shown, so that list must hold at least one doctor.
        DocDetailInfo.DocInfo docInfo = orderDetail.getB_userinfo().get(0);
        docInfoView.bindData(docInfo);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nurse_cofirm;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply_quit_fund:
                if (activity instanceof ActivityAppointmentPlus) {
                    ((ActivityAppointmentPlus) activity).switchState(14);
                }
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
}
