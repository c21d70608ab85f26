/*
 * Sends get_series_info once from onCreate. onResponse fills the plot and cover and turns each key
 * of the "episodes" object into a season label plus a parsed episode list at the same index. It
 * then chooses the starting season from the stored resume entries and builds the season strip.
 * Picking a season swaps the episode adapter, and picking an episode starts MovieMobilePlayer with
 * that whole season as JSON.
 */
package com.milerix.player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milerix.player.activities.mobile.MovieMobilePlayer;
import com.milerix.player.models.EpisodeModel;
import com.milerix.player.models.ResumeSeriesModel;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapters.EpisodeAdapter;
import adapters.TextAdapter;
import api.ApiRequest;
import base.BaseActivity;
import helpers.AppPreferences;
import helpers.DeviceHelper;
import utils.ActivityInitializer;

/**
 * A series' details and its seasons and episodes, from the provider's get_series_info; an episode
 * plays in MovieMobilePlayer. It opens on the season watched last.
 */
public class SeriesInfoActivity extends BaseActivity implements ApiRequest.Callback {
    public AppPreferences settings;
    public WordModels words;
    public String seriesId, name, categoryName;
    public TextView nameText, categoryText, plotText;
    public ImageView coverImage;
    public ImageButton backButton;
    public RecyclerView seasonList, episodeList;
    /**
     * seasons and episodes are parallel lists: index i of each belongs to the same season, and
     * TextAdapter positions index both.
     */
    public List<String> seasons = new ArrayList<>();
    public List<List<EpisodeModel>> episodes = new ArrayList<>();
    /**
     * Shared by showSeason and playEpisode, so a played episode always belongs to the season on
     * screen.
     */
    public int seasonIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_info);
        ActivityInitializer.init(this);
        settings = new AppPreferences(this);
        words = DeviceHelper.getWordModels(this);
        seriesId = getIntent().getStringExtra("series_id");
        // SearchActivity sends "name"; other callers may send only "series_name".
        name = getIntent().hasExtra("name") ? getIntent().getStringExtra("name") : getIntent().getStringExtra("series_name");
        categoryName = getIntent().getStringExtra("category_name");
        nameText = findViewById(R.id.txt_name);
        categoryText = findViewById(R.id.txt_category);
        plotText = findViewById(R.id.txt_plot);
        coverImage = findViewById(R.id.image_cover);
        backButton = findViewById(R.id.btn_back);
        seasonList = findViewById(R.id.recycler_seasons);
        episodeList = findViewById(R.id.recycler_episodes);
        nameText.setText(name);
        categoryText.setText(categoryName);
        backButton.setOnClickListener(v -> finish());
        seasonList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        episodeList.setLayoutManager(new LinearLayoutManager(this));
        // Unlike the movie info screen, this request goes out whatever the playlist type.
        new ApiRequest(this, 0).get(settings.getPlayerApiUrl("&action=get_series_info&series_id=" + seriesId));
    }

    @Override
    public void onResponse(JSONObject result, int requestCode) {
        // A null reply leaves the screen as it is, with no season strip adapter set.
        if (result == null) {
            return;
        }
        JSONObject info = result.optJSONObject("info");
        if (info != null) {
            plotText.setText(info.optString("plot"));
            Glide.with(this).load(info.optString("cover")).placeholder(R.drawable.home_logo).into(coverImage);
        }
        JSONObject bySeason = result.optJSONObject("episodes");
        // Without an "episodes" object the loop runs over an empty iterator, and the screen ends
        // up with no seasons.
        for (Iterator<String> keys = bySeason == null ? new ArrayList<String>().iterator() : bySeason.keys(); keys.hasNext(); ) {
            String season = keys.next();
            // A key of "1" becomes the season word followed by " 1".
            seasons.add(words.getSeason() + " " + season);
            // The TypeToken subclass keeps the generic List<EpisodeModel> type for Gson, which
            // would otherwise lose it to erasure.
            episodes.add(new Gson().fromJson(bySeason.optJSONArray(season).toString(), new TypeToken<List<EpisodeModel>>() {}.getType()));
        }
        for (ResumeSeriesModel resume : settings.getResumeSeries()) {
            // Entries match by name, ignoring case, and the loop does not stop at a match, so the
            // last matching entry wins. Positions past the end are skipped: with three seasons, a
            // stored position of 2 opens the third season and 5 is ignored.
            if (resume.getName().equalsIgnoreCase(name) && resume.getSeason_pos() < seasons.size()) {
                seasonIndex = resume.getSeason_pos();
            }
        }
        seasonList.setAdapter(new TextAdapter(seasons, seasonIndex, this::showSeason));
        // The guard keeps episodes.get from running on an empty list when the reply had no
        // seasons.
        if (!seasons.isEmpty()) {
            showSeason(seasonIndex);
        }
    }

    public void showSeason(int position) {
        // seasonIndex is updated before the new adapter appears, so playEpisode uses the season
        // now shown.
        seasonIndex = position;
        episodeList.setAdapter(new EpisodeAdapter(this, episodes.get(position), position, -1, this::playEpisode));
    }

    public void playEpisode(int position) {
        // The player receives the whole season as JSON together with the season index and episode
        // position. The position indexes into that JSON list.
        startActivity(new Intent(this, MovieMobilePlayer.class).putExtra("series_name", name).putExtra("season", seasonIndex)
                .putExtra("episode", position).putExtra("episodes", new Gson().toJson(episodes.get(seasonIndex))));
    }
}
