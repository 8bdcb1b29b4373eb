/*
 * Shows a doctor's card at the top of a screen. Once the view is inflated from XML,
 * onFinishInflate builds the card from a nested layout and keeps its child views, and one of two
 * bindData overloads fills them. Both overloads read the same six values (portrait, name,
 * hospital, resume, office and title) from two different record types. The card's bottom divider
 * is removed and its distance line hidden.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

/**
 * 医生信息界面
 */

public class DoctorInfoTopView extends LinearLayout{

    /**
     * Kept for the inflater, since the card is built in onFinishInflate rather than in a
     * constructor.
     */
    private Context context;

    private ImageView profileImage;
    private TextView nameView;
    private TextView hospitalView;
    private TextView resumeView;
    private TextView deptView;
    private TextView titleView;
    private TextView distanceView;
    private View bottomLine;

    public DoctorInfoTopView(Context context) {
        super(context);
        this.context = context;
    }

    public DoctorInfoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void initView(){
        View view=LayoutInflater.from(context).inflate(R.layout.layout_item_my_doc, null);
        profileImage = (ImageView) view.findViewById(R.id.profile_image);
        nameView = (TextView) view.findViewById(R.id.tv_doc_name);
        hospitalView = (TextView) view.findViewById(R.id.tv_hospital);
        resumeView = (TextView) view.findViewById(R.id.tv_des);
        deptView = (TextView) view.findViewById(R.id.tv_doc_keshi);
        titleView = (TextView) view.findViewById(R.id.tv_doc_zhicheng);
        bottomLine = view.findViewById(R.id.my_doc_bottom);
        distanceView = (TextView) view.findViewById(R.id.tv_distance);
        // The divider is GONE and takes no space, while the distance view is INVISIBLE and still
        // reserves its space in the layout.
        bottomLine.setVisibility(View.GONE);
        distanceView.setVisibility(View.INVISIBLE);
        addView(view);
    }

    /**
     * 绑定数据
     */
    public void bindData(DocDetailInfo.DocInfo docInfo){

        // There is no try block here, so any exception from a getter reaches the caller.
        if(docInfo==null){
            throw new NullPointerException("docInfo不能为空");
        }
        // The image URL is the base URL, then "/resources/", then the portrait name: portrait
        // "p.jpg" gives base/resources/p.jpg, and a null portrait gives a path ending in null.
        ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/"+docInfo.getPortrait(), profileImage, ImageOptions.getDefaultOptions());
        nameView.setText(docInfo.getName());
        hospitalView.setText(docInfo.getHospital());
        resumeView.setText(docInfo.getResume());
        deptView.setText(docInfo.getOffice());
        titleView.setText(docInfo.getTitle());

    }

    /**
     * 绑定数据
     */
    public void bindData(DoctorMetaData docInfo){

        // Same null check and field order as the other overload, so a change to one should be
        // mirrored in the other.
        if(docInfo==null){
            throw new NullPointerException("docInfo不能为空");
        }
        ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/"+docInfo.getPortrait(), profileImage, ImageOptions.getDefaultOptions());
        nameView.setText(docInfo.getName());
        hospitalView.setText(docInfo.getHospital());
        resumeView.setText(docInfo.getResume());
        deptView.setText(docInfo.getOffice());
        titleView.setText(docInfo.getTitle());

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are looked up only here, so bindData must not run before inflation finishes.
        initView();
    }
}
