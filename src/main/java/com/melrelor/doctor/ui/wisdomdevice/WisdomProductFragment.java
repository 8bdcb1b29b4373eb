/*
 * Lists the available devices and starts the flow for the one the user picks. onCreateView binds
 * the list view and attaches ProductItemClickListener. setupTitle then builds two fixed items, a
 * type-1 Doppler fetal heart monitor and a type-2 stethoscope marked as coming soon, and shows
 * them through ProductListAdapter. The empty submitInfo created here is what the click listener
 * fills and saves for later screens.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.SubmitWisdomInfo;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

public class WisdomProductFragment extends BaseFragment
{
    
    private ListView deviceListView;
    
    private ProductListAdapter productAdapter;
    
    /**
     * Starts empty for each fragment instance; a type-1 tap sets its type and saves it under
     * "wisdom_submit_add_record".
     */
    SubmitWisdomInfo submitInfo = new SubmitWisdomInfo();
    
    Activity activity;
    
    /**
     * Null until setupTitle runs; the adapter and the click listener index into it by position.
     */
    List<ProductItem> products;
    
    /**
     * Logs an analytics event and nothing more: 1 is the Doppler device, 2 is the heart-sound
     * device, and other values log nothing.
     */
    void showPage(int position) {
        switch (position) {
            case 1:
                AnalyticsUtils.trackEvent(activity, "智能问诊/产品列表/多普勒胎心");
                break;
            case 2:
                AnalyticsUtils.trackEvent(activity, "智能问诊/产品列表/心音");
                break;
            default:
                break;
        }
    }
    
    public static Fragment newInstance() {
        WisdomProductFragment f = new WisdomProductFragment();
        return f;
    }
    
    @Override
    public void onViewReady(View v) {
        
        activity = getActivity();
        deviceListView = (ListView) v.findViewById(R.id.lv_devices);
        
    }
    
    @Override
    protected String getPageName() {
        return "智能问诊-产品列表";
    }
    
    @Override
    public void initData() {
        deviceListView.setOnItemClickListener(new ProductItemClickListener(this));
    }
    
    @Override
    public void setupTitle() {
        // The list is rebuilt on every setupTitle call, and the order of the adds fixes the
        // positions: position 0 is type 1 and position 1 is type 2.
        products = new ArrayList<ProductItem>();
        
        ProductItem item1 = new ProductItem(this);
        item1.setType(1);
        item1.setTitle("多普勒胎心仪");
        item1.setSubtitle("专业呵护您的好孕时光");
        item1.setIconRes(R.drawable.icon_widsom_taixin);
        products.add(item1);
        
        ProductItem item2 = new ProductItem(this);
        item2.setType(2);
        item2.setTitle("心肺音听诊器");
        item2.setSubtitle("敬请期待");
        item2.setIconRes(R.drawable.icon_xin_fei_yin);
        products.add(item2);
        
        productAdapter = new ProductListAdapter(this);
        
        deviceListView.setAdapter(productAdapter);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_widtom_device;
    }
    
    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData needs deviceListView to be bound by onViewReady, so these calls must keep this
        // order.
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }
    
}
