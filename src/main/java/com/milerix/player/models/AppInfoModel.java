/*
 * Plain Gson model of the backend's app info reply, with field names matching the JSON keys. The
 * lists start empty, so a reply that lacks urls or languages still gives empty lists rather than
 * null. AppPreferences stores it whole as JSON and returns a fresh empty instance when nothing is
 * stored. selectPlaylist copies one UrlModel into single preferences.
 */
package com.milerix.player.models;

import java.util.ArrayList;
import java.util.List;

/** The backend's app info for this device: its playlists, the UI languages and the app's links. */
public class AppInfoModel {
    private List<UrlModel> urls = new ArrayList<>();
    private List<LanguageModel> languages = new ArrayList<>();
    private String app_link;
    private String apk_link;
    private int version_code;
    private String background_link;
    private String ads_link;
    private String support_link;

    public List<UrlModel> getUrls() {
        return urls;
    }

    public List<LanguageModel> getLanguages() {
        return languages;
    }

    public String getApp_link() {
        return app_link;
    }

    public String getApk_link() {
        return apk_link;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getBackground_link() {
        return background_link;
    }

    public String getAds_link() {
        return ads_link;
    }

    public String getSupport_link() {
        return support_link;
    }

    /** One playlist: an Xtream portal (url with username and password) or an M3U list (url). */
    public static class UrlModel {
        private String id;
        private String name;
        private String url;
        private String username;
        private String password;
        /**
         * type decides the playlist kind.
         */
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getType() {
            return type;
        }

        /**
         * True only for exactly "m3u", compared case-sensitively; null or any other value counts
         * as a portal. selectPlaylist stores the result as is_m3u, which decides how movie
         * addresses are built.
         */
        public boolean isM3u() {
            return "m3u".equals(type);
        }
    }
}
