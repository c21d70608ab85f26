/*
 * Runs each HTTP call on a new thread with HttpURLConnection, reads the whole reply as UTF-8 text
 * and turns it into a JSONObject. The result is then posted back through a main-looper Handler
 * along with the request code given at construction. get sends no body and post builds a form
 * body; both go through send and then fetch. One instance can serve several calls, and every reply
 * carries the same request code.
 */
package api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import base.BaseActivity;

/**
 * One JSON request to the backend or the provider, run off the main thread. The reply goes to the
 * callback on the main thread: onResponse(json, code), with null when the server could not be reached or
 * failed. A JSON array comes as {"data": [...]}, other text as {"text": "..."}. A BaseActivity
 * callback gets showLoading(true) before the request and showLoading(false) after it.
 */
public class ApiRequest {
    public interface Callback {
        void onResponse(JSONObject result, int requestCode);
    }

    public final Callback callback;
    public final int requestCode;

    public ApiRequest(Callback callback, int requestCode) {
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public void get(String url) {
        send(url, null);
    }

    /** Posts the parameters form-encoded. */
    public void post(String url, Map<String, String> params) {
        // Each pair becomes key=value, joined to the next by &, in the map's iteration order. The
        // value is percent-encoded and a null value is sent as empty; keys go in as they are. For
        // a key q with the value "a b", the body is q=a%20b.
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(param.getKey()).append('=')
                    .append(Uri.encode(param.getValue() == null ? "" : param.getValue()));
        }
        send(url, body.toString());
    }

    void send(String url, String body) {
        // The Handler is made on the calling thread but bound to the main looper, so the reply is
        // delivered on the main thread whichever thread called.
        Handler main = new Handler(Looper.getMainLooper());
        // The loading indicator goes on before the thread starts and goes off just before the
        // callback runs, both on the main thread.
        if (callback instanceof BaseActivity) {
            ((BaseActivity) callback).showLoading(true);
        }
        new Thread(() -> {
            // fetch never throws; every failure arrives here as null.
            JSONObject result = fetch(url, body);
            main.post(() -> {
                if (callback instanceof BaseActivity) {
                    ((BaseActivity) callback).showLoading(false);
                }
                callback.onResponse(result, requestCode);
            });
        }).start();
    }

    static JSONObject fetch(String url, String body) {
        try {
            // openConnection does not connect yet. The timeouts set next apply to connecting (10
            // s) and to each wait for data (20 s).
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // A body makes this a POST, because writing to the output stream after setDoOutput
            // switches HttpURLConnection from its default GET.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // getInputStream throws for an HTTP error status, so a 4xx or 5xx reply also comes
            // back as null and not as its body.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int count; (count = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, count);
                }
            }
            // The text is trimmed so that leading whitespace cannot hide a [ or {. For example,
            // [1,2] becomes {"data":[1,2]}, {"a":1} is parsed as it is, and OK becomes
            // {"text":"OK"}. Text that starts with a bracket but is not valid JSON throws and ends
            // as null.
            String text = bytes.toString(StandardCharsets.UTF_8.name()).trim();
            return text.startsWith("[") ? new JSONObject().put("data", new JSONArray(text))
                    : text.startsWith("{") ? new JSONObject(text) : new JSONObject().put("text", text);
        } catch (Exception e) {
            return null;
        }
    }
}
