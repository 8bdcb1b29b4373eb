/*
 * When run, stops the ChatActivity's pull-to-refresh indicator, with the same body as
 * ChatAutoRefreshRunnable.
 */
package com.melrelor.doctor.ui;

class ChatDeferredRefreshRunnable implements Runnable {
  private final ChatActivity activity;

  ChatDeferredRefreshRunnable(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.refreshLayout.setRefreshing(false);
  }
}
