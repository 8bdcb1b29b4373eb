/*
 * Plays a record's audio from the server while a heart-rate trace and a blinking heart are stepped
 * alongside it. setupTitle reads the cached record, fills the pregnancy and advice texts,
 * remembers the audio name and starts a background download into samples. A play click prepares
 * the MediaPlayer, and two timers schedule TickTask every 300 ms and SampleReaderTask every 250
 * ms. MonitorHandler, behind handler, applies the clock and heart updates. The volume bar is bound
 * to VolumeSeekListener and a VolumeChangeReceiver listens for volume broadcasts; onDestroy
 * unregisters the receiver, cancels the timers and releases the player.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.Listener;
import com.melrelor.doctor.entity.json.WisdomOrderListResp;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.util.ToastUtils;
import com.melrelor.doctor.widget.FamilyEcgView;
import com.melrelor.patient.R;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

/**
 * 内部监听界面
 */
public class WisdomMonitorFragment extends BaseFragment implements View.OnClickListener {

    protected static final int STATUS_INIT = 1;
    protected static final int STATUS_ACTIVE = 2;


    FamilyEcgView monitorView;

    SeekBar volumeSeekBar;
    MediaPlayer mediaPlayer;

    ImageView playButton;

    TextView currentTimeView;
    TextView totalTimeView;
    ImageView heartImage;
    TextView heartRateText;

    private TextView patientInfoText;
    private Button remoteButton;

    AudioManager audioManager;

    /**
     * The same list is given to monitorView. It is cleared when fresh playback starts, and
     * MonitorHandler reads its last element for the rate text.
     */
    LinkedList<Listener.TimeData> heartData = new LinkedList<>();

    /**
     * The record's .fhr file (6 bytes per sample), filled by DownloadTask; sampleIndex is the
     * next byte SampleReaderTask reads.
     */
    byte[] samples;
    int sampleIndex;
    /**
     * True means the next play click must set the data source and prepare. False means the click
     * resumes the paused player with start(). MonitorHandler sets it back to true when playback
     * ends.
     */
    boolean readyToPlay = true;
    private TextView countText;
    private TextView adviceText;
    private View adviceLayout;
    private ImageView questionImage;
    private int status;

    /**
     * heartIndex and playIndex are reset to 0 when playback ends. MonitorHandler advances
     * heartIndex by one per heart message, never past heartData.size().
     */
    protected int heartIndex = 0;
    protected int playIndex = 0;

    /**
     * 获取心率值
     *
     * @param heartRate 心率高四位和低四位得出
     * @return 实际心率
     */
    int toHeartRate(byte heartRate) {
        // Both masks cut off sign extension, so the sum is the byte read as unsigned, from 0 to
        // 255. For example, byte -106 (0x96) gives 0x90 + 0x06 = 150.
        int hightBit = heartRate & 0b11110000;
        int lowBit = heartRate & 0b00001111;
        return hightBit + lowBit;
    }

    public static Fragment newInstance(int status) {
        Fragment instance = new WisdomMonitorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Formats as minutes:seconds with at least two digits each. Minutes do not wrap at the hour:
     * 125000 gives 02:05 and 3725000 gives 62:05.
     */
    String formatTime(long milliseconds) {
        // 转换成秒
        long seconds = milliseconds / 1000;
        String secondsStr = "";
        String minuteStr = "";
        long second = seconds % 60;
        secondsStr += second;
        if (secondsStr.length() == 1) {
            secondsStr = "0" + secondsStr;
        }
        long minute = seconds / 60;
        minuteStr += minute;
        if (minuteStr.length() == 1) {
            minuteStr = "0" + minuteStr;
        }
        return minuteStr + ":" + secondsStr;
    }

    private void downloadAudio(final String url) {
        // The DownloadTask runs off the UI thread.
        new Thread(new DownloadTask(this, url)).start();
    }

    private VolumeChangeReceiver volumeReceiver;

    /**
     * 注册调节系统音量广播
     */
    private void registerVolumeReceiver() {
        // Uses activity, so it must run after onViewReady assigns it; onDestroy unregisters it.
        volumeReceiver = new VolumeChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        activity.registerReceiver(volumeReceiver, filter);
    }

    /**
     * Created along with the fragment, so it is bound to the looper of the thread that constructs
     * the fragment.
     */
    Handler handler = new MonitorHandler(this);

    private Activity activity;

    Timer playTimer;

    Timer heartTimer;

    private WisdomOrderListResp.WisdomInfo wisdomInfo;

    private String audioName;

    /**
     * Adds a TickTask every 300 ms, with the first run at once. Every cancel site also nulls
     * playTimer, so a cancelled Timer, which rejects new tasks, is never reused.
     */
    final void startPlayTimer() {
        if (playTimer == null) {
            playTimer = new Timer();
        }
        playTimer.schedule(new TickTask(this), 0, 300);
    }

    /**
     * Schedules a SampleReaderTask every 250 ms only when no heart timer exists, so repeated calls
     * do not stack readers.
     */
    final void startHeartTimer() {
        if (heartTimer == null) {
            if (heartTimer == null) {
                heartTimer = new Timer();
            }
            heartTimer.schedule(new SampleReaderTask(this), 0, 250);
        }
    }

    @Override
    public void onViewReady(View view) {
        // The "status" argument comes from newInstance and picks the visibility branch in
        // setupTitle.
        status = getArguments().getInt("status");
        activity = getActivity();
        monitorView = (FamilyEcgView) view.findViewById(R.id.monitor_view);
        // One player exists per view; onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        playButton = (ImageView) view.findViewById(R.id.btn_paly);
        currentTimeView = (TextView) view.findViewById(R.id.tv_current_time);
        totalTimeView = (TextView) view.findViewById(R.id.tv_total_time);
        volumeSeekBar = (SeekBar) view.findViewById(R.id.pb_valume);
        heartImage = (ImageView) view.findViewById(R.id.img_heat);
        heartRateText = (TextView) view.findViewById(R.id.tv_heart_rate);
        patientInfoText = (TextView) view.findViewById(R.id.tv_patient_info);
        remoteButton = (Button) view.findViewById(R.id.btn_remote_wenzhen);
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        countText = (TextView) view.findViewById(R.id.tv_count);
        adviceText = (TextView) view.findViewById(R.id.tv_doc_advice);
        adviceLayout = view.findViewById(R.id.ll_doc_advice);
        questionImage=(ImageView) view.findViewById(R.id.img_wenhao);
        // Runs last, after activity has been assigned above.
        registerVolumeReceiver();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        playButton.setOnClickListener(this);
        remoteButton.setOnClickListener(this);
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
    }

    @Override
    public void setupTitle() {
        wisdomInfo = (WisdomOrderListResp.WisdomInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "wisdom_record_item");
        // The value is counted in days: "45" gives 6周+3天 and "42" gives 6周.
        String week = wisdomInfo != null ? wisdomInfo.getHealth_info().getPregnancy_week() : null;
        if (week != null && week.length() > 0) {
            int weekInt = Integer.parseInt(week);
            int week_st = weekInt / 7;// 周
            int day_st = weekInt % 7;// 天
            if (day_st != 0) {
                patientInfoText.setText("孕 " + week_st + "周" + "+" + day_st + "天");
            } else {
                patientInfoText.setText("孕 " + week_st + "周");
            }
        } else {
            patientInfoText.setText("孕 未知周");
        }
        if (wisdomInfo != null) {
            // Missing resources are swallowed here. audioName stays null, and a play click then
            // shows the loading toast instead of playing.
            try {
                audioName = wisdomInfo.getResources().getAudio().get(0);
                String pictureName = wisdomInfo.getResources().getPicture().get(0);
                // The first picture resource's name, not the audio name, is what gets downloaded.
                downloadAudio(pictureName);
            } catch (Exception e) {

            }
            List<String> result = wisdomInfo.getResult();
            // Statuses 0 and 1 behave the same; any value outside 0 to 4 changes nothing here.
            switch (status) {
                case 0:
                    countText.setVisibility(View.GONE);
                    adviceLayout.setVisibility(View.GONE);
                    questionImage.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    countText.setVisibility(View.GONE);
                    adviceLayout.setVisibility(View.GONE);
                    questionImage.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    countText.setVisibility(View.VISIBLE);
                    questionImage.setVisibility(View.GONE);
                    break;
                case 3:
                    adviceLayout.setVisibility(View.GONE);
                    remoteButton.setVisibility(View.GONE);
                    break;
                case 4:
                    adviceLayout.setVisibility(View.VISIBLE);
                    remoteButton.setVisibility(View.GONE);
                    break;
            }
            // Runs after the switch and overrides it. With two or more entries, the second-last
            // fills the count and the last fills the advice, so [x, 12, ok] shows 12 and ok. This
            // happens even for status 3, which hid the advice.
            if (result != null && result.size() >= 2) {
                questionImage.setVisibility(View.GONE);
                countText.setVisibility(View.VISIBLE);
                countText.setText(result.get(result.size() - 2));
                adviceLayout.setVisibility(View.VISIBLE);
                adviceText.setText(result.get(result.size() - 1));
            }

        }

        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int cur = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setMax(maxVolume);
        // setProgress here does not come from the user, so VolumeSeekListener does not write it
        // back.
        volumeSeekBar.setProgress(cur);

        monitorView.setData(heartData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_paly:
                // Pausing cancels and nulls both timers, while the player keeps its position for
                // the resume branch.
                if (mediaPlayer.isPlaying()) {
                    playButton.setImageResource(R.drawable.icon_paly);
                    mediaPlayer.pause();
                    playTimer.cancel();
                    playTimer = null;
                    heartTimer.cancel();
                    heartTimer = null;
                } else {
                    if (readyToPlay) {
                        if (TextUtils.isEmpty(audioName)) {
                            ToastUtils.showToast("数据加载中...");
                            return;
                        }
                        playButton.setImageResource(R.drawable.icon_pause);
                        // The audio is fetched from the API base URL, under /resources/ followed
                        // by audioName.
                        String url = ApiConfig.getBaseUrl() + String.format("/resources/%s", audioName);
                        // The trace is emptied before a fresh run, so old samples are not drawn.
                        heartData.clear();
                        monitorView.setData(heartData);
                        try {
                            mediaPlayer.setDataSource(url);
                            // Preparation is asynchronous, and MediaPreparedListener receives the
                            // prepared callback. Exceptions are only logged.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else {
                        playButton.setImageResource(R.drawable.icon_pause);
                        // On the resume path, the player and both timers are restarted.
                        mediaPlayer.start();
                        startPlayTimer();
                        startHeartTimer();
                    }
                }
                break;
            case R.id.btn_remote_wenzhen:
                // 远程问诊
                Intent intent = new Intent(activity, ActivityDoctor.class);
                intent.putExtra("where", 3);
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same call order as WisdomDoctorConfirmFragment: views first, then listeners,
        // then data that needs both.
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }

    @Override
    public void onDestroy() {
        // Pairs with registerVolumeReceiver in onViewReady.
        activity.unregisterReceiver(volumeReceiver);
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Nulled so a late MonitorHandler tick skips its update.
            mediaPlayer = null;
        }
        super.onDestroy();
    }

}
