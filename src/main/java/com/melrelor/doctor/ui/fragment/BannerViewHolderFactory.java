/*
 * Handed to the banner view by BannerResponseCallback; its a() returns a newly built
 * BannerItemView on each call, never a shared one.
 */
package com.melrelor.doctor.ui.fragment;

import com.bigkoo.convenientbanner.i;
import com.melrelor.doctor.widget.BannerItemView;

class BannerViewHolderFactory implements i {
    final BannerResponseCallback bannerCallback;

    BannerViewHolderFactory(BannerResponseCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    @Override
    public Object a() {
        return createItemView();
    }

    public BannerItemView createItemView() {
        return new BannerItemView();
    }

}
