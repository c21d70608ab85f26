/*
 * is_live picks one of two setups. Either a channel list is built, or movie and series grids are
 * built, and the lists not used are hidden. Every edit of the search box runs search against all
 * categories and refreshes only the adapters for that mode. A picked channel returns its name to
 * the caller as the result, while movie and series picks open their info screens with the extras
 * those screens read.
 */
package com.milerix.player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.MovieModel;
import com.milerix.player.models.SeriesModel;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import adapters.ChannelAdapter;
import adapters.MovieAdapter;
import adapters.SeriesAdapter;
import base.BaseActivity;
import helpers.AppPreferences;
import helpers.DeviceHelper;
import helpers.SeriesRepository;
import utils.ActivityInitializer;

/**
 * Searches by name: live channels ("is_live"), whose pick goes back to the live screen as
 * "channel_name", or movies and series, whose pick opens their info screen.
 */
public class SearchActivity extends BaseActivity {
    /**
     * The one all-categories model passed to every query here, so results are not limited to a
     * category.
     */
    public static final CategoryModel ALL = new CategoryModel("all_id", "");
    public AppPreferences settings;
    public WordModels words;
    /**
     * Only the adapters for this mode are created; the others stay null. search branches on the
     * same flag, so it never touches a null adapter.
     */
    public boolean isLive;
    public EditText searchInput;
    public ImageButton backButton;
    public RecyclerView channelList, movieList, seriesList;
    public ChannelAdapter channelAdapter;
    public MovieAdapter movieAdapter;
    public SeriesAdapter seriesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ActivityInitializer.init(this);
        settings = new AppPreferences(this);
        words = DeviceHelper.getWordModels(this);
        isLive = getIntent().getBooleanExtra("is_live", false);
        searchInput = findViewById(R.id.et_search);
        backButton = findViewById(R.id.btn_back);
        channelList = findViewById(R.id.recycler_channels);
        movieList = findViewById(R.id.recycler_movies);
        seriesList = findViewById(R.id.recycler_series);
        searchInput.setHint(words.getSearch_by_title());
        backButton.setOnClickListener(v -> finish());
        if (isLive) {
            // The adapter starts with no items; everything it shows arrives through search.
            channelAdapter = new ChannelAdapter(this, null, -1, channel -> {
                // A pick returns RESULT_OK with "channel_name". Leaving through Back calls finish
                // without setResult, so the caller receives RESULT_CANCELED.
                setResult(RESULT_OK, new Intent().putExtra("channel_name", channel.getName()));
                finish();
            });
            channelList.setLayoutManager(new LinearLayoutManager(this));
            channelList.setAdapter(channelAdapter);
            movieList.setVisibility(View.GONE);
            seriesList.setVisibility(View.GONE);
        } else {
            movieAdapter = new MovieAdapter(this, null, true);
            // The lock, unlock and index callbacks are left empty, so in search results only a
            // click does anything.
            movieAdapter.listener = new MovieAdapter.OnMovieActionListener() {
                @Override
                public void onLockRequested(MovieModel movie, int position) {
                }

                @Override
                public void onUnlockRequested(MovieModel movie, int position) {
                }

                @Override
                public void onMovieClick(MovieModel movie, int position) {
                    // These extra keys match what MovieInfoActivity reads: name, stream_id and
                    // category_name.
                    startActivity(new Intent(SearchActivity.this, MovieInfoActivity.class).putExtra("name", movie.getName())
                            .putExtra("stream_id", movie.getStream_id()).putExtra("category_name", movie.getCategory_name()));
                }

                @Override
                public void onMovieIndexChanged(int index) {
                }
            };
            seriesAdapter = new SeriesAdapter(this, null, true);
            seriesAdapter.itemListener = new SeriesAdapter.SeriesItemListener() {
                @Override
                public void onSetFavorite(SeriesModel item, int position) {
                }

                @Override
                public void onUnsetFavorite(SeriesModel item, int position) {
                }

                @Override
                public void onSeriesClick(SeriesModel model) {
                    // SeriesInfoActivity prefers "name" and falls back to "series_name", so the
                    // "name" sent here is the one it uses.
                    startActivity(new Intent(SearchActivity.this, SeriesInfoActivity.class).putExtra("series_id", model.getSeries_id())
                            .putExtra("name", model.getName()).putExtra("category_name", model.getCategory_name()));
                }

                @Override
                public void onSeriesSelected(int position) {
                }
            };
            // Both result grids use five columns.
            movieList.setLayoutManager(new GridLayoutManager(this, 5));
            movieList.setAdapter(movieAdapter);
            seriesList.setLayoutManager(new GridLayoutManager(this, 5));
            seriesList.setAdapter(seriesAdapter);
            channelList.setVisibility(View.GONE);
        }
        // The watcher is added only after the adapters exist, so the first keystroke finds them
        // ready.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search runs on every change, including deletions down to an empty query,
                // which is passed on as "".
                search(s.toString());
            }
        });
        // Focus starts in the search box so typing works at once.
        searchInput.requestFocus();
    }

    public void search(String query) {
        SeriesRepository repository = SeriesRepository.getInstance();
        // The playlist type is read again on each search rather than stored.
        boolean m3u = settings.isM3uPlaylist();
        if (isLive) {
            channelAdapter.setItems(repository.getChannels(ALL, query, m3u, 2));
        } else {
            // The same query filters movies and series, and both grids refresh together.
            movieAdapter.setMovies(repository.getMovies(ALL, query, m3u, 2));
            seriesAdapter.updateList(repository.getSeries(ALL, query, m3u, 2));
        }
    }
}
