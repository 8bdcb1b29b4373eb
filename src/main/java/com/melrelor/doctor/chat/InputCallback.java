/*
 * Receives sent text, updated item lists and picked face names from the input widgets.
 */
package com.melrelor.doctor.chat;

import java.util.List;

public interface InputCallback {

    public void sendText(String content);

    public void onItemsUpdated(List<String> items);

    public void onFaceSelected(String faceName);
}
