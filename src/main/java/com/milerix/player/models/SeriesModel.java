/*
 * Realm record of a series, filled by Gson from the provider's fields, with last_modified read
 * into added. is_favorite and the resume fields belong to the user. setResume sets the flag,
 * season and episode position in one call. Setters on a managed object need a Realm write
 * transaction.
 */
package com.milerix.player.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/** A series of the provider (get_series) with the user's favourite mark and resume point. */
public class SeriesModel extends RealmObject {
    private int num;
    private String name;
    private String series_id;
    private String cover;
    private double rating;
    @SerializedName("last_modified")
    private String added;
    private String category_id;
    private String category_name;
    private boolean is_favorite;
    private boolean is_resume;
    private int season_pos;
    private int episode_pos;

    public String getName() {
        return name;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getCover() {
        return cover;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setResume(boolean is_resume, int season_pos, int episode_pos) {
        this.is_resume = is_resume;
        this.season_pos = season_pos;
        this.episode_pos = episode_pos;
    }
}
