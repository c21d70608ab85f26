/*
 * Wraps the private preference file with typed getters and setters, plus lists stored as JSON
 * strings through read and write. Playlist-specific keys carry the suffix "_" plus the selected
 * playlist id, so selectPlaylist must run before categories, locked ids or hidden ids are read or
 * written. Every write uses apply, which updates memory at once and the disk in the background.
 * The groups and resume lists are not suffixed, so all playlists share them.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milerix.player.models.AppInfoModel;
import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.LanguageModel;
import com.milerix.player.models.ResumeModel;
import com.milerix.player.models.ResumeSeriesModel;
import com.milerix.player.models.WordModels;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The app's settings and small stored lists, all in the one preference file "PREF" (which some
 * screens also read directly by key).
 */
public class AppPreferences {
    public static final String FILE = "PREF";
    public final SharedPreferences preferences;
    public final Gson gson = new Gson();
    public final Context context;

    public AppPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Gives the device its MAC address and device key on first use; both stay the same afterwards. */
    public void load() {
        // Runs only while no MAC is stored, so later calls leave the first values in place.
        if (getMacAddress().isEmpty()) {
            Random random = new Random();
            StringBuilder mac = new StringBuilder();
            // Six random bytes, each as two lowercase hex digits joined by colons; for example, 10
            // becomes 0a. Locale.ROOT keeps the formatting independent of the device locale.
            for (int i = 0; i < 6; i++) {
                mac.append(i == 0 ? "" : ":").append(String.format(Locale.ROOT, "%02x", random.nextInt(256)));
            }
            // 100000 + nextInt(900000) lies in 100000..999999, so the key always has six digits.
            preferences.edit().putString("mac_address", mac.toString())
                    .putString("device_key", String.valueOf(100000 + random.nextInt(900000))).apply();
        }
    }

    /** The backend's app info as last received. */
    public AppInfoModel getAppInfo() {
        return read("app_info", AppInfoModel.class, new AppInfoModel());
    }

    public void saveAppInfo(AppInfoModel appInfo) {
        write("app_info", appInfo);
    }

    public String getLanguageCode() {
        return preferences.getString("language_code", "");
    }

    /** Makes the language's words the ones the screens show. */
    public void selectLanguage(LanguageModel language) {
        // The words object is stored as its JSON text; a language with no words stores the string
        // null.
        preferences.edit().putString("language_code", language.getCode()).putString("words", String.valueOf(language.getWords())).apply();
    }

    public String getBackendUrl() {
        return preferences.getString("backend_url", "");
    }

    /** The backend's app info address for this device. */
    public String getAppInfoUrl() {
        // Uri.encode percent-encodes the MAC's colons; the device key is all digits and goes in as
        // is.
        return getBackendUrl() + "/api/app_info?mac_address=" + Uri.encode(getMacAddress()) + "&device_key=" + getDeviceKey();
    }

    /** The parameters by which the backend knows this device, to which a request adds its own. */
    public Map<String, String> getDeviceParams() {
        // Returns a new mutable map on each call, so the caller can add its own entries.
        Map<String, String> params = new HashMap<>();
        params.put("mac_address", getMacAddress());
        params.put("device_key", getDeviceKey());
        return params;
    }

    /** The provider's player_api.php address for the selected playlist, with an action such as "&action=...". */
    public String getPlayerApiUrl(String action) {
        // The credentials are encoded, but action is appended raw, so it must begin with &.
        return getHostUrl() + "/player_api.php?username=" + Uri.encode(getUsername()) + "&password=" + Uri.encode(getPassword()) + action;
    }

    public String getMacAddress() {
        return preferences.getString("mac_address", "");
    }

    public String getDeviceKey() {
        return preferences.getString("device_key", "");
    }

    public String getDeviceId() {
        return getMacAddress();
    }

    /** Makes the playlist the one whose content the screens show. */
    public void selectPlaylist(AppInfoModel.UrlModel url) {
        // All five values go in one edit, so a reader sees either the old playlist or the new one
        // in full.
        preferences.edit().putString("playlist_id", url.getId()).putString("host_url", url.getUrl())
                .putString("username", url.getUsername()).putString("password", url.getPassword())
                .putBoolean("is_m3u", url.isM3u()).apply();
    }

    public String getPlaylistId() {
        return preferences.getString("playlist_id", "");
    }

    public String getHostUrl() {
        return preferences.getString("host_url", "");
    }

    public String getUsername() {
        return preferences.getString("username", "");
    }

    public String getPassword() {
        return preferences.getString("password", "");
    }

    public boolean isM3uPlaylist() {
        return preferences.getBoolean("is_m3u", false);
    }

    public String getKeySuffix() {
        // For example, playlist id 7 gives _7, so the movie categories live under
        // vod_categories_7.
        return "_" + getPlaylistId();
    }

    public String getUserAgent() {
        return preferences.getString("user_agent", "IPTVPlayer");
    }

    public String getStreamFormat() {
        return preferences.getString("stream_format", "ts");
    }

    /** 0 the built-in player, 1 VLC, 2 another external player. */
    public int getPlayerType() {
        return preferences.getInt("player_type", 0);
    }

    public String getParentPassword() {
        return preferences.getString("parent_control", "0000");
    }

    public int getSortOrder() {
        return preferences.getInt("live_order", 0);
    }

    public int getCategoryPosition() {
        return preferences.getInt("category_position", 0);
    }

    public void setCategoryPosition(int position) {
        // A saved channel position belongs to its category: another category starts at its first channel.
        if (position != getCategoryPosition()) {
            setChannelPosition(0);
        }
        // The old position is compared before this write, which is what lets a category change
        // reset the channel.
        preferences.edit().putInt("category_position", position).apply();
    }

    public int getChannelPosition() {
        return preferences.getInt("channel_position", 0);
    }

    public void setChannelPosition(int position) {
        preferences.edit().putInt("channel_position", position).apply();
    }

    public boolean isSubtitleEnabled() {
        return preferences.getBoolean("subtitle_enable", true);
    }

    public String getSubtitleColor() {
        return preferences.getString("subtitle_color", "#ffffff");
    }

    public String getSubtitleBackground() {
        return preferences.getString("subtitle_bg_color", "#00ffffff");
    }

    public int getSubtitleSize() {
        return preferences.getInt("subtitle_size", 20);
    }

    public void setSubtitleSize(int size) {
        preferences.edit().putInt("subtitle_size", size).apply();
    }

    public WordModels getWords() {
        return DeviceHelper.getWordModels(context);
    }

    <T> T read(String key, Type type, T fallback) {
        // An empty or missing value makes Gson return null, which gives the fallback; malformed
        // JSON throws JsonSyntaxException.
        T value = gson.fromJson(preferences.getString(key, ""), type);
        return value == null ? fallback : value;
    }

    void write(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    List<String> readStrings(String key) {
        // The fallback is a new list on each call, so callers may change it.
        return read(key, new TypeToken<ArrayList<String>>() {}.getType(), new ArrayList<>());
    }

    List<CategoryModel> readCategories(String key) {
        // The suffix is added here, so callers pass the bare key.
        return read(key + getKeySuffix(), new TypeToken<ArrayList<CategoryModel>>() {}.getType(), new ArrayList<>());
    }

    /** Stores the provider's categories of a kind ("live", "vod", "series") for this playlist. */
    public void saveCategories(String kind, List<CategoryModel> categories) {
        // Pairs with readCategories: saving the kind vod writes vod_categories plus the suffix,
        // which getVodCategories reads.
        write(kind + "_categories" + getKeySuffix(), categories);
    }

    public List<String> getLockedCategories() {
        return readStrings("locked_categories" + getKeySuffix());
    }

    public void saveLockedCategories(List<String> ids) {
        write("locked_categories" + getKeySuffix(), ids);
    }

    /** The movie categories in screen order: all, locked and resume first, then the provider's. */
    public List<CategoryModel> getVodCategories() {
        // The app's three entries come first, so the provider's first category sits at position 3.
        WordModels words = getWords();
        List<CategoryModel> list = new ArrayList<>();
        list.add(new CategoryModel("all_id", words.getAll()));
        list.add(new CategoryModel("lock_id", words.getLock()));
        list.add(new CategoryModel("resume_id", words.getResume_to_watch()));
        list.addAll(readCategories("vod_categories"));
        return list;
    }

    /** The series categories in screen order: all, favourites and resume first, then the provider's. */
    public List<CategoryModel> getSeriesCategories() {
        WordModels words = getWords();
        List<CategoryModel> list = new ArrayList<>();
        list.add(new CategoryModel("all_id", words.getAll()));
        list.add(new CategoryModel("fav_id", words.getFavorite()));
        list.add(new CategoryModel("resume_id", words.getResume_to_watch()));
        list.addAll(readCategories("series_categories"));
        return list;
    }

    /**
     * The live categories in screen order: five of the app's own, then the user's groups
     * (positions 5 to 5 + groups - 1), then the provider's.
     */
    public List<CategoryModel> getLiveCategories() {
        WordModels words = getWords();
        List<CategoryModel> list = new ArrayList<>();
        list.add(new CategoryModel("all_id", words.getAll()));
        list.add(new CategoryModel("fav_id", words.getFavorite()));
        list.add(new CategoryModel("resume_id", words.getRecently_viewed()));
        list.add(new CategoryModel("lock_id", words.getLock()));
        list.add(new CategoryModel("catchup_id", words.getCatch_up()));
        // Every group shares the id group_id and is told apart by position and name. With two
        // groups they sit at 5 and 6, and the provider's categories start at 7.
        for (String group : getMyGroups()) {
            list.add(new CategoryModel("group_id", group));
        }
        list.addAll(readCategories("live_categories"));
        return list;
    }

    public List<String> getInvisibleVodCategories() {
        return readStrings("invisible_vod_categories" + getKeySuffix());
    }

    public List<String> getInvisibleSeriesCategories() {
        return readStrings("invisible_series_categories" + getKeySuffix());
    }

    public List<String> getInvisibleLiveCategories() {
        return readStrings("invisible_live_categories" + getKeySuffix());
    }

    public List<String> getMyGroups() {
        return readStrings("my_groups");
    }

    public void saveMyGroups(List<String> groups) {
        write("my_groups", groups);
    }

    public List<String> getMyGroupChannels(String group) {
        // Keyed by group name, so two groups with the same name share one channel list.
        return readStrings("group_channels_" + group);
    }

    /** Stores the channel names of the group at this index of getMyGroups(). */
    public void saveChannels(int groupIndex, List<String> names) {
        // groupIndex must be valid in getMyGroups(); the list is read again here, so the key uses
        // the group's current stored name.
        write("group_channels_" + getMyGroups().get(groupIndex), names);
    }

    public List<ResumeModel> getResumeMovies() {
        return read("resume_movies", new TypeToken<ArrayList<ResumeModel>>() {}.getType(), new ArrayList<>());
    }

    public void saveResumeMovies(ArrayList<ResumeModel> movies) {
        // Replaces the whole list; MovieMobilePlayer reads it, edits a copy and writes it back.
        write("resume_movies", movies);
    }

    public List<ResumeSeriesModel> getResumeSeries() {
        return read("resume_series", new TypeToken<ArrayList<ResumeSeriesModel>>() {}.getType(), new ArrayList<>());
    }

    public void saveResumeSeries(ArrayList<ResumeSeriesModel> series) {
        write("resume_series", series);
    }
}
