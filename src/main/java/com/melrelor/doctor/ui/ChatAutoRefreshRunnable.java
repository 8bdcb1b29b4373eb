/*
 * When run, stops the owning ChatActivity's pull-to-refresh spinner.
 */
package com.melrelor.doctor.ui;

class ChatAutoRefreshRunnable implements Runnable {
  private final ChatActivity activity;

  ChatAutoRefreshRunnable(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.refreshLayout.setRefreshing(false);
  }
}
