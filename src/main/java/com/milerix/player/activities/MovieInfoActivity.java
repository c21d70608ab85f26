/*
 * Fills the name and category at once from the launching intent. Unless the playlist is M3U, it
 * sends one get_vod_info request, and onResponse fills the plot, rating, length and cover. Play
 * looks the movie up by stream_id in the local database at click time and passes it, with the
 * category name, to MovieActivity.playMovie.
 */
package com.milerix.player.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milerix.player.models.MovieModel;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import org.json.JSONObject;

import api.ApiRequest;
import base.BaseActivity;
import helpers.AppPreferences;
import helpers.DeviceHelper;
import helpers.SeriesRepository;
import utils.ActivityInitializer;

/**
 * A movie's details: its name and category from the movie screen, and the provider's movie info
 * (get_vod_info), with a play action for the player chosen in settings.
 */
public class MovieInfoActivity extends BaseActivity implements ApiRequest.Callback {
    public AppPreferences settings;
    public WordModels words;
    public String name, streamId, categoryName;
    public TextView nameText, categoryText, plotText, infoText;
    public ImageView coverImage;
    public Button playButton;
    public ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_info);
        ActivityInitializer.init(this);
        settings = new AppPreferences(this);
        words = DeviceHelper.getWordModels(this);
        // Absent extras come back as null. TextView shows null as empty text, and a null streamId
        // goes into the request URL as the text "null".
        name = getIntent().getStringExtra("name");
        streamId = getIntent().getStringExtra("stream_id");
        categoryName = getIntent().getStringExtra("category_name");
        nameText = findViewById(R.id.txt_name);
        categoryText = findViewById(R.id.txt_category);
        plotText = findViewById(R.id.txt_plot);
        infoText = findViewById(R.id.txt_info);
        coverImage = findViewById(R.id.image_cover);
        playButton = findViewById(R.id.btn_play);
        backButton = findViewById(R.id.btn_back);
        nameText.setText(name);
        categoryText.setText(categoryName);
        playButton.setText(words.getPlay());
        // The lookup runs at each click rather than once, so findFirst returns whatever row
        // matches at that moment, or null when none does.
        playButton.setOnClickListener(v -> MovieActivity.playMovie(this,
                SeriesRepository.getInstance().db.where(MovieModel.class).equalTo("stream_id", streamId).findFirst(), categoryName));
        backButton.setOnClickListener(v -> finish());
        // Focus starts on Play so one remote press starts the movie.
        playButton.requestFocus();
        // For M3U playlists no request is sent, so the plot, info and cover keep what the layout
        // gives them.
        if (!settings.isM3uPlaylist()) {
            new ApiRequest(this, 0).get(settings.getPlayerApiUrl("&action=get_vod_info&vod_id=" + streamId));
        }
    }

    @Override
    public void onResponse(JSONObject result, int requestCode) {
        // A null result or a reply without an "info" object changes nothing on screen.
        JSONObject info = result == null ? null : result.optJSONObject("info");
        if (info == null) {
            return;
        }
        plotText.setText(info.optString("plot"));
        // optString gives "" for a missing key, so the labels still show with empty values. For
        // example, rating "7.5" and duration "01:45:00" produce "<rating word>: 7.5   <length
        // word>: 01:45:00".
        infoText.setText(words.getRating() + ": " + info.optString("rating") + "   " + words.getLength() + ": " + info.optString("duration"));
        // home_logo shows while the cover loads.
        Glide.with(this).load(info.optString("movie_image")).placeholder(R.drawable.home_logo).into(coverImage);
    }
}
