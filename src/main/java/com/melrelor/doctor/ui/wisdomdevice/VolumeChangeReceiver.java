package com.melrelor.doctor.ui.wisdomdevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Moves the volume seek bar when the media volume is changed elsewhere, e.g. with the volume keys.
 */
class VolumeChangeReceiver extends BroadcastReceiver {
    final WisdomMonitorFragment fragment;

    VolumeChangeReceiver(WisdomMonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
            fragment.volumeSeekBar.setProgress(
                    fragment.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }
}
