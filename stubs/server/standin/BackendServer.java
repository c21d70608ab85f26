package standin;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app maker's backend (not to be had here). It keeps the devices of
 * data/devices.json in memory, with their playlists, and answers:
 * /api/app_info (the device's playlists, the languages with their words, the app's links),
 * /api/playlist/add, /api/playlist/delete, /api/parent_password (each checks the device key),
 * /app.apk (a download) and the plain pages /app, /ads, /background, /support.
 * "{provider}" in the data stands for the provider stand-in's address.
 */
public class BackendServer extends StandInServer {
    final JSONArray devices;
    final JSONArray languages;

    public BackendServer(String providerUrl) throws Exception {
        devices = new JSONArray(read("devices.json").replace("{provider}", providerUrl));
        languages = new JSONArray(read("languages.json"));
    }

    /** The device with this MAC address and key, or null. */
    JSONObject device(Map<String, String> params) throws Exception {
        for (int i = 0; i < devices.length(); i++) {
            JSONObject device = devices.getJSONObject(i);
            if (device.getString("mac_address").equalsIgnoreCase(params.getOrDefault("mac_address", ""))
                    && device.getString("device_key").equals(params.get("device_key"))) {
                return device;
            }
        }
        return null;
    }

    @Override
    void handle(HttpExchange exchange, Map<String, String> params) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/app.apk")) {
            // Six ASCII bytes are sent under the Android package type, but a real APK is a ZIP
            // archive, so this download cannot be installed.
            send(exchange, 200, "application/vnd.android.package-archive", "PK-apk".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/app") || path.equals("/ads") || path.equals("/background") || path.equals("/support")) {
            send(exchange, 200, "text/html", ("<html><body><h1>" + path.substring(1) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject device = device(params);
        if (path.equals("/api/app_info")) {
            JSONObject info = new JSONObject().put("app_link", url() + "/app").put("apk_link", url() + "/app.apk")
                    .put("version_code", 2).put("languages", languages).put("background_link", url() + "/background")
                    .put("ads_link", url() + "/ads").put("support_link", url() + "/support")
                    .put("urls", device == null ? new JSONArray() : device.getJSONArray("playlists"));
            json(exchange, info);
        } else if (device == null) {
            json(exchange, new JSONObject().put("status", false).put("message", "unknown device"));
        } else if (path.equals("/api/playlist/add")) {
            if (params.getOrDefault("url", "").isEmpty() || params.getOrDefault("name", "").isEmpty()) {
                json(exchange, new JSONObject().put("status", false).put("message", "name and url are needed"));
                return;
            }
            JSONArray playlists = device.getJSONArray("playlists");
            JSONObject playlist = null;
            for (int i = 0; i < playlists.length(); i++) {
                if (playlists.getJSONObject(i).getString("id").equals(params.get("id"))) {
                    playlist = playlists.getJSONObject(i);
                }
            }
            if (playlist == null) {
                playlist = new JSONObject().put("id", UUID.randomUUID().toString());
                playlists.put(playlist);
            }
            for (String key : new String[]{"name", "url", "username", "password", "type"}) {
                playlist.put(key, params.getOrDefault(key, ""));
            }
            json(exchange, new JSONObject().put("status", true).put("id", playlist.getString("id")));
        } else if (path.equals("/api/playlist/delete")) {
            JSONArray playlists = device.getJSONArray("playlists");
            boolean found = false;
            for (int i = playlists.length() - 1; i >= 0; i--) {
                if (playlists.getJSONObject(i).getString("id").equals(params.get("id"))) {
                    playlists.remove(i);
                    found = true;
                }
            }
            json(exchange, new JSONObject().put("status", found));
        } else if (path.equals("/api/parent_password")) {
            String password = params.getOrDefault("password", "");
            device.put("parent_password", password);
            json(exchange, new JSONObject().put("status", password.length() == 4));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }
}
