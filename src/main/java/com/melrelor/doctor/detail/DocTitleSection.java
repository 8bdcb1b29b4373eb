/*
 * Fills the doctor header: portrait, name, office, title, hospital, rating, a verified badge and a
 * follow icon. The follow flag starts from the constructor argument or false. When the user has a
 * token and a doctor id is given, the constructor also asks the server for the current state, and
 * FavoriteResponseCallback later overwrites the flag and redraws the icon. Taps on the icon go to
 * FavoriteClickListener, which posts through favoriteOperateHandler. updateFavoriteIcon reads
 * favoriteView, so createView must have run first.
 */
package com.melrelor.doctor.detail;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.doctor.widget.MyRatingBar;
import com.melrelor.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 医生标题页
 */
public class DocTitleSection extends DetailPage<DocDetailInfo> {
	private TextView nameView;
	private TextView departmentView;
	private TextView titleView;
	private TextView hospitalView;
	private ImageView favoriteView;
	private CircleImageView portraitView;
	private TextView authView;
	private MyRatingBar ratingBar;
	/**
	 * Package-visible so FavoriteResponseCallback can set it before calling updateFavoriteIcon.
	 */
	boolean favorite = false;
	/**
	 * Field initializers run before the constructor body, so this exists before the getFavorite
	 * request uses it.
	 */
	private com.loopj.android.http.h favoriteResponseHandler = new ApiResponseHandler<BaseResp>(
			new BaseResp(), new FavoriteResponseCallback(this));
	com.loopj.android.http.h favoriteOperateHandler = new ApiResponseHandler<BaseResp>(
			new BaseResp(), new FavoriteCallback(this));
	String doctorId;

	public DocTitleSection(Activity activity, String doctorId) {
		super(activity);
		this.doctorId = doctorId;
		favorite = false;
		// Without a token no request is sent and the flag stays as given.
		if (AppContext.getInstance().hasToken()) {
			if (doctorId != null) {
				try {
					// 获取 是否被关注状态
					DoctorApi.getFavorite(doctorId, favoriteResponseHandler);
				} catch (BusinessException e) {
					// A failed request is only logged, and the icon keeps the initial flag.
					e.printStackTrace();
				}
			}
		}
	}

	public DocTitleSection(Activity activity, String doctorId, Boolean isFavorite) {
		super(activity);
		this.doctorId = doctorId;
		// This value is shown until a server reply, if one is requested, replaces it.
		this.favorite = isFavorite;
		if (AppContext.getInstance().hasToken()) {// 登录成功后才能执行以下操作
			if (doctorId != null) {
				try {
					DoctorApi.getFavorite(doctorId, favoriteResponseHandler);
				} catch (BusinessException e) {
					e.printStackTrace();
				}
			}
		}

	}

	final void updateFavoriteIcon() {
		if (favorite) {
			favoriteView.setImageResource(R.drawable.icon_cancel_favorite);
		} else {
			favoriteView.setImageResource(R.drawable.icon_favorite);
		}
	}

	@Override
	public View createView() {
		View detailTitle = ResourceUtil.inflate(R.layout.doc_detail_title);
		portraitView = (CircleImageView) detailTitle
				.findViewById(R.id.profile_image);
		nameView = (TextView) detailTitle.findViewById(R.id.doc_name);
		departmentView = (TextView) detailTitle.findViewById(R.id.doc_keshi);
		titleView = (TextView) detailTitle.findViewById(R.id.doc_title);
		hospitalView = (TextView) detailTitle.findViewById(R.id.doc_hospital);
		favoriteView = (ImageView) detailTitle.findViewById(R.id.btn_attention);
		ratingBar = (MyRatingBar) detailTitle
				.findViewById(R.id.recmmond_ratingbar);
		authView = (TextView) detailTitle.findViewById(R.id.doc_auth);
		return detailTitle;
	}

	@Override
	public void render(DocDetailInfo data) {
		DocDetailInfo.DocInfo docInfo = data.getProfile();
		// The portrait URL is the base URL plus "/resources/" and the portrait value, with
		// icon_doctor as the image option's default.
		ImageLoader.getInstance()
				.displayImage(
						ApiConfig.getBaseUrl()
								+ String.format("/resources/%s",
										docInfo.getPortrait()), portraitView,
						ImageOptions.forDefault(R.drawable.icon_doctor));
		nameView.setText(docInfo.getName());
		departmentView.setText(docInfo.getOffice());
		titleView.setText(docInfo.getTitle());
		hospitalView.setText(docInfo.getHospital());
		// The index string is parsed as a float, so it must hold a number.
		ratingBar.setRating(Float.parseFloat(docInfo.getIndex()));
		// Names over four characters are cut: a six-character name shows its first four characters
		// followed by "...".
		if(docInfo.getName().length()>4){
			nameView.setText(docInfo.getName().substring(0, 4)+"...");
		}else{
			nameView.setText(docInfo.getName());
		}
		// Only status 2 restyles the badge; other statuses leave it as the layout inflated it.
		switch (docInfo.getStatus()) {
		case 2:
			authView.setText("已认证");
			authView.setTextColor(0xffffffff);
			authView.setBackgroundResource(R.drawable.corner_gender);
			break;

		default:
			break;
		}
		updateFavoriteIcon();
	}

	/**
	 * Same as setData.
	 */
	public void setDoctorInfo(DocDetailInfo data, Boolean shouldRender) {
		setData(data, shouldRender);
	}

	@Override
	public void initViews() {
		favoriteView.setOnClickListener(new FavoriteClickListener(this));
	}
}
