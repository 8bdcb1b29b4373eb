/*
 * Builds FragmentIndex's image banner from the banner reply. It hides the cover image, parses the
 * JSON into BannerResp and turns each banner's resource name into a full image URL. The URL list,
 * the item factory, the two indicator drawables and the default transformer then go to the
 * fragment's banner view.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BannerResp;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.patient.R;

import java.util.ArrayList;

class BannerResponseCallback implements ResponseCallback {
    final FragmentIndex fragment;

    BannerResponseCallback(FragmentIndex fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp dataObj, String dataPrim) {
        try {
            // The cover is hidden before parsing, so it stays hidden even when parsing fails and
            // no banner is set up.
            fragment.corverImage.setVisibility(View.GONE);
            fragment.banners = JsonUtils.fromJson2(dataPrim, BannerResp.class);
            fragment.bannerTitles = new ArrayList<>();
            for (BannerResp.BannerInfo info : fragment.banners.getBanners()) {
                // For example, resource "b1.jpg" becomes the base URL followed by
                // "/resources/b1.jpg"; bannerTitles keeps these URLs in banner order.
                fragment.bannerTitles.add(ApiConfig.getBaseUrl() + "/resources/" + info.getResource());
            }
            fragment.bannerView.a(new BannerViewHolderFactory(this), fragment.bannerTitles, fragment)
                    .a(new
                            int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused
                    })
                    .a(ConvenientBanner.Transformer.DefaultTransformer);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onEmpty() {

    }

}
