package com.melrelor.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrelor.doctor.store.AppPreferences;

import standin.StandInServer;

/**
 * Test support: one stand-in server for the whole test JVM, with the app's base-URL setting
 * pointed at it, and a wait that idles the main looper until the server's answer has been handled.
 */
public final class StandIn {

    private static StandInServer server;

    private StandIn() {
    }

    /** Starts the stand-in server once (free port) and points {@code api.base.url} at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer(0, new File("stubs/server/seed.json")).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    /** Idles the main looper until {@code done} holds, failing after ten seconds. */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Collects the texts of the shown TextViews (buttons included) under {@code view}, in layout order. */
    public static List<String> shownTexts(View view, List<String> into) {
        if (!view.isShown()) {
            return into;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                into.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                shownTexts(group.getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Signs a new user up on the server (as the register form would) and stores the session the
     * way the app's login does, so a test can start behind the login. Returns the user's ukey.
     */
    public static String signedIn(String number) {
        StandInServer s = server();
        call("/c/auth/idcode", "{\"number\":\"" + number + "\"}", null);
        JsonObject reply = call("/c/auth/signup", "{\"number\":\"" + number + "\",\"password\":\"secret1\",\"idcode\":\""
                + s.lastIdCode(number) + "\"}", null);
        AppPreferences prefs = AppContext.getInstance().getPrefs();
        prefs.setToken(reply.get("token").getAsString());
        prefs.setUkey(reply.get("ukey").getAsString());
        prefs.setPhone(number);
        return reply.get("ukey").getAsString();
    }

    /** Sends a JSON body to the server with the signed-in user's token, as the app would; returns the reply. */
    public static JsonObject send(String path, String json) {
        return request(path, json, AppContext.getInstance().getPrefs().getAccessToken());
    }

    /** Sends a JSON body with the signed-in user's token; fails unless the reply's code is 0. */
    public static JsonObject call(String path, String json) {
        return call(path, json, AppContext.getInstance().getPrefs().getAccessToken());
    }

    /** Sends a JSON body with the given token (null: none); fails unless the reply's code is 0. */
    public static JsonObject call(String path, String json, String token) {
        JsonObject reply = request(path, json, token);
        if (reply.get("code").getAsInt() != 0) {
            throw new AssertionError(path + ": " + reply);
        }
        return reply;
    }

    private static JsonObject request(String path, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            if (token != null && !token.isEmpty()) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
