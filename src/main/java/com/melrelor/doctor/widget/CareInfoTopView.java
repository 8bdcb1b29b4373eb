/*
 * Shows a nurse's profile card at the top of a screen. When the view is inflated from XML,
 * onFinishInflate builds the card from a nested layout and keeps its child views. bindData later
 * fills them from an EquipResponseInfo record and a fee string. The checkbox is hidden when the
 * card is built and the distance line on every bind. bindData must come after onFinishInflate,
 * since the view fields are assigned only there.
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
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

/**
 * 护士信息界面
 *
 */

public class CareInfoTopView extends LinearLayout{

    /**
     * Kept for the inflater, since initView runs after construction.
     */
    private Context context;

    private ImageView profileImage;
    private TextView nameView;
    private TextView statusView;
    private TextView recommendView;
    private TextView hospitalView;
    private TextView officeView;
    private TextView levelView;
    private TextView priceView;
    private View contentLayout;
    private CheckBox checkBox;
    private TextView distanceView;

    public CareInfoTopView(Context context) {
        super(context);
        this.context = context;
    }

    public CareInfoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void initView(){
        // The layout is inflated without a parent and then added as a child, so this inflate call
        // does not apply its root's layout parameters from XML.
        View view=LayoutInflater.from(context).inflate(R.layout.item_care_nurse, null);
        profileImage = (ImageView) view.findViewById(R.id.profile_image);
        nameView = (TextView) view.findViewById(R.id.tv_nurse_name);
        statusView = (TextView) view.findViewById(R.id.tv_nurse_status);
        recommendView = (TextView) view.findViewById(R.id.tv_tuijian_zhishu);
        hospitalView = (TextView) view.findViewById(R.id.tv_nurse_hospital);
        officeView = (TextView) view.findViewById(R.id.tv_nurse_office);
        levelView = (TextView) view.findViewById(R.id.tv_nurse_level);
        priceView = (TextView) view.findViewById(R.id.tv_service_price);
        contentLayout = view.findViewById(R.id.ll_content);
        checkBox = (CheckBox) view.findViewById(R.id.ck_is_selected);
        distanceView = (TextView) view.findViewById(R.id.tv_nurse_distance);
        checkBox.setVisibility(View.GONE);
        addView(view);
    }

    /**
     * 绑定数据
     */
    public void bindData(EquipResponseResp.EquipResponseInfo info,String fee){

        // A null record is rejected before the try block, so the exception reaches the caller
        // instead of being swallowed.
        if(info==null){
            throw new NullPointerException("equipResponseInfo不能为空");
        }

        // Any exception here is printed and dropped, so binding can stop partway; a null profile,
        // for example, fails on the name line and leaves every later view unchanged. The fee is
        // spliced in as given: "80" shows 服务费:80元/次, and a null fee shows null in its place.
        try {
            //姓名
            nameView.setText(info.getProfile().getName());
            //所属医院
            hospitalView.setText(info.getProfile().getHospital());
            //科室
            officeView.setText(info.getProfile().getOffice());
            //职称
            levelView.setText(info.getTitle());
            //服务费用
            priceView.setText("服务费:" + fee + "元/次");
            // Hidden on each bind; nothing in this class shows it again.
            distanceView.setVisibility(View.GONE);
            //头像
            ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/"+info.getProfile().getPortrait(), profileImage, ImageOptions.getOptions(R.drawable.icon_hospital));
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Builds the card only after the XML children are inflated, and addView appends it after
        // them.
        initView();
    }
}
