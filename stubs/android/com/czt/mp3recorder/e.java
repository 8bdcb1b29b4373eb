package com.czt.mp3recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Stands in for the short-named MP3 recorder of the czt mp3recorder library (not served: it
 * encodes with a native LAME library). It records the microphone with Android's
 * {@link MediaRecorder} into the file it is given, as AAC in an ADTS stream (Android has no MP3
 * encoder; players that sniff the content, such as MediaPlayer, play it whatever the file's
 * extension).
 */
public class e {

    private final File file;
    private MediaRecorder recorder;

    public e(File file) {
        this.file = file;
    }

    /**
     * Starts recording into the file.
     *
     * @throws IOException when the file cannot be written or the recorder cannot be prepared
     */
    public void a() throws IOException {
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException ex) {
            mediaRecorder.release();
            throw ex;
        }
        recorder = mediaRecorder;
    }

    /**
     * @return the loudest sample since the last call, 0 to 32767 (0 when not recording)
     */
    public int b() {
        MediaRecorder current = recorder;
        return current == null ? 0 : current.getMaxAmplitude();
    }

    /**
     * Stops recording and closes the file. A recording stopped before any sound was taken may
     * leave the file empty.
     */
    public void d() {
        MediaRecorder current = recorder;
        recorder = null;
        if (current == null) {
            return;
        }
        try {
            current.stop();
        } catch (RuntimeException ex) {
            // stopped before any data was recorded: nothing was written
        } finally {
            current.release();
        }
    }
}
