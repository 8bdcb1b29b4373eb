/*
 * Deferred task that passes the toolbox callback, reached through the parent listener, a
 * one-element list holding an empty string via onItemsUpdated.
 */
package com.melrelor.doctor.chat;

import java.util.ArrayList;
import java.util.List;

class DelayedListUpdate implements Runnable {

    final MoreButtonClickListener parent;

    DelayedListUpdate(MoreButtonClickListener moreButtonClickListener) {
        parent = moreButtonClickListener;
    }

    @Override
    public void run() {
        List<String> history = new ArrayList<String>();
        history.add("");
        parent.toolBox.callback.onItemsUpdated(history);
    }
}
