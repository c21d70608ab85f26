/*
 * Realm record of a live channel. Gson fills the provider's fields under their JSON names, while
 * is_favorite, is_locked and is_recent are the user's marks, changed through the setters. On a
 * managed object those setters must run inside a Realm write transaction. For an M3U playlist, url
 * holds the full stream address.
 */
package com.milerix.player.models;

import io.realm.RealmObject;

/**
 * A live channel: the provider's fields (get_live_streams, or an M3U entry with its own url and
 * group name as category_name) and the user's marks.
 */
public class EPGChannel extends RealmObject {
    private int num;
    private String name;
    private String stream_id;
    private String stream_icon;
    private String added;
    private String category_id;
    private String category_name;
    private int tv_archive;
    private String url;
    private boolean is_favorite;
    private boolean is_locked;
    private boolean is_recent;

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getUrl() {
        return url;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public boolean is_locked() {
        return is_locked;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_locked(boolean is_locked) {
        this.is_locked = is_locked;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
    }
}
