/*
 * Lists the user's health files, lets the user open, delete or add one, and passes a selection
 * back to its own caller. setupTitle attaches HealthFilesAdapter and requests the list through
 * DoctorApi.getInfoRecords, whose response goes to HealthFilesListCallback; the same request is
 * repeated when a child activity returns. Deletion runs through showDeleteDialog,
 * DeleteHealthClickListener and listRequest. A nonzero flag passed to start hides the add button.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

import java.util.ArrayList;

public class HealthFilesListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    private ListView listView;         // health file list
    private Button addButton;
    ArrayList<HealthFilesInfo.HealthList> cases;
    HealthFilesAdapter caseAdapter;
    int pendingIndex;
    int flag;
    // empty view
    EmptyView emptyView;
    /**
     * Compared with 7 before another file may be added.
     */
    int caseCount;
    private int loadState = 0;

    /**
     * Start the page
     * @param flag page flag
     */
    public static void start(Activity activity, int flag) {
        // Request code 0, so the caller's onActivityResult sees 0 for this page.
        Intent intent = new Intent(activity, HealthFilesListActivity.class);
        intent.putExtra("flag", flag);
        activity.startActivityForResult(intent, 0);
    }

    // loads the health file list
    private ApiResponseHandler listCallback = new ApiResponseHandler(new BaseResp(), new HealthFilesListCallback(this));

    /**
     * Handles delete responses through DeleteHealthCallback; list loading uses listCallback
     * instead.
     */
    com.loopj.android.http.h listRequest = new ApiResponseHandler(new BaseResp(), new DeleteHealthCallback(this));


    public void showDeleteDialog(final int position) {
        // 自定义对话框布局
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.dialog_self_title_two, null);
        // 设置dialog
        final Dialog dialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because AlertDialog installs its own content when
        // first shown and would replace a layout set earlier.
        dialog.show();
        dialog.getWindow().setContentView(layout);
        // 制定dialog内容
        TextView dialogNoTitleText = (TextView) layout
                .findViewById(R.id.tv_dialog_no_title);
        dialogNoTitleText.setText("确定要删除此健康云档？");
        Button cancelButton = (Button) layout
                .findViewById(R.id.bt_dialog_no_title_left);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new DismissDialogListener(this, dialog));
        Button confirmButton = (Button) layout
                .findViewById(R.id.bt_dialog_no_title_right);
        confirmButton.setText("确定");
        // position identifies the list entry to delete.
        confirmButton.setOnClickListener(new DeleteHealthClickListener(this, position, dialog));
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        listView.setOnItemClickListener(new HealthFilesListItemListener(this));
    }

    @Override
    public void setupTitle() {
        titleView.setText("健康云档");

        // 填充数据
        caseAdapter = new HealthFilesAdapter(this);
        listView.setAdapter(caseAdapter);

        // send the request
        try {
            // A BusinessException here means no request was sent, so a load-failure toast is
            // shown.
            DoctorApi.getInfoRecords(listCallback);
        } catch (BusinessException e) {
            e.printStackTrace();
            this.showToast("健康云档加载失败");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_files_list;
    }

    @Override
    public void initViews() {
        flag = getIntent().getIntExtra("flag", 0);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        listView = (ListView) findViewById(R.id.lv_health_files);
        addButton = (Button) findViewById(R.id.btn_add_files);
        emptyView = (EmptyView) findViewById(R.id.empty_view);
        // Any nonzero flag hides the add button; 0 is the default when the extra is missing.
        if (flag != 0) {
            addButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果是创建健康云档页面需要获取数据，则进行数据的传递
        if (requestCode == 0 && resultCode == 5) {
            // A result code 5 from a child started with request code 0 is passed upward with its
            // data and this page closes, so the selection reaches this page's caller unchanged.
            setResult(5, data);
            this.finish();
            return;
        }
        // 如果是创建健康云档的
        else if (requestCode == 0 && requestCode == 0) {
            try {
                DoctorApi.getInfoRecords(listCallback);
            } catch (BusinessException e) {
                e.printStackTrace();
            }
            return;
        }
        // update the list on return
        try {
            // Every other result reloads the list, including results from
            // HealthFilesActivity.start, which uses request code 100.
            DoctorApi.getInfoRecords(listCallback);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_add_files:
                // At most seven files: once caseCount reaches 7, the add button only shows a
                // toast.
                if (caseCount >= 7) {
                    this.showToast("您最多能添加7份健康云档~");
                    return;
                }
                // No mode values are passed, so the CaseHistoryFragment in the opened page stays
                // in add mode; the result comes back with request code 100.
                HealthFilesActivity.start(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
