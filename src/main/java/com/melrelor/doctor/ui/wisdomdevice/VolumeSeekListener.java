/*
 * Passes the user's drags of the volume bar on to the system music stream volume.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final WisdomMonitorFragment monitor;VolumeSeekListener(WisdomMonitorFragment fragment) {
        monitor = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by code, as in setupTitle, is not written back. Flag 0 shows no system
        // volume UI.
        if (fromUser) {
            monitor.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
