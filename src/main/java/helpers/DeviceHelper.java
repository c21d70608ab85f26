/*
 * Static helpers with no shared state. WORDS_GSON turns the saved words JSON into a WordModels,
 * and getSortOptions takes that object's labels in the order of the repository's sort codes. The
 * build methods join server, credentials, id and extension into playback paths. isTv and
 * getTimeFormat read the device's UI mode and default locale.
 */
package helpers;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.milerix.player.models.WordModels;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import json.JsonKey;

/** Device facts and the things built from them: the UI words, stream addresses, time format. */
public final class DeviceHelper {
    /** Maps JSON onto fields by their JsonKey. */
    public static final Gson WORDS_GSON = new GsonBuilder().setFieldNamingStrategy(field ->
            field.getAnnotation(JsonKey.class) != null ? field.getAnnotation(JsonKey.class).value() : field.getName()).create();

    /** The words of the chosen language, as stored from the backend's app info. */
    public static WordModels getWordModels(Context context) {
        // With an empty default, Gson returns null instead of throwing when nothing was saved, and
        // the next line turns that into an empty WordModels.
        String json = context.getSharedPreferences(AppPreferences.FILE, Context.MODE_PRIVATE).getString("words", "");
        WordModels words = WORDS_GSON.fromJson(json, WordModels.class);
        return words == null ? new WordModels() : words;
    }

    public static boolean isTv(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // True only for the television UI mode, so phones, tablets, car and watch modes all give
        // false.
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** The sort names; a position is the order code that the repository sorts by. */
    public static List<String> getSortOptions(WordModels words) {
        // The order is the contract with SeriesRepository.sorted: index 0 number, 1 added, 2 A-Z,
        // 3 Z-A, 4 rating. Reordering it changes which sort a saved code means. The list is a
        // fresh ArrayList, so callers can resize it, which Arrays.asList alone would not allow.
        return new ArrayList<>(Arrays.asList(words.getOrder_by_number(), words.getOrder_by_added(), words.getSort_a_z(),
                words.getSort_z_a(), words.getOrder_by_rating()));
    }

    public static String buildStreamUrl(String server, String username, String password, String streamId, String extension) {
        // Plain concatenation with no escaping. For example, server S, user u, password p, id 12
        // and extension mp4 give S/movie/u/p/12.mp4. A server ending in a slash would give a
        // double slash.
        return server + "/movie/" + username + "/" + password + "/" + streamId + "." + extension;
    }

    public static String buildSeriesStreamUrl(String server, String username, String password, String episodeId, String extension) {
        return server + "/series/" + username + "/" + password + "/" + episodeId + "." + extension;
    }

    public static String buildLiveStreamUrl(String host, String username, String password, String streamId, String format) {
        return host + "/live/" + username + "/" + password + "/" + streamId + "." + format;
    }

    public static SimpleDateFormat getTimeFormat(Context context) {
        // Each call returns a new instance, so callers may keep it or change it without affecting
        // others. HH:mm gives 24-hour times such as 09:05.
        return new SimpleDateFormat("HH:mm", Locale.getDefault());
    }
}
