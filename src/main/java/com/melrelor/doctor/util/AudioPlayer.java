package com.melrelor.doctor.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Streams the decoded fetal-heart sound: 8-bit mono PCM at 4000 samples per second, the format
 * WaveFileHeader writes.
 */
public class AudioPlayer {

    private static final int SAMPLE_RATE = 4000;

    private AudioTrack audioTrack;

    /**
     * Opens the stream; a second call while it is open does nothing.
     */
    public void start() {
        if (audioTrack != null) {
            return;
        }
        int minSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_8BIT);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_8BIT,
                Math.max(minSize, 400), AudioTrack.MODE_STREAM);
        audioTrack.play();
    }

    /**
     * Writes len bytes from off; ignored until start has run.
     */
    public void play(byte[] data, int off, int len) {
        if (audioTrack != null) {
            audioTrack.write(data, off, len);
        }
    }

    public void stop() {
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
    }

}
