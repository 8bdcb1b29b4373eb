/*
 * Shows a fixed closing message for a failed equipment order, chosen by the int flag that
 * newInstance stores in the arguments. onCreateView runs onViewReady, initData and setupTitle in
 * that order, so descView is found before setupTitle writes to it. Moving setupTitle before
 * onViewReady would make it write to a null view.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.patient.R;

/**
 * 
 * 功能描述：项目详情，显示超时等失败信息
 */
public class CareFailFragment extends BaseFragment {
    public static final int STATUS_NO_ACCEPT = 1;
    public static final int STATUS_NO_PAY = 2;
    public static final int STATUS_OVERTIME = 3;
    public static final int STATUS_NO_PAY_SHORT = 4;
    public static final int STATUS_TIMEOUT = 5;
    /**
     * This field is static, so every instance shares it and it holds the flag of whichever
     * instance ran setupTitle last. The static block below starts it at 1.
     */
    public static int currentFlag;
    private TextView descView;

    public CareFailFragment() {
    }

    public static Fragment newInstance(int flag) {
        CareFailFragment fragment = new CareFailFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady(View v) {
        descView = (TextView) v.findViewById(R.id.tv_des);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupTitle() {
        // Arguments are expected to come from newInstance. If the "flag" key is missing, the value
        // reads as 1, the same as STATUS_NO_ACCEPT.
        currentFlag = getArguments().getInt("flag", 1);
        // Cases 1 and 2 set the same text, and so do cases 3 and 4; case 5 has its own text. Any
        // other flag leaves the text from the layout unchanged.
        switch (currentFlag) {
        default:
            break;

        case 1:
            descView.setText("24\u5C0F\u65F6\u5185\u672A\u88AB\u63A5\u5355\uFF0C\u8BA2\u5355\u81EA\u52A8\u5173\u95ED\uFF0C\u5982\u6709\u9700\u8981\uFF0C\u8BF7\u518D\u6B21\u4E0B\u5355");
            break;

        case 2:
            descView.setText("24\u5C0F\u65F6\u5185\u672A\u88AB\u63A5\u5355\uFF0C\u8BA2\u5355\u81EA\u52A8\u5173\u95ED\uFF0C\u5982\u6709\u9700\u8981\uFF0C\u8BF7\u518D\u6B21\u4E0B\u5355");
            break;

        case 4:
            descView.setText("2\u5C0F\u65F6\u5185\u672A\u4ED8\u6B3E\uFF0C\u8BA2\u5355\u5DF2\u81EA\u52A8\u5173\u95ED\uFF0C\u5982\u6709\u9700\u8981\uFF0C\u8BF7\u518D\u6B21\u4E0B\u5355\u3002");
            break;

        case 3:
            descView.setText("2\u5C0F\u65F6\u5185\u672A\u4ED8\u6B3E\uFF0C\u8BA2\u5355\u5DF2\u81EA\u52A8\u5173\u95ED\uFF0C\u5982\u6709\u9700\u8981\uFF0C\u8BF7\u518D\u6B21\u4E0B\u5355\u3002");
            break;

        case 5:
            descView.setText("\u8D85\u8FC7\u9884\u7EA6\u65F6\u95F412\u5C0F\u65F6\uFF0C\u8BA2\u5355\u5DF2\u81EA\u52A8\u5173\u95ED\uFF0C\u5982\u6709\u9700\u8981\uFF0C\u8BF7\u518D\u6B21\u4E0B\u5355\u3002");
            break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_care_fail;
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

    static  {
        currentFlag = 1;
    }
}
