/*
 * Applies WisdomMonitorFragment's UI updates on this handler's looper. Message 1 refreshes the
 * playback clock and tears playback down at the end of the audio. Message 2 blinks the heart icon,
 * shows the latest heart rate and redraws the trace. It reads and writes the fragment's fields
 * directly, so those fields must already be set up by onViewReady.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.os.Handler;
import android.os.Message;

import com.melrelor.doctor.util.ToastUtils;
import com.melrelor.patient.R;

class MonitorHandler extends Handler  {
    final WisdomMonitorFragment monitor;MonitorHandler(WisdomMonitorFragment fragment) {
        monitor = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // mediaPlayer is nulled in onDestroy, so a tick that arrives after destruction
                // does nothing.
                if (monitor.mediaPlayer != null) {
                    long total = monitor.mediaPlayer.getDuration();
                    long current = monitor.mediaPlayer.getCurrentPosition();
                    // Being within 50 ms of the end counts as finished; for example, total 30000
                    // and current 29960 qualifies because 29960 >= 29950.
                    if (current >= total - 50) {
                        // 播放完成
                        monitor.readyToPlay = true;
                        // After the reset, readyToPlay = true makes the next play click set the
                        // source and prepare again.
                        monitor.mediaPlayer.reset();
                        monitor.playIndex = 0;
                        monitor.playButton.setImageResource(R.drawable.icon_paly);
                        ToastUtils.showToast("播放完了");
                        monitor.heartIndex = 0;
                        // Both timers are nulled after cancel, so startPlayTimer and
                        // startHeartTimer build fresh ones next time.
                        monitor.playTimer.cancel();
                        monitor.playTimer = null;
                        monitor.heartTimer.cancel();
                        monitor.heartTimer = null;
                        // Zero makes the clock show 00:00 once playback has finished.
                        current = 0;
                    }
                    monitor.totalTimeView.setText(monitor.formatTime(total));
                    monitor.currentTimeView.setText(monitor.formatTime(current));
                }
                break;
            case 2:
                monitor.heartImage.setSelected(!monitor.heartImage.isSelected());
                monitor.heartRateText.setText("" + monitor.heartData.get(monitor.heartData.size() - 1).heartRate);

                monitor.monitorView.setData(monitor.heartData);
                if (monitor.heartIndex < monitor.heartData.size()) {
                    monitor.heartIndex = monitor.heartIndex + 1;
                }
                break;
            default:
                break;
        }
    }
}
