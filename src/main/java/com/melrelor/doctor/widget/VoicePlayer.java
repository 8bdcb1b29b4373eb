package com.melrelor.doctor.widget;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.melrelor.doctor.api.ApiConfig;

import java.io.IOException;

/**
 * Plays one voice clip at a time from the server's resources. Starting a clip stops the one
 * playing before it.
 */
public class VoicePlayer {

	private static MediaPlayer mediaPlayer;

	/**
	 * Streams base URL + "/resources/" + resourceId and calls the listener when the clip has
	 * played to its end, or when it could not be played.
	 */
	public static void play(String resourceId, MediaPlayer.OnCompletionListener listener) {
		stop();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// Without an error listener, a failed clip also ends in the completion listener.
		mediaPlayer.setOnCompletionListener(listener);
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		try {
			mediaPlayer.setDataSource(ApiConfig.getBaseUrl() + "/resources/" + resourceId);
			mediaPlayer.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
			listener.onCompletion(mediaPlayer);
			stop();
		}
	}

	private static void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
