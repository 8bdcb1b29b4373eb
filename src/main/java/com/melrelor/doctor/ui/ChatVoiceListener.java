package com.melrelor.doctor.ui;

import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.callback.value.ProgressListener;

/**
 * Receives a finished voice clip from the input bar (its length in seconds and its file), shows it
 * as the user's message and asks for an upload token; ChatTokenCallback then uploads it.
 */
class ChatVoiceListener implements ProgressListener {
  private final ChatActivity activity;

  ChatVoiceListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgress(float seconds, String filePath) {
    activity.currentMessage = activity.createMessage();
    activity.currentMessage.setType(2);
    activity.currentMessage.setResource_type(1);
    activity.currentMessage.setAudio_length(String.valueOf(Math.round(seconds)));
    activity.currentMessage.setPath(filePath);
    // Not an album photo, so ChatResendCallback sends nothing after it.
    activity.photoIndex = -1;
    activity.addMessage(activity.currentMessage);
    DoctorApi.getToken(activity.tokenHandler);
  }
}
