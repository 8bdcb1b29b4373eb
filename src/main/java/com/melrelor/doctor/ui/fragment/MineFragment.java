/*
 * Runs the personal-center page: it shows the login state and phone number, sends each row to its
 * screen, and changes the profile portrait. The login state is read from AppContext's stored token
 * when the view is built. After that, MineLoginListener calls updateLoginState on lifecycle start
 * and stop events. A portrait change goes from PhotoPopupWindow to the camera or the gallery, then
 * to a square crop saved in the portrait folder. tokenRequest then gets an upload token and key,
 * uploadPortrait sends the file, and PortraitUploadHandler and PortraitSubmitCallback carry the
 * result back into the profile. headName links these steps.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.callback.ViewCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.event.EventRegistry;
import com.melrelor.doctor.event.LifecycleListener;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.service.RegisterService;
import com.melrelor.doctor.ui.ActivityAboutMe;
import com.melrelor.doctor.ui.ActivityAcount;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.ui.ActivityOrderInfo;
import com.melrelor.doctor.ui.feedback.FeedbackActivity;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.patient.R;

import java.io.File;

/**
 * 个人中心Fragment
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, ViewCallback{
	/**
	 * TAG is the key under which loginListener is registered in initData and removed in onDestroy.
	 */
	private static final String TAG = MineFragment.class.getName();
	private View rootView;
	private Activity activity;
	private TextView phoneText;
	private TextView tipText;
	ImageView profileImage;
	private View orderLayout;
	private View doctorLayout;
	private View infoContainer;
	private View modifyPwdLayout;
	private View nurseLayout;
	private View feedbackLayout;
	private View aboutUsLayout;
	private View logoutLayout;
	/** SD卡图片地址*/
	private String imagePath;
	private String cropFilePath;
    /**
     * These request codes go to startActivityForResult and are matched in onActivityResult;
     * PhotoPickClickListener passes the literal 10, so REQUEST_PICK must stay 10.
     */
    private static final int REQUEST_PICK = 10;
    private static final int REQUEST_CAMERA = 12;
    private static final int REQUEST_CROP = 0x00f;
	/**
	 * Holds the name of the latest camera or crop file inside the portrait folder; uploadPortrait
	 * builds its file from it, so it must name the cropped file when the upload starts.
	 */
	private String headName;

	/**
	 * Upload key written by TokenRequestCallback just before it calls uploadPortrait.
	 */
	String portraitKey;
	/**
	 * Each handler is built when the field is initialized and gets this fragment, so its callback
	 * can reach profileImage, portraitKey, toasts and the progress dialog.
	 */
	com.loopj.android.http.h uploadPortraitRequest = new ApiResponseHandler<>(new BaseResp(),new PortraitSubmitCallback(this));
	com.loopj.android.http.h profileRequest = new ApiResponseHandler<>(new BaseResp(),new PortraitInfoCallback(this));

	private LifecycleListener loginListener = new MineLoginListener(this);

	@Override
	public int getLayoutId(){
		return R.layout.fragment_mine;
	}

	@Override
	public void onViewReady(View root){
		activity = getActivity();
		orderLayout = root.findViewById(R.id.rl_myorder);
		profileImage = (ImageView) root.findViewById(R.id.profile_image);
		phoneText = (TextView) root.findViewById(R.id.tv_phone);
		doctorLayout = root.findViewById(R.id.rl_mydoctor);
		tipText = (TextView) root.findViewById(R.id.tv_tip);
		infoContainer = root.findViewById(R.id.ll_info_container);
		modifyPwdLayout = root.findViewById(R.id.rl_modify_pwd);
		nurseLayout = root.findViewById(R.id.rl_mynurse);
		feedbackLayout = root.findViewById(R.id.rl_feedback);
		aboutUsLayout = root.findViewById(R.id.rl_about_us);
		logoutLayout = root.findViewById(R.id.rl_login_out);
		// The first state comes straight from whether a token is stored; later changes arrive
		// through loginListener.
		updateLoginState(AppContext.getInstance().hasToken());
	}

	@Override
	public void initData(){
		// initData only runs while rootView is still null, so this registration happens once per
		// fragment instance; onDestroy removes it under the same TAG.
		EventRegistry.registerLifecycle(TAG, loginListener);
		orderLayout.setOnClickListener(this);
		profileImage.setOnClickListener(this);
		doctorLayout.setOnClickListener(this);
		modifyPwdLayout.setOnClickListener(this);
		nurseLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
	}

	@Override
	protected String getPageName(){
		return null;
	}

	@Override
	public void setupTitle(){

	}

	@Override
	public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Restores the photo folder and file name after recreation; without headName the camera
		// branch in onActivityResult would have no file name to rebuild the captured photo from.
		if (savedInstanceState != null){
			imagePath = savedInstanceState.getString("path", imagePath);
			headName = savedInstanceState.getString("headName", headName);
		}
	}

	@Override
	@android.support.annotation.Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

		// The inflated view is cached, so later calls return it as it is and skip setup; listeners
		// and the profile request are not repeated.
		if (rootView == null){
			rootView = inflater.inflate(getLayoutId(), container, false);
			onViewReady(rootView);
			initData();
			setupTitle();
		}

		// A cached view can still be attached to its previous parent; it is detached here because
		// a ViewGroup throws when given a child that already has a parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null){
			parent.removeView(rootView);
		}
		return rootView;
	}

  	@Override
	public void onDestroy(){
		// Unregisters before super.onDestroy so that a later start or stop event cannot call
		// updateLoginState on this fragment.
		EventRegistry.unregisterLifecycle(TAG);
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		outState.putString("path", imagePath); // 将图片的保存路径写入到存储空间中
		outState.putString("headName", headName); // 将图片的保存路径写入到存储空间中
	}

	/**
	 * Used only for analytics: 1 records a tap on the portrait and 2 a successful portrait change;
	 * any other value does nothing.
	 */
	void showHeaderHint(int hintType){
		switch (hintType){
		case 1:
			AnalyticsUtils.trackEvent(activity, "点击头像"); // 点击头像
			break;
		case 2:
			AnalyticsUtils.trackEvent(activity, "个人中心_更换头像"); // 更换头像
			break;
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){

		switch (requestCode){
		// Gallery result: the picked image's URI is cropped to 480 pixels; a result with no data
		// or no URI, as on cancel, does nothing.
		case REQUEST_PICK:
			if (data != null && data.getData() != null){
				cropImage(data.getData(), 480);
			}
			break;
		case REQUEST_CAMERA:
			// Camera result: the photo was written to the file openCamera chose, so its URI is
			// rebuilt from the portrait folder and headName before cropping.
			if (resultCode == Activity.RESULT_OK){
				imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ytx/data/portrait/";
				cropImage(Uri.fromFile(new File(imagePath, headName)), 480);
			}
			break;
		case REQUEST_CROP: // 裁切图片
			// Crop result: the cropped file is already on disk under headName, so only an upload
			// token is requested here; TokenRequestCallback continues with uploadPortrait.
			if (data != null && resultCode == Activity.RESULT_OK){
				try{
					String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ytx/data/portrait/";
					DoctorApi.getToken(tokenRequest);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			break;
		}
	}

	/**
	 * 裁剪图片
	 *
	 * @param output
	 *            图片路径
	 * @param size
	 *            裁剪大小
	 */
	private void cropImage(Uri output, int size){
		// Asks the system crop activity for a square image of size by size pixels, for example 480
		// by 480, written to a file instead of returned as data.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(output, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", false);
		// The portrait folder is created if it does not exist, because the crop output file is
		// written there.
		String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ytx/data/portrait/";
		File portraitPath = new File(root); // 新建路径
		if (!portraitPath.exists()){// 如果目录不存在
			portraitPath.mkdirs();// 创建目录
		}
		// A new timestamped name keeps the crop from overwriting its source photo; from now on
		// headName points at the crop file, which uploadPortrait later reads.
		headName = System.currentTimeMillis() + "ytx_header.png";
		File cropFile = new File(root, headName);// 新建文件
		// output is reassigned only after setDataAndType, so the original image stays the input
		// and EXTRA_OUTPUT gets the new file.
		output = Uri.fromFile(cropFile);
		cropFilePath = root + headName;
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, REQUEST_CROP); // 打开剪切Activity
	}


	@Override
	public void onClick(View v){
		Intent intent;
		// Each row logs an analytics event. The portrait, doctor, nurse and feedback rows check
		// for a stored token first and open registration when there is none.
		switch (v.getId()){
		case R.id.rl_myorder: // 我的订单
			AnalyticsUtils.trackEvent(activity, "个人中心_我的订单"); // 我的订单
			startActivity(new Intent(activity, ActivityOrderInfo.class));
			break;
		case R.id.profile_image:
			showHeaderHint(1);
			if (!AppContext.getInstance().hasToken()){ // 登录
				AnalyticsUtils.trackEvent(activity, "个人中心_注销_登录"); //未登录时，请先登录
				IntentNavigator.startRegisterActivity(activity);
			}else{ // 弹出修改头像框
				// The popup shows itself from its constructor, so no reference to it is kept here.
				new PhotoPopupWindow(this,activity,profileImage);
			}
			break;
		case R.id.rl_mydoctor: // 我的医生
			AnalyticsUtils.trackEvent(activity, "个人中心_我的医生"); // 我的医生
			if (!AppContext.getInstance().hasToken()){
				IntentNavigator.startRegisterActivity(activity);
			}else{
				intent = new Intent(activity, ActivityDoctor.class);
				// The same activity serves both lists: "where" is 2 for the doctor row and 1 for
				// the nurse row.
				intent.putExtra("where", 2);
				activity.startActivity(intent);
			}
			break;
		case R.id.rl_mynurse: // 我的护士
			AnalyticsUtils.trackEvent(activity, "个人中心_我的护士"); // 我的护士
			if (!AppContext.getInstance().hasToken()){
				IntentNavigator.startRegisterActivity(activity);
			}else{
				intent = new Intent(activity, ActivityDoctor.class);
				intent.putExtra("where", 1);
				activity.startActivity(intent);
			}
			break;
		case R.id.rl_modify_pwd: // 修改密码
			AnalyticsUtils.trackEvent(activity, "个人中心_修改密码"); // 修改密码
			intent = new Intent(activity,ActivityAcount.class);
			// The values 2 and 4 are read by ActivityAcount to open it for a password change.
			intent.putExtra("flag_login_register",2);
			intent.putExtra("flag_register_or_forget",4);
			activity.startActivity(intent);
			break;
		case R.id.rl_about_us: // 关于我们
			AnalyticsUtils.trackEvent(activity, "个人中心_关于我们"); // 关于我们
			ActivityAboutMe.start(activity);
			break;
		case R.id.rl_feedback: // 意见反馈
			AnalyticsUtils.trackEvent(activity, "个人中心_意见反馈"); // 意见反馈
			if (!AppContext.getInstance().hasToken()){
				IntentNavigator.startRegisterActivity(activity);
				showToast("您还未登录，请先登录~");
			}else{
				intent = new Intent(activity, FeedbackActivity.class);
				activity.startActivity(intent);
			}

			break;
		case R.id.rl_login_out: // 退出
			String confirmInfo = "确定注销账户吗";
			// Nothing is cleared here; the logout happens only if the dialog's confirm button is
			// pressed.
			showLogoutConfirm(confirmInfo);
			break;
		}
	}

	/**
	 * Called with the stored-token check when the view is set up, and by MineLoginListener on
	 * start (true) and stop (false).
	 */
	void updateLoginState(boolean isLogin){
		if (isLogin){ // 已登录
			String phone = AppContext.getInstance().getPrefs().getPhone();
			phoneText.setText(ErrorMessageUtil.formatPhone(phone));
			logoutLayout.setVisibility(View.VISIBLE);
			infoContainer.setVisibility(View.VISIBLE);
			tipText.setVisibility(View.GONE);
			modifyPwdLayout.setVisibility(View.VISIBLE);
			try{
				// Requests the profile; PortraitInfoCallback shows the portrait when the reply
				// arrives. A BusinessException is only printed, so the current image stays.
				DoctorApi.getProfileC(AppContext.getInstance().getPrefs().getUserId(),profileRequest);
			}catch (BusinessException e){
				e.printStackTrace();
			}
		}else{ // 未登录
			phoneText.setText("您还未登录");
			logoutLayout.setVisibility(View.GONE);
			profileImage.setOnClickListener(this);
			profileImage.setImageResource(R.drawable.default_user_profile);
			infoContainer.setVisibility(View.GONE);
			tipText.setVisibility(View.VISIBLE);
			// The logged-out branch clears the stored user id, token, account and portrait, then
			// starts RegisterService with the intent built for code 1.
			AppContext.getInstance().getPrefs().setUserId("");
			AppContext.getInstance().getPrefs().setToken("");
			AppContext.getInstance().getPrefs().setAccount("");
			modifyPwdLayout.setVisibility(View.GONE);
			AppContext.getInstance().getPrefs().setPortrait("");
			Intent in = RegisterService.getServiceIntent(activity, 1);
			activity.startService(in);
		}
	}

	/**
	 * Starts a camera capture into a timestamped jpg in the portrait folder; headName and
	 * imagePath record it so the REQUEST_CAMERA branch can find the same file afterwards.
	 */
	public void openCamera(){
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		headName = String.valueOf(System.currentTimeMillis()) + "ytx_header.jpg";
		File file = new File(Environment.getExternalStorageDirectory() + "/ytx/data/portrait/", headName);
		File portraitPath = new File(Environment.getExternalStorageDirectory() + "/ytx/data/portrait/");
		// The folder must exist before the camera app writes the photo into it.
		if (!portraitPath.exists()){
			portraitPath.mkdirs();
		}
		imagePath = file.getPath();
		Uri imageUri = Uri.fromFile(file);
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		openCameraIntent.putExtra("flag", REQUEST_CAMERA);// 代表识别码
		startActivityForResult(openCameraIntent, REQUEST_CAMERA);
	}

	private com.loopj.android.http.h tokenRequest = new ApiResponseHandler<>(new BaseResp(),new TokenRequestCallback(this));


	final void uploadPortrait(){
			// At this point headName names the crop output chosen in cropImage.
			File savePortFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ytx/data/portrait/" + headName);
			// Passes the cropped file, the key and token from TokenRequestCallback, and a
			// PortraitUploadHandler that receives the upload result.
			AppContext.getInstance().getUploadManager().a(savePortFile, portraitKey, Constants.currentLocation, new PortraitUploadHandler(this), null);
		}


	public void showLogoutConfirm(String confirmInfo){
		// Both button listeners get this dialog so they can close it; its single button cancels
		// and its right button confirms.
		final CustomDialogHelper dialog = new CustomDialogHelper();
		dialog.showTwoButtonPlainDialog(activity);
		dialog.getMessageView().setText(confirmInfo);
		dialog.getSingleButton().setText("取消");
		dialog.getSingleButton().setOnClickListener(new CancelClickListener(this,dialog));

		dialog.getRightButton().setText("确定");
		dialog.getRightButton().setOnClickListener(new ConfirmClickListener(this,dialog));
	}


}
