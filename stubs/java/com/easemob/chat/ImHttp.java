// Part of the Easemob chat SDK stand-in: the HTTP link to the IM part of the backend stand-in
// (paths /im/*). The server address is set by EaseUI.init from the app's R.string.http_url.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class ImHttp {

    static String baseUrl = "";

    private ImHttp() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** A POST of form fields (name, value, name, value ...) to path; returns the reply body. Blocking. */
    public static String post(String path, String... nameValues) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(nameValues[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(nameValues[i + 1] == null ? "" : nameValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            if (status / 100 != 2) throw new IOException("HTTP " + status + " " + path);
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return out.toString("UTF-8");
            }
        } finally {
            c.disconnect();
        }
    }

    /** A POST whose JSON object reply must have code > 0; otherwise throws with its error text. */
    static JSONObject call(String path, String... nameValues) throws IOException, ImFail {
        try {
            JSONObject o = new JSONObject(post(path, nameValues));
            if (o.optInt("code") <= 0) throw new ImFail(o.optString("error"));
            return o;
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    public static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static class ImFail extends Exception {
        ImFail(String msg) {
            super(msg);
        }
    }
}
