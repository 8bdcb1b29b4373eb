/*
 * Shows the details of one hospital, read from the object file stored through AppContext under
 * "near_by_hos_detail_info" rather than from fragment arguments. onCreateView inflates the layout
 * and then calls onViewReady, initData and setupTitle in that order. This order means the text and
 * image views are bound before setupTitle reads the stored HospitalInfo and fills them. The
 * portrait is loaded asynchronously with Universal Image Loader, with the hospital icon passed to
 * the display options.
 */
package com.melrelor.doctor.ui.nearby;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.HospitalInfo;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

public class HospitalDetailFragment extends BaseFragment{

    private TextView hospitalNameView;
    private ImageView profileImage;
    private TextView hospitalLevelView;
    private TextView hospitalAddressView;
    private TextView hospitalProductView;
    private HospitalInfo hospitalInfo;

    /**
     * Takes no arguments because all content comes from the stored object file, so that file must
     * be written before this fragment is shown.
     */
    public static Fragment newInstance(){
        HospitalDetailFragment hospitalDetailFragment = new HospitalDetailFragment();
        return hospitalDetailFragment;
    }

    @Override
    public void onViewReady(View v) {
        profileImage = (ImageView) v.findViewById(R.id.profile_image);
        hospitalNameView = (TextView) v.findViewById(R.id.tv_hos_name);
        hospitalLevelView = (TextView) v.findViewById(R.id.tv_hos_level);
        hospitalAddressView = (TextView) v.findViewById(R.id.tv_hos_addr);
        hospitalProductView = (TextView) v.findViewById(R.id.tv_hos_product);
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
        // setupTitle uses the result directly, so an object must already exist under this key.
        hospitalInfo = (HospitalInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "near_by_hos_detail_info");
        hospitalNameView.setText(hospitalInfo.getName());
        hospitalLevelView.setText(hospitalInfo.getLevel());
        // Concatenating with "" turns the address into a String, so a null address appears as the
        // text "null".
        hospitalAddressView.setText(hospitalInfo.getAddress() + "");
        String describe = hospitalInfo.getDescription();
        // A null description is shown as empty text instead of being passed to setText.
        hospitalProductView.setText(describe==null?"":hospitalInfo.getDescription());
        // The image URL is the API base URL, then "/resources/", then the portrait path, so a
        // portrait of "a.png" is requested from the base URL followed by "/resources/a.png".
        ImageLoader.getInstance().displayImage(
                ApiConfig.getBaseUrl() + "/resources/" + hospitalInfo.getHsp_portrait(), profileImage,
                ImageOptions.getDisplayOptions(R.drawable.icon_hospital));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_near_hos_detail;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }


}
