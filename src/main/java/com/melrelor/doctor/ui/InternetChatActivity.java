/*
 * Binds a chat screen's message list, input field, send and photo buttons and back arrow, and
 * registers this activity as the click listener for the three buttons. Only the back arrow has an
 * action: it finishes the activity. Clicks on send and photo reach onClick but match no case.
 */
package com.melrelor.doctor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.patient.R;

public class InternetChatActivity extends BaseActivity implements View.OnClickListener {
    private ListView chatList;
    private EditText inputEdit;
    private Button sendButton;
    private Button photoButton;

    private TextView titleText;
    private ImageView backButton;

    /**
     * initData dereferences the button fields, so this lookup has to run before it.
     */
    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
        chatList = (ListView) findViewById(R.id.lv_chat);
        inputEdit = (EditText) findViewById(R.id.et_user_content);
        sendButton = (Button) findViewById(R.id.btn_send);
        photoButton = (Button) findViewById(R.id.btn_add_disease_photo);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(this);

        sendButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_internet_chat;
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is handled; any other id falls through the switch without effect.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
