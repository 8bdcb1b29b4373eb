/*
 * Reacts to the fragment's media player finishing preparation: it starts playback, starts the
 * fragment's play and heart timers, and then sets readyToPlay to false.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.media.MediaPlayer;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    final WisdomMonitorFragment fragment;

    MediaPreparedListener(WisdomMonitorFragment ref) {
        this.fragment = ref;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.fragment.mediaPlayer.start();
        this.fragment.startPlayTimer();
        this.fragment.startHeartTimer();
        this.fragment.readyToPlay = false;
    }
}
