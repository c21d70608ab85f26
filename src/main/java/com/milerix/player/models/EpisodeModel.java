/*
 * Gson model of an episode; MovieMobilePlayer builds its stream address from id and
 * container_extension and shows its title.
 */
package com.milerix.player.models;

/** An episode of a season, as the provider's get_series_info lists it. */
public class EpisodeModel {
    private String id;
    private int episode_num;
    private String title;
    private String container_extension;

    public String getId() {
        return id;
    }

    public int getEpisode_num() {
        return episode_num;
    }

    public String getTitle() {
        return title;
    }

    public String getContainer_extension() {
        return container_extension;
    }
}
