/*
 * Shows the detail of an appointment plus order for one status passed as an argument. onViewReady
 * reads the order detail that OrderStatusCallback caches under "plus_order_detail_info" and binds
 * the views. It then calls bindStatusView, which sets the texts, visibility and refund button
 * state for that status. setupTitle then binds the first doctor from the detail. Clicking the
 * refund button asks the hosting ActivityAppointmentPlus to switch to STEP_14. That activity
 * creates this fragment with status 8 for STEP_6, statuses 1 to 7 for STEP_7 to STEP_13, and
 * status 7 for STEP_19.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.PlusOrderDetailInfoResp;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.widget.DoctorInfoTopView;
import com.melrelor.patient.R;

public class DoctorConfirmFragment extends BaseFragment implements View.OnClickListener {

    private static final String FLAG_STATUS_KEY = "flag_status";

    public static final int STATUS_1 = 1;//正常预约完成，医生已经确认，可以就诊了
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_5 = 5;//医生一直未确认
    public static final int STATUS_6 = 6;//关闭
    public static final int STATUS_7 = 7;//取消
    public static final int STATUS_8 = 8;//预约中

    private TextView confirmTipView;
    private View fundLayout;
    private Button quitFundButton;
    private Button anotherDayButton;
    private TextView bottomTipView;
    private PlusOrderDetailInfoResp orderDetail;

    private TextView payMoneyView;
    private TextView feedBackView;
    private TextView timeText;
    private TextView addressText;
    private Button submitButton;
    private DoctorInfoTopView doctorInfoView;
    /**
     * Read from the arguments in onViewReady; selects the branch in bindStatusView.
     */
    private int flagStatus;

    private View contentView;
    private Activity activity;


    public static DoctorConfirmFragment newInstance(int flagStatus) {
        DoctorConfirmFragment f = new DoctorConfirmFragment();
        Bundle b = new Bundle();
        b.putInt(FLAG_STATUS_KEY, flagStatus);
        f.setArguments(b);
        return f;
    }


    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        // Listeners are set on three buttons, but onClick acts only on the refund button.
        quitFundButton.setOnClickListener(this);
        anotherDayButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);


    }

    private com.loopj.android.http.h callback = new ApiResponseHandler<BaseResp>(new BaseResp(), new ConfirmCallback(this));

    /**
     * Expects orderDetail to be present. The flag is parsed for every status and used as an index
     * into appoint_time for STATUS_2 and STATUS_5, so a non-numeric flag throws before any branch
     * runs; a status without a case changes nothing.
     */
    private void bindStatusView() {
        int type = Integer.parseInt(orderDetail.getFlag());
        String workTime = orderDetail.getTreat_time();//就诊时间
        String workAddr = orderDetail.getTreat_addr();
        switch (flagStatus) {
            case STATUS_1:
                confirmTipView.setText("医生已经确认您的预约申请");
                timeText.setText("就诊时间：" + workTime);
                addressText.setText("就诊地点：" + workAddr);
                String workTime1 = orderDetail.getTreat_time();
                String current1 = orderDetail.getTimestap();
                // Both times come from the cached order detail, with getTimestap as the current
                // moment, so the device clock is not used.
                long currentMillis = DateUtils.parseDateTimeToMillis(current1);
                long workTimeMillis = DateUtils.parseDateTimeToMillis(workTime1);
                quitFundButton.setEnabled(false);
                // Refund is offered only if the visit is more than 12 hours (43,200,000 ms) away:
                // a visit at 10:00 tomorrow against a timestamp of 20:00 today leaves 14 hours, so
                // the refund layout is shown and the button enabled; a timestamp of 23:00 leaves
                // 11 hours and keeps it disabled.
                if (workTimeMillis - currentMillis > 12 * 3600 * 1000) {
                    fundLayout.setVisibility(View.VISIBLE);
                    quitFundButton.setEnabled(true);
                } else {
                    quitFundButton.setEnabled(false);
                }
                break;
            case STATUS_2:
                confirmTipView.setText("通知：您的预约加号订单，由于如下原因，未能预约成功：");
                quitFundButton.setEnabled(true);
                addressText.setVisibility(View.GONE);
                // type picks which of the requested times is shown.
                timeText.setText("预约时间：" + orderDetail.getAppoint_time().get(type));
                feedBackView.setVisibility(View.VISIBLE);
                String s = orderDetail.getReason();
                s = s == null ? "" : s;
                // This reason is replaced with an empty string, leaving only the label.
                if (s.equals("临时有事")) {
                    s = "";
                }
                s = "医生反馈： " + s;
                // ErrorMessageUtil.highlightFrom gets offset 5, the length of the five-character
                // label 医生反馈： that precedes the space and the reason.
                feedBackView.setText(ErrorMessageUtil.highlightFrom(s, 5, getResources().getColor(R.color.color_deep_blue)));
                break;
            case STATUS_3:
                confirmTipView.setText("医生已经确认您的预约申请");
                timeText.setText("就诊时间：" + workTime);
                addressText.setText("就诊地点：" + workAddr);
                break;
            case STATUS_4:
                confirmTipView.setText("医生已经确认您的预约申请");
                timeText.setText("就诊时间：" + workTime);
                addressText.setText("就诊地点：" + workAddr);
                submitButton.setEnabled(false);
                break;
            case STATUS_5: //一直未确认
                confirmTipView.setText("通知：您的预约加号订单，医生一直未确认。您可以另约时间或申请退款。");
                fundLayout.setVisibility(View.VISIBLE);
                addressText.setVisibility(View.GONE);
                timeText.setText("预约时间：" + orderDetail.getAppoint_time().get(type));
                break;
            case STATUS_6:
                confirmTipView.setText("您的预约申请，已经关闭");
                payMoneyView.setVisibility(View.VISIBLE);
                // Same offset 5 as the feedback text: 支付金额： is five characters, so index 5 is the
                // first character of the price.
                String s1 = "支付金额：" + orderDetail.getItem_price() + "元";
                quitFundButton.setEnabled(false);
                payMoneyView.setText(ErrorMessageUtil.highlightFrom(s1, 5, getResources().getColor(R.color.color_deep_blue)));
                break;
            case STATUS_7:
                confirmTipView.setText("您的预约加号，已成功取消，如有疑问，请拨打客服电话");
                // The texts are still set, but for a cancelled order both views and the content
                // container are hidden.
                timeText.setVisibility(View.GONE);
                addressText.setVisibility(View.GONE);
                timeText.setText("就诊时间：" + workTime);
                addressText.setText("就诊地点：" + workAddr);
                quitFundButton.setEnabled(false);
                contentView.setVisibility(View.GONE);
                break;
            case STATUS_8:
                confirmTipView.setText("预约提交成功，请等待医生确认消息");
                // Uses the first requested time, not the flag index used by STATUS_2 and STATUS_5.
                String timeString = orderDetail.getAppoint_time().get(0);
                timeText.setText("预约时间：" + timeString);
                addressText.setVisibility(View.GONE);

                String current = orderDetail.getTimestap();
                long currentMillis1 = DateUtils.parseDateTimeToMillis(current);
                long workTimeMillis1 = DateUtils.parseDateTimeToMillis(timeString);
                // Disabled first, then enabled only when the requested time is before the
                // timestamp, e.g. 09:00 against a 09:30 timestamp on the same day.
                quitFundButton.setEnabled(false);
                // 预约时间已过，可以申请退款
                if (workTimeMillis1 < currentMillis1) {
                    fundLayout.setVisibility(View.VISIBLE);
                    quitFundButton.setEnabled(true);
                } else {
                    quitFundButton.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        // Must be read before bindStatusView runs at the end of this method; OrderStatusCallback
        // caches it before switching to a step that builds this fragment.
        orderDetail = (PlusOrderDetailInfoResp) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "plus_order_detail_info");
        flagStatus = getArguments().getInt(FLAG_STATUS_KEY);
        confirmTipView = (TextView) view.findViewById(R.id.tv_doc_confirm_tip);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        addressText = (TextView) view.findViewById(R.id.tv_jiuzhen_addr);
        fundLayout = view.findViewById(R.id.ll_apply_fund);
        quitFundButton = (Button) view.findViewById(R.id.btn_apply_quit_fund);
        anotherDayButton = (Button) view.findViewById(R.id.btn_appoint_another_day);
        bottomTipView = (TextView) view.findViewById(R.id.tv_bottom_tip);
        payMoneyView = (TextView) view.findViewById(R.id.tv_pay_money);
        feedBackView = (TextView) view.findViewById(R.id.tv_doc_feed_back);

        doctorInfoView = (DoctorInfoTopView) view.findViewById(R.id.doc_info);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        contentView = view.findViewById(R.id.ll_content_container);
        // Runs last, after every view it touches is bound.
        bindStatusView();
    }

    @Override
    public void setupTitle() {
        // Takes the first entry of b_userinfo, so the list must not be empty.
        DocDetailInfo.DocInfo doc = (DocDetailInfo.DocInfo) orderDetail.getB_userinfo().get(0);
        doctorInfoView.bindData(doc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plus_docotr_cofirm;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply_quit_fund:
                // Only an ActivityAppointmentPlus host can switch steps; under any other activity
                // the click does nothing.
                if (activity instanceof ActivityAppointmentPlus) {
                    ((ActivityAppointmentPlus) activity).switchState(ActivityAppointmentPlus.STEP_14);
                }
                break;
        }
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewReady must run first: initData sets listeners on buttons it binds, and setupTitle
        // uses the orderDetail it reads.
        View root = inflater.inflate(getLayoutId(), container, false);
        onViewReady(root);
        initData();
        setupTitle();
        return root;
    }
}
