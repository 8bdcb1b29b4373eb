/*
 * Downloads a named resource over HTTP from the API base URL on the calling thread and hands the
 * whole body to WisdomMonitorFragment as its samples, with the read position set back to 0. A
 * non-200 reply or an IOException leaves both fragment fields untouched.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import com.melrelor.doctor.api.ApiConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a record's heart-rate file from /resources/<name> into the fragment's samples, read from
 * the start. Runs on a background thread; a failed download leaves samples unset.
 */
class DownloadTask implements Runnable {
    final WisdomMonitorFragment fragment;
    final String name;

    DownloadTask(WisdomMonitorFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(ApiConfig.getBaseUrl() + String.format("/resources/%s", name));
            connection = (HttpURLConnection) url.openConnection();
            // Both the connect and the read give up after 15 seconds, so a stalled server ends the
            // task with an IOException instead of holding the thread.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int count;
                // Copies in 4096-byte chunks until read returns -1, so the whole body, of any
                // length, ends up in memory before it is handed over.
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
            }
            // The index is reset before the new array is assigned, so the fresh samples are read
            // from their first byte.
            fragment.sampleIndex = 0;
            fragment.samples = out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                // Runs on success, on the non-200 return and after an exception alike.
                connection.disconnect();
            }
        }
    }
}
