/*
 * Shows an equipment service offer at the top of a screen: the hospital and its level, the doctor,
 * the device, the price, the confirmation time and the distance. Once the view is inflated from
 * XML, onFinishInflate builds the card and keeps its child views. bindData first resets every text
 * and the picture, then fills them from one EquipResponseInfo record. Most values come from nested
 * getters under getItem(), with the hospital reached through getEquipment_info().
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.entity.json.EquipResponseResp;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

/**
 * 设备信息界面
 *
 */

public class EquipInfoTopView extends LinearLayout{

    /**
     * Kept for the inflater, since the card is built in onFinishInflate.
     */
    private Context context;

    private ImageView profileImage;
    private TextView hospitalView;
    private TextView levelView;
    private TextView deptView;
    private TextView doctorNameView;
    private TextView titleView;
    private TextView equipNameView;
    private TextView payView;
    private TextView distanceView;
    private CheckBox checkBox;

    private TextView confirmTimeView;

    public EquipInfoTopView(Context context) {
        super(context);
        this.context = context;
    }

    public EquipInfoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void initView(){
        View view=LayoutInflater.from(context).inflate(R.layout.layout_equip_item_top, null);

        profileImage = (ImageView) view.findViewById(R.id.profile_image);
        hospitalView = (TextView) view.findViewById(R.id.tv_hospital);
        levelView = (TextView) view.findViewById(R.id.tv_hos_level);
        deptView = (TextView) view.findViewById(R.id.tv_doc_keshi);
        doctorNameView = (TextView) view.findViewById(R.id.tv_doc_name);
        titleView = (TextView) view.findViewById(R.id.tv_doc_title);
        equipNameView = (TextView) view.findViewById(R.id.tv_equip_name);
        payView = (TextView) view.findViewById(R.id.tv_service_pay);
        distanceView = (TextView) view.findViewById(R.id.tv_distance);
        checkBox = (CheckBox) view.findViewById(R.id.ck_checked);
        confirmTimeView = (TextView) view.findViewById(R.id.tv_confirm_time);
        // INVISIBLE keeps the checkbox's space in the layout.
        checkBox.setVisibility(View.INVISIBLE);

        addView(view);
    }

    /**
     * 绑定数据
     */
    public void bindData(EquipResponseResp.EquipResponseInfo equipResponseInfo){

        // Thrown before anything is cleared, so a null record leaves the previous data in place.
        if(equipResponseInfo==null){
            throw new NullPointerException("equipResponseInfo不能为空");
        }

        // Clearing all nine text views first means that a bind stopped by an exception never mixes
        // new values with old ones.
        for (TextView textView : new TextView[]{hospitalView, levelView, deptView, doctorNameView,
                titleView, equipNameView, payView, distanceView, confirmTimeView}) {
            textView.setText("");
        }
        // Cancels any image load still pending for this view, so a late result from an earlier
        // bind cannot replace the placeholder set next.
        ImageLoader.getInstance().cancelDisplayTask(profileImage);
        profileImage.setImageResource(R.drawable.icon_hospital);

        // The first exception stops binding. A null hospital, read first, leaves every view
        // cleared.
        try {
            //医院
            hospitalView.setText(equipResponseInfo.getItem().getEquipment_info().getHospital().getName());
            //级别
            String level = equipResponseInfo.getItem().getEquipment_info().getHospital().getLevel();
            // The lines below build text by concatenation. A null title therefore shows the text
            // null, since it is appended to an empty string, and a price of 120 shows as 服务费:120元.
            levelView.setText(level);

            //科室
            deptView.setText(equipResponseInfo.getItem().getBprofile().getOffice());
            //医生姓名
            doctorNameView.setText(equipResponseInfo.getItem().getBprofile().getName());
            //职称
            titleView.setText(equipResponseInfo.getItem().getBprofile().getTitle()+"");
            //设备名称
            equipNameView.setText("设备:"+equipResponseInfo.getItem().getEquipment_info().getModel().getName());
            //服务费用
            payView.setText("服务费:"+equipResponseInfo.getItem().getPrice()+"元");
            //确认时间
            confirmTimeView.setText("确认时间:"+DateUtils.formatDateFromString(equipResponseInfo.getConfirmed(),"yyyy-MM-dd HH:mm"));
            //距离
            String distance = ErrorMessageUtil.calculateDistance(equipResponseInfo.getItem().getEquipment_info().getHospital().getLng(), equipResponseInfo.getItem().getEquipment_info().getHospital().getLat());
            // calculateDistance receives longitude first, then latitude, and its result is shown
            // after the 距离: prefix.
            distanceView.setText("距离:"+distance);
            //医院图片
            ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/"+equipResponseInfo.getItem().getEquipment_info().getHospital().getHsp_portrait(), profileImage, ImageOptions.getOptions(R.drawable.icon_hospital));

        } catch (Exception e) {
            // The trace is printed and the method returns normally, so callers cannot tell a full
            // bind from a partial one.
            e.printStackTrace();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are found only here, so bindData before inflation finishes has no views to write
        // to.
        initView();
    }
}
