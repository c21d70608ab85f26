package standin;

import com.sun.net.httpserver.HttpExchange;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for an Xtream-style IPTV provider (not to be had here), serving data/provider.json:
 * player_api.php (the account, and the actions for categories, streams filtered by category,
 * series and movie info, the short EPG and the catch-up table, built hour by hour around the
 * time of the request from each channel's programme titles), get.php (the same content as an M3U
 * list), and the stream paths live/, movie/, series/ and timeshift/, which give a short silent
 * WAV. Every request is checked against the provider's users.
 */
public class ProviderServer extends StandInServer {
    final JSONObject data;

    public ProviderServer() throws Exception {
        data = new JSONObject(read("provider.json"));
    }

    JSONObject user(String username, String password) throws Exception {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("username").equals(username) && user.getString("password").equals(password)) {
                return user;
            }
        }
        return null;
    }

    /** The items of a list whose field has the value (all of them for a null value). */
    JSONArray filter(String list, String field, String value) throws Exception {
        JSONArray items = data.getJSONArray(list);
        JSONArray found = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (value == null || items.getJSONObject(i).optString(field).equals(value)) {
                found.put(items.getJSONObject(i));
            }
        }
        return found;
    }

    @Override
    void handle(HttpExchange exchange, Map<String, String> params) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.split("/");
        if (parts.length >= 5 && path.matches("/(live|movie|series|timeshift)/.*")) {
            String id = parts[parts.length - 1].replaceAll("\\..*", "");
            boolean known = parts[1].equals("movie") ? filter("vod_streams", "stream_id", id).length() > 0
                    : parts[1].equals("series") ? isEpisode(id) : filter("live_streams", "stream_id", id).length() > 0;
            if (user(parts[2], parts[3]) == null || !known) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "audio/wav", wav());
            }
            return;
        }
        JSONObject user = user(params.get("username"), params.get("password"));
        if (path.equals("/get.php")) {
            if (user == null) {
                send(exchange, 401, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "audio/x-mpegurl", m3u(params.get("username"), params.get("password")).getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        if (!path.equals("/player_api.php")) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        if (user == null) {
            json(exchange, new JSONObject().put("user_info", new JSONObject().put("auth", 0)));
            return;
        }
        String action = params.getOrDefault("action", "");
        String category = params.get("category_id");
        switch (action) {
            case "":
                // A real Xtream-style server repeats the password in user_info and gives
                // server_info fields such as url, port and timezone; this one sends the stored
                // user without its password and only time_now.
                JSONObject info = new JSONObject(user.toString()).put("auth", 1);
                info.remove("password");
                json(exchange, new JSONObject().put("user_info", info).put("server_info", new JSONObject().put("time_now", now())));
                break;
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories":
                json(exchange, data.getJSONArray(action.substring(4)));
                break;
            case "get_live_streams":
                json(exchange, filter("live_streams", "category_id", category));
                break;
            case "get_vod_streams":
                json(exchange, filter("vod_streams", "category_id", category));
                break;
            case "get_series":
                json(exchange, filter("series", "category_id", category));
                break;
            case "get_series_info":
                json(exchange, orEmpty(data.getJSONObject("series_info").optJSONObject(params.getOrDefault("series_id", ""))));
                break;
            case "get_vod_info":
                json(exchange, orEmpty(data.getJSONObject("vod_info").optJSONObject(params.getOrDefault("vod_id", ""))));
                break;
            case "get_short_epg":
                json(exchange, new JSONObject().put("epg_listings", epg(params.get("stream_id"), 0, 4)));
                break;
            case "get_simple_data_table":
                json(exchange, new JSONObject().put("epg_listings", epg(params.get("stream_id"), -48, 49)));
                break;
            default:
                json(exchange, new JSONArray());
        }
    }

    static JSONObject orEmpty(JSONObject json) {
        return json == null ? new JSONObject() : json;
    }

    boolean isEpisode(String id) throws Exception {
        JSONObject series = data.getJSONObject("series_info");
        for (java.util.Iterator<String> ids = series.keys(); ids.hasNext(); ) {
            JSONObject seasons = series.getJSONObject(ids.next()).getJSONObject("episodes");
            for (java.util.Iterator<String> keys = seasons.keys(); keys.hasNext(); ) {
                JSONArray episodes = seasons.getJSONArray(keys.next());
                for (int i = 0; i < episodes.length(); i++) {
                    if (episodes.getJSONObject(i).getString("id").equals(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getDefault());
        return format.format(System.currentTimeMillis());
    }

    /**
     * Hourly programmes of a channel, from `from` hours before the current hour for `count` hours;
     * titles repeat the channel's list in order and come Base64-encoded, as the API sends them.
     */
    JSONArray epg(String streamId, int from, int count) throws Exception {
        JSONArray titles = data.getJSONObject("epg").optJSONArray(streamId == null ? "" : streamId);
        JSONArray listings = new JSONArray();
        if (titles == null) {
            return listings;
        }
        long hour = System.currentTimeMillis() / 3600000 * 3600;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        for (int i = from; i < from + count; i++) {
            long start = hour + i * 3600L;
            String title = titles.getString(Math.floorMod(start / 3600, titles.length()));
            listings.put(new JSONObject().put("title", Base64.getEncoder().encodeToString(title.getBytes(StandardCharsets.UTF_8)))
                    .put("start", format.format(start * 1000)).put("end", format.format((start + 3600) * 1000))
                    .put("start_timestamp", start).put("stop_timestamp", start + 3600).put("has_archive", i < 0 ? 1 : 0));
        }
        return listings;
    }

    /** The live channels and the movies as an M3U list, each in its category's group. */
    String m3u(String username, String password) throws Exception {
        StringBuilder list = new StringBuilder("#EXTM3U\n");
        String[][] kinds = {{"live_streams", "live_categories", "live", "ts"}, {"vod_streams", "vod_categories", "movie", ""}};
        for (String[] kind : kinds) {
            JSONArray streams = data.getJSONArray(kind[0]);
            for (int i = 0; i < streams.length(); i++) {
                JSONObject stream = streams.getJSONObject(i);
                String group = filter(kind[1], "category_id", stream.getString("category_id")).getJSONObject(0).getString("category_name");
                String extension = kind[3].isEmpty() ? stream.getString("container_extension") : kind[3];
                list.append("#EXTINF:-1 tvg-logo=\"").append(stream.optString("stream_icon")).append("\" group-title=\"").append(group)
                        .append("\",").append(stream.getString("name")).append('\n').append(url()).append('/').append(kind[2]).append('/')
                        .append(username).append('/').append(password).append('/').append(stream.get("stream_id")).append('.')
                        .append(extension).append('\n');
            }
        }
        return list.toString();
    }

    /** Half a second of 8 kHz 16-bit mono silence. */
    static byte[] wav() {
        int samples = 4000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        return wav.array();
    }
}
