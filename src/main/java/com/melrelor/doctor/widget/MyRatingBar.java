/*
 * A LinearLayout that shows a 0 to 5 star image chosen from a rating. The constructor reads the
 * initial rating from XML, and onFinishInflate inflates the layout and applies that rating.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrelor.doctor.StyleAttrs;
import com.melrelor.patient.R;

public class MyRatingBar extends LinearLayout {

	private ImageView starImage;
	private float rating;
	private Context context;

	public MyRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				StyleAttrs.MyRatingBar);
		// Position 0 of StyleAttrs.MyRatingBar, with 0 as the default.
		rating = typedArray.getFloat(0, 0);
		typedArray.recycle();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_my_rating_bar, null);
		starImage = (ImageView) view.findViewById(R.id.img_star);
		addView(view);
		setRating(rating);
	}

	/**
	 * Requires inflation to have finished, since starImage is assigned in initView.
	 */
	public void setRating(float rating) {
		// The cast truncates toward zero: 3.7 shows start3 and −0.5 shows start0. Values that end
		// up below 0 or above 5 leave the current image unchanged.
		int rat = (int) rating;
		switch (rat) {
		case 0:
			starImage.setBackgroundResource(R.drawable.start0);
			break;
		case 1:
			starImage.setBackgroundResource(R.drawable.start1);
			break;
		case 2:
			starImage.setBackgroundResource(R.drawable.start2);
			break;
		case 3:
			starImage.setBackgroundResource(R.drawable.start3);
			break;
		case 4:
			starImage.setBackgroundResource(R.drawable.start4);
			break;
		case 5:
			starImage.setBackgroundResource(R.drawable.start5);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initView();
	}

}
