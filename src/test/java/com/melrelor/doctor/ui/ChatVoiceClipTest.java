package com.melrelor.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.widget.AudioRecorder;
import com.melrelor.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A voice clip recorded with the chat's hold-to-talk button, up to the device boundary (the
 * microphone: Robolectric's MediaRecorder records nothing into the file).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatVoiceClipTest {

    @Before
    public void freshInstall() {
        StandIn.server();
    }

    /** Voice mode, press and hold (long press starts the recorder and its dialog), release: the clip becomes a voice row and its upload begins. */
    @Test
    public void heldClipIsHandedToTheChat() {
        StandIn.signedIn("13900700601");
        ChatActivity chat = ChatActivityTest.open(ServerSide.paidOrder("1011"));
        ListView rows = (ListView) chat.findViewById(R.id.lv_chat);
        ShadowLooper.idleMainLooper();
        int before = rows.getAdapter().getCount();

        chat.findViewById(R.id.sound_button).performClick();
        Button voice = (Button) chat.findViewById(R.id.tv_send_voice);
        assertEquals(View.VISIBLE, voice.getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.messageEditText).getVisibility());

        touch(voice, MotionEvent.ACTION_DOWN);
        assertEquals(chat.getString(R.string.str_recorder_recording), voice.getText().toString());
        Dialog recording = startRecording(voice);
        assertTrue(recording.isShowing());
        assertNotNull(recording.findViewById(R.id.iv_recorder_dialog_voice));
        String clip = AudioRecorder.getInstance(null).getFilePath();
        assertTrue(clip, clip.matches(".*/ytx/recorder/audios/[-0-9a-f]+\\.mp3"));

        ChatActivity.uploadBucket = null;
        release(voice, voice.getHeight() / 2f);

        assertFalse(recording.isShowing());
        assertEquals(chat.getString(R.string.str_recorder_normal), voice.getText().toString());
        assertEquals(before + 1, rows.getAdapter().getCount());
        View row = ChatActivityTest.lastRow(rows);
        assertEquals(View.VISIBLE, row.findViewById(R.id.fl_voice_item_bg).getVisibility());
        assertTrue(((TextView) row.findViewById(R.id.id_recorder_time)).getText().toString().matches("\\d+\""));
        assertEquals(clip, chat.currentMessage.getPath());
        StandIn.waitFor("upload token", () -> ChatActivity.uploadBucket != null);
    }

    /** Sliding the finger off the button before release cancels: no voice row, the clip is dropped. */
    @Test
    public void slidingOffCancelsTheClip() {
        StandIn.signedIn("13900700602");
        ChatActivity chat = ChatActivityTest.open(ServerSide.paidOrder("1011"));
        ListView rows = (ListView) chat.findViewById(R.id.lv_chat);
        ShadowLooper.idleMainLooper();
        int before = rows.getAdapter().getCount();
        chat.findViewById(R.id.sound_button).performClick();
        Button voice = (Button) chat.findViewById(R.id.tv_send_voice);

        touch(voice, MotionEvent.ACTION_DOWN);
        Dialog recording = startRecording(voice);
        long t = SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, voice.getWidth() / 2f, -200f, 0));
        assertEquals(chat.getString(R.string.str_recorder_want_cancel), voice.getText().toString());
        assertEquals("松开手指，取消发送", ((TextView) recording.findViewById(R.id.tv_recorder_dialog_label)).getText().toString());
        release(voice, -200f);

        assertFalse(recording.isShowing());
        assertEquals(before, rows.getAdapter().getCount());
        assertEquals(null, AudioRecorder.getInstance(null).getFilePath());
    }

    /**
     * The press held long enough for a long click: the recorder starts and posts its start
     * message, which shows the dialog and starts the 0.1 s timer thread. Only that message is run
     * here: under Robolectric the timer's SystemClock.sleep does not wait, so the thread posts
     * volume updates without pause until the release, and idling the main looper would not end.
     */
    private static Dialog startRecording(Button voice) {
        ShadowLooper.idleMainLooper();
        voice.performLongClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        return ShadowDialog.getLatestDialog();
    }

    /** Lifts the finger (at the given height); once the timer thread has seen it, the posted updates are run. */
    private static void release(Button voice, float y) {
        try {
            Thread.sleep(30);
            long t = SystemClock.uptimeMillis();
            voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, voice.getWidth() / 2f, y, 0));
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper();
    }

    /** A finger on the middle of the button. */
    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }
}
