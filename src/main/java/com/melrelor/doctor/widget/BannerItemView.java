package com.melrelor.doctor.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.util.ImageOptions;

/**
 * One page of the home banner: an image filling the page, loaded from the page's URL.
 */
public class BannerItemView implements Holder<String> {

	private ImageView imageView;

	@Override
	public View createView(Context context) {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

	@Override
	public void UpdateUI(Context context, int position, String url) {
		ImageLoader.getInstance().displayImage(url, imageView, ImageOptions.getDefaultOptions());
	}
}
