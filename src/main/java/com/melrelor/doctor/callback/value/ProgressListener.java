/*
 * Reports progress as a float paired with a unit label string.
 */
package com.melrelor.doctor.callback.value;

/**
 * 进度监听
 */
public interface ProgressListener {

    void onProgress(float progress, String unit);

}
