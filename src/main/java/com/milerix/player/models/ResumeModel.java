/*
 * Resume entry stored as JSON in preferences. MovieMobilePlayer writes the name, passes the stream
 * id as the second field, and adds the position in milliseconds and the percent watched. It later
 * matches entries by name, ignoring case.
 */
package com.milerix.player.models;

/** Where a movie was left, kept in preferences for the movie history. */
public class ResumeModel {
    private String name;
    private String tmdb_id;
    private long last_position;
    private int pro;

    public ResumeModel(String name, String tmdb_id, long last_position, int pro) {
        this.name = name;
        this.tmdb_id = tmdb_id;
        this.last_position = last_position;
        this.pro = pro;
    }

    public String getName() {
        return name;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public long getLast_position() {
        return last_position;
    }

    public int getPro() {
        return pro;
    }
}
