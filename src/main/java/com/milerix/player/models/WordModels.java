/*
 * Holds the on-screen text strings of the player as String fields, each paired with a JSON key by
 * its @JsonKey annotation, and hands each one out through a getter that falls back to a built-in
 * default. Each getter follows the same steps: if its field is null or has length zero, it returns
 * a default, otherwise it returns the field as stored. For most getters the default is the result
 * of StringDecoder.decode on two fixed arguments. getEnter_group_name and getGroup_exist_name
 * return an empty string instead. The getters only read fields, the class keeps no other state,
 * and no call order is needed between them.
 */
package com.milerix.player.models;

import java.io.Serializable;

import json.JsonKey;

import strings.protect.runtime.codec.text.decode.StringDecoder;

/**
 * Declared Serializable, and every field is a String, so Java object serialization writes all of
 * the loaded text along with the instance. No constructor is declared, so only the implicit
 * no-argument one exists, and it leaves every field null. A freshly created instance therefore
 * answers every getter with its fallback until something outside these methods fills the fields,
 * because the class has no setters.
 */
public class WordModels implements Serializable {

    @JsonKey("account")
    private String account;

    /**
     * Until a value is assigned, this field and every other one holds null. Each getter treats
     * null exactly like an empty string: both lead to the fallback branch.
     */
    @JsonKey("account_expired")
    private String account_expired;

    @JsonKey("activate_success")
    private String activate_success;

    @JsonKey("add_correct_alert")
    private String add_correct_alert;

    @JsonKey("add_group")
    private String add_group;

    @JsonKey("add_m3u")
    private String add_m3u;

    @JsonKey("add_playlist")
    private String add_playlist;

    @JsonKey("add_to_favorite")
    private String add_to_favorite;

    @JsonKey("age")
    private String age;

    @JsonKey("all")
    private String all;

    @JsonKey("app_is_up_to_date")
    private String app_is_up_to_date;

    @JsonKey("app_status")
    private String app_status;

    @JsonKey("audio_track")
    private String audio_track;

    /**
     * The keys auto_update_2day, auto_update_everyday and auto_update_everytime each have their
     * own field and getter. Nothing in this class links them or chooses between them, so any
     * choice among them is made by the caller.
     */
    @JsonKey("auto_update_2day")
    private String auto_update_2day;

    @JsonKey("auto_update_everyday")
    private String auto_update_everyday;

    @JsonKey("auto_update_everytime")
    private String auto_update_everytime;

    @JsonKey("automatic")
    private String automatic;

    /**
     * Short single-word keys such as back, cancel and all are stored like the longer ones: one
     * field per key, no shared storage. Two keys never write to the same field here.
     */
    @JsonKey("back")
    private String back;

    @JsonKey("cancel")
    private String cancel;

    @JsonKey("cant_add_this_movie")
    private String cant_add_this_movie;

    @JsonKey("cast")
    private String cast;

    @JsonKey("catch_up")
    private String catch_up;

    /**
     * The key and field are change_layout, but the getter that reads this field is named
     * getChangeLayout, in camel case, unlike the underscore style of its neighbours. A search for
     * getChange_layout will find nothing.
     */
    @JsonKey("change_layout")
    private String change_layout;

    @JsonKey("change_language")
    private String change_language;

    @JsonKey("change_my_group")
    private String change_my_group;

    @JsonKey("change_player")
    private String change_player;

    @JsonKey("change_playlist")
    private String change_playlist;

    @JsonKey("change_theme")
    private String change_theme;

    @JsonKey("channel_added_to_fav")
    private String channel_added_to_fav;

    /**
     * channel_locked and channel_locked_default are two separate keys with two fields. Setting one
     * has no effect on what the other's getter returns.
     */
    @JsonKey("channel_locked")
    private String channel_locked;

    @JsonKey("channel_locked_default")
    private String channel_locked_default;

    @JsonKey("channel_removed_from_fav")
    private String channel_removed_from_fav;

    @JsonKey("channel_unlocked")
    private String channel_unlocked;

    @JsonKey("check_internet")
    private String check_internet;

    @JsonKey("clear_all")
    private String clear_all;

    @JsonKey("clear_channel_header")
    private String clear_channel_header;

    @JsonKey("clear_history_channels")
    private String clear_history_channels;

    @JsonKey("clear_history_movies")
    private String clear_history_movies;

    @JsonKey("clear_history_series")
    private String clear_history_series;

    @JsonKey("clear_movie_header")
    private String clear_movie_header;

    @JsonKey("clear_series_header")
    private String clear_series_header;

    @JsonKey("confirm_pass_cant_empty")
    private String confirm_pass_cant_empty;

    @JsonKey("confirm_pass_not_matched")
    private String confirm_pass_not_matched;

    @JsonKey("confirm_password")
    private String confirm_password;

    @JsonKey("connect")
    private String connect;

    @JsonKey("contact")
    private String contact;

    @JsonKey("current_expired")
    private String current_expired;

    @JsonKey("date_added")
    private String date_added;

    @JsonKey("days")
    private String days;

    /**
     * The JSON key is default, but default is a reserved word in Java and cannot name a field, so
     * the value lives in default_resolution and is read through getDefault_resolution. The
     * separate key string_default further down is a different field with its own getter.
     */
    @JsonKey("default")
    private String default_resolution;

    /**
     * delete here and str_delete further down are distinct keys. getDelete reads this field and
     * getStr_delete reads the other, and each falls back on its own.
     */
    @JsonKey("delete")
    private String delete;

    @JsonKey("delete_cache")
    private String delete_cache;

    @JsonKey("delete_playlist")
    private String delete_playlist;

    @JsonKey("device_key")
    private String device_key;

    @JsonKey("director")
    private String director;

    @JsonKey("edit")
    private String edit;

    @JsonKey("edit_group_name")
    private String edit_group_name;

    @JsonKey("enable_subtitles")
    private String enable_subtitles;

    /**
     * This field's getter, getEnter_group_name, is one of the two getters that return an empty
     * string rather than a decoded default when the field is null or empty.
     */
    @JsonKey("enter_group_name")
    private String enter_group_name;

    @JsonKey("enjoy_tv")
    private String enjoy_tv;

    @JsonKey("enter_m3u")
    private String enter_m3u;

    @JsonKey("epg")
    private String epg;

    @JsonKey("exit")
    private String exit;

    @JsonKey("exit_description")
    private String exit_description;

    @JsonKey("expire_date")
    private String expire_date;

    @JsonKey("external_player")
    private String external_player;

    @JsonKey("favorite")
    private String favorite;

    @JsonKey("fill_screen")
    private String fill_screen;

    @JsonKey("find_movie")
    private String find_movie;

    @JsonKey("fit_screen")
    private String fit_screen;

    @JsonKey("grid_layout")
    private String grid_layout;

    /**
     * Like enter_group_name, a null or empty group_exist_name makes its getter return "", not a
     * decoded default.
     */
    @JsonKey("group_exist_name")
    private String group_exist_name;

    @JsonKey("hide_live_category")
    private String hide_live_category;

    @JsonKey("hide_series_category")
    private String hide_series_category;

    @JsonKey("hide_vod_category")
    private String hide_vod_category;

    @JsonKey("home")
    private String home;

    @JsonKey("ibo_pro_description")
    private String ibo_pro_description;

    @JsonKey("ibo_pro_general_player")
    private String ibo_pro_general_player;

    @JsonKey("install_external_player")
    private String install_external_player;

    @JsonKey("length")
    private String length;

    @JsonKey("list_layout")
    private String list_layout;

    /**
     * live and live_tv are separate keys, each with its own field and getter. The shown code gives
     * neither a fallback to the other.
     */
    @JsonKey("live")
    private String live;

    @JsonKey("live_sort")
    private String live_sort;

    @JsonKey("live_stream_format")
    private String live_stream_format;

    @JsonKey("live_tv")
    private String live_tv;

    @JsonKey("lock")
    private String lock;

    @JsonKey("mac_activated")
    private String mac_activated;

    @JsonKey("mac_address")
    private String mac_address;

    @JsonKey("movie_is_added_to_fav")
    private String movie_is_added_to_fav;

    @JsonKey("movie_is_removed_from_fav")
    private String movie_is_removed_from_fav;

    @JsonKey("movies")
    private String movies;

    @JsonKey("mx_player")
    private String mx_player;

    @JsonKey("net_pass")
    private String net_pass;

    @JsonKey("new_pass_cant_empty")
    private String new_pass_cant_empty;

    @JsonKey("new_pass_length")
    private String new_pass_length;

    @JsonKey("new_software_update_available")
    private String new_software_update_available;

    @JsonKey("next_channel")
    private String next_channel;

    /**
     * Key no is read through getNo. Its counterpart key yes is not stored in a field named yes but
     * in str_yes, read through getStr_yes.
     */
    @JsonKey("no")
    private String no;

    @JsonKey("no_audio")
    private String no_audio;

    @JsonKey("no_channels")
    private String no_channels;

    @JsonKey("no_connection")
    private String no_connection;

    /**
     * The key keeps the spelling no_epg_avaliable, and the field and getter use the same spelling.
     * JSON data that spells the key any other way will not match the annotation string, and this
     * field stays null.
     */
    @JsonKey("no_epg_avaliable")
    private String no_epg_avaliable;

    @JsonKey("no_episode")
    private String no_episode;

    @JsonKey("no_information")
    private String no_information;

    @JsonKey("no_movies")
    private String no_movies;

    @JsonKey("no_playlist")
    private String no_playlist;

    @JsonKey("no_playlist_description")
    private String no_playlist_description;

    @JsonKey("no_recently_channels")
    private String no_recently_channels;

    @JsonKey("no_recently_movies")
    private String no_recently_movies;

    @JsonKey("no_recently_series")
    private String no_recently_series;

    @JsonKey("no_series")
    private String no_series;

    @JsonKey("no_subtitle")
    private String no_subtitle;

    @JsonKey("no_trailer")
    private String no_trailer;

    @JsonKey("ok")
    private String ok;

    @JsonKey("open_website")
    private String open_website;

    @JsonKey("order_by_added")
    private String order_by_added;

    @JsonKey("order_by_number")
    private String order_by_number;

    @JsonKey("order_by_rating")
    private String order_by_rating;

    @JsonKey("parent_control")
    private String parent_control;

    @JsonKey("parent_pass_cant_empty")
    private String parent_pass_cant_empty;

    @JsonKey("parent_pass_changed")
    private String parent_pass_changed;

    @JsonKey("pass_incorrect")
    private String pass_incorrect;

    @JsonKey("password")
    private String password;

    @JsonKey("pay_with_google_pay")
    private String pay_with_google_pay;

    @JsonKey("pin_incorrect")
    private String pin_incorrect;

    @JsonKey("play")
    private String play;

    @JsonKey("play_back_error")
    private String play_back_error;

    @JsonKey("play_back_error_description")
    private String play_back_error_description;

    @JsonKey("playback_description")
    private String playback_description;

    @JsonKey("playlist_expire_date")
    private String playlist_expire_date;

    @JsonKey("playlist_is_loading")
    private String playlist_is_loading;

    @JsonKey("playlist_is_not_working")
    private String playlist_is_not_working;

    @JsonKey("playlist_name")
    private String playlist_name;

    @JsonKey("playlist_protected")
    private String playlist_protected;

    @JsonKey("port")
    private String port;

    @JsonKey("portal_loaded_successfully")
    private String portal_loaded_successfully;

    @JsonKey("previous_channel")
    private String previous_channel;

    @JsonKey("put_m3u_link")
    private String put_m3u_link;

    @JsonKey("put_password")
    private String put_password;

    @JsonKey("put_pin_code")
    private String put_pin_code;

    @JsonKey("put_username")
    private String put_username;

    @JsonKey("rate_us")
    private String rate_us;

    @JsonKey("rating")
    private String rating;

    @JsonKey("recent_channels_removed")
    private String recent_channels_removed;

    @JsonKey("recently_viewed")
    private String recently_viewed;

    @JsonKey("refresh_playlist")
    private String refresh_playlist;

    @JsonKey("reload_portal")
    private String reload_portal;

    @JsonKey("remove_favorites")
    private String remove_favorites;

    @JsonKey("rename")
    private String rename;

    @JsonKey("request_download")
    private String request_download;

    @JsonKey("resume")
    private String resume;

    /**
     * The key is matched by its exact text resume_plyaback_from_ast_position. The field and getter
     * keep that spelling as well.
     */
    @JsonKey("resume_plyaback_from_ast_position")
    private String resume_plyaback_from_ast_position;

    @JsonKey("resume_to_watch")
    private String resume_to_watch;

    @JsonKey("retry")
    private String retry;

    @JsonKey("scan_code")
    private String scan_code;

    @JsonKey("search")
    private String search;

    @JsonKey("search_by_title")
    private String search_by_title;

    @JsonKey("season")
    private String season;

    @JsonKey("see_all")
    private String see_all;

    @JsonKey("select")
    private String select;

    @JsonKey("select_all")
    private String select_all;

    @JsonKey("select_categories_you_want_to_hide")
    private String select_categories_you_want_to_hide;

    @JsonKey("select_device_type")
    private String select_device_type;

    @JsonKey("select_theme")
    private String select_theme;

    @JsonKey("series")
    private String series;

    @JsonKey("settings")
    private String settings;

    @JsonKey("skip")
    private String skip;

    @JsonKey("sort_a_z")
    private String sort_a_z;

    @JsonKey("sort_z_a")
    private String sort_z_a;

    @JsonKey("stop_playback")
    private String stop_playback;

    /**
     * From here on many keys carry a str_ prefix in the JSON key itself, as the annotations show.
     * The prefix is part of the key to match, not something added only in the Java name.
     */
    @JsonKey("str_add_channel")
    private String str_add_channel;

    @JsonKey("str_add_channels")
    private String str_add_channels;

    @JsonKey("str_add_groups")
    private String str_add_groups;

    @JsonKey("str_complete")
    private String str_complete;

    @JsonKey("str_confirm")
    private String str_confirm;

    @JsonKey("str_contain_this_name")
    private String str_contain_this_name;

    @JsonKey("str_continue")
    private String str_continue;

    @JsonKey("str_delete")
    private String str_delete;

    @JsonKey("str_edit_playlist")
    private String str_edit_playlist;

    @JsonKey("str_group_name")
    private String str_group_name;

    @JsonKey("str_group_string")
    private String str_group_string;

    @JsonKey("str_mark_channels")
    private String str_mark_channels;

    @JsonKey("str_more_episodes")
    private String str_more_episodes;

    @JsonKey("str_my_group")
    private String str_my_group;

    @JsonKey("str_no_lock_channels")
    private String str_no_lock_channels;

    @JsonKey("str_playlist_uploaded_successfully")
    private String str_playlist_uploaded_successfully;

    /**
     * The JSON key is protected, a Java reserved word that cannot name a field, so the value is
     * kept in str_protected and read through getStr_protected. The separate key playlist_protected
     * has its own field.
     */
    @JsonKey("protected")
    private String str_protected;

    @JsonKey("str_restart")
    private String str_restart;

    @JsonKey("str_search_channels")
    private String str_search_channels;

    @JsonKey("str_trial_description")
    private String str_trial_description;

    @JsonKey("str_update_playlist")
    private String str_update_playlist;

    /**
     * The key yes is stored in str_yes. Code looking for a getYes method will not find one; the
     * getter is getStr_yes.
     */
    @JsonKey("yes")
    private String str_yes;

    /**
     * string_default is its own key and field, separate from default_resolution, which takes the
     * key default. The two getters return different fields.
     */
    @JsonKey("string_default")
    private String string_default;

    @JsonKey("sub_remaining")
    private String sub_remaining;

    /**
     * The subtitel_background, subtitel_color and subtitel_size keys are matched by that exact
     * spelling. The neighbouring subtitle and subtitle_settings keys are spelled differently and
     * have separate fields.
     */
    @JsonKey("subtitel_background")
    private String subtitel_background;

    @JsonKey("subtitel_color")
    private String subtitel_color;

    @JsonKey("subtitel_size")
    private String subtitel_size;

    @JsonKey("subtitle")
    private String subtitle;

    @JsonKey("subtitle_settings")
    private String subtitle_settings;

    @JsonKey("time_format")
    private String time_format;

    @JsonKey("to_add_manage")
    private String to_add_manage;

    @JsonKey("to_continue")
    private String to_continue;

    @JsonKey("trailer")
    private String trailer;

    @JsonKey("trial_ended")
    private String trial_ended;

    @JsonKey("tv_is_trial")
    private String tv_is_trial;

    @JsonKey("tv_mac_expired")
    private String tv_mac_expired;

    @JsonKey("update_failed")
    private String update_failed;

    @JsonKey("update_now")
    private String update_now;

    @JsonKey("user_incorrect")
    private String user_incorrect;

    @JsonKey("username")
    private String username;

    @JsonKey("version")
    private String version;

    @JsonKey("via_website")
    private String via_website;

    @JsonKey("vlc_player")
    private String vlc_player;

    @JsonKey("want_delete_playlist")
    private String want_delete_playlist;

    @JsonKey("want_external_player")
    private String want_external_player;

    @JsonKey("watch_season")
    private String watch_season;

    @JsonKey("watch_trailer")
    private String watch_trailer;

    @JsonKey("xtreme_codes")
    private String xtreme_codes;

    /**
     * A Java identifier cannot begin with a digit, so both the key and the field start with an
     * underscore. The getter is get_24_hour_format, and it appears first among the getters even
     * though the field is declared last.
     */
    @JsonKey("_24_hour_format")
    private String _24_hour_format;

    /**
     * Paired with _24_hour_format. Its getter, get_12_hour_format, follows the same null-or-empty
     * rule and the same kind of decoded fallback.
     */
    @JsonKey("_12_hour_format")
    private String _12_hour_format;

    /**
     * Returns _24_hour_format when it holds at least one character; otherwise it returns
     * StringDecoder.decode applied to two fixed strings. Example: field "X" gives "X", field ""
     * gives the decoded default, and field null also gives the decoded default.
     */
    public String get_24_hour_format() {
        // The null test must come first. With the field null, || short-circuits and isEmpty() is
        // never called, so no NullPointerException can occur. Swapping the two operands would
        // throw on null.
        if (_24_hour_format == null || _24_hour_format.isEmpty()) {
            // The decoded result is returned, not stored, so the field stays null or empty. Every
            // later call while the field is unset runs decode again.
            return StringDecoder.decode("ScKit-f14e6ea22140fd5a1fa2859196e14331", "ScKit-9c8d0670a3f4db4b");
        }
        // A non-empty value comes back unchanged, with no trimming. " " has length 1, so isEmpty()
        // is false and a single space is returned as is, not the default.
        return _24_hour_format;
    }

    /**
     * Same shape as get_24_hour_format and passes the same second argument to decode. That
     * argument is also shared by getVia_website through getXtreme_codes; only the first argument
     * and the field tested differ.
     */
    public String get_12_hour_format() {
        if (_12_hour_format == null || _12_hour_format.isEmpty()) {
            return StringDecoder.decode("ScKit-8a1eedaba4e41e2c92b0292e5ff02988", "ScKit-9c8d0670a3f4db4b");
        }
        return _12_hour_format;
    }

    /**
     * Begins a run of getters, ending at getApp_is_up_to_date, that all pass one shared second
     * argument to StringDecoder.decode. Within a run, a getter differs from its neighbours only in
     * the field it tests and the first argument it decodes.
     */
    public String getAccount() {
        // Worked case: an account value of "abc" has length 3, so the test is false and "abc" is
        // returned; "" has length 0, so the decoded default is returned.
        if (account == null || account.isEmpty()){
            return StringDecoder.decode("ScKit-933c783b161b4e86c8ee047aca91bacb", "ScKit-21d37689e5a1c39d");
        }
        // The stored reference itself is returned. Since String is immutable, callers cannot
        // change the value held here through it.
        return account;
    }

    /**
     * Pattern as in getAccount: a null or empty account_expired yields the decoded default, and
     * any other value is returned as stored.
     */
    public String getAccount_expired() {
        if (account_expired == null || account_expired.isEmpty()){
            return StringDecoder.decode("ScKit-96a88f758426c5151ef589ca07e38cf8fb0de8b5030ff5c140493eb8bcdea5f9", "ScKit-21d37689e5a1c39d");
        }
        return account_expired;
    }

    /**
     * Falls back to a decoded default while activate_success is unset. A caller that reads this
     * label many times pays for one decode call on each read until the field is filled.
     */
    public String getActivate_success() {
        if (activate_success == null || activate_success.isEmpty()){
            return StringDecoder.decode("ScKit-74fe8c9f9bd1995bdded3822f2ee32fc7023e29524cb6a6fdcca23a143ce949ac7cfff9e06d91861c9306191854a1ffa", "ScKit-21d37689e5a1c39d");
        }
        return activate_success;
    }

    public String getAdd_correct_alert() {
        if (add_correct_alert == null || add_correct_alert.isEmpty()){
            return StringDecoder.decode("ScKit-fdd5383641408699f65300841d08aa004e8a32c5a0652854780373c85c5f6722", "ScKit-21d37689e5a1c39d");
        }
        return add_correct_alert;
    }

    public String getAdd_group() {
        if (add_group == null || add_group.isEmpty()){
            return StringDecoder.decode("ScKit-7693227fb887d30465f3b8e22d9ad1b6", "ScKit-21d37689e5a1c39d");
        }
        return add_group;
    }

    public String getAdd_m3u() {
        if (add_m3u == null || add_m3u.isEmpty()){
            return StringDecoder.decode("ScKit-48b864b72ca797434e9deac7035cdebc", "ScKit-21d37689e5a1c39d");
        }
        return add_m3u;
    }

    public String getAdd_playlist() {
        if (add_playlist == null || add_playlist.isEmpty()){
            return StringDecoder.decode("ScKit-a2d317427da409f2db548f3792357b19", "ScKit-21d37689e5a1c39d");
        }
        return add_playlist;
    }

    public String getAdd_to_favorite() {
        if (add_to_favorite == null || add_to_favorite.isEmpty()){
            return StringDecoder.decode("ScKit-c9bbc3989f6b233ee9693866019c4d2f", "ScKit-21d37689e5a1c39d");
        }
        return add_to_favorite;
    }

    /**
     * Returns age when it is non-empty. The result is text, not a number, and nothing here parses
     * it.
     */
    public String getAge() {
        if (age == null || age.isEmpty()){
            return StringDecoder.decode("ScKit-99b43b37cfe9a108dd10c37f5353b4d9", "ScKit-21d37689e5a1c39d");
        }
        return age;
    }

    public String getAll() {
        if (all == null || all.isEmpty()){
            return StringDecoder.decode("ScKit-3c3849d6819f20649675db1da7cad481", "ScKit-21d37689e5a1c39d");
        }
        return all;
    }

    /**
     * Last getter of the run that began at getAccount; the next getter switches to a different
     * second argument for decode.
     */
    public String getApp_is_up_to_date() {
        if (app_is_up_to_date == null || app_is_up_to_date.isEmpty()){
            return StringDecoder.decode("ScKit-8453d1e4968d029e6ae266652ed182ec3b36835e1a0f778c28893f25a5739cb2", "ScKit-21d37689e5a1c39d");
        }
        return app_is_up_to_date;
    }

    /**
     * Begins a run, through getChannel_locked, whose decode calls share one second argument,
     * different from the run before it. Each fallback still depends on its own first argument.
     */
    public String getApp_status() {
        if (app_status == null || app_status.isEmpty()){
            return StringDecoder.decode("ScKit-fb389951e542398ac86925667cb7b085", "ScKit-4b9866178db94dfd");
        }
        return app_status;
    }

    public String getAudio_track() {
        if (audio_track == null || audio_track.isEmpty()){
            return StringDecoder.decode("ScKit-b59c161386c1d75eea1265080af73c0a", "ScKit-4b9866178db94dfd");
        }
        return audio_track;
    }

    /**
     * Each of the three auto_update getters decodes its own first argument. Their defaults are
     * therefore independent, and filling one field does not change what the other two return.
     */
    public String getAuto_update_2day() {
        if (auto_update_2day == null || auto_update_2day.isEmpty()){
            return StringDecoder.decode("ScKit-f6e2351b69a466b5a7ef22ef20c8c2964b644e24b9f573f3afd5c84cd8b6799d290541c58b3106cfe01812e0e32b77f0", "ScKit-4b9866178db94dfd");
        }
        return auto_update_2day;
    }

    public String getAuto_update_everyday() {
        if (auto_update_everyday == null || auto_update_everyday.isEmpty()){
            return StringDecoder.decode("ScKit-f6e2351b69a466b5a7ef22ef20c8c2962e403c97f88faf9b6015435e0164b813648b70e55670a31f7a29d2647b2dd005", "ScKit-4b9866178db94dfd");
        }
        return auto_update_everyday;
    }

    public String getAuto_update_everytime() {
        if (auto_update_everytime == null || auto_update_everytime.isEmpty()){
            return StringDecoder.decode("ScKit-f6e2351b69a466b5a7ef22ef20c8c2962e403c97f88faf9b6015435e0164b813e6570b5152fabdb702f6f2a430c63ab4", "ScKit-4b9866178db94dfd");
        }
        return auto_update_everytime;
    }

    public String getAutomatic() {
        if (automatic == null || automatic.isEmpty()){
            return StringDecoder.decode("ScKit-30f1b05a777ace09c2e4071b3f7401ae", "ScKit-4b9866178db94dfd");
        }
        return automatic;
    }

    public String getBack() {
        if (back == null || back.isEmpty()){
            return StringDecoder.decode("ScKit-4641c4a4961e6cddbcb3549abbbf9bbe", "ScKit-4b9866178db94dfd");
        }
        return back;
    }

    /**
     * Returns cancel, or the decoded default when cancel is null or has length zero. A value of
     * one character, even punctuation, counts as set.
     */
    public String getCancel() {
        if (cancel == null || cancel.isEmpty()){
            return StringDecoder.decode("ScKit-15d0d50a6bbb207851456c7b40da6312", "ScKit-4b9866178db94dfd");
        }
        return cancel;
    }

    /**
     * Falls back to a decoded default for cant_add_this_movie. The returned text is used as given;
     * no arguments are inserted into it here.
     */
    public String getCant_add_this_movie() {
        if (cant_add_this_movie == null || cant_add_this_movie.isEmpty()){
            return StringDecoder.decode("ScKit-917aa849d2d84ca6a39c577f5169d15bbe89e8c59eed2576c57a7b4c0e597b21a38a74d55b55a5bc562cac4873a9d9a5", "ScKit-4b9866178db94dfd");
        }
        return cant_add_this_movie;
    }

    public String getCast() {
        if (cast == null || cast.isEmpty()){
            return StringDecoder.decode("ScKit-cc6b78fb2395195af4edbcbc02c349fd", "ScKit-4b9866178db94dfd");
        }
        return cast;
    }

    public String getCatch_up() {
        if (catch_up == null || catch_up.isEmpty()){
            return StringDecoder.decode("ScKit-29df952810b66058a33282613966de1a", "ScKit-4b9866178db94dfd");
        }
        return catch_up;
    }

    /**
     * Reads change_layout despite its camel-case name. Example: change_layout null returns the
     * decoded default; change_layout "L" returns "L".
     */
    public String getChangeLayout() {
        if (change_layout == null || change_layout.isEmpty()){
            return StringDecoder.decode("ScKit-faa93e0e2c5b953684fa563ab8f95276", "ScKit-4b9866178db94dfd");
        }
        return change_layout;
    }

    /**
     * Same null-or-empty rule for change_language. The check looks only at length, so a value made
     * of spaces is treated as set.
     */
    public String getChange_language() {
        if (change_language == null || change_language.isEmpty()){
            return StringDecoder.decode("ScKit-7a813f95b6075c3bd2e599064b457547", "ScKit-4b9866178db94dfd");
        }
        return change_language;
    }

    public String getChange_my_group() {
        if (change_my_group == null || change_my_group.isEmpty()){
            return StringDecoder.decode("ScKit-569e309a5853661d29199ed94da2d7c6", "ScKit-4b9866178db94dfd");
        }
        return change_my_group;
    }

    public String getChange_player() {
        if (change_player == null || change_player.isEmpty()){
            return StringDecoder.decode("ScKit-5e9bc61daabd6f41b498df727508128e", "ScKit-4b9866178db94dfd");
        }
        return change_player;
    }

    public String getChange_playlist() {
        if (change_playlist == null || change_playlist.isEmpty()){
            return StringDecoder.decode("ScKit-3a7cfb451d1449d450ec8083edb8361c", "ScKit-4b9866178db94dfd");
        }
        return change_playlist;
    }

    public String getChange_theme() {
        if (change_theme == null || change_theme.isEmpty()){
            return StringDecoder.decode("ScKit-76cb523ffd6e281baf2f123db29ab1fd", "ScKit-4b9866178db94dfd");
        }
        return change_theme;
    }

    /**
     * One of several channel getters in the same decode run. Each reads only its own field, so the
     * added, locked and removed messages can be loaded independently.
     */
    public String getChannel_added_to_fav() {
        if (channel_added_to_fav == null || channel_added_to_fav.isEmpty()){
            return StringDecoder.decode("ScKit-295b6261773be6a0773e9c4c6ea945c647d8f6aeb1a1ef5a0ae413911fd489ed9cc817a1faa385dd2146f20673346bf2", "ScKit-4b9866178db94dfd");
        }
        return channel_added_to_fav;
    }

    /**
     * Last getter in the run started at getApp_status. getChannel_locked_default, which follows,
     * passes a different second argument.
     */
    public String getChannel_locked() {
        if (channel_locked == null || channel_locked.isEmpty()){
            return StringDecoder.decode("ScKit-295b6261773be6a0773e9c4c6ea945c6ad9bd52a3f733ff7aefd816dc125656718326506d6c8fccaeb40e25659c167bf", "ScKit-4b9866178db94dfd");
        }
        return channel_locked;
    }

    /**
     * Begins a run, through getDefault_resolution, whose decode calls share one second argument.
     */
    public String getChannel_locked_default() {
        if (channel_locked_default == null || channel_locked_default.isEmpty()){
            return StringDecoder.decode("ScKit-74bce1b7403be87353d9d957ac08ce984883136bd2077f0d9582034552c6f0b17dc6a45c4bddd42ec91b0df1583bca31", "ScKit-c5e2262bc7ebbd80");
        }
        return channel_locked_default;
    }

    public String getChannel_removed_from_fav() {
        if (channel_removed_from_fav == null || channel_removed_from_fav.isEmpty()){
            return StringDecoder.decode("ScKit-74bce1b7403be87353d9d957ac08ce989dae46d81228c25b965ba88f7d0258b300c5a91eca3bd8f3f3a20f19aa8f71b9", "ScKit-c5e2262bc7ebbd80");
        }
        return channel_removed_from_fav;
    }

    public String getChannel_unlocked() {
        if (channel_unlocked == null || channel_unlocked.isEmpty()){
            return StringDecoder.decode("ScKit-74bce1b7403be87353d9d957ac08ce98474b8e8b4008f9b49f1e8699b9958d6b708da0ae08c0709d813d0061249d0e52", "ScKit-c5e2262bc7ebbd80");
        }
        return channel_unlocked;
    }

    /**
     * Returns check_internet when set. Nothing here tests the network; the method only chooses
     * between the stored text and the decoded default.
     */
    public String getCheck_internet() {
        if (check_internet == null || check_internet.isEmpty()){
            return StringDecoder.decode("ScKit-7440dd4cb18d22102aa6251983085f1127a46ec62c7c239f2407e72033605a200f3a52b2d38d9c0918e9cddba952580d5b117871f084959c54e5abbdb0fc00988c3776d7db6bf1932e9a6971190e436e", "ScKit-c5e2262bc7ebbd80");
        }
        return check_internet;
    }

    public String getClear_all() {
        if (clear_all == null || clear_all.isEmpty()){
            return StringDecoder.decode("ScKit-744c3271642edb7fc2bca32646ce0f2e", "ScKit-c5e2262bc7ebbd80");
        }
        return clear_all;
    }

    /**
     * The three clear_*_header getters and the three clear_history_* getters read six separate
     * fields. Each falls back on its own, so a partly filled JSON leaves only the missing ones on
     * defaults.
     */
    public String getClear_channel_header() {
        if (clear_channel_header == null || clear_channel_header.isEmpty()){
            return StringDecoder.decode("ScKit-82e4ac9b873280ab94adfef4de5b0277544b88e88456088567271e7927b9349e318917bb9be9616478c2839b4b58fdd2", "ScKit-c5e2262bc7ebbd80");
        }
        return clear_channel_header;
    }

    public String getClear_history_channels() {
        if (clear_history_channels == null || clear_history_channels.isEmpty()){
            return StringDecoder.decode("ScKit-16f5c888254387a5bd6c678ec72d069d980cea6dfe032b584ce242ab2cf0d79c", "ScKit-c5e2262bc7ebbd80");
        }
        return clear_history_channels;
    }

    public String getClear_history_movies() {
        if (clear_history_movies == null || clear_history_movies.isEmpty()){
            return StringDecoder.decode("ScKit-375cbffc225c200f9a6d8e537fa3633121a79d1c13d823108e93f2ab6f1ad9ea", "ScKit-c5e2262bc7ebbd80");
        }
        return clear_history_movies;
    }

    public String getClear_history_series() {
        if (clear_history_series == null || clear_history_series.isEmpty()){
            return StringDecoder.decode("ScKit-822cc3e8504666d05c0c361eddf84ba113a894a0fc2c19600bc71ea5c5e17522", "ScKit-c5e2262bc7ebbd80");
        }
        return clear_history_series;
    }

    public String getClear_movie_header() {
        if (clear_movie_header == null || clear_movie_header.isEmpty()){
            return StringDecoder.decode("ScKit-d13a41ec46e4a6af16129af0b23905e9dbd278158bc368f19109af1b7e0f034df30d7f954fbec0b4c92e21393d795264", "ScKit-c5e2262bc7ebbd80");
        }
        return clear_movie_header;
    }

    public String getClear_series_header() {
        if (clear_series_header == null || clear_series_header.isEmpty()){
            return StringDecoder.decode("ScKit-a7536608ae1d5cf98edcc5b8c4ccb85f4d68be6a719d6bd77627f0f54fcc90597ec37ece34167f57b3aa6964dcb09535", "ScKit-c5e2262bc7ebbd80");
        }
        return clear_series_header;
    }

    /**
     * Returns confirm_pass_cant_empty or its default. Neither this class nor this method checks
     * any password; it only supplies the text.
     */
    public String getConfirm_pass_cant_empty() {
        if (confirm_pass_cant_empty == null || confirm_pass_cant_empty.isEmpty()){
            return StringDecoder.decode("ScKit-dc336ebcd17fb6cf49c67995a91168b0674c8fb37a462004f9eb48f18b58447effd069e01de84c7a698cb9053b01acde", "ScKit-c5e2262bc7ebbd80");
        }
        return confirm_pass_cant_empty;
    }

    public String getConfirm_pass_not_matched() {
        if (confirm_pass_not_matched == null || confirm_pass_not_matched.isEmpty()){
            return StringDecoder.decode("ScKit-dc336ebcd17fb6cf49c67995a91168b0de5d07424bd706c4cf322e576b2b05a6ffd069e01de84c7a698cb9053b01acde", "ScKit-c5e2262bc7ebbd80");
        }
        return confirm_pass_not_matched;
    }

    /**
     * Falls back when confirm_password is null or "", otherwise returns it as stored.
     */
    public String getConfirm_password() {
        if (confirm_password == null || confirm_password.isEmpty()){
            return StringDecoder.decode("ScKit-ccd424d432ac06ed986ecffbbb81b6ddffd069e01de84c7a698cb9053b01acde", "ScKit-c5e2262bc7ebbd80");
        }
        return confirm_password;
    }

    public String getConnect() {
        if (connect == null || connect.isEmpty()){
            return StringDecoder.decode("ScKit-a08ed2b475e86f502b4458c632ced072", "ScKit-c5e2262bc7ebbd80");
        }
        return connect;
    }

    public String getContact() {
        if (contact == null || contact.isEmpty()){
            return StringDecoder.decode("ScKit-2162362495c61bde66798e2db6f99bac", "ScKit-c5e2262bc7ebbd80");
        }
        return contact;
    }

    /**
     * Same null-or-empty rule. current_expired and account_expired are separate keys, so each
     * needs its own value in the data.
     */
    public String getCurrent_expired() {
        if (current_expired == null || current_expired.isEmpty()){
            return StringDecoder.decode("ScKit-ed337113a563fb11f8161c843fd25b6a72474c7a1a975d15d4c70234ab551c02", "ScKit-c5e2262bc7ebbd80");
        }
        return current_expired;
    }

    public String getDate_added() {
        if (date_added == null || date_added.isEmpty()){
            return StringDecoder.decode("ScKit-1f30b0cab923229b17a07c9d4712f567", "ScKit-c5e2262bc7ebbd80");
        }
        return date_added;
    }

    public String getDays() {
        if (days == null || days.isEmpty()){
            return StringDecoder.decode("ScKit-f9ec9d624fb95d77d8b97f9b3a6ad7ab", "ScKit-c5e2262bc7ebbd80");
        }
        return days;
    }

    /**
     * Reads default_resolution, the field bound to the JSON key default. Example: data with
     * "default": "Auto" ends up here, while "string_default" is read by getString_default.
     */
    public String getDefault_resolution() {
        if (default_resolution == null || default_resolution.isEmpty()){
            return StringDecoder.decode("ScKit-63b96ef5861d22f841600c2515206bd33422cadf6d603309aae00ff90b524093", "ScKit-c5e2262bc7ebbd80");
        }
        return default_resolution;
    }

    /**
     * Begins a run, through getHide_live_category, whose decode calls share one second argument.
     * Two getters inside this range, getEnter_group_name and getGroup_exist_name, do not call
     * decode at all.
     */
    public String getDelete() {
        if (delete == null || delete.isEmpty()){
            return StringDecoder.decode("ScKit-74fe762d92b5197b8857eb3a2b2a0c74", "ScKit-31cfee04a8d38ce1");
        }
        return delete;
    }

    /**
     * Returns delete_cache or its decoded default. No cache is touched here; only the text is
     * chosen.
     */
    public String getDelete_cache() {
        if (delete_cache == null || delete_cache.isEmpty()){
            return StringDecoder.decode("ScKit-d6f6f16f120382e5010aa18ecd167aa9", "ScKit-31cfee04a8d38ce1");
        }
        return delete_cache;
    }

    public String getDelete_playlist() {
        if (delete_playlist == null || delete_playlist.isEmpty()){
            return StringDecoder.decode("ScKit-d6425b412c6ef4beea7cbf78850dd9f7", "ScKit-31cfee04a8d38ce1");
        }
        return delete_playlist;
    }

    public String getDevice_key() {
        if (device_key == null || device_key.isEmpty()){
            return StringDecoder.decode("ScKit-ac3a52ad6013b78f89c64b9dc08c735c", "ScKit-31cfee04a8d38ce1");
        }
        return device_key;
    }

    public String getDirector() {
        if (director == null || director.isEmpty()){
            return StringDecoder.decode("ScKit-59d665a10dad229fa8e4fa16cf7d3922", "ScKit-31cfee04a8d38ce1");
        }
        return director;
    }

    public String getEdit() {
        if (edit == null || edit.isEmpty()){
            return StringDecoder.decode("ScKit-7781fb2bf007fc86d7fe5c0206b71847", "ScKit-31cfee04a8d38ce1");
        }
        return edit;
    }

    /**
     * Fallback decoded for edit_group_name when unset. The edit_group_name and enter_group_name
     * fields are independent of each other.
     */
    public String getEdit_group_name() {
        if (edit_group_name == null || edit_group_name.isEmpty()){
            return StringDecoder.decode("ScKit-a1b048d20bb5d88c0085546444389dafaa7e740495387cccf915bc5576b9ae28f99c4e846f0232bd620bda0cb54b5f02bb9264d3dfde52d17b7241f6ecfd6fb9", "ScKit-31cfee04a8d38ce1");
        }
        return edit_group_name;
    }

    public String getEnable_subtitles() {
        if (enable_subtitles == null || enable_subtitles.isEmpty()){
            return StringDecoder.decode("ScKit-9f66812fcd2ddd4f4871f6866b22d1d2", "ScKit-31cfee04a8d38ce1");
        }
        return enable_subtitles;
    }

    /**
     * Unlike its neighbours, this getter has no decoded default. Null and "" both come back as "",
     * so its result is never null, though it can be empty.
     */
    public String getEnter_group_name() {
        if (enter_group_name == null || enter_group_name.isEmpty()){
            // Returning "" means a caller that shows this value directly shows nothing while the
            // field is unset. The other getters would show a decoded default instead.
            return "";
        }
        return enter_group_name;
    }

    /**
     * Returns enjoy_tv or a decoded default. As with every other getter, nothing is cached between
     * calls.
     */
    public String getEnjoy_tv() {
        if (enjoy_tv == null || enjoy_tv.isEmpty()){
            return StringDecoder.decode("ScKit-7843e9c8f84e53ee9e7b6bd36821bb0d938585422690b71b00fe821c5631e5b89b984f0fafa06c575293a98a2b6fba1a489fcbde68217920aa7b0cf520506c6c800b121e9a83c0fee4a354e9ead9f54b", "ScKit-31cfee04a8d38ce1");
        }
        return enjoy_tv;
    }

    public String getEnter_m3u() {
        if (enter_m3u == null || enter_m3u.isEmpty()){
            return StringDecoder.decode("ScKit-5bb88b76a2c5693d7a60537f514aea1b", "ScKit-31cfee04a8d38ce1");
        }
        return enter_m3u;
    }

    public String getEpg() {
        if (epg == null || epg.isEmpty()){
            return StringDecoder.decode("ScKit-bcd20703c20b3708a399ac73d015a8e9", "ScKit-31cfee04a8d38ce1");
        }
        return epg;
    }

    /**
     * Returns exit or the decoded default. exit and exit_description are separate keys, and each
     * needs its own value in the data.
     */
    public String getExit() {
        if (exit == null || exit.isEmpty()){
            return StringDecoder.decode("ScKit-077e62358e5840cd45c992fb0ef33d9d", "ScKit-31cfee04a8d38ce1");
        }
        return exit;
    }

    public String getExit_description() {
        if (exit_description == null || exit_description.isEmpty()){
            return StringDecoder.decode("ScKit-dab3b0dedbcfa9e84797ee572108c21e9e6ffa5ccc072a5dc967144da78d2f8cbd6ff0848c522a48e540e032addb5d77", "ScKit-31cfee04a8d38ce1");
        }
        return exit_description;
    }

    public String getExpire_date() {
        if (expire_date == null || expire_date.isEmpty()){
            return StringDecoder.decode("ScKit-c3e18c8d136c5af83711435b28607209", "ScKit-31cfee04a8d38ce1");
        }
        return expire_date;
    }

    public String getExternal_player() {
        if (external_player == null || external_player.isEmpty()){
            return StringDecoder.decode("ScKit-b8b8d69fec1b3207812898f3da1c0b1b", "ScKit-31cfee04a8d38ce1");
        }
        return external_player;
    }

    /**
     * Returns favorite when set. The favorite-related messages for channels and movies live in
     * other fields.
     */
    public String getFavorite() {
        if (favorite == null || favorite.isEmpty()){
            return StringDecoder.decode("ScKit-6a059352f729c05d9e83a2e281dfddd0", "ScKit-31cfee04a8d38ce1");
        }
        return favorite;
    }

    public String getFill_screen() {
        if (fill_screen == null || fill_screen.isEmpty()){
            return StringDecoder.decode("ScKit-dfb3bf4cf618f427161bbe398082f6d8", "ScKit-31cfee04a8d38ce1");
        }
        return fill_screen;
    }

    public String getFind_movie() {
        if (find_movie == null || find_movie.isEmpty()){
            return StringDecoder.decode("ScKit-4db80af7fd19dbb4aa1e2a776c9da85c", "ScKit-31cfee04a8d38ce1");
        }
        return find_movie;
    }

    public String getFit_screen() {
        if (fit_screen == null || fit_screen.isEmpty()){
            return StringDecoder.decode("ScKit-d522bcb8d137381520b4d9255f1ca8d7", "ScKit-31cfee04a8d38ce1");
        }
        return fit_screen;
    }

    /**
     * grid_layout and list_layout are separate fields. Neither getter refers to the other or to
     * getChangeLayout.
     */
    public String getGrid_layout() {
        if (grid_layout == null || grid_layout.isEmpty()){
            return StringDecoder.decode("ScKit-0b2333610b469d83a6ece7719dd80f44", "ScKit-31cfee04a8d38ce1");
        }
        return grid_layout;
    }

    /**
     * Second getter without a decoded default: a null or empty group_exist_name returns "". With
     * the field "abc" it returns "abc", so the result is never null.
     */
    public String getGroup_exist_name() {
        if (group_exist_name == null || group_exist_name.isEmpty()){
            // The empty-string fallback means callers cannot tell, from the result alone, an unset
            // field from one that was never loaded.
            return "";
        }
        return group_exist_name;
    }

    /**
     * Last getter using the run's shared second argument. getHide_series_category, next, uses
     * another one.
     */
    public String getHide_live_category() {
        if (hide_live_category == null || hide_live_category.isEmpty()){
            return StringDecoder.decode("ScKit-b299e32cd0e40de39577a9f270b6bc1947a1c0864f5bdf5582073634322e6f17", "ScKit-31cfee04a8d38ce1");
        }
        return hide_live_category;
    }

    /**
     * Begins a run, through getNew_software_update_available, whose decode calls share one second
     * argument. The three hide_*_category getters therefore do not all share the same second
     * argument.
     */
    public String getHide_series_category() {
        if (hide_series_category == null || hide_series_category.isEmpty()){
            return StringDecoder.decode("ScKit-023368e1838ae02ed6784ae80596e64f4f14c112f071a4cba095c818ca62eb45", "ScKit-8bb8eeafdfd91ecb");
        }
        return hide_series_category;
    }

    public String getHide_vod_category() {
        if (hide_vod_category == null || hide_vod_category.isEmpty()){
            return StringDecoder.decode("ScKit-844f61c386bbc4becb7bf761cd8dff4bc27521988323bf8eb46b7ed37203e8ee", "ScKit-8bb8eeafdfd91ecb");
        }
        return hide_vod_category;
    }

    public String getHome() {
        if (home == null || home.isEmpty()){
            return StringDecoder.decode("ScKit-abf06018d4cf49a6c3f5043e89b2458e", "ScKit-8bb8eeafdfd91ecb");
        }
        return home;
    }

    public String getIbo_pro_description() {
        if (ibo_pro_description == null || ibo_pro_description.isEmpty()){
            return StringDecoder.decode("ScKit-d4a3e90cd3bb6fabc1404d972181572d5313d6b84ff04f26169fa0166545f3983613fd96766b720451745adaddf6a2ae2b57b08edb569f0ed632f1c7807e5ddf", "ScKit-8bb8eeafdfd91ecb");
        }
        return ibo_pro_description;
    }

    public String getIbo_pro_general_player() {
        if (ibo_pro_general_player == null || ibo_pro_general_player.isEmpty()){
            return StringDecoder.decode("ScKit-09e11d4e2cd1a4d79e9669d8cff9c3859e54eeef066fc9978ddcf7da23899c006ce93fcc305ffbd9dcc50fd0e7e17fe5e998ff8fa3515ab6b4a29483a59a483d8e699c6333aef4a5d1667db0b6f9975e22674e8bb37020009c1994fc084517b3", "ScKit-8bb8eeafdfd91ecb");
        }
        return ibo_pro_general_player;
    }

    public String getInstall_external_player() {
        if (install_external_player == null || install_external_player.isEmpty()){
            return StringDecoder.decode("ScKit-8e99901fc80ff68c9c37491dfb6d24077651ccf2286df960557e018cbb6c5269", "ScKit-8bb8eeafdfd91ecb");
        }
        return install_external_player;
    }

    /**
     * Returns length as text. Despite the name, nothing is measured; it is the string stored under
     * the key length.
     */
    public String getLength() {
        if (length == null || length.isEmpty()){
            return StringDecoder.decode("ScKit-e5f4ad8e90b723342dc5170a807e5079", "ScKit-8bb8eeafdfd91ecb");
        }
        return length;
    }

    public String getList_layout() {
        if (list_layout == null || list_layout.isEmpty()){
            return StringDecoder.decode("ScKit-2cd73feb01061595f4dd5d6851558002", "ScKit-8bb8eeafdfd91ecb");
        }
        return list_layout;
    }

    /**
     * Returns live or its default. getLive_tv reads the separate key live_tv.
     */
    public String getLive() {
        if (live == null || live.isEmpty()){
            return StringDecoder.decode("ScKit-a5c8cc46b42777a847b4c13a4e150c88", "ScKit-8bb8eeafdfd91ecb");
        }
        return live;
    }

    public String getLive_sort() {
        if (live_sort == null || live_sort.isEmpty()){
            return StringDecoder.decode("ScKit-838e643be264359434d209e34fee7be8", "ScKit-8bb8eeafdfd91ecb");
        }
        return live_sort;
    }

    public String getLive_stream_format() {
        if (live_stream_format == null || live_stream_format.isEmpty()){
            return StringDecoder.decode("ScKit-3099a85f7c73113e6cb43f3e6a7250445e58b5e4418d4e35106a08ed5f503092", "ScKit-8bb8eeafdfd91ecb");
        }
        return live_stream_format;
    }

    public String getLive_tv() {
        if (live_tv == null || live_tv.isEmpty()){
            return StringDecoder.decode("ScKit-ced8d61ed8f54cb0d037a3f6ce63a61a", "ScKit-8bb8eeafdfd91ecb");
        }
        return live_tv;
    }

    /**
     * Returns lock when non-empty. No lock state is kept here, only the text for the key lock.
     */
    public String getLock() {
        if (lock == null || lock.isEmpty()){
            return StringDecoder.decode("ScKit-686558ba6022b174bc126e956d07b763", "ScKit-8bb8eeafdfd91ecb");
        }
        return lock;
    }

    /**
     * mac_activated and mac_address are independent fields. Each getter decodes its own default.
     */
    public String getMac_activated() {
        if (mac_activated == null || mac_activated.isEmpty()){
            return StringDecoder.decode("ScKit-8164763953c9507a20824c9eb09bf644ca1511f8d5ae425d1d8d9232c1cdef9f", "ScKit-8bb8eeafdfd91ecb");
        }
        return mac_activated;
    }

    public String getMac_address() {
        if (mac_address == null || mac_address.isEmpty()){
            return StringDecoder.decode("ScKit-654aeff5dc4542c64044813655d0aa59", "ScKit-8bb8eeafdfd91ecb");
        }
        return mac_address;
    }

    /**
     * The two movie favourite getters read separate fields, and their fallbacks use different
     * first arguments.
     */
    public String getMovie_is_added_to_fav() {
        if (movie_is_added_to_fav == null || movie_is_added_to_fav.isEmpty()){
            return StringDecoder.decode("ScKit-6e0ca5fe9fea41920cbee11c884d056803d84fce683633afc14a9ae30ba16ea2f546b52d6978cda4c11258112b551a51", "ScKit-8bb8eeafdfd91ecb");
        }
        return movie_is_added_to_fav;
    }

    public String getMovie_is_removed_from_fav() {
        if (movie_is_removed_from_fav == null || movie_is_removed_from_fav.isEmpty()){
            return StringDecoder.decode("ScKit-e6601a5c15d9a3e62ee49a0747bd505800f24c68cbbfebfbc40b3d8ae8b78ab36f849240e367be9fe6504dac4f8ce0b1", "ScKit-8bb8eeafdfd91ecb");
        }
        return movie_is_removed_from_fav;
    }

    public String getMovies() {
        if (movies == null || movies.isEmpty()){
            return StringDecoder.decode("ScKit-dd1c3b1dc1e1931e7177ba0126d21507", "ScKit-8bb8eeafdfd91ecb");
        }
        return movies;
    }

    public String getMx_player() {
        if (mx_player == null || mx_player.isEmpty()){
            return StringDecoder.decode("ScKit-1f6fba2babf61f1c8cf10f3321fb4b0b", "ScKit-8bb8eeafdfd91ecb");
        }
        return mx_player;
    }

    /**
     * Returns net_pass or the decoded default. Like every field here, it holds display text from
     * the JSON, not a secret read from elsewhere.
     */
    public String getNet_pass() {
        if (net_pass == null || net_pass.isEmpty()){
            return StringDecoder.decode("ScKit-06743e1d520309f4da2e12a9af2f08fa", "ScKit-8bb8eeafdfd91ecb");
        }
        return net_pass;
    }

    public String getNew_pass_cant_empty() {
        if (new_pass_cant_empty == null || new_pass_cant_empty.isEmpty()){
            return StringDecoder.decode("ScKit-25109e308b55a383f49038dd4aea9daae4bd40a589fdd2024a3898768c64aa99", "ScKit-8bb8eeafdfd91ecb");
        }
        return new_pass_cant_empty;
    }

    /**
     * Returns new_pass_length as stored. No length rule is enforced in this method; it only
     * returns text.
     */
    public String getNew_pass_length() {
        if (new_pass_length == null || new_pass_length.isEmpty()){
            return StringDecoder.decode("ScKit-774c744573cf3ada8c35bad1525aa35953b3e0c573576daba6912ce9d902dfea7cea044c1bb8e9131609786a70454feb", "ScKit-8bb8eeafdfd91ecb");
        }
        return new_pass_length;
    }

    /**
     * Last getter of this run. getNext_channel starts the next one with a new second argument.
     */
    public String getNew_software_update_available() {
        if (new_software_update_available == null || new_software_update_available.isEmpty()){
            return StringDecoder.decode("ScKit-4d129bc1a1375d3927198d64cde34efcdea4aac630331711abe71057304d6938", "ScKit-8bb8eeafdfd91ecb");
        }
        return new_software_update_available;
    }

    /**
     * Begins a run, through getOrder_by_number, whose decode calls share one second argument.
     */
    public String getNext_channel() {
        if (next_channel == null || next_channel.isEmpty()){
            return StringDecoder.decode("ScKit-5cd2b3d84033304bb1c5d150782d36a3", "ScKit-18394b4e88899357");
        }
        return next_channel;
    }

    /**
     * Returns no, read from the JSON key no. Example: field "N" returns "N"; field null returns
     * the decoded default.
     */
    public String getNo() {
        if (no == null || no.isEmpty()){
            return StringDecoder.decode("ScKit-0e275a23e00c17a4577d4975d024ea06", "ScKit-18394b4e88899357");
        }
        return no;
    }

    public String getNo_audio() {
        if (no_audio == null || no_audio.isEmpty()){
            return StringDecoder.decode("ScKit-345500dc9f571a7889c9b27a8c9a49defd5ba70b267bcf1f2bde74fc3ca989cd9f0c4b912e1d4ae4b1b5c2291f8d938e", "ScKit-18394b4e88899357");
        }
        return no_audio;
    }

    public String getNo_channels() {
        if (no_channels == null || no_channels.isEmpty()){
            return StringDecoder.decode("ScKit-70e9889f77e3189053bd36d326046f56703c3a521055332941bb00ac950b6ddc", "ScKit-18394b4e88899357");
        }
        return no_channels;
    }

    public String getNo_connection() {
        if (no_connection == null || no_connection.isEmpty()){
            return StringDecoder.decode("ScKit-0550319ae7c441513f17086a3a743e90", "ScKit-18394b4e88899357");
        }
        return no_connection;
    }

    /**
     * Reads no_epg_avaliable under its exact spelling. A field filled from a differently spelled
     * key would leave this getter on its default.
     */
    public String getNo_epg_avaliable() {
        if (no_epg_avaliable == null || no_epg_avaliable.isEmpty()){
            return StringDecoder.decode("ScKit-d7d99cde9b56111315e0f7725d9c8f236ff64835d698c84d2298553a37896b37", "ScKit-18394b4e88899357");
        }
        return no_epg_avaliable;
    }

    public String getNo_episode() {
        if (no_episode == null || no_episode.isEmpty()){
            return StringDecoder.decode("ScKit-9b457c4b7debda44db03d25fc8c325bb", "ScKit-18394b4e88899357");
        }
        return no_episode;
    }

    public String getNo_information() {
        if (no_information == null || no_information.isEmpty()){
            return StringDecoder.decode("ScKit-15d58a06ee40ded7304c49e7a6883412", "ScKit-18394b4e88899357");
        }
        return no_information;
    }

    public String getNo_movies() {
        if (no_movies == null || no_movies.isEmpty()){
            return StringDecoder.decode("ScKit-44e6f7293617320a35b66d3c3b7fbc46fc806bbcedfa5a8a0d6aee1c59722a47", "ScKit-18394b4e88899357");
        }
        return no_movies;
    }

    public String getNo_playlist() {
        if (no_playlist == null || no_playlist.isEmpty()){
            return StringDecoder.decode("ScKit-22d04528bde3b8ceed0c777553423c532d369d69665ed8ef844a257aff5cd0eb6e9106ba5e470735fcb8e4ff57bee85d", "ScKit-18394b4e88899357");
        }
        return no_playlist;
    }

    /**
     * The longest fallback in the class is decoded here. The cost of decoding on each call grows
     * with the input, so repeated reads of an unset no_playlist_description do the most work.
     */
    public String getNo_playlist_description() {
        if (no_playlist_description == null || no_playlist_description.isEmpty()){
            return StringDecoder.decode("ScKit-a4436cc326f729c8147781b8d3fc4ccab07d809167e562d6e91e4825a203d85bb5303291154975d811fa5f4e4de52286d0d9feb854bb098ab95f5ed41279842c8be9a75e87e31e51cd1c03b0a51fc03fc6d3d3980bb508bcca9afef5fa7811527837b448c72ccb579f19f5359560db041cc726bc7284ef529fd67981e5dcd2f4", "ScKit-18394b4e88899357");
        }
        return no_playlist_description;
    }

    /**
     * The three no_recently_* getters read separate fields. Each falls back independently, so
     * loading one does not fill the others.
     */
    public String getNo_recently_channels() {
        if (no_recently_channels == null || no_recently_channels.isEmpty()){
            return StringDecoder.decode("ScKit-5343c8e0ea483d3b53854ec146f4b5df24a3cf73aefaef2c239c71448ecfa0a4137cb6455de79198a1949eef5018634c", "ScKit-18394b4e88899357");
        }
        return no_recently_channels;
    }

    public String getNo_recently_movies() {
        if (no_recently_movies == null || no_recently_movies.isEmpty()){
            return StringDecoder.decode("ScKit-5343c8e0ea483d3b53854ec146f4b5dfe8515a340669d491ab9e072b630632bd2763ebe5b4c4d9f30a90878e66464042", "ScKit-18394b4e88899357");
        }
        return no_recently_movies;
    }

    public String getNo_recently_series() {
        if (no_recently_series == null || no_recently_series.isEmpty()){
            return StringDecoder.decode("ScKit-5343c8e0ea483d3b53854ec146f4b5df9455738de183165353161507d134d4542763ebe5b4c4d9f30a90878e66464042", "ScKit-18394b4e88899357");
        }
        return no_recently_series;
    }

    public String getNo_series() {
        if (no_series == null || no_series.isEmpty()){
            return StringDecoder.decode("ScKit-6684a26631d570aeae59df12a82a97e8fc806bbcedfa5a8a0d6aee1c59722a47", "ScKit-18394b4e88899357");
        }
        return no_series;
    }

    public String getNo_subtitle() {
        if (no_subtitle == null || no_subtitle.isEmpty()){
            return StringDecoder.decode("ScKit-9a0a16df202f021d3f40ba9543ae0d8fd8ce1276e9a8e84a68b9c93c245ed4ef", "ScKit-18394b4e88899357");
        }
        return no_subtitle;
    }

    public String getNo_trailer() {
        if (no_trailer == null || no_trailer.isEmpty()){
            return StringDecoder.decode("ScKit-fc7f00ce41b904cf630a0ae2119caecb", "ScKit-18394b4e88899357");
        }
        return no_trailer;
    }

    /**
     * Returns ok or its decoded default. The null check comes before isEmpty(), as in every getter
     * here.
     */
    public String getOk() {
        if (ok == null || ok.isEmpty()){
            return StringDecoder.decode("ScKit-b7019390df1402027b49502f7cf1f9e3", "ScKit-18394b4e88899357");
        }
        return ok;
    }

    public String getOpen_website() {
        if (open_website == null || open_website.isEmpty()){
            return StringDecoder.decode("ScKit-b15c1c4f6664b7f81c0edeb7e6ae95bc", "ScKit-18394b4e88899357");
        }
        return open_website;
    }

    /**
     * order_by_added, order_by_number and order_by_rating are plain text getters. No sorting
     * happens here, and order_by_rating already belongs to the next decode run.
     */
    public String getOrder_by_added() {
        if (order_by_added == null || order_by_added.isEmpty()){
            return StringDecoder.decode("ScKit-046bb508f03d3605d5c7f57c41a09119", "ScKit-18394b4e88899357");
        }
        return order_by_added;
    }

    public String getOrder_by_number() {
        if (order_by_number == null || order_by_number.isEmpty()){
            return StringDecoder.decode("ScKit-46164dca24723d8d0f703764a4c2e6be", "ScKit-18394b4e88899357");
        }
        return order_by_number;
    }

    /**
     * Begins a run, through getPut_password, whose decode calls share one second argument.
     */
    public String getOrder_by_rating() {
        if (order_by_rating == null || order_by_rating.isEmpty()){
            return StringDecoder.decode("ScKit-488560bd1a1f2fa910184f75cd3ea7c6", "ScKit-3e4d30316b560cc5");
        }
        return order_by_rating;
    }

    public String getParent_control() {
        if (parent_control == null || parent_control.isEmpty()){
            return StringDecoder.decode("ScKit-36828531d750dc8467e83b615b4fb433", "ScKit-3e4d30316b560cc5");
        }
        return parent_control;
    }

    public String getParent_pass_cant_empty() {
        if (parent_pass_cant_empty == null || parent_pass_cant_empty.isEmpty()){
            return StringDecoder.decode("ScKit-24be44bdeb7240ef7bc34aa6655e4c8d6123a2471e22c2a956dc0756656d8837", "ScKit-3e4d30316b560cc5");
        }
        return parent_pass_cant_empty;
    }

    public String getParent_pass_changed() {
        if (parent_pass_changed == null || parent_pass_changed.isEmpty()){
            return StringDecoder.decode("ScKit-c18ae9645dafd6335601e578d5897366b12d74cbe41f1529c6bdd371360e013e1c2709eeee2f29f39167bb0c9664caf3", "ScKit-3e4d30316b560cc5");
        }
        return parent_pass_changed;
    }

    public String getPass_incorrect() {
        if (pass_incorrect == null || pass_incorrect.isEmpty()){
            return StringDecoder.decode("ScKit-065c62e85ef4db7a3032ef9a1290f84f9c2f2a8b080d07ea542608a0596a978d", "ScKit-3e4d30316b560cc5");
        }
        return pass_incorrect;
    }

    /**
     * Returns password as display text, or its decoded default. Whitespace-only content counts as
     * set and is returned.
     */
    public String getPassword() {
        if (password == null || password.isEmpty()){
            return StringDecoder.decode("ScKit-0a1f467703b8f98954313066acdec1e6", "ScKit-3e4d30316b560cc5");
        }
        return password;
    }

    public String getPay_with_google_pay() {
        if (pay_with_google_pay == null || pay_with_google_pay.isEmpty()){
            return StringDecoder.decode("ScKit-1c75f95f1e0d27f3d18a667671e1453e94d542254ae10b5cba57554bf79148b5", "ScKit-3e4d30316b560cc5");
        }
        return pay_with_google_pay;
    }

    public String getPin_incorrect() {
        if (pin_incorrect == null || pin_incorrect.isEmpty()){
            return StringDecoder.decode("ScKit-87cd3f29f59050a54945bd4bf92dbb7ce29475f2459af6f3dd3bd6ae24e9f8b05b63246fae7136fc61484fc80d42e796", "ScKit-3e4d30316b560cc5");
        }
        return pin_incorrect;
    }

    public String getPlay() {
        if (play == null || play.isEmpty()){
            return StringDecoder.decode("ScKit-f824e00d7435b032cfe12c86c73779ae", "ScKit-3e4d30316b560cc5");
        }
        return play;
    }

    /**
     * play_back_error and play_back_error_description are separate fields, and each falls back
     * without reference to the other.
     */
    public String getPlay_back_error() {
        if (play_back_error == null || play_back_error.isEmpty()){
            return StringDecoder.decode("ScKit-c354caafe6a9322065df13e451f4733e1427ea59eb14b6443dcecd92b5c2e3e1", "ScKit-3e4d30316b560cc5");
        }
        return play_back_error;
    }

    public String getPlay_back_error_description() {
        if (play_back_error_description == null || play_back_error_description.isEmpty()){
            return StringDecoder.decode("ScKit-07ebaf356256a8823f63101db56ea3b6656a1d620dfffda07c3df29cd6ad00a9796ffed5e9e43c298c99fcbccde1e6dc407e60f48075a0d78d31aee77657d0fd", "ScKit-3e4d30316b560cc5");
        }
        return play_back_error_description;
    }

    /**
     * Returns playback_description, a key spelled without the underscore in play_back. Each
     * spelling is its own key and field.
     */
    public String getPlayback_description() {
        if (playback_description == null || playback_description.isEmpty()){
            return StringDecoder.decode("ScKit-aae229fe3fb11362ffe8435b43992566e26ced9ec7b1695590d544cc8c3e6e87efb4e637672059b662219e2caf805536", "ScKit-3e4d30316b560cc5");
        }
        return playback_description;
    }

    public String getPlaylist_expire_date() {
        if (playlist_expire_date == null || playlist_expire_date.isEmpty()){
            return StringDecoder.decode("ScKit-98dae789e5816c6ee59f8bd9138f97b990a37acb2d04078437d88e4de7c9de00", "ScKit-3e4d30316b560cc5");
        }
        return playlist_expire_date;
    }

    /**
     * Falls back to a decoded default while playlist_is_loading is null or empty. Its first
     * argument is among the longer ones.
     */
    public String getPlaylist_is_loading() {
        if (playlist_is_loading == null || playlist_is_loading.isEmpty()){
            return StringDecoder.decode("ScKit-f4a019f15846395315e0fa5f8fa6a6008e90b81b979e7fdfb245e7d5660d18138f3bf9b8a39526c5997cf6a9607bd3735972f1ca656869cd36d6ff5a873ba400", "ScKit-3e4d30316b560cc5");
        }
        return playlist_is_loading;
    }

    public String getPlaylist_is_not_working() {
        if (playlist_is_not_working == null || playlist_is_not_working.isEmpty()){
            return StringDecoder.decode("ScKit-31eefefb25798b8979bbe254ea43e90dff9750e1d7368e95279c2ba1944cf943", "ScKit-3e4d30316b560cc5");
        }
        return playlist_is_not_working;
    }

    public String getPlaylist_name() {
        if (playlist_name == null || playlist_name.isEmpty()){
            return StringDecoder.decode("ScKit-8ad6248349226358c75c85a3b77c68fc", "ScKit-3e4d30316b560cc5");
        }
        return playlist_name;
    }

    /**
     * Reads playlist_protected, which is a different field from str_protected. str_protected takes
     * the key protected.
     */
    public String getPlaylist_protected() {
        if (playlist_protected == null || playlist_protected.isEmpty()){
            return StringDecoder.decode("ScKit-31fdd5a9c3b5b411bd46922f86aaa559c061a46c73c26d8736ba9d045ced160e", "ScKit-3e4d30316b560cc5");
        }
        return playlist_protected;
    }

    public String getPort() {
        if (port == null || port.isEmpty()){
            return StringDecoder.decode("ScKit-e742ee79f0fe86168cefaeb42fe006dc", "ScKit-3e4d30316b560cc5");
        }
        return port;
    }

    public String getPortal_loaded_successfully() {
        if (portal_loaded_successfully == null || portal_loaded_successfully.isEmpty()){
            return StringDecoder.decode("ScKit-b5acb7ee9d3f8fbf54aa8381e21d83d2012c7999d02c8bacbd3530f12cb937cc1427ea59eb14b6443dcecd92b5c2e3e1", "ScKit-3e4d30316b560cc5");
        }
        return portal_loaded_successfully;
    }

    public String getPrevious_channel() {
        if (previous_channel == null || previous_channel.isEmpty()){
            return StringDecoder.decode("ScKit-3dbbc85e8b7c8cbde4d61d82f8a0038c1427ea59eb14b6443dcecd92b5c2e3e1", "ScKit-3e4d30316b560cc5");
        }
        return previous_channel;
    }

    public String getPut_m3u_link() {
        if (put_m3u_link == null || put_m3u_link.isEmpty()){
            return StringDecoder.decode("ScKit-9f99af95bd320ba38f3d68dff137f2dc5a836b2cf0550397d5a1940f74e393e3", "ScKit-3e4d30316b560cc5");
        }
        return put_m3u_link;
    }

    /**
     * Last getter using this run's second argument. getPut_pin_code begins the next run.
     */
    public String getPut_password() {
        if (put_password == null || put_password.isEmpty()){
            return StringDecoder.decode("ScKit-8ea1d58a2fc9d38108f022bfec716b8f7fb2a0cbdb7710d395a499a2a5f0180c", "ScKit-3e4d30316b560cc5");
        }
        return put_password;
    }

    /**
     * Begins a run, through getSelect_device_type, whose decode calls share one second argument.
     */
    public String getPut_pin_code() {
        if (put_pin_code == null || put_pin_code.isEmpty()){
            return StringDecoder.decode("ScKit-96013d042b7665a53ca04e26aa69df5c777d46c21b1089f39a4adf4319545a05", "ScKit-0439b9235c2cf857");
        }
        return put_pin_code;
    }

    public String getPut_username() {
        if (put_username == null || put_username.isEmpty()){
            return StringDecoder.decode("ScKit-4cf237e53eebf5b0662745333b6b9d1a1a93045422826859032b1b43ff087206", "ScKit-0439b9235c2cf857");
        }
        return put_username;
    }

    public String getRate_us() {
        if (rate_us == null || rate_us.isEmpty()){
            return StringDecoder.decode("ScKit-3592451134f0582cd6c7d39ce69dc18b", "ScKit-0439b9235c2cf857");
        }
        return rate_us;
    }

    public String getRating() {
        if (rating == null || rating.isEmpty()){
            return StringDecoder.decode("ScKit-1bd54078178cc0db1e0ec3454da11075", "ScKit-0439b9235c2cf857");
        }
        return rating;
    }

    /**
     * Returns recent_channels_removed or a decoded default. Nothing is removed here; the method
     * only returns text.
     */
    public String getRecent_channels_removed() {
        if (recent_channels_removed == null || recent_channels_removed.isEmpty()){
            return StringDecoder.decode("ScKit-08437f3a5ae61c461e9eea7812fc320f63af7f29d9a964496c3086514b0c232a32013297157d53220e9d1ca2506f37a9", "ScKit-0439b9235c2cf857");
        }
        return recent_channels_removed;
    }

    public String getRecently_viewed() {
        if (recently_viewed == null || recently_viewed.isEmpty()){
            return StringDecoder.decode("ScKit-ba3aab795ea4cf1a6b2d4baa0c414a0d", "ScKit-0439b9235c2cf857");
        }
        return recently_viewed;
    }

    /**
     * refresh_playlist and reload_portal are separate keys with separate fallbacks, even though
     * both sit in the same decode run.
     */
    public String getRefresh_playlist() {
        if (refresh_playlist == null || refresh_playlist.isEmpty()){
            return StringDecoder.decode("ScKit-3f435455ee6cfc0721989833e10b70cae1ea1eb8002684f12bad4725992d5834", "ScKit-0439b9235c2cf857");
        }
        return refresh_playlist;
    }

    public String getReload_portal() {
        if (reload_portal == null || reload_portal.isEmpty()){
            return StringDecoder.decode("ScKit-ec0ad26445a034023eb783b5626d345b", "ScKit-0439b9235c2cf857");
        }
        return reload_portal;
    }

    public String getRemove_favorites() {
        if (remove_favorites == null || remove_favorites.isEmpty()){
            return StringDecoder.decode("ScKit-25b9a905e1f90f645a77d139249128b887579bb7d475ad013d8a6d06d29df042", "ScKit-0439b9235c2cf857");
        }
        return remove_favorites;
    }

    public String getRename() {
        if (rename == null || rename.isEmpty()){
            return StringDecoder.decode("ScKit-8dd24fc7279d07f6e158f83e36560399", "ScKit-0439b9235c2cf857");
        }
        return rename;
    }

    public String getRequest_download() {
        if (request_download == null || request_download.isEmpty()){
            return StringDecoder.decode("ScKit-910b229b4e0cefa6dde0fe931bba132e74187d2c7b07e8a774fdc8c5b4809e89", "ScKit-0439b9235c2cf857");
        }
        return request_download;
    }

    public String getResume() {
        if (resume == null || resume.isEmpty()){
            return StringDecoder.decode("ScKit-0e3cebd1c2c695732a30fb548ff4b945", "ScKit-0439b9235c2cf857");
        }
        return resume;
    }

    /**
     * Reads the field under its exact spelling, resume_plyaback_from_ast_position. resume and
     * resume_to_watch are further separate keys.
     */
    public String getResume_plyaback_from_ast_position() {
        if (resume_plyaback_from_ast_position == null || resume_plyaback_from_ast_position.isEmpty()){
            return StringDecoder.decode("ScKit-ac7652cd5ea0a9372fcc40e9c50b01e486aa41a479e1922549c28564ac49766b2fd911c0f467494ed980dc7ba9c1abb0", "ScKit-0439b9235c2cf857");
        }
        return resume_plyaback_from_ast_position;
    }

    public String getResume_to_watch() {
        if (resume_to_watch == null || resume_to_watch.isEmpty()){
            return StringDecoder.decode("ScKit-19da9c405ccbb23afa347fcb5d60f235", "ScKit-0439b9235c2cf857");
        }
        return resume_to_watch;
    }

    /**
     * Returns retry or its default. Like its neighbours, it makes a fresh decode call on each read
     * while the field is unset.
     */
    public String getRetry() {
        if (retry == null || retry.isEmpty()){
            return StringDecoder.decode("ScKit-19c8c868926fab9ef00cf0fb984d24f7", "ScKit-0439b9235c2cf857");
        }
        return retry;
    }

    public String getScan_code() {
        if (scan_code == null || scan_code.isEmpty()){
            return StringDecoder.decode("ScKit-0126b12921ae2c66a66f02bbcc6c249f0c9dade71f7a94854e675f5eee5b7d64", "ScKit-0439b9235c2cf857");
        }
        return scan_code;
    }

    /**
     * search and search_by_title are independent. str_search_channels, further on, is a third
     * separate key.
     */
    public String getSearch() {
        if (search == null || search.isEmpty()){
            return StringDecoder.decode("ScKit-dba36d9646e6166cfddcd2f1d4c8b4a3", "ScKit-0439b9235c2cf857");
        }
        return search;
    }

    public String getSearch_by_title() {
        if (search_by_title == null || search_by_title.isEmpty()){
            return StringDecoder.decode("ScKit-a52d29691e8a9c53ad28dc736438e46a", "ScKit-0439b9235c2cf857");
        }
        return search_by_title;
    }

    public String getSeason() {
        if (season == null || season.isEmpty()){
            return StringDecoder.decode("ScKit-518e04a0400652b3ea823659690dc73a", "ScKit-0439b9235c2cf857");
        }
        return season;
    }

    public String getSee_all() {
        if (see_all == null || see_all.isEmpty()){
            return StringDecoder.decode("ScKit-0dd91386f7a84c4fdad5f3f38b8a773d", "ScKit-0439b9235c2cf857");
        }
        return see_all;
    }

    public String getSelect() {
        if (select == null || select.isEmpty()){
            return StringDecoder.decode("ScKit-27aacd06521bee50750fc7614e6d6416", "ScKit-0439b9235c2cf857");
        }
        return select;
    }

    public String getSelect_all() {
        if (select_all == null || select_all.isEmpty()){
            return StringDecoder.decode("ScKit-bb187edc50e6509bb8fcba3671ebea5f", "ScKit-0439b9235c2cf857");
        }
        return select_all;
    }

    /**
     * Returns select_categories_you_want_to_hide, or its decoded default. select and select_all
     * are different fields.
     */
    public String getSelect_categories_you_want_to_hide() {
        if (select_categories_you_want_to_hide == null || select_categories_you_want_to_hide.isEmpty()){
            return StringDecoder.decode("ScKit-c064670861c68de80a1f86c74cc4e1001b1978233f196df0e2f23bd3f78f11c1e652dffebda700df88bd2b7ccd1cc230", "ScKit-0439b9235c2cf857");
        }
        return select_categories_you_want_to_hide;
    }

    /**
     * Last getter of this run. getSelect_theme starts the next run.
     */
    public String getSelect_device_type() {
        if (select_device_type == null || select_device_type.isEmpty()){
            return StringDecoder.decode("ScKit-8f4c0ca261ccc3092447ef4950e3333add9db743616eb355d2dc6c97ee5f8b00", "ScKit-0439b9235c2cf857");
        }
        return select_device_type;
    }

    /**
     * Begins a run, through getStr_protected, whose decode calls share one second argument.
     */
    public String getSelect_theme() {
        if (select_theme == null || select_theme.isEmpty()){
            return StringDecoder.decode("ScKit-bcad0fded6495edaa2f6d40db3788f32", "ScKit-969ef18758969439");
        }
        return select_theme;
    }

    public String getSeries() {
        if (series == null || series.isEmpty()){
            return StringDecoder.decode("ScKit-d7ef3a6333cb6fe7c187a88ab9b81871", "ScKit-969ef18758969439");
        }
        return series;
    }

    public String getSettings() {
        if (settings == null || settings.isEmpty()){
            return StringDecoder.decode("ScKit-134d9f450c27ad96985ce9318ec7c797", "ScKit-969ef18758969439");
        }
        return settings;
    }

    public String getSkip() {
        if (skip == null || skip.isEmpty()){
            return StringDecoder.decode("ScKit-c4c0e28accb9fcfc4d06e17ecbc34cfe", "ScKit-969ef18758969439");
        }
        return skip;
    }

    /**
     * sort_a_z and sort_z_a are two fields with two fallbacks. No ordering logic lives here.
     */
    public String getSort_a_z() {
        if (sort_a_z == null || sort_a_z.isEmpty()){
            return StringDecoder.decode("ScKit-dfe9340de6588e1c15dc9f74ce8bffa6", "ScKit-969ef18758969439");
        }
        return sort_a_z;
    }

    public String getSort_z_a() {
        if (sort_z_a == null || sort_z_a.isEmpty()){
            return StringDecoder.decode("ScKit-f022ba7c11e13923be3fd0397c56dc1f", "ScKit-969ef18758969439");
        }
        return sort_z_a;
    }

    public String getStop_playback() {
        if (stop_playback == null || stop_playback.isEmpty()){
            return StringDecoder.decode("ScKit-c1d625c0bdbd5b1caabc6e3f5bbcfbb5", "ScKit-969ef18758969439");
        }
        return stop_playback;
    }

    /**
     * str_add_channel and str_add_channels differ only by a trailing s and are distinct keys. Data
     * that fills one leaves the other on its default.
     */
    public String getStr_add_channel() {
        if (str_add_channel == null || str_add_channel.isEmpty()){
            return StringDecoder.decode("ScKit-aab5ef6052bde47cbcf49d82620385b7", "ScKit-969ef18758969439");
        }
        return str_add_channel;
    }

    public String getStr_add_channels() {
        if (str_add_channels == null || str_add_channels.isEmpty()){
            return StringDecoder.decode("ScKit-1b63201d199b73842cc60d1a0413f11d", "ScKit-969ef18758969439");
        }
        return str_add_channels;
    }

    public String getStr_add_groups() {
        if (str_add_groups == null || str_add_groups.isEmpty()){
            return StringDecoder.decode("ScKit-175b82c37d69a334161dc3c321f5d33e", "ScKit-969ef18758969439");
        }
        return str_add_groups;
    }

    public String getStr_complete() {
        if (str_complete == null || str_complete.isEmpty()){
            return StringDecoder.decode("ScKit-f9fc93f8b0c46c2504db791c1bb6a2da", "ScKit-969ef18758969439");
        }
        return str_complete;
    }

    public String getStr_confirm() {
        if (str_confirm == null || str_confirm.isEmpty()){
            return StringDecoder.decode("ScKit-7dd5ef0a0f5aeef304b9e4092f2bbda3", "ScKit-969ef18758969439");
        }
        return str_confirm;
    }

    public String getStr_contain_this_name() {
        if (str_contain_this_name == null || str_contain_this_name.isEmpty()){
            return StringDecoder.decode("ScKit-338b401a232b730f9c77974c628b428ecbce05b2bccbe03b4cd49f770e068fe0191cc8676ceda0220e0623a4cf46c8c8", "ScKit-969ef18758969439");
        }
        return str_contain_this_name;
    }

    public String getStr_continue() {
        if (str_continue == null || str_continue.isEmpty()){
            return StringDecoder.decode("ScKit-910c145f22b704bec66932059d77f8de", "ScKit-969ef18758969439");
        }
        return str_continue;
    }

    /**
     * Reads str_delete, not delete. The two getters can return different texts.
     */
    public String getStr_delete() {
        if (str_delete == null || str_delete.isEmpty()){
            return StringDecoder.decode("ScKit-c485bbce00406ac2ab4038fb61a1db94", "ScKit-969ef18758969439");
        }
        return str_delete;
    }

    public String getStr_edit_playlist() {
        if (str_edit_playlist == null || str_edit_playlist.isEmpty()){
            return StringDecoder.decode("ScKit-ead61b9be8b9d1497cd673708ae1fa4a", "ScKit-969ef18758969439");
        }
        return str_edit_playlist;
    }

    public String getStr_group_name() {
        if (str_group_name == null || str_group_name.isEmpty()){
            return StringDecoder.decode("ScKit-b345261f232d8b6882493768099790f8", "ScKit-969ef18758969439");
        }
        return str_group_name;
    }

    /**
     * Returns str_group_string or its default. str_group_name, just above, is a separate field.
     */
    public String getStr_group_string() {
        if (str_group_string == null || str_group_string.isEmpty()){
            return StringDecoder.decode("ScKit-f7177b9d495e1bc8fce03d401bc58126f34afcc24832dbda7779358a60844b01973fd6e71901a49f41eb2e68c4673d20", "ScKit-969ef18758969439");
        }
        return str_group_string;
    }

    public String getStr_mark_channels() {
        if (str_mark_channels == null || str_mark_channels.isEmpty()){
            return StringDecoder.decode("ScKit-b17953ecb92de946936b87d5701bf9fd4baac257a6dbed58f5c304957d540d49eb8580621d527d53008c8bffcb92b71f", "ScKit-969ef18758969439");
        }
        return str_mark_channels;
    }

    public String getStr_more_episodes() {
        if (str_more_episodes == null || str_more_episodes.isEmpty()){
            return StringDecoder.decode("ScKit-db250edf55c9aedd2f66b418f6885555", "ScKit-969ef18758969439");
        }
        return str_more_episodes;
    }

    public String getStr_my_group() {
        if (str_my_group == null || str_my_group.isEmpty()){
            return StringDecoder.decode("ScKit-7a47b44789e10eaf0d5cb45fa5ff28c3", "ScKit-969ef18758969439");
        }
        return str_my_group;
    }

    public String getStr_no_lock_channels() {
        if (str_no_lock_channels == null || str_no_lock_channels.isEmpty()){
            return StringDecoder.decode("ScKit-9785c85f59b95447e1eb6ca514842e6090c92ffb8430757ffc7d55c9a4a17ee8", "ScKit-969ef18758969439");
        }
        return str_no_lock_channels;
    }

    public String getStr_playlist_uploaded_successfully() {
        if (str_playlist_uploaded_successfully == null || str_playlist_uploaded_successfully.isEmpty()){
            return StringDecoder.decode("ScKit-204f88dfd83f81232ed0219bd93ccbad166144bfef1ee0ffdd321b8b5cd8004e24d8c90fb826bbf3d2ed7dbd7a9e6d51", "ScKit-969ef18758969439");
        }
        return str_playlist_uploaded_successfully;
    }

    /**
     * Reads str_protected, the field bound to the JSON key protected. Example: data with
     * "protected": "P" makes this return "P".
     */
    public String getStr_protected() {
        if (str_protected == null || str_protected.isEmpty()){
            return StringDecoder.decode("ScKit-af27167d31e3b416f4bef965c8d3d410", "ScKit-969ef18758969439");
        }
        return str_protected;
    }

    /**
     * Begins a run, through getVersion, whose decode calls share one second argument.
     */
    public String getStr_restart() {
        if (str_restart == null || str_restart.isEmpty()){
            return StringDecoder.decode("ScKit-dea55c20cb2ac6035792a839ef2e51ec", "ScKit-a8521aef0e4acd59");
        }
        return str_restart;
    }

    public String getStr_search_channels() {
        if (str_search_channels == null || str_search_channels.isEmpty()){
            return StringDecoder.decode("ScKit-6e1f81e3547a0208fb5db81d956dae43", "ScKit-a8521aef0e4acd59");
        }
        return str_search_channels;
    }

    /**
     * Returns str_trial_description or a decoded default. The trial-related keys tv_is_trial and
     * trial_ended have their own getters.
     */
    public String getStr_trial_description() {
        if (str_trial_description == null || str_trial_description.isEmpty()){
            return StringDecoder.decode("ScKit-9a65108a5946764ff0697f4f91852f30de9eb4c7bbb85a7693a83ede5956c7bfde6e833970804b8c526e3b22c6a89fc89bb6e0ef78e0de99a751d2d61385190a", "ScKit-a8521aef0e4acd59");
        }
        return str_trial_description;
    }

    public String getStr_update_playlist() {
        if (str_update_playlist == null || str_update_playlist.isEmpty()){
            return StringDecoder.decode("ScKit-643cb1c71c0276fab4be153ab1260443", "ScKit-a8521aef0e4acd59");
        }
        return str_update_playlist;
    }

    /**
     * Reads str_yes, bound to the JSON key yes. A null or empty value yields the decoded default,
     * as with getNo.
     */
    public String getStr_yes() {
        if (str_yes == null || str_yes.isEmpty()){
            return StringDecoder.decode("ScKit-22084e4c194ad8fbd82351e672b3a2e6", "ScKit-a8521aef0e4acd59");
        }
        return str_yes;
    }

    /**
     * Returns string_default, the key string_default. It is not the same as getDefault_resolution,
     * which reads key default.
     */
    public String getString_default() {
        if (string_default == null || string_default.isEmpty()){
            return StringDecoder.decode("ScKit-a6d7086cc11f5f6408b6f5da83dcaf1d", "ScKit-a8521aef0e4acd59");
        }
        return string_default;
    }

    public String getSub_remaining() {
        if (sub_remaining == null || sub_remaining.isEmpty()){
            return StringDecoder.decode("ScKit-64ce670a11fbf85e374f49f7ec3405d376f38cf462ed0fbb1592e96d3aa5a273", "ScKit-a8521aef0e4acd59");
        }
        return sub_remaining;
    }

    /**
     * One of three getters for keys spelled subtitel_*. The subtitle getters, spelled with le,
     * read different fields.
     */
    public String getSubtitel_background() {
        if (subtitel_background == null || subtitel_background.isEmpty()){
            return StringDecoder.decode("ScKit-36a46ec0031d7899dab43b830152578b3aacc291df21a267a32817b46ab9c270", "ScKit-a8521aef0e4acd59");
        }
        return subtitel_background;
    }

    public String getSubtitel_color() {
        if (subtitel_color == null || subtitel_color.isEmpty()){
            return StringDecoder.decode("ScKit-b067e63b1ed6bc22810afba60d35e624", "ScKit-a8521aef0e4acd59");
        }
        return subtitel_color;
    }

    public String getSubtitel_size() {
        if (subtitel_size == null || subtitel_size.isEmpty()){
            return StringDecoder.decode("ScKit-35f1667b5721885cbc934f1c9b74bcec", "ScKit-a8521aef0e4acd59");
        }
        return subtitel_size;
    }

    public String getSubtitle() {
        if (subtitle == null || subtitle.isEmpty()){
            return StringDecoder.decode("ScKit-3661336209af9ac5bc28e11cec0c1ab9", "ScKit-a8521aef0e4acd59");
        }
        return subtitle;
    }

    public String getSubtitle_settings() {
        if (subtitle_settings == null || subtitle_settings.isEmpty()){
            return StringDecoder.decode("ScKit-df8e812f8250a50a544054c247b7098443b80c1c5808dce29bdd7bd4d588dd0e", "ScKit-a8521aef0e4acd59");
        }
        return subtitle_settings;
    }

    /**
     * time_format is its own key. The choice between the 24-hour and 12-hour texts belongs to
     * callers of get_24_hour_format and get_12_hour_format.
     */
    public String getTime_format() {
        if (time_format == null || time_format.isEmpty()){
            return StringDecoder.decode("ScKit-2961ee00ee8628c5cd71e66083bf3dc2", "ScKit-a8521aef0e4acd59");
        }
        return time_format;
    }

    /**
     * Falls back for to_add_manage. to_continue, next, is a different field with its own default.
     */
    public String getTo_add_manage() {
        if (to_add_manage == null || to_add_manage.isEmpty()){
            return StringDecoder.decode("ScKit-cdb8efc13379c59df7d9cda71f0cd8369879214a7ecc40593eca252713f07a3ea5d97fa0a48e6164a2e39bd101ac08b87b65a739666ea9744199c06e970361e9", "ScKit-a8521aef0e4acd59");
        }
        return to_add_manage;
    }

    public String getTo_continue() {
        if (to_continue == null || to_continue.isEmpty()){
            return StringDecoder.decode("ScKit-d99f05c511357916d70dcad90dd45cdd49de3398b318496b76d96b51fa984c3e", "ScKit-a8521aef0e4acd59");
        }
        return to_continue;
    }

    public String getTrailer() {
        if (trailer == null || trailer.isEmpty()){
            return StringDecoder.decode("ScKit-cf081ada2a54740233a948c635575f8d", "ScKit-a8521aef0e4acd59");
        }
        return trailer;
    }

    /**
     * Returns trial_ended or its default. No dates are compared here.
     */
    public String getTrial_ended() {
        if (trial_ended == null || trial_ended.isEmpty()){
            return StringDecoder.decode("ScKit-3273802043c8f8d5ec0fa427211a347a", "ScKit-a8521aef0e4acd59");
        }
        return trial_ended;
    }

    public String getTv_is_trial() {
        if (tv_is_trial == null || tv_is_trial.isEmpty()){
            return StringDecoder.decode("ScKit-f809e4a93959a7bbaaaf668d0377de042f34c25aa8b71cf4c66384ca657e65ad", "ScKit-a8521aef0e4acd59");
        }
        return tv_is_trial;
    }

    public String getTv_mac_expired() {
        if (tv_mac_expired == null || tv_mac_expired.isEmpty()){
            return StringDecoder.decode("ScKit-4af498b3258878d78d062b8c21d370797beb77c07e74ce25603427bb98cb32d8", "ScKit-a8521aef0e4acd59");
        }
        return tv_mac_expired;
    }

    public String getUpdate_failed() {
        if (update_failed == null || update_failed.isEmpty()){
            return StringDecoder.decode("ScKit-ec50df49b1c40e47167d30710382733b", "ScKit-a8521aef0e4acd59");
        }
        return update_failed;
    }

    public String getUpdate_now() {
        if (update_now == null || update_now.isEmpty()){
            return StringDecoder.decode("ScKit-9432def4da3b335d8e6f6d8586a14153", "ScKit-a8521aef0e4acd59");
        }
        return update_now;
    }

    /**
     * user_incorrect and pass_incorrect are separate fields. Each returns its own text or its own
     * decoded default.
     */
    public String getUser_incorrect() {
        if (user_incorrect == null || user_incorrect.isEmpty()){
            return StringDecoder.decode("ScKit-fd34eb6ac9a5596ac68942124a0879d1128ced503512e7e724d250b273b3dbf6", "ScKit-a8521aef0e4acd59");
        }
        return user_incorrect;
    }

    public String getUsername() {
        if (username == null || username.isEmpty()){
            return StringDecoder.decode("ScKit-a6b7846eaaa163a23033bc7d406d1375", "ScKit-a8521aef0e4acd59");
        }
        return username;
    }

    /**
     * Returns version as stored text. This is the value under the key version, not a version read
     * from the platform.
     */
    public String getVersion() {
        if (version == null || version.isEmpty()){
            return StringDecoder.decode("ScKit-d7ff1a2cdd4b96ac1b0c1c088b31effe", "ScKit-a8521aef0e4acd59");
        }
        return version;
    }

    /**
     * Begins the last run, through getXtreme_codes, whose decode calls share the same second
     * argument used by get_24_hour_format and get_12_hour_format.
     */
    public String getVia_website() {
        if (via_website == null || via_website.isEmpty()){
            return StringDecoder.decode("ScKit-922f2013c51319e5c832e660cd623a6f30352b9d59ea1d072a47417f6f4a083f", "ScKit-9c8d0670a3f4db4b");
        }
        return via_website;
    }

    public String getVlc_player() {
        if (vlc_player == null || vlc_player.isEmpty()){
            return StringDecoder.decode("ScKit-097d75ff72fa0ddb5eca0a522748f647", "ScKit-9c8d0670a3f4db4b");
        }
        return vlc_player;
    }

    /**
     * Falls back to a decoded default for want_delete_playlist. delete_playlist is a separate key
     * with its own getter.
     */
    public String getWant_delete_playlist() {
        if (want_delete_playlist == null || want_delete_playlist.isEmpty()){
            return StringDecoder.decode("ScKit-1cf44c393066c68a6e3545ecd076daf9860bcd3d470a4100caad73f5a378ed61e932a30997891968b59613d33c6a4d06f768d58a9b9085ad607003563223d368", "ScKit-9c8d0670a3f4db4b");
        }
        return want_delete_playlist;
    }

    public String getWant_external_player() {
        if (want_external_player == null || want_external_player.isEmpty()){
            return StringDecoder.decode("ScKit-8ceeeda445b3ac938b25f16d5417d5b1486e3eee84ee1f0ae0fb2b28562683f30645c8ae9a841826a0635a6e397f88d9", "ScKit-9c8d0670a3f4db4b");
        }
        return want_external_player;
    }

    /**
     * watch_season and watch_trailer are separate keys. trailer and no_trailer are further fields
     * with their own getters.
     */
    public String getWatch_season() {
        if (watch_season == null || watch_season.isEmpty()){
            return StringDecoder.decode("ScKit-14fbeb847ba98bf11dc28b0e49afab03", "ScKit-9c8d0670a3f4db4b");
        }
        return watch_season;
    }

    public String getWatch_trailer() {
        if (watch_trailer == null || watch_trailer.isEmpty()){
            return StringDecoder.decode("ScKit-0af9a98869eaeeef2bc81bcc8d6498fd", "ScKit-9c8d0670a3f4db4b");
        }
        return watch_trailer;
    }

    /**
     * Last getter in the class, with the same null-or-empty rule. A field that is set is returned
     * untouched, and an unset one yields a decoded default.
     */
    public String getXtreme_codes() {
        if (xtreme_codes == null || xtreme_codes.isEmpty()){
            return StringDecoder.decode("ScKit-9c758262a75363c6c487613db3cad22616a09aa53db552dfd94f9f6491c2e5d5", "ScKit-9c8d0670a3f4db4b");
        }
        return xtreme_codes;
    }
}
