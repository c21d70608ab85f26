/*
 * Realm record of a movie, filled by Gson, with container_extension mapped to extension. For an
 * M3U playlist url holds the full address; otherwise MovieMobilePlayer builds one from stream_id
 * and extension. setResume sets the resume flag, the last position and pro in one call. Like every
 * setter on a managed Realm object, it needs a write transaction.
 */
package com.milerix.player.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/** A movie of the provider (get_vod_streams, or an M3U entry) with the user's lock and resume point. */
public class MovieModel extends RealmObject {
    private int num;
    private String name;
    private String stream_id;
    private String stream_icon;
    private double rating;
    private String added;
    private String category_id;
    private String category_name;
    @SerializedName("container_extension")
    private String extension;
    private String url;
    private boolean is_locked;
    private boolean is_resume;
    private long last_position;
    private int pro;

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

    public String getExtension() {
        return extension;
    }

    public String getUrl() {
        return url;
    }

    public boolean is_locked() {
        return is_locked;
    }

    public void setIs_locked(boolean is_locked) {
        this.is_locked = is_locked;
    }

    public void setResume(boolean is_resume, long last_position, int pro) {
        this.is_resume = is_resume;
        this.last_position = last_position;
        this.pro = pro;
    }
}
