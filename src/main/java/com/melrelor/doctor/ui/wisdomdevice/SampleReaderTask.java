/*
 * Timer task that converts the fragment's samples into heart-rate data six at a time and sends
 * message 2 to the fragment's handler after each batch.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import com.melrelor.doctor.entity.Listener.TimeData;

import java.util.TimerTask;

class SampleReaderTask extends TimerTask {

    final WisdomMonitorFragment fragment;

    SampleReaderTask(WisdomMonitorFragment ref) {
        this.fragment = ref;
    }

    @Override
    public void run() {
        // 每次读取六个采样点
        if (this.fragment.samples != null && this.fragment.samples.length > this.fragment.sampleIndex + 5) {
            // A batch is read only when six samples remain from sampleIndex; with 12 samples and
            // index 6, the test 12 > 11 passes, samples 6 to 11 are read and the index moves to
            // 12, and the next run fails 12 > 17 and does nothing.
            TimeData data = new TimeData(this.fragment.toHeartRate(this.fragment.samples[this.fragment.sampleIndex]), this.fragment.toHeartRate(this.fragment.samples[this.fragment.sampleIndex + 1]), this.fragment.toHeartRate(this.fragment.samples[this.fragment.sampleIndex + 2]), this.fragment.toHeartRate(this.fragment.samples[this.fragment.sampleIndex + 3]), this.fragment.toHeartRate(this.fragment.samples[this.fragment.sampleIndex + 4]), this.fragment.toHeartRate(this.fragment.samples[this.fragment.sampleIndex + 5]));
            this.fragment.heartData.add(data);
            this.fragment.sampleIndex += 6;
            this.fragment.handler.sendEmptyMessage(2);
        }
    }
}
