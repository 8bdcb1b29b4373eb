/*
 * Single-method hook that hands a piece of text to its receiver.
 */
package com.melrelor.doctor.callback;

public interface TextCallback {

    void onText(String text);

}
