package com.melrelor.doctor.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.qiniu.android.storage.UpCompletionHandler;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.chat.ChatMessageAdapter;
import com.melrelor.doctor.chat.MessageInputToolBox;
import com.melrelor.doctor.entity.DocDetailInfo.DocInfo;
import com.melrelor.doctor.entity.GetMsgInfo;
import com.melrelor.doctor.entity.SubmitGetZhenduanshu;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.MsgInfoResp;
import com.melrelor.doctor.entity.json.MsgInfoResp.MsgInfo;
import com.melrelor.doctor.entity.json.OrderInfoResp.OrderInfo;
import com.melrelor.doctor.event.DataListener;
import com.melrelor.doctor.event.EventRegistry;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.photo.ImageStore;
import com.melrelor.doctor.refreshlistview.OnRefreshListener;
import com.melrelor.doctor.refreshlistview.SwipeRefreshLayout;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.patient.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat with the doctor of an order: a net inquiry (mode 0) or a VIP service online (4) or offline
 * (5). The order's messages are shown newest last, and a pull at the top loads older pages. The
 * user sends text, photos from the camera or the album and voice clips; photos and clips are
 * uploaded to the resource store first and then sent with the key they were stored under. A push
 * for the order (the UPDATE_MSG_ACTION broadcast) reloads the messages. For a finished order
 * (state 3 or 5) the input bar is hidden, and a net inquiry shows its diagnosis as the last row.
 */
public class ChatActivity extends BaseActivity implements OnRefreshListener {

    private static final String TAG = ChatActivity.class.getName();
    /**
     * Request code of the camera. HealthFilesListActivity starts itself with 0.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * Request code of startForResult.
     */
    private static final int REQUEST_CHAT = 1;

    /**
     * The id of the oldest message shown, from which a pull loads the page before it; 0 when there
     * is nothing older.
     */
    static int flagId;
    /**
     * Messages per page.
     */
    static int pageSize = 20;
    /**
     * The upload token from /resource/token, and the key the next file is stored under.
     */
    static String uploadBucket;
    static String uploadKey;

    OrderInfo orderInfo;
    /**
     * 0 net inquiry, 4 VIP online, 5 VIP offline.
     */
    private int mode;
    /**
     * The doctor's portrait, shown on the doctor's rows.
     */
    String portrait;

    ListView messageListView;
    SwipeRefreshLayout refreshLayout;
    MessageInputToolBox inputToolBox;
    ChatMessageAdapter chatAdapter;
    MsgInfoResp msgInfoResponse;
    /**
     * The rows the adapter shows.
     */
    List<MsgInfo> historyMessages = new ArrayList<MsgInfo>();

    /**
     * The text being sent.
     */
    MsgInfo tempMessage;
    /**
     * The photo or voice clip being uploaded and sent one at a time.
     */
    MsgInfo currentMessage;
    /**
     * The diagnosis row of a finished net inquiry.
     */
    MsgInfo templateMessage;
    /**
     * The album photos being sent one after another, and the index of the one being sent; -1 when
     * none is.
     */
    List<String> selectedPhotos = new ArrayList<String>();
    int photoIndex = -1;
    /**
     * The camera photos being sent one after another, and the index of the one being sent.
     */
    List<MsgInfo> messages = new ArrayList<MsgInfo>();
    int currentPosition;
    private String cameraPhotoPath;

    /**
     * Text messages: updates tempMessage.
     */
    com.loopj.android.http.h resendHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new ChatSendStatusCallback(this));
    /**
     * Album photos and voice clips: updates currentMessage and sends the next album photo.
     */
    com.loopj.android.http.h sendTextHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new ChatResendCallback(this));
    /**
     * Camera photos: updates messages[currentPosition] and sends the next one.
     */
    com.loopj.android.http.h uploadHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new ChatSendCallback(this));
    com.loopj.android.http.h tokenHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new ChatTokenCallback(this));
    private com.loopj.android.http.h imageTokenHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new ChatTokenInitCallback(this));
    private com.loopj.android.http.h messageListHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new ChatMessageListCallback(this));
    private com.loopj.android.http.h historyHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new ChatHistoryPageCallback(this));
    private com.loopj.android.http.h diagnosisHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new DiagnosisResultCallback(this));

    /**
     * Sends the album photos once the picker has put them in ImageStore. Held here because the
     * registry keeps only a soft reference.
     */
    private DataListener photoListener = new ChatRefreshCallback(this);
    private BroadcastReceiver updateReceiver = new ChatUpdateReceiver(this);

    /**
     * The order travels as the Serializable extra "orderInfo", the mode as "mode".
     */
    public static void start(Context context, OrderInfo orderInfo, int mode) {
        context.startActivity(createIntent(context, orderInfo, mode));
    }

    public static void startForResult(Activity activity, OrderInfo orderInfo, int mode) {
        activity.startActivityForResult(createIntent(activity, orderInfo, mode), REQUEST_CHAT);
    }

    private static Intent createIntent(Context context, OrderInfo orderInfo, int mode) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        intent.putExtra("mode", mode);
        return intent;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        mode = getIntent().getIntExtra("mode", 0);
        flagId = 0;
        portrait = getDoctor().getPortrait();

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        messageListView = (ListView) findViewById(R.id.lv_chat);
        inputToolBox = (MessageInputToolBox) findViewById(R.id.message_tool_box);
    }

    @Override
    public void initData() {
        chatAdapter = new ChatMessageAdapter(this, historyMessages, portrait);
        messageListView.setAdapter(chatAdapter);
        messageListView.setOnTouchListener(new ChatTouchListener(this));
        refreshLayout.setOnRefreshListener(this);

        inputToolBox.setCallback(new ChatInputListener(this));
        inputToolBox.setInputListener(new ChatAttachMenuListener(this));
        inputToolBox.setDialogConfig(new ChatAttachDialogListener(this));
        inputToolBox.setEmojiListener(new ChatVoiceListener(this));

        EventRegistry.registerData(TAG, photoListener);
        registerReceiver(updateReceiver, new IntentFilter(Constants.ACTION_UPDATE_MSG));
    }

    @Override
    public void setupTitle() {
        setTitle(getDoctor().getName());
        loadMessages();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPhotoPath", cameraPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraPhotoPath = savedInstanceState.getString("cameraPhotoPath");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
        EventRegistry.unregisterData(TAG);
    }

    /**
     * The doctor of the order: user_info, else the first b_userinfo entry.
     */
    private DocInfo getDoctor() {
        if (orderInfo.getUser_info() != null) {
            return orderInfo.getUser_info();
        }
        return orderInfo.getB_userinfo().get(0);
    }

    /**
     * Loads the newest page of the order's messages; ChatMessageListCallback shows it.
     */
    final void loadMessages() {
        flagId = 0;
        GetMsgInfo msgInfo = new GetMsgInfo();
        msgInfo.setRecord_id(orderInfo.getId());
        msgInfo.setItem_type(orderInfo.getItem_type());
        msgInfo.setFlag_id(0);
        msgInfo.setPage_size(pageSize);
        try {
            DoctorApi.getMessages(orderInfo.getOrder_id(), msgInfo, messageListHandler);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    /**
     * A pull at the top loads the page before the oldest message shown; ChatHistoryPageCallback
     * prepends it. Without an older page the spinner just stops.
     */
    @Override
    public void onRefresh() {
        if (flagId == 0) {
            new Handler().post(new ChatAutoRefreshRunnable(this));
            return;
        }
        GetMsgInfo msgInfo = new GetMsgInfo();
        msgInfo.setRecord_id(orderInfo.getId());
        msgInfo.setItem_type(orderInfo.getItem_type());
        msgInfo.setFlag_id(flagId);
        msgInfo.setPage_size(pageSize);
        msgInfo.setDirect("up");
        try {
            DoctorApi.getMessages(orderInfo.getOrder_id(), msgInfo, historyHandler);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    /**
     * A finished order takes no more messages. A finished net inquiry also gets its diagnosis as
     * the last row: the row is added here and DiagnosisResultCallback fills it.
     */
    void handleFinishedOrder() {
        inputToolBox.setVisibility(View.GONE);
        if (mode != 0) {
            return;
        }
        if (templateMessage == null) {
            templateMessage = new MsgInfoResp().new MsgInfo();
            templateMessage.setType(1);
            templateMessage.setFrom_to("b2c");
            SubmitGetZhenduanshu request = new SubmitGetZhenduanshu();
            request.setNet_inquiry_id(orderInfo.getId());
            try {
                DoctorApi.getRemoteResult(request, diagnosisHandler);
            } catch (BusinessException e) {
                e.printStackTrace();
            }
        }
        if (!historyMessages.contains(templateMessage)) {
            historyMessages.add(templateMessage);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A new message from the user, filled as ChatInputListener fills a text message, still
     * sending.
     */
    final MsgInfo createMessage() {
        MsgInfo message = new MsgInfoResp().new MsgInfo();
        message.setRecord_id(orderInfo.getId());
        message.setTo_id(orderInfo.getBid());
        message.setFrom_to("");
        message.setSendStatus(1);
        message.setCreated_at(DateUtils.getCurrentDateTime());
        message.setUserName(getDoctor().getName());
        message.setUserPortraint(getDoctor().getPortrait());
        return message;
    }

    /**
     * Shows the message as the last row.
     */
    final void addMessage(MsgInfo message) {
        chatAdapter.getMessages().add(message);
        chatAdapter.notifyDataSetChanged();
        messageListView.setSelection(chatAdapter.getCount() - 1);
    }

    /**
     * Takes a photo into the app's picture folder; onActivityResult sends it.
     */
    void openCamera() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        cameraPhotoPath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            MsgInfo photo = createMessage();
            photo.setType(2);
            photo.setResource_type(2);
            photo.setPath(cameraPhotoPath);
            messages = new ArrayList<MsgInfo>();
            messages.add(photo);
            addMessage(photo);
            photoIndex = -1;
            sendMessageAt(0);
        }
    }

    /**
     * Sends the photos picked in the album, which the picker left in ImageStore, one after
     * another, and empties ImageStore for the next pick.
     */
    void sendSelectedPhotos() {
        selectedPhotos = new ArrayList<String>(ImageStore.paths);
        ImageStore.paths.clear();
        ImageStore.bitmaps.clear();
        ImageStore.selectedPosition = 0;
        if (selectedPhotos.size() > 0) {
            photoIndex = 0;
            sendPhotoMessage();
        }
    }

    /**
     * Shows the album photo at photoIndex and asks for an upload token; ChatTokenInitCallback then
     * uploads it.
     */
    void sendPhotoMessage() {
        currentMessage = createMessage();
        currentMessage.setType(2);
        currentMessage.setResource_type(2);
        currentMessage.setPath(selectedPhotos.get(photoIndex));
        addMessage(currentMessage);
        DoctorApi.getToken(imageTokenHandler);
    }

    /**
     * Asks for an upload token for the camera photo at position; ChatTokenInitCallback then
     * uploads it.
     */
    void sendMessageAt(int position) {
        currentPosition = position;
        DoctorApi.getToken(imageTokenHandler);
    }

    /**
     * Uploads the photo being sent: the album photo while photoIndex is set, else the camera photo
     * at currentPosition. The upload callback then sends the message.
     */
    void uploadImage() {
        if (photoIndex >= 0) {
            upload(currentMessage.getPath(), new ChatTextUploadCallback(this));
        } else {
            upload(messages.get(currentPosition).getPath(), new ChatMessageUploadCallback(this));
        }
    }

    /**
     * Uploads the voice clip in currentMessage; ChatTextUploadCallback then sends it.
     */
    void uploadAudio() {
        upload(currentMessage.getPath(), new ChatTextUploadCallback(this));
    }

    private void upload(String path, UpCompletionHandler handler) {
        AppContext.getInstance().getUploadManager().a(path, uploadKey, uploadBucket, handler, null);
    }
}
