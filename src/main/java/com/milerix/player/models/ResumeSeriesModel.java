/*
 * Resume entry stored as JSON: the series name, the season, and the index within episodes of the
 * episode last left. MovieMobilePlayer keeps one entry per name, ignoring case.
 */
package com.milerix.player.models;

/** Which season and episode of a series was watched last, kept in preferences for the history. */
public class ResumeSeriesModel {
    private String name;
    private int season_pos;
    private int episode_pos;

    public ResumeSeriesModel(String name, int season_pos, int episode_pos) {
        this.name = name;
        this.season_pos = season_pos;
        this.episode_pos = episode_pos;
    }

    public String getName() {
        return name;
    }

    public int getSeason_pos() {
        return season_pos;
    }

    public int getEpisode_pos() {
        return episode_pos;
    }
}
