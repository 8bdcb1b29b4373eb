/*
 * Chains MonitorActivity's two uploads, with recordType as the step counter. After a successful
 * first upload (recordType 0), the first argument is stored as the audio resource and
 * uploadRecordFile is called. After the second, it is stored as the picture, recordType goes back
 * to 0 and the record is submitted.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONObject;

class MonitorUploadCallback
  implements com.qiniu.android.b.p
{
  final MonitorActivity activity;

  MonitorUploadCallback(MonitorActivity paramMonitorActivity)
  {
    this.activity = paramMonitorActivity;
  }

  @Override
  public void a(String paramString, com.qiniu.android.http.o paramResponse, JSONObject paramJSONObject)
  {
    // A failed upload stored no file: nothing is submitted, and the next upload starts again
    // with the wave file.
    if (paramResponse == null || !paramResponse.info.isOK())
    {
      this.activity.recordType = 0;
      Toast.makeText(this.activity, "上传失败", Toast.LENGTH_SHORT).show();
      return;
    }
    // recordType 0 selects the audio step; any other value takes the picture step below.
    if (this.activity.recordType == 0)
    {
      ArrayList<String> localArrayList2 = new ArrayList<>();
      localArrayList2.add(paramString);
      this.activity.resourceIds.setAudio(localArrayList2);
      // Advanced before uploadRecordFile, so the next call of this method takes the picture
      // branch.
      this.activity.recordType = (1 + this.activity.recordType);
      this.activity.uploadRecordFile();
      return;
    }
    ArrayList<String> localArrayList1 = new ArrayList<>();
    localArrayList1.add(paramString);
    this.activity.resourceIds.setPicture(localArrayList1);
    this.activity.recordType = 0;
    this.activity.submitRecord();
  }
}
