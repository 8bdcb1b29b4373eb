/*
 * Lets a patient rate an order's doctor and write feedback, with the doctor's header and fans
 * section shown above the form. start puts the order and an item type into the intent.
 * onRestoreState reads them, takes the doctor id from the order's bid or, when that is blank, from
 * its take_uid, binds the views and fills the header from the order, from
 * Constants.currentDoctorDetail or from server requests. initData wires the clicks and a text
 * watcher. The rating buttons set ratingLevel, the phrase boxes append their label to the
 * feedback, and submit opens a confirmation dialog whose buttons are handled by listener classes
 * given this activity.
 */
package com.melrelor.doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.api.ApiClient;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.detail.DocTitleSection;
import com.melrelor.doctor.detail.FansPage;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.EvaluateSubmit;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfoResp.OrderInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.patient.R;

public class EvaluationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The order passed in by start. onRestoreState dereferences it, so the orderInfo extra must be
     * present.
     */
    OrderInfo orderInfo;
    EditText feedbackEdit;
    TextView wordsLeftText;
    private RadioGroup ratingGroup;
    private RadioButton bestRadio;
    private RadioButton betterRadio;
    private RadioButton goodRadio;
    private CheckBox bestBox;
    private CheckBox betterBox;
    private CheckBox goodBox;
    Button submitButton;
    private TextView phoneText;
    private TextView evaluateText;
    private TextView timeText;

    EvaluateSubmit submitData = new EvaluateSubmit();
    /**
     * The rating chosen with the radio buttons: 1 for rb_best, 2 for rb_better and 3 for rb_good.
     * It starts at 1, the same value a click on rb_best sets.
     */
    int ratingLevel = 1;
    String pendingText;

    private CheckBox quickReplyBox;
    private CheckBox professionalBox;
    private CheckBox helpfulBox;
    private CheckBox kindBox;
    private CheckBox multiDocBox;

    private int itemType;

    private String doctorId;

    View containerView;

    private FrameLayout titleContainer;
    private FrameLayout fansContainer;
    View evaluationContainer;
    FansPage fansView;
    DocTitleSection docInfoView;
    /**
     * This private field is never assigned in this class, so DocTitleSection always receives
     * false.
     */
    private boolean isAttention;

    /**
     * reviewHandler receives the profile request. commentHandler receives both the vitamin profile
     * request and the direct ApiClient call at the end of onRestoreState.
     */
    private com.loopj.android.http.h reviewHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new DocDetailCallback(this));

    private com.loopj.android.http.h commentHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new DocFansCallback(this));

    com.loopj.android.http.h submitHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new EvaluationCallback(this));


    /**
     * Both extras use the keys that onRestoreState reads. The order is stored as a Serializable
     * extra, and onRestoreState reads it back with getSerializableExtra.
     */
    public static void start(Context context, OrderInfo orderInfo, int item_type) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        intent.putExtra("item_type", item_type);
        context.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Copies the formatted phone number from preferences, the current feedback text and the
     * current date and time into three text views. These views and feedbackEdit are bound in
     * onRestoreState, so this must run after it.
     */
    final void initExtras() {
        phoneText.setText(ErrorMessageUtil.formatPhone(AppContext.getInstance().getPrefs().getPhone()));
        evaluateText.setText(feedbackEdit.getText().toString());
        timeText.setText(DateUtils.getCurrentDateTime());
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        setSearchMode(false);
        Intent intent = getIntent();
        // Without the extra, orderInfo stays null, and the dereference of orderInfo further down
        // fails.
        if (intent != null && intent.getSerializableExtra("orderInfo") != null) {
            orderInfo = (OrderInfo) intent.getSerializableExtra("orderInfo");
        }

        if (intent != null) {

            // The item type defaults to 1 when the extra is missing.
            itemType = intent.getIntExtra("item_type", 1);
        }

        // The id falls back to take_uid when bid is null or only whitespace. For example, a bid of
        // two spaces trims to length 0, so take_uid is used.
        doctorId = orderInfo.getBid();
        if (doctorId == null || doctorId.trim().length() <= 0) {
            doctorId = orderInfo.getTake_uid();
        }

        wordsLeftText = (TextView) findViewById(R.id.feedback_words_left);

        bestRadio = (RadioButton) findViewById(R.id.rb_best);
        betterRadio = (RadioButton) findViewById(R.id.rb_better);
        goodRadio = (RadioButton) findViewById(R.id.rb_good);

        bestBox = (CheckBox) findViewById(R.id.ck_best);
        betterBox = (CheckBox) findViewById(R.id.ck_better);
        goodBox = (CheckBox) findViewById(R.id.ck_good);

        phoneText = (TextView) findViewById(R.id.tv_phone);
        evaluateText = (TextView) findViewById(R.id.tv_evaluate);
        timeText = (TextView) findViewById(R.id.tv_time);

        titleContainer = (FrameLayout) findViewById(R.id.doc_detail_title);
        fansContainer = (FrameLayout) findViewById(R.id.doc_detail_fans);
        evaluationContainer = findViewById(R.id.doc_detail_evaluation);

        feedbackEdit = (EditText) findViewById(R.id.et_doc_des);
        ratingGroup = (RadioGroup) findViewById(R.id.rg_evaluate);
        containerView = findViewById(R.id.ll_evaluate_container);

        quickReplyBox = (CheckBox) findViewById(R.id.ck_huifu_jishi);
        professionalBox = (CheckBox) findViewById(R.id.ck_hen_zhuanye);
        helpfulBox = (CheckBox) findViewById(R.id.ck_hen_bangzhu);
        kindBox = (CheckBox) findViewById(R.id.ck_you_naixing);
        multiDocBox = (CheckBox) findViewById(R.id.ck_duoxie_doc);

        // The header is built with the doctor id and attached to its frame before any of the
        // branches below give it data.
        docInfoView = new DocTitleSection(this, doctorId, isAttention);
        titleContainer.addView(docInfoView.getRootView());
        // For a created order, the header is taken from user_info, else from the first b_userinfo
        // entry, else fetched from the server. An empty b_userinfo list falls through to the fetch.
        // Any other exception in this block is swallowed and the header keeps no data.
        if (orderInfo.getCreated_at() != null) {
            DocDetailInfo doctorInfoBO = new DocDetailInfo();
            try {
                if (orderInfo.getUser_info() != null) {
                    doctorInfoBO.setProfile(orderInfo.getUser_info());
                    docInfoView.setData(doctorInfoBO, true);
                } else if (orderInfo.getB_userinfo() != null && !orderInfo.getB_userinfo().isEmpty()) {
                    doctorInfoBO.setProfile(orderInfo.getB_userinfo().get(0));
                    docInfoView.setData(doctorInfoBO, true);
                } else {
                    // A BusinessException from the profile request is printed and skips the
                    // vitamin request. Any other exception reaches the outer catch, which ignores
                    // it.
                    try {
                        DoctorApi.getProfileB(true, doctorId, reviewHandler);
                        DoctorApi.getVitaminProfile(true, doctorId, commentHandler);
                    } catch (BusinessException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }
        } else {
            // For an order without a creation time, the header comes from the shared
            // Constants.currentDoctorDetail; when that is null, the header gets no data.
            if (Constants.currentDoctorDetail != null) {
                docInfoView.setData(Constants.currentDoctorDetail, true);
            }
        }
        // The fans section is always added, and its data is always requested by the direct call
        // below, whichever branch ran above. In the fetch branch, commentHandler therefore gets
        // two requests.
        fansView = new FansPage(this);
        fansContainer.addView(fansView.getRootView());
        ApiClient.getWithAuth("/profile/b/vitamin/" + doctorId, (RequestParams) null, commentHandler);

    }

    /**
     * Shows the confirmation dialog with the given message. The single button is wired to
     * ConfirmClickListener and the right button to SubmitEvaluationListener; both receive this
     * activity and the dialog.
     */
    public void showConfirmDialog(String message) {
        CustomDialogHelper dialog = new CustomDialogHelper();
        dialog.show(this);
        dialog.getMessageView().setText(message);
        dialog.getSingleButton().setText("取消");
        dialog.getSingleButton().setOnClickListener(new ConfirmClickListener(this, dialog));
        dialog.getRightButton().setText("确定");
        dialog.getRightButton().setOnClickListener(new SubmitEvaluationListener(this, dialog));
    }

    @Override
    public void initData() {
        // submitButton is bound here, but the radio buttons, boxes and edit text used below come
        // from onRestoreState, so that method must run first.
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        bestRadio.setOnClickListener(this);
        betterRadio.setOnClickListener(this);
        goodRadio.setOnClickListener(this);

        quickReplyBox.setOnClickListener(this);
        professionalBox.setOnClickListener(this);
        helpfulBox.setOnClickListener(this);
        kindBox.setOnClickListener(this);
        multiDocBox.setOnClickListener(this);
        // The watcher gets this activity, so it can reach the activity's views on every edit of
        // the feedback text.
        feedbackEdit.addTextChangedListener(new EvaluationTextWatcher(this));
    }

    @Override
    public void setupTitle() {
        setTitle("评价");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submitting needs feedback that is not blank and a working network. Text of only
                // spaces trims to length 0 and gets the empty-content toast. With no network, the
                // break leaves the switch before the dialog is shown.
                if (feedbackEdit.getText() != null && feedbackEdit.getText().toString().trim().length() > 0) {
                    if (!isNetworkAvailable()) {
                        showToast(getResources().getString(R.string.no_net));
                        break;
                    }

                    showConfirmDialog("评价后订单将关闭，确定对医生进行评价？");
                } else {
                    showToast("评价内容不能为空");
                }
                break;
            case R.id.rb_best:
                // Each rating choice shows only its own marker box. INVISIBLE hides the other two
                // while keeping their space, so the layout does not shift.
                ratingLevel = 1;
                bestBox.setVisibility(View.VISIBLE);
                betterBox.setVisibility(View.INVISIBLE);
                goodBox.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_better:
                ratingLevel = 2;
                bestBox.setVisibility(View.INVISIBLE);
                betterBox.setVisibility(View.VISIBLE);
                goodBox.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_good:
                ratingLevel = 3;
                bestBox.setVisibility(View.INVISIBLE);
                betterBox.setVisibility(View.INVISIBLE);
                goodBox.setVisibility(View.VISIBLE);
                break;

            case R.id.ck_huifu_jishi:
                // Each phrase box appends its label to the end of the feedback with no separator.
                // Its checked state is not read, so every click, including one that unchecks it,
                // appends the label again.
                feedbackEdit.setText(feedbackEdit.getText().toString() + quickReplyBox.getText().toString());
                break;

            case R.id.ck_hen_zhuanye:
                feedbackEdit.setText(feedbackEdit.getText().toString() + professionalBox.getText().toString());
                break;

            case R.id.ck_hen_bangzhu:
                feedbackEdit.setText(feedbackEdit.getText().toString() + helpfulBox.getText().toString());
                break;

            case R.id.ck_you_naixing:
                feedbackEdit.setText(feedbackEdit.getText().toString() + kindBox.getText().toString());
                break;

            case R.id.ck_duoxie_doc:
                feedbackEdit.setText(feedbackEdit.getText().toString() + multiDocBox.getText().toString());
                break;
        }
    }
}
