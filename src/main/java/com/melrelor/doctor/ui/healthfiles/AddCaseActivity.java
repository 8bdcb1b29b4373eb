/*
 * Collects a text description and up to seven photos for a new health case and submits it.
 * initViews finds the views and creates caseInfo, setupTitle attaches photoAdapter to photoGrid,
 * and initData registers photoListener under TAG and wires the click listeners; onDestroy
 * unregisters the same TAG. Photos live in the shared ImageStore.paths list, and camera shots
 * reach it through createSearchDrawable, photoPath and onActivityResult. On submit, a case without
 * photos goes straight to initExtras, while one with photos is mapped into imagePaths and handed
 * to startUpload(0), which requests a token before any file is uploaded. The submitting flag,
 * written under submitLock, makes further taps return early while a submission is running.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.healthfiles.PostCaseInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.event.DataListener;
import com.melrelor.doctor.event.EventRegistry;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ToastUtils;
import com.melrelor.patient.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Page for adding a health case with a description and photos.
 */
public class AddCaseActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;   // back button
    private TextView titleView;     // page title
    private EditText caseDescription; // case description
    /**
     * Package-private because AddCasePhotoClickListener reads it back as the anchor for its popup.
     */
    GridView photoGrid;   // photo grid view
    /**
     * Refreshed in onActivityResult after a camera photo is added to ImageStore.paths.
     */
    PhotoGridAdapter photoAdapter;
    PostCaseInfo caseInfo;    // health case entity
    private Button submitButton;  // submit button

    private static int uploadCount = 0;

    /**
     * Set the height of the GridView from the height of its rows
     */
    static void setGridHeight(GridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Stepping by 4 measures only the first cell of each four-column row, so every cell in a
        // row is taken to share that height; with 9 items, i takes 0, 4 and 8, so three row
        // heights are summed.
        for (int i = 0; i < listAdapter.getCount(); i += 4) {
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED specs, so each cell reports its natural height
            // whatever the grid width.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        // The cast needs the grid's parent to supply margin-capable layout params, otherwise it
        // throws ClassCastException; the 10-pixel margins go onto the same object that is set back
        // on the grid.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
        mlp.setMargins(10, 10, 10, 10);
        gridView.setLayoutParams(params);
    }

    // paths of the images to upload
    List<String> imagePaths = new ArrayList<String>();
    // index of the image being uploaded
    int selectedIndex = -1;

    // path of the photo taken by the camera
    private String photoPath = "";

    // flag indicating the page is submitting
    boolean submitting = false;
    /**
     * Guards writes to submitting; the reads in onClick and initExtras are made without holding
     * it.
     */
    private final Object submitLock = new Object();

    // number of grid columns
    private static final int GRID_COLUMNS = 4;
    /**
     * Upload key
     */
    String uploadKey;

    ArrayList<String> selectedPhotos = new ArrayList<>();

    // upload token request handler
    private com.loopj.android.http.h uploadRequest = new ApiResponseHandler(new BaseResp(), new AddCaseCallback(this));

    // request code for taking a photo
    private static final int REQUEST_TAKE_PHOTO = 12;
    // request code for picking from the gallery
    private static final int REQUEST_GALLERY = 3;

    /**
     * Set by uploadFile to the path of the file being sent.
     */
    private String currentFilePath = "";

    // submit request handler
    private com.loopj.android.http.h submitRequest = new ApiResponseHandler(new BaseResp(), new AddCaseSubmitCallback(this));

    // photo update listener
    private DataListener photoListener = new AddCaseRefreshListener(this);

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        // photoListener is registered under TAG and onDestroy removes it under the same key, so
        // the two calls must stay paired.
        EventRegistry.registerData(TAG, photoListener);
        // Grid taps go to AddCasePhotoClickListener, which reads photoGrid back from this
        // activity.
        photoGrid.setOnItemClickListener(new AddCasePhotoClickListener(this));

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

    }

    /**
     * Start uploading images by requesting an upload token
     *
     * @param index index of the image to upload, starting from 0
     */
    void startUpload(int index) {
        // selectedIndex records which image comes next, because the token request receives only
        // uploadRequest and not the index.
        selectedIndex = index;
        DoctorApi.getToken(uploadRequest);
    }

    /**
     * Upload one image using the selected index
     *
     * @param index image index
     */
    void uploadFile(int index) {
        // Precondition: uploadKey must already hold the key for this upload, and index must lie
        // within imagePaths, otherwise get throws IndexOutOfBoundsException.
        currentFilePath = imagePaths.get(index);
        File file = new File(currentFilePath);
        // PicUploadListener receives the index so that the upload result can be matched to this
        // image.
        AppContext.getInstance().getUploadManager().upload(file, uploadKey, AppState.currentLocation, new PicUploadListener(this, index), null);
    }

    @Override
    public void setupTitle() {
        titleView.setText("添加病例");

        // set up the adapter
        photoAdapter = new PhotoGridAdapter(this, this);
        photoGrid.setAdapter(photoAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_case;
    }

    @Override
    public void initViews() {
        // create the entity
        caseInfo = new PostCaseInfo();

        // get the views
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        caseDescription = (EditText) findViewById(R.id.et_case_des);
        photoGrid = (GridView) findViewById(R.id.noScrollgridview);
        // A transparent selector hides the default highlight on tapped cells.
        photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        submitButton = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only camera results are handled here; REQUEST_GALLERY has no case.
        switch (requestCode) {
            // The photo is added only while fewer than seven are stored and resultCode is -1
            // (Activity.RESULT_OK), so a cancelled capture leaves ImageStore.paths unchanged.
            case REQUEST_TAKE_PHOTO:
                // capture
                if (com.melrelor.doctor.photo.ImageStore.paths.size() < 7 && resultCode == -1) {
                    com.melrelor.doctor.photo.ImageStore.paths.add(photoPath);
                    photoAdapter.refresh();
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // photoPath is saved because the camera app may cause this activity to be destroyed and
        // recreated before onActivityResult, which needs the path to record the photo.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // A blank or whitespace-only description stops submission with a toast; otherwise the
            // trimmed text is stored in caseInfo before either submission path runs.
            case R.id.btn_submit:
                // check whether the description is empty
                if (TextUtils.isEmpty(caseDescription.getText().toString().trim())) {
                    ToastUtils.showToast("请填写个人简介");
                    return;
                }

                // save the description to the Bean
                caseInfo.setDetail(caseDescription.getText().toString().trim());

                // submit directly if no picture has been added
                if (com.melrelor.doctor.photo.ImageStore.paths == null ||
                        com.melrelor.doctor.photo.ImageStore.paths.size() <= 0) {
                    // With no photos the case is sent directly; initExtras makes its own network
                    // and submitting checks, so this branch can run before the submitting check
                    // below.
                    initExtras();
                    return;
                }

                // While a submission is running, further taps are ignored.
                if (submitting) {
                    return;
                }

                // collect the selected image paths
                imagePaths.clear();
                selectedPhotos.clear();
                // Each stored path becomes a JPEG name under PhotoFiles.directory: for
                // /sdcard/myimage/abc.jpg the text between the last '/' and the last '.' is abc,
                // giving PhotoFiles.directory + abc.JPEG. Each path must have a '.' after its last
                // '/', otherwise substring gets an end index below its start and throws.
                for (int i = 0; i < com.melrelor.doctor.photo.ImageStore.paths.size(); i++) {
                    String s = com.melrelor.doctor.photo.ImageStore.paths.get(i).substring(com.melrelor.doctor.photo.ImageStore.paths.get(i).lastIndexOf("/") + 1,
                            com.melrelor.doctor.photo.ImageStore.paths.get(i).lastIndexOf("."));
                    imagePaths.add(
                            com.melrelor.doctor.photo.PhotoFiles.directory + s + ".JPEG");
                }

                // The network check follows the mapping, so an offline tap still rebuilds
                // imagePaths but starts no upload.
                if (!isNetworkAvailable()) {
                    this.showToast(getResources().getString(R.string.no_net));
                    return;
                }

                // The flag is set before the progress dialog appears and the first upload, at
                // index 0, is requested.
                if (!submitting) {
                    synchronized (submitLock) {
                        submitting = true;
                    }
                    showProgressDialog();
                    // start uploading
                    startUpload(0);
                }

                break;
        }
    }

    /**
     * Key for the EventRegistry registration; being static, it is set before initData uses it.
     */
    private static final String TAG = AddCaseActivity.class.getName();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventRegistry.unregisterData(TAG);
    }

    /**
     * Sends caseInfo, with hid copied from AppState.queryMode, through DoctorApi.addMedicalRecord,
     * and the response goes to submitRequest. When offline it only shows a toast, and while
     * submitting is already set it does nothing.
     */
    public void initExtras() {
        try {
            if (isNetworkAvailable()) {
                if (!submitting) {    // not already submitting
                    synchronized (submitLock) {
                        submitting = true;
                    }
                    caseInfo.setHid(AppState.queryMode);
                    // submit the case
                    DoctorApi.addMedicalRecord(caseInfo, submitRequest);
                }
            } else {
                this.showToast(getResources().getString(R.string.no_net));
            }
        } catch (BusinessException e) {
            e.printStackTrace();
            // On BusinessException the flag is cleared so that submit can be tapped again, and a
            // failure toast is shown.
            synchronized (submitLock) {
                submitting = false;
            }
            ToastUtils.showToast("提交失败");
        }

    }

    /**
     * Launch the camera, saving the photo under /myimage/ on external storage
     */
    public void createSearchDrawable() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is named by the current time in milliseconds, e.g. 1234567.jpg, under /myimage/
        // on external storage; the directory is created if missing so the camera has somewhere to
        // write.
        File file = new File(Environment
                .getExternalStorageDirectory() + "/myimage/",
                String.valueOf(System.currentTimeMillis()) + ".jpg");
        File dirFile = new File(Environment
                .getExternalStorageDirectory() + "/myimage/");
        if (!dirFile.exists()) {

            dirFile.mkdirs();
        }
        // photoPath is set before launching so that onActivityResult can add the captured file to
        // ImageStore.paths.
        photoPath = file.getPath();
        Uri uri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // REQUEST_TAKE_PHOTO (12) serves both as the request code and as a "flag" extra.
        intent.putExtra("flag", REQUEST_TAKE_PHOTO);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }
}
