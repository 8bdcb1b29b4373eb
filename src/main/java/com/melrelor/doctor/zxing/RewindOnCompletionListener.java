/*
 * Rewinds the beep player to its start after each playback, so the next decode plays the sound
 * from the beginning.
 */
package com.melrelor.doctor.zxing;

import android.media.MediaPlayer;

class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {

    final CaptureActivity activity;

    RewindOnCompletionListener(CaptureActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
