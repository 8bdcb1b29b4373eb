/*
 * Shows a resume text clipped to a two-line height and animates between that and its full height
 * on tap. The arrow and the "look all" label appear only when the full text is taller. The
 * collapsed height comes from a detached two-line TextView with fixed styling, and the full height
 * from remeasuring the content view at wrap-content. toggleExpand flips expanded and drives a
 * ValueAnimator: ExpandHeightUpdater writes each frame into the content view's layout params, and
 * ExpandAnimatorListener sets the arrow once the animation ends.
 */
package com.melrelor.doctor.detail;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;
import com.melrelor.doctor.base.BaseApplication;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.util.DensityUtil;
import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.patient.R;

/**
 * 折叠与展开的医生简介
 */
public class DocDetailDescription extends DetailPage<DocDetailInfo> {
	ImageView arrowView;
	TextView contentView;
	private ScrollView scrollView;
	/**
	 * Holds the target state of the last toggle and is set before the animation starts, so the end
	 * listener reads where it finished.
	 */
	boolean expanded;
	private LinearLayout expandLayout;
	private TextView lookAllView;
	private TextView detailDesView;

	public DocDetailDescription(Activity activity) {
		super(activity);

	}

	final void toggleExpand() {	
		AnalyticsUtils.trackEvent(activity, "医生(护士)详情_查看全部");
		// Heights are compared on every tap, so text that no longer exceeds two lines only hides
		// the arrow and changes no state.
		if (measureFullHeight() > measureCollapsedHeight()) {
			arrowView.setVisibility(View.VISIBLE);
			int start;
			int end;
			// Example: with a collapsed height of 120 px and a full height of 300 px, expanding
			// animates 120 to 300 and collapsing animates 300 to 120.
			if (!expanded) {
				expanded = true;
				start = measureCollapsedHeight();
				end = measureFullHeight();
			} else {
				expanded = false;
				start = measureFullHeight();
				end = measureCollapsedHeight();
			}

			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView
					.getLayoutParams();
			ValueAnimator animation = ValueAnimator.ofInt(new int[]{start, end});
			animation.addUpdateListener(new ExpandHeightUpdater(this, params));

			animation.addListener(new ExpandAnimatorListener(this));
			animation.setDuration(500);
			animation.start();

		} else {
			arrowView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public View createView() {
		View convertView = ResourceUtil.inflate(R.layout.doc_detail_info);
		expandLayout = (LinearLayout) convertView.findViewById(R.id.ll_expand);
		arrowView = (ImageView) convertView.findViewById(R.id.des_arrow);
		contentView = (TextView) convertView.findViewById(R.id.des_content);
		lookAllView = (TextView) convertView.findViewById(R.id.tv_look_all);
		detailDesView = (TextView) convertView.findViewById(R.id.tv_detail_des);

		if (measureFullHeight() > measureCollapsedHeight()) {
			arrowView.setVisibility(View.VISIBLE);
			lookAllView.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.INVISIBLE);
			lookAllView.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	@Override
	protected void render(DocDetailInfo data) {
		contentView.setText(data.getProfile().getResume());
		// Professions 1, 2 and 3 pick the header text; any other value leaves the header as it
		// was.
		switch (data.getProfile().getProfession()) {
		case 1:
			detailDesView.setText("医生详情");
			break;
		case 2:
			detailDesView.setText("护士详情");
			break;
		case 3:
			detailDesView.setText("检查员详情");
			break;
		default:
			break;
		}

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		// This is measured before the height is set below, because measureFullHeight sets
		// params.height to wrap-content and would otherwise undo the collapsed height.
		boolean expandable = measureFullHeight() > measureCollapsedHeight();
		params.height = measureCollapsedHeight();
		contentView.setLayoutParams(params);

		if (expandable) {
			arrowView.setVisibility(View.VISIBLE);
			lookAllView.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.INVISIBLE);
			lookAllView.setVisibility(View.INVISIBLE);
		}

		arrowView.setImageResource(R.drawable.arrow_down);
	}

	@Override
	public void initViews() {
		expandLayout.setOnClickListener(new DescriptionToggleListener(this));
	}

	/**
	 * Measures a detached two-line TextView with 15 dp text, 8 dp line spacing and 8 dp vertical
	 * padding at exactly the content view's last measured width, so the result is the height of
	 * two lines whatever the text.
	 */
	public int measureCollapsedHeight() {
		TextView temp = new TextView(BaseApplication.o());
		temp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		temp.setLineSpacing(DensityUtil.dp2px(BaseApplication.o(), 8), 1);
		temp.setPadding(0, DensityUtil.dp2px(BaseApplication.o(), 8), 0,
				DensityUtil.dp2px(BaseApplication.o(), 8));
		temp.setMaxLines(2);
		temp.setLines(2);
		temp.measure(
				View.MeasureSpec.makeMeasureSpec(contentView.getMeasuredWidth(),
						View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
		return temp.getMeasuredHeight();
	}

	/**
	 * Sets the shared layout params to wrap-content without reapplying them, then measures the
	 * content view at its current width under a 1000 px cap.
	 */
	public int measureFullHeight() {
		int width = contentView.getMeasuredWidth();
		ViewGroup.LayoutParams params = contentView.getLayoutParams();
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width,
				View.MeasureSpec.EXACTLY);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(1000,
				View.MeasureSpec.AT_MOST);
		contentView.measure(widthMeasureSpec, heightMeasureSpec);
		return contentView.getMeasuredHeight();
	}
}
