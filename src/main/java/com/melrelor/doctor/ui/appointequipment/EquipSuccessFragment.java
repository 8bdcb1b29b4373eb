/*
 * Shows an equipment order detail read from the cached JSON string under
 * "equip_ment_check_order_detail_STR", laid out by the status passed to newInstance. STATUS_REFUND
 * shows the doctor's cancellation and a refund button, and STATUS_CONTACT shows the appointment,
 * address and doctor. onCreateView runs onViewReady (parse, read status, find views), then
 * initData (button listener), then setupTitle (parse again, bind the top view, call
 * showStatusView). showStatusView and onClick both rely on status and orderDetail being set before
 * they run.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.entity.json.EquipResponseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.widget.EquipInfoTopView;
import com.melrelor.patient.R;

/**
 * 
 * 功能描述：仪器详情显示界面，根据传来的状态参数不同，显示不同的内容
 */
public class EquipSuccessFragment extends BaseFragment implements View.OnClickListener {
    public static final int STATUS_REFUND = 1;
    public static final int STATUS_CONTACT = 2;
    private static final String KEY_FLAG_STATUS = "flag_status";
    private Activity activity;
    private TextView timeView;
    private TextView addressView;
    private int reserved;
    private Button submitButton;
    private int status;
    private TextView doctorView;
    private EquipOrderDetailResp orderDetail;
    private EquipInfoTopView topInfoView;
    private TextView tipView;
    private TextView bottomTipView;

    public EquipSuccessFragment() {
    }

    /**
     * status is stored under KEY_FLAG_STATUS, and the varargs array is stored under "flag".
     */
    public static EquipSuccessFragment newInstance(int status, int... flag) {
        EquipSuccessFragment fragment = new EquipSuccessFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_FLAG_STATUS, status);
        args.putIntArray("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads orderDetail and the views found in onViewReady, and is only called from setupTitle. A
     * null anywhere in the getter chains throws, and setupTitle catches it. A status other than 1
     * or 2 leaves the views as laid out.
     */
    private void showStatusView() {
        switch (status) {
        case STATUS_REFUND:
            tipView.setText("\u901A\u77E5\uFF1A\u60A8\u7684\u9884\u7EA6\u8BBE\u5907\uFF0C\u533B\u751F\u53D6\u6D88\u4E86\u8BA2\u5355\uFF0C\u7ED9\u60A8\u9020\u6210\u7684\u4E0D\u4FBF\uFF0C\u6DF1\u8868\u62B1\u6B49\u3002");
            // 8 is View.GONE, so the bottom tip is hidden for refunds.
            bottomTipView.setVisibility(8);
            submitButton.setText("\u7533\u8BF7\u9000\u6B3E");
            // The refund case reads the confirmed time and takes the doctor name through
            // getItem().getBprofile(). The contact case uses the appointment time and
            // getB_profile().
            timeView.setText((new StringBuilder()).append("\u5C31\u8BCA\u65E5\u671F\uFF1A").append(orderDetail.getExamine_request().getResponse().getConfirmed()).toString());
            addressView.setText((new StringBuilder()).append("\u533B\u751F\uFF1A").append(orderDetail.getExamine_request().getResponse().getItem().getBprofile().getName()).toString());
            String reason = orderDetail.getExamine_request().getResponse().getReason();
            // Falls back to a fixed default text when the response carries no reason.
            String content = "\u4E34\u65F6\u6709\u4E8B";
            if (reason != null)
                content = reason;
            doctorView.setText((new StringBuilder()).append("\u533B\u751F\u53CD\u9988\uFF1A").append(content).toString());
            return;
        case STATUS_CONTACT:
            // 0 is View.VISIBLE, so the bottom tip shows only in the contact case.
            bottomTipView.setVisibility(0);
            timeView.setText((new StringBuilder()).append("\u5C31\u8BCA\u65E5\u671F\uFF1A").append(orderDetail.getExamine_request().getAppointment()).toString());
            // Falls back to a fixed placeholder when the request has no address.
            String addr = "\u672A\u77E5";
            if (orderDetail.getExamine_request().getAddress() != null)
                addr = orderDetail.getExamine_request().getAddress();
            addressView.setText((new StringBuilder()).append("\u5730\u70B9\uFF1A").append(addr).toString());
            doctorView.setText((new StringBuilder()).append("\u533B\u751F\uFF1A").append(orderDetail.getExamine_request().getResponse().getB_profile().getName()).toString());
            return;
        default:
            return;
        }
    }

    @Override
    public void onViewReady(View v) {
        activity = getActivity();
        // The cached value is cast to String. If parsing fails, orderDetail keeps its old value,
        // and setupTitle parses the same key again later.
        String json = (String) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "equip_ment_check_order_detail_STR");
        try {
            orderDetail = JsonUtils.fromJson2(json, EquipOrderDetailResp.class);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        // Defaults to 0, which matches neither status, so no status-specific text is shown and the
        // submit button does nothing.
        status = getArguments().getInt("flag_status", 0);
        timeView = (TextView) v.findViewById(R.id.tv_time);
        addressView = (TextView) v.findViewById(R.id.tv_jiuzhen_addr);
        bottomTipView = (TextView) v.findViewById(R.id.tv_bottom_tip);
        doctorView = (TextView) v.findViewById(R.id.tv_doctor);
        topInfoView = (EquipInfoTopView) v.findViewById(R.id.hos_info);
        submitButton = (Button) v.findViewById(R.id.btn_submit);
        tipView = (TextView) v.findViewById(R.id.tv_equip_confirm_tip);
    }

    /**
     * Both button listeners get this same helper, so each closes the dialog it belongs to. The
     * left button only dismisses the dialog; the right button shows a toast and then dismisses.
     */
    public void showConfirmDialog(String content) {
        CustomDialogHelper dialog = new CustomDialogHelper();
        dialog.showTwoButtonPlainDialog(activity);
        dialog.getMessageView().setText(content);
        dialog.getSingleButton().setText("\u53D6\u6D88");
        dialog.getSingleButton().setOnClickListener(new CancelClickListener(this, dialog));
        dialog.getRightButton().setText("\u786E\u5B9A");
        dialog.getRightButton().setOnClickListener(new ServiceClickListener(this, dialog));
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
        // Reads and parses the same cached key again. Any exception while binding is printed and
        // told to the user, and the views keep their layout text.
        String json = (String) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "equip_ment_check_order_detail_STR");
        try {
            orderDetail = JsonUtils.fromJson2(json, EquipOrderDetailResp.class);
            EquipResponseResp.EquipResponseInfo info = orderDetail.getExamine_request().getResponse();
            topInfoView.bindData(info);
            showStatusView();
        } catch (BusinessException businessexception) {
            businessexception.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
            showToast("系统异常，请您稍后再试");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equip_suc;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_submit:
            switch (status) {
            case STATUS_REFUND:
                // The mode switch happens only when the host is ActivityAppointmentEquitment; with
                // any other host the click does nothing.
                if (activity instanceof ActivityAppointmentEquitment)
                    ((ActivityAppointmentEquitment) activity).switchToMode(11);
                return;
            case STATUS_CONTACT:
                showConfirmDialog("\u786E\u5B9A\u8054\u7CFB\u5BA2\u670D\u5417\uFF1F");
                return;
            default:
                return;
            }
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
}
