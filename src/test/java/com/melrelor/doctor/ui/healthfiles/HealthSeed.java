package com.melrelor.doctor.ui.healthfiles;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Test support for the health-area tests: puts data on the stand-in server the way other screens
 * (or the provider's side) would have put it there, as the signed-in user, and reads list rows.
 */
public final class HealthSeed {

    private HealthSeed() {
    }

    /** Sends a JSON body to a server path as the signed-in user; fails unless the reply's code is 0. */
    public static JsonObject put(String path, String json) {
        return StandIn.call(path, json);
    }

    /** A health file of the signed-in user (sex 0 woman, 1 man); returns its id. */
    public static int addFile(String name, int sex, String pregnancy) {
        JsonObject reply = put("/c/health/info_records/add", "{\"name\":\"" + name + "\",\"sex\":" + sex
                + ",\"age\":\"28\",\"weight\":\"55\",\"blood\":\"A\",\"pregnancy\":\"" + pregnancy + "\"}");
        return reply.get("id").getAsInt();
    }

    /** Uploads bytes as the app's qiniu form upload does (token from /resource/token); returns the key. */
    public static String upload(byte[] data) {
        JsonObject token = put("/resource/token", "{}");
        String boundary = "seed" + System.nanoTime();
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            field(body, boundary, "token", token.get("token").getAsString().getBytes(StandardCharsets.UTF_8));
            field(body, boundary, "key", token.get("key").getAsString().getBytes(StandardCharsets.UTF_8));
            field(body, boundary, "file", data);
            body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            HttpURLConnection c = (HttpURLConnection) new URL(StandIn.server().baseUrl() + "/").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toByteArray());
            }
            if (c.getResponseCode() != 200) {
                throw new AssertionError("upload: " + c.getResponseCode());
            }
            return token.get("key").getAsString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void field(ByteArrayOutputStream body, String boundary, String name, byte[] value) throws IOException {
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\""
                + ("file".equals(name) ? "; filename=\"f\"\r\nContent-Type: application/octet-stream" : "")
                + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(value);
        body.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A fetal-heart recording of the file, as the monitor screen submits it: a .wav and a .fhr
     * (6 bytes every 0.25 s, the first the heart rate) uploaded, then the record added. Returns its eid.
     */
    public static String addRecording(int hid, int heartRate, int samples) {
        byte[] fhr = new byte[samples * 6];
        for (int i = 0; i < samples; i++) {
            fhr[i * 6] = (byte) heartRate;
        }
        String audio = upload(new byte[]{'R', 'I', 'F', 'F'});
        String picture = upload(fhr);
        JsonObject reply = put("/c/health/smart_records/add", "{\"hid\":\"" + hid + "\",\"type\":1,\"duration\":\""
                + samples * 250 + "\",\"resources\":\"{\\\"audio\\\":[\\\"" + audio + "\\\"],\\\"picture\\\":[\\\""
                + picture + "\\\"]}\"}");
        return reply.get("eid").getAsString();
    }

    /** The texts the list's shown rows show, in order. */
    public static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(String.join("|", StandIn.shownTexts(row, new ArrayList<>())));
        }
        return texts;
    }

    /** The shown row of the list that shows the given text. */
    public static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (StandIn.shownTexts(row, new ArrayList<>()).toString().contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rows(list));
    }
}
