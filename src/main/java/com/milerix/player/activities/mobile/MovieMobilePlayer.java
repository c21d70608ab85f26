/*
 * Plays a movie, a series episode or a given stream address in one ExoPlayer, and offers subtitle,
 * resolution and episode choices. onCreate reads the intent extras and picks the route. Series
 * extras go through playEpisode. Otherwise the url extra plays as is, or a movie's address is
 * built from its stored record and starts at its saved resume position. play always releases the
 * previous player before building a new one, so only one exists at a time. prepareFinish runs
 * before an episode switch, on leaving and in onStop, and writes the resume state both to
 * preferences and to SeriesRepository. The track dialogs read the current player's tracks, so
 * player must not be null when they run.
 */
package com.milerix.player.activities.mobile;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milerix.player.models.EpisodeModel;
import com.milerix.player.models.MovieModel;
import com.milerix.player.models.ResumeModel;
import com.milerix.player.models.ResumeSeriesModel;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ResumeSaveCallbacks;
import app.fragments.EpisodeFragment;
import app.fragments.ExitDialogFragment;
import app.fragments.ResolutionFragment;
import app.fragments.SubtitleTrackFragment;
import base.BaseActivity;
import helpers.AppPreferences;
import helpers.DeviceHelper;
import helpers.SeriesRepository;
import listeners.EpisodeDialogListener;
import tools.PlayerHelper;
import utils.ActivityInitializer;

/**
 * The built-in player, for a movie (extras name, stream_id, category_name), an episode of a
 * season (series_name, season, episode, episodes) or a stream address (url, as catch-up gives
 * it). Leaving stores where a movie or a series was left (prepareFinish).
 */
public class MovieMobilePlayer extends BaseActivity {
    public AppPreferences settings;
    public WordModels words;
    public StyledPlayerView playerView;
    public ExoPlayer player;
    public TextView nameText;
    public Button subtitleButton, resolutionButton, episodesButton;
    /**
     * name is the shown title and the key of a movie's resume entry. streamId is null for a stream
     * address, and seriesName is non-null only for an episode; these two decide what prepareFinish
     * stores.
     */
    public String name, streamId, seriesName;
    /**
     * season is stored with the resume entry as received; episodeIndex indexes episodes and names
     * the episode now playing.
     */
    public int season, episodeIndex;
    /**
     * Filled from the JSON episodes extra only for a series; for a movie or stream address it
     * stays empty.
     */
    public List<EpisodeModel> episodes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_player);
        ActivityInitializer.init(this);
        settings = new AppPreferences(this);
        words = DeviceHelper.getWordModels(this);
        playerView = findViewById(R.id.player_view);
        // Subtitles look as chosen in settings, as on the live screen.
        playerView.getSubtitleView().setApplyEmbeddedStyles(false);
        // Size in points from settings, which defaults to 20.
        playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_PT, settings.getSubtitleSize());
        // Both colours are parsed from stored strings, and Color.parseColor throws
        // IllegalArgumentException on a malformed one; the zeros give a transparent window and no
        // edge.
        playerView.getSubtitleView().setStyle(new CaptionStyleCompat(Color.parseColor(settings.getSubtitleColor()),
                Color.parseColor(settings.getSubtitleBackground()), 0, 0, 0, null));
        nameText = findViewById(R.id.txt_name);
        subtitleButton = findViewById(R.id.btn_subtitle);
        resolutionButton = findViewById(R.id.btn_resolution);
        episodesButton = findViewById(R.id.btn_episodes);
        subtitleButton.setText(words.getSubtitle());
        resolutionButton.setText(words.getDefault_resolution());
        episodesButton.setText(words.getStr_more_episodes());
        subtitleButton.setOnClickListener(v -> showSubtitles());
        resolutionButton.setOnClickListener(v -> showResolutions());
        episodesButton.setOnClickListener(v -> showEpisodes());
        name = getIntent().getStringExtra("name");
        streamId = getIntent().getStringExtra("stream_id");
        seriesName = getIntent().getStringExtra("series_name");
        // A series name marks an episode: the extras supply the season and the whole season as
        // JSON, and the episode index starts playback; return keeps the movie path below from
        // running.
        if (seriesName != null) {
            season = getIntent().getIntExtra("season", 0);
            episodes = new Gson().fromJson(getIntent().getStringExtra("episodes"), new TypeToken<List<EpisodeModel>>() {}.getType());
            playEpisode(getIntent().getIntExtra("episode", 0));
            return;
        }
        // Only a series has more episodes to pick.
        episodesButton.setVisibility(View.GONE);
        String url = getIntent().getStringExtra("url");
        long start = 0;
        // Without a url, streamId is expected to match a stored MovieModel. An M3U playlist stores
        // the full address, while a portal address is built from host, credentials, id and
        // extension.
        if (url == null) {
            MovieModel movie = SeriesRepository.getInstance().db.where(MovieModel.class).equalTo("stream_id", streamId).findFirst();
            url = settings.isM3uPlaylist() ? movie.getUrl() : DeviceHelper.buildStreamUrl(settings.getHostUrl(), settings.getUsername(),
                    settings.getPassword(), streamId, movie.getExtension());
            // Resume entries match by name, ignoring case, and if several match the last one wins.
            // A url extra skips this lookup, so a stream address always starts at 0.
            for (ResumeModel resume : settings.getResumeMovies()) {
                if (resume.getName().equalsIgnoreCase(name)) {
                    start = resume.getLast_position();
                }
            }
        }
        play(url, start);
    }

    /**
     * Builds a fresh player for url starting at start milliseconds; the previous player is
     * released first so only one plays.
     */
    public void play(String url, long start) {
        releasePlayer();
        nameText.setText(name);
        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(PlayerHelper.buildDataSourceFactory(this, settings.getUserAgent())))
                .setRenderersFactory(PlayerHelper.buildRenderersFactory(this, true)).build();
        // The end of an episode opens the end dialog; for a movie or stream address the end
        // triggers nothing here.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED && seriesName != null) {
                    showEpisodeEnd();
                }
            }
        });
        playerView.setPlayer(player);
        // start is a position in milliseconds, the same unit prepareFinish saves from
        // getCurrentPosition.
        player.setMediaItem(MediaItem.fromUri(url), start);
        player.prepare();
        player.play();
    }

    /** Plays the episode at this position of the season. */
    public void playEpisode(int position) {
        // Saves the old episode before episodeIndex changes, so the stored index is the one being
        // left; on the first call player is null and nothing is stored.
        prepareFinish();
        episodeIndex = position;
        // position must lie within episodes, otherwise get throws IndexOutOfBoundsException.
        EpisodeModel episode = episodes.get(position);
        name = seriesName + " - " + episode.getTitle();
        // Episodes always start at 0: for a series only the season and episode index are kept, not
        // a position.
        play(DeviceHelper.buildSeriesStreamUrl(settings.getHostUrl(), settings.getUsername(), settings.getPassword(), episode.getId(),
                episode.getContainer_extension()), 0);
    }

    /** At the end of an episode: exit, or play the next one when the season has one. */
    public void showEpisodeEnd() {
        // With 5 episodes and episodeIndex 4, 4 >= 4 makes this last, so no next title is looked
        // up past the end of the list.
        boolean last = episodeIndex >= episodes.size() - 1;
        ExitDialogFragment dialog = ExitDialogFragment.newInstance(name, last ? "" : episodes.get(episodeIndex + 1).getTitle(), last);
        // onOk saves and closes the screen; onCancel plays episodeIndex + 1, and playEpisode saves
        // the current episode before switching.
        dialog.listener = new ExitDialogFragment.ExitListener() {
            @Override
            public void onOk() {
                dialog.dismiss();
                prepareFinish();
                finish();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                playEpisode(episodeIndex + 1);
            }
        };
        dialog.show(getSupportFragmentManager(), "fragment_exit");
    }

    /** Stores where the movie or the series was left; a stream address keeps nothing. */
    public void prepareFinish() {
        // Nothing has played yet, or the player was already released (as after onStop), so there
        // is no position to save.
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // Percent watched: for example, 1,800,000 ms of 5,400,000 gives 33. Before the duration is
        // known getDuration returns C.TIME_UNSET, which is negative, so 0 is stored.
        int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
        if (seriesName != null) {
            ArrayList<ResumeSeriesModel> list = new ArrayList<>(settings.getResumeSeries());
            // Drops any earlier entry of the series, ignoring case, so each series keeps one entry
            // and the newest sits at the end.
            list.removeIf(resume -> resume.getName().equalsIgnoreCase(seriesName));
            list.add(new ResumeSeriesModel(seriesName, season, episodeIndex));
            settings.saveResumeSeries(list);
            // Also records the season and episode in SeriesRepository for the resume category.
            SeriesRepository.getInstance().updateSeriesResume(seriesName, true, season, episodeIndex, ResumeSaveCallbacks.SERIES);
        } else if (streamId != null) {
            ArrayList<ResumeModel> list = new ArrayList<>(settings.getResumeMovies());
            list.removeIf(resume -> resume.getName().equalsIgnoreCase(name));
            // The second field receives streamId; position in milliseconds is what onCreate later
            // reads back as start.
            list.add(new ResumeModel(name, streamId, position, progress));
            settings.saveResumeMovies(list);
            SeriesRepository.getInstance().updateMovieResume(name, streamId, true, position, progress, ResumeSaveCallbacks.MOVIE);
        }
    }

    /** The tracks of a type, as groups of the current media. */
    List<Tracks.Group> groups(int type) {
        List<Tracks.Group> groups = new ArrayList<>();
        // getCurrentTracks is empty before the media's tracks are known, which gives an empty
        // list.
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == type) {
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * Overrides the selection for the group's track type with the single track at index track;
     * setOverrideForType replaces any earlier override of that type, so one choice per type is
     * kept.
     */
    void select(Tracks.Group group, int track) {
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), track)).build());
    }

    public void showSubtitles() {
        List<Tracks.Group> groups = groups(C.TRACK_TYPE_TEXT);
        List<String> names = new ArrayList<>();
        int selected = 0;
        for (Tracks.Group group : groups) {
            // The index in names of the selected group; it stays 0 when no group is selected.
            selected = group.isSelected() ? names.size() : selected;
            // Labels come from the first track's language, or a numbered fallback counted over all
            // groups: a third group with no language gets the subtitle word followed by 3.
            String language = group.getTrackFormat(0).language;
            names.add(language == null ? words.getSubtitle() + " " + (names.size() + 1) : language);
        }
        // Choosing an entry selects the first track of that group.
        SubtitleTrackFragment.newInstance(this, names, selected, position -> select(groups.get(position), 0))
                .show(getSupportFragmentManager(), "fragment_subtitle_track");
    }

    public void showResolutions() {
        // Only the first video group is offered, one entry per track as width x height, such as
        // 1280x720.
        List<Tracks.Group> groups = groups(C.TRACK_TYPE_VIDEO);
        ResolutionFragment fragment = new ResolutionFragment();
        fragment.context = this;
        fragment.resolutions = new ArrayList<>();
        // With no video group the list stays empty; selectedIndex keeps the fragment's own value
        // then, and also when no track is selected.
        for (int i = 0; !groups.isEmpty() && i < groups.get(0).length; i++) {
            fragment.resolutions.add(groups.get(0).getTrackFormat(i).width + "x" + groups.get(0).getTrackFormat(i).height);
            fragment.selectedIndex = groups.get(0).isTrackSelected(i) ? i : fragment.selectedIndex;
        }
        fragment.listener = position -> select(groups.get(0), position);
        fragment.show(getSupportFragmentManager(), "fragment_resolution");
    }

    public void showEpisodes() {
        // Shows the season's episodes with the playing one marked; the listener is built on this
        // activity to act on the choice.
        EpisodeFragment fragment = new EpisodeFragment();
        fragment.episodes = episodes;
        fragment.selectedSeason = season;
        fragment.selectedEpisode = episodeIndex;
        fragment.listener = new EpisodeDialogListener(this);
        fragment.show(getSupportFragmentManager(), "fragment_episode");
    }

    public void releasePlayer() {
        // Setting player to null lets prepareFinish and a repeated call see that there is nothing
        // to do.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves before releasing, because prepareFinish reads the position from the live player;
        // leaving the screen ends playback rather than pausing it.
        prepareFinish();
        releasePlayer();
    }
}
