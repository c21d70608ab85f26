/*
 * Runs the mobile live-TV screen. It loads one category's channels from the repository using the
 * saved category and channel positions, lists them beside a video area, and plays the chosen
 * channel in a newly built ExoPlayer. Selecting a channel goes through selectChannel, which saves
 * the positions, builds the stream URL, releases the old player and calls playStream. For
 * non-playlist sources, a catch-up EPG request then fills the programme list and the now/next
 * labels. The fields channelIndex, categoryIndex, streamId, streamUrl and currentChannel are
 * shared state that click handlers, PIN-dialog callbacks and lifecycle methods all read and write.
 * Fullscreen moves ConstraintSet guidelines, a ten-second countdown hides the controls, and two
 * seek bars drive system volume and brightness.
 */
package com.milerix.player.activities.mobile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ChannelAdapter;
import adapters.EpgAdapter;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.milerix.player.activities.CatchUpActivity;
import com.milerix.player.activities.SearchActivity;
import com.milerix.player.apps.LTVApp;
import com.milerix.player.models.CatchUpEpg;
import com.milerix.player.models.CatchUpEpgResponse;
import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.EPGChannel;
import com.milerix.player.models.WordModels;
import com.milerix.servers.R;

import config.AppConfig;

import helpers.AppPreferences;
import helpers.DeviceHelper;
import helpers.SeriesRepository;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;

import app.fragments.LockDialogFragment;
import app.fragments.SearchFragment;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;

import com.google.android.exoplayer2.upstream.DefaultDataSource;

import io.realm.RealmResults;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.EventLogger;

import java.io.IOException;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import java.util.ArrayList;
import java.util.List;

import listeners.ChannelSearchWatcher;
import listeners.LiveChannelCallback;
import listeners.LiveChannelListener;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import api.ApiClient;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaLoadData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.ActivityInitializer;
import tools.PlayerHelper;

/**
 * Acts as the click listener for every control wired in onCreate and as the change listener for
 * both the volume and brightness seek bars. onClick tells the controls apart by view id, and
 * onProgressChanged tells the seek bars apart by their id.
 */
public class LiveChannelMobileActivity
        extends AppCompatActivity
        implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener
{
    /**
     * Obtained in onCreate and used for both reading and writing the STREAM_MUSIC volume. That
     * stream is what the volume seek bar maps onto.
     */
    public AudioManager audioManager;
    public ConstraintLayout controlsLayout;
    public ImageButton nextButton;
    public WordModels wordModels;
    public TextView nextProgramText;
    public TextView homeText;
    public TextView liveText;
    public TextView moviesText;
    public TextView seriesText;
    public SeekBar progressSeekBar;
    public TextView currentTimeText;
    public TextView nextTimeText;
    public Runnable hideControlsTask;
    public ImageButton backButton;
    public ImageButton fullCatchButton;
    public StyledPlayerView playerView;
    public TextView channelNameText;
    public ImageButton fullFavButton;
    public int retryState;
    public SeekBar brightSeekBar;
    public TextView currentProgramText;
    public ImageButton playPauseButton;
    public Button searchButton;
    /**
     * Channels of the active category or user group, indexed by channelIndex everywhere in this
     * class. Next/previous wrapping, the start-up selection and updateChannelInfo all read from
     * this list.
     */
    public RealmResults<EPGChannel> channels;
    public AppPreferences settingsHelper;
    public EditText searchEditText;
    public ChannelAdapter channelAdapter;
    /**
     * Built once in onCreate with the stored user agent. Every player that playStream builds
     * reuses it through its DefaultMediaSourceFactory.
     */
    public DefaultDataSource.Factory dataSourceFactory;
    public Button favButton;
    public ConstraintLayout surfaceLayout;
    public TextView resolutionText;
    /**
     * Set only by selectChannel, so it stays null until a channel is first chosen. The catch-up,
     * favourite, lock, resume-position and onResume paths all check it before acting.
     */
    public EPGChannel currentChannel;
    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires. Both the catch-up and search screens are launched through it,
     * and their results go to a LiveChannelCallback.
     */
    public ActivityResultLauncher<Intent> searchResultLauncher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LiveChannelCallback(this));

    /**
     * True hides the side list and the split-mode buttons and gives the video the whole container.
     * onCreate overwrites it from the "is_full" intent extra before the first layout pass.
     */
    public boolean fullscreen = false;
    /**
     * Music-stream volume read at creation. It is used only to place the volume seek bar's
     * starting position.
     */
    public int initialVolume;
    public ImageButton btnPrevious;
    public ImageButton btnLock;
    /**
     * Seconds left before the controls hide. scheduleControlsHide resets it to 10, and the running
     * hideControlsTask counts it down once per second.
     */
    public int controlsHideDelay;
    /**
     * Holds the last non-empty listing that loadCatchUpEpg received. Empty or failed responses
     * leave the previous value in place.
     */
    public List<CatchUpEpg> epgListings;
    public EpgAdapter epgAdapter;
    public ImageButton resolutionButton;
    public RecyclerView epgRecycler;
    /**
     * Index into categories. Values from 5 up to 4 plus the number of user groups select a user
     * group instead of a regular category, with group i at index i + 5.
     */
    public int categoryIndex = 0;
    public int channelIndex = 0;
    public ArrayList<CategoryModel> categories;
    public ImageView channelImage;
    public int pendingIndex = 0;
    /**
     * Created during construction on the main thread, so it posts to the main looper. The
     * controls-hide countdown runs through it.
     */
    public Handler handler = new Handler();
    /**
     * Name of the user group shown in groupText. It stays empty when a regular category is loaded.
     */
    public String groupName = "";
    public SeekBar volumeSeekBar;
    public RecyclerView channelRecycler;
    public TextView groupText;
    /**
     * Catch-up EPG load most recently built by retryPlayback. Each new selection passes it to
     * handler.removeCallbacks before building the next one.
     */
    public Runnable retryTask;
    /**
     * Error retries for the current stream. Reset at STATE_READY and kept across
     * player restarts because it lives on the activity.
     */
    public int playbackRetryCount = 0;
    public String streamId = "";
    /**
     * Null whenever released. playStream assigns a new instance each time, so no player object
     * survives a channel change, an error retry or a stop/resume cycle.
     */
    public ExoPlayer player;
    /**
     * Built once in onCreate from the subtitle setting and applied to every new player. This keeps
     * text-track selection the same across rebuilds.
     */
    public TrackSelectionParameters trackSelectionParameters;

    /**
     * URL chosen by the last selectChannel call. The end-of-stream restart, error retries and
     * onResume rebuild the player from this value.
     */
    public String streamUrl;
    public ImageView defaultImage;
    public ConstraintLayout fullContainer;

    public Button catchUpButton;
    public TextView backText;
    public TextView nameText;

    /**
     * Makes sure the write-settings screen opens at most once per activity instance, however many
     * brightness drags arrive without the permission.
     */
    public boolean settingsPromptShown = false;
    public static final int DEFAULT_REQUEST_CODE = 0;
    public String channelName;

    /**
     * One instance is attached to each player built in playStream. Only the playback-state and
     * error callbacks do anything; the remaining overrides are empty.
     */
    public final class PlayerEventListener implements Player.Listener {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // When playback ends the player is dropped and a new one is built for the same URL, so
            // playback starts again instead of stopping.
            if (playbackState == Player.STATE_ENDED) {
                releasePlayer();
                playStream(streamUrl);
            } else if (playbackState == Player.STATE_READY) {
                // Reaching STATE_READY resets the retry budget, so a later error gets a full set of
                // retries again.
                playbackRetryCount = 0;
            }
        }

        /**
         * Errors of the behind-live-window kind restart the stream without using the retry budget.
         * Other errors consume it: with counts 0, 1, 2 and 3 each error increments the count and
         * restarts, so the count goes 1 to 4. The next error sees 4 > 3 and stops, which allows
         * four restarts between READY states.
         */
        @Override
        public void onPlayerError(PlaybackException error) {
            // 1002: playback fell behind the live window
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                releasePlayer();

            } else {
                if (playbackRetryCount> 3) {
                    releasePlayer();
                    // The fallback image stays visible until a later playStream call hides it
                    // again.
                    defaultImage.setVisibility(View.VISIBLE);
                    return;
                } else {
                    playbackRetryCount++;
                    releasePlayer();
                }
            }
            // Rebuilds a fresh player for the same streamUrl. The player released just above is
            // already null, so playStream does not release it a second time.
            playStream(streamUrl);
        }


        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

        @Override
        public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onRenderedFirstFrame() {

        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands availableCommands) {

        }

        @Override
        public void onEvents(Player player, Player.Events events) {

        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {

        }

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

        }

        @Override
        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

        }

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {

        }

        @Override
        public void onCues(CueGroup cueGroup) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

        }

        @Override
        public void onTracksChanged(Tracks tracks) {

        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {

        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

        }

        @Override
        public void onCues(List<Cue> cues) {

        }

        @Override
        public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {

        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onMetadata(Metadata metadata) {

        }

        @Override
        public void onAudioSessionIdChanged(int audioSessionId) {

        }
    }


    /**
     * Order matters in this method. Views are looked up before any text or listener is set. The
     * data source factory and track parameters exist before the first playStream. The channel list
     * and both adapters exist before updateLayoutForMode, which reads channelAdapter.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_channel_mobile);
        ActivityInitializer.init(this);

        settingsHelper = new AppPreferences(this);
        wordModels = DeviceHelper.getWordModels(this);
        fullContainer=findViewById(R.id.fullContainer);
        // Player view and subtitle style
        playerView = findViewById(R.id.player_view);
        // Fill is the starting mode. The resolution button switches between fill and fit.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        // Styling embedded in the stream's captions is ignored, so the user's colours and size set
        // below take effect.
        playerView.getSubtitleView().setApplyEmbeddedStyles(false);

        // Arguments are foreground colour, background colour, window colour, edge type, edge
        // colour and typeface. Zero window colour is transparent, zero edge type is no edge, and a
        // null typeface keeps the default. Color.parseColor throws IllegalArgumentException if a
        // stored colour string cannot be parsed.
        CaptionStyleCompat captionStyle = new CaptionStyleCompat(
                Color.parseColor(settingsHelper.getSubtitleColor()),
                Color.parseColor(settingsHelper.getSubtitleBackground()),
                0,
                0,
                0,
                null
        );
        // The stored subtitle size is applied in points, so the text size does not scale with the
        // player view.
        playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_PT, settingsHelper.getSubtitleSize());
        playerView.getSubtitleView().setStyle(captionStyle);

        homeText = findViewById(R.id.txt_home);
        liveText = findViewById(R.id.txt_live);
        moviesText = findViewById(R.id.txt_movie);
        seriesText = findViewById(R.id.txt_series);
        backText = findViewById(R.id.txt_back);
        nameText = findViewById(R.id.txt_name);
        searchEditText = findViewById(R.id.et_search);

        channelRecycler = findViewById(R.id.recycler_channel);
        surfaceLayout = findViewById(R.id.ly_surface);
        epgRecycler = findViewById(R.id.recycler_epg);
        favButton = findViewById(R.id.btn_fav);
        catchUpButton = findViewById(R.id.btn_catch_up);
        searchButton = findViewById(R.id.btn_search);

        homeText.setText(wordModels.getHome());
        liveText.setText(wordModels.getLive_tv());
        moviesText.setText(wordModels.getMovies());
        seriesText.setText(wordModels.getSeries());
        backText.setText(wordModels.getBack());

        catchUpButton.setText(wordModels.getCatch_up());
        searchButton.setText(wordModels.getSearch());
        favButton.setText(wordModels.getAdd_to_favorite());

        controlsLayout = findViewById(R.id.ly_control);
        progressSeekBar = findViewById(R.id.seekBar);
        // The EPG progress bar is a percentage. showEpgInfo feeds it the first listing's
        // getProgress value.
        progressSeekBar.setMax(100);

        currentTimeText = findViewById(R.id.txt_current_time);
        currentProgramText = findViewById(R.id.txt_current_program);
        nextTimeText = findViewById(R.id.txt_next_time);
        nextProgramText = findViewById(R.id.txt_next_program);
        groupText = findViewById(R.id.txt_group);
        channelNameText = findViewById(R.id.txt_channel_name);
        channelImage = findViewById(R.id.channel_image);
        defaultImage = findViewById(R.id.image_def);
        fullCatchButton = findViewById(R.id.btn_full_catch);

        backButton = findViewById(R.id.btn_back);
        fullFavButton = findViewById(R.id.btn_full_fav);
        fullSearchButton = findViewById(R.id.btn_full_search);
        btnLock=findViewById(R.id.btn_lock);
        resolutionButton = findViewById(R.id.btn_resolution);
        resolutionText = findViewById(R.id.txt_resolution);
        viewClick=findViewById(R.id.view_click);

        nextButton = findViewById(R.id.btn_next);
        playPauseButton = findViewById(R.id.btn_play);
        btnPrevious=findViewById(R.id.btn_previous);
        volumeSeekBar=findViewById(R.id.volume_seekbar);
        brightSeekBar=findViewById(R.id.bright_seekbar);
        volumeSeekBar.setOnSeekBarChangeListener(this);
        audioManager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
        volumeSeekBar.setMax(100);
        // Example: volume 7 of a maximum of 15 gives 7/15 × 100 = 46.67, which the int cast
        // truncates to 46 on the 0–100 bar. onProgressChanged maps the bar back to the stream with
        // the inverse formula.
        initialVolume=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolumeLevel=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volProgress=(int)(((float)initialVolume/maxVolumeLevel)*100.0F);
        volumeSeekBar.setProgress(volProgress);
        brightSeekBar.setOnSeekBarChangeListener(this);
        // The brightness bar uses the system 0–255 range directly. If the setting cannot be read,
        // the default of 0 puts the thumb at the far left.
        brightSeekBar.setMax(255);
       int currentBrightnessLevel= Settings.System.getInt(getContentResolver(),Settings.System.SCREEN_BRIGHTNESS,0);
       // setProgress calls here reach onProgressChanged with fromUser false, so they change
       // nothing on the device.
       brightSeekBar.setProgress(currentBrightnessLevel);
        // Set click listeners
        surfaceLayout.setOnClickListener(this);
        liveText.setOnClickListener(this);
        homeText.setOnClickListener(this);
        seriesText.setOnClickListener(this);
        moviesText.setOnClickListener(this);
        favButton.setOnClickListener(this);
        catchUpButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        backText.setOnClickListener(this);
        btnLock.setOnClickListener(this);

        fullCatchButton.setOnClickListener(this);
        fullSearchButton.setOnClickListener(this);
        fullFavButton.setOnClickListener(this);
        resolutionButton.setOnClickListener(this);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);
        viewClick.setOnClickListener(this);

        // Search functionality
        searchEditText.addTextChangedListener(new ChannelSearchWatcher(this));

        // A tap on the video enters fullscreen; in fullscreen it shows the controls again.
        playerView.getVideoSurfaceView().setOnClickListener(view -> {
            if (!fullscreen) {
                fullscreen = true;
                updateLayoutForMode();
            } else {
                controlsLayout.setVisibility(View.VISIBLE);
                // The old countdown must be removed before a new one is scheduled. Otherwise both
                // chains keep reposting and share controlsHideDelay, which would shorten the delay
                // to about five seconds.
                handler.removeCallbacks(hideControlsTask);
                scheduleControlsHide();
            }
        });

        // Initialize data source factory
        dataSourceFactory = PlayerHelper.buildDataSourceFactory(this, settingsHelper.getUserAgent());

        // Configure track selection
        TrackSelectionParameters.Builder paramsBuilder = new TrackSelectionParameters.Builder(this);
        // When subtitles are off in settings, text tracks are disabled for every player this
        // activity builds.
        paramsBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !settingsHelper.isSubtitleEnabled());
        trackSelectionParameters = paramsBuilder.build();

        // Full-screen mode from intent
        fullscreen = getIntent().getBooleanExtra("is_full", false);
        AppConfig.configure(settingsHelper.getLockedCategories(), this);
        categories = LTVApp.liveCategories;
        this.categoryIndex = settingsHelper.getCategoryPosition();
        // An out-of-range saved category falls back to index 1. For example, a saved 12 with 10
        // categories becomes 1.
        if (categoryIndex > categories.size()-1) {
            categoryIndex = 1;
        }

        // Load channel list

        if (categoryIndex > 4 && categoryIndex < settingsHelper.getMyGroups().size() + 5) {
            if (settingsHelper.getMyGroups().size() > 0) {
                groupName=settingsHelper.getMyGroups().get(categoryIndex - 5);
                List<String> channelNames=settingsHelper.getMyGroupChannels(groupName);
                channels =SeriesRepository.getInstance().getChannelsByNames(channelNames,"");
            }
        } else {
            // Regular categories query the repository with an empty second argument, the playlist
            // flag and the stored sort order.
            channels =SeriesRepository.getInstance().getChannels(
                    categories.get(categoryIndex),
                    "",
                    settingsHelper.isM3uPlaylist(),
                    settingsHelper.getSortOrder()
            );
        }


            // The saved channel position starts playing; one past the end of the list falls back
            // to the first channel.
            channelIndex = settingsHelper.getChannelPosition();
            if (channelIndex > channels.size()-1) {
                channelIndex = 0;
            }

        // Set up channel RecyclerView
        channelAdapter = new ChannelAdapter(this, channels, channelIndex, new LiveChannelCallback(this));
        channelRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        channelRecycler.setAdapter(channelAdapter);
        channelRecycler.requestFocus();
        channelRecycler.scrollToPosition(channelIndex);

        // Set up EPG RecyclerView
        epgAdapter = new EpgAdapter(this, new ArrayList<>());
        epgRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        epgRecycler.setAdapter(epgAdapter);
        // The EPG list is made non-focusable so focus stays on the channel list requested above.
        epgRecycler.setFocusable(false);

        // Play initial channel if available
        if (channels.size() > 0) {
            // Applies the fullscreen or split layout before anything plays. An empty list skips
            // this and playback entirely, leaving currentChannel null.
            updateLayoutForMode();

                // A saved channel in a restricted category is swapped for the first channel of the
                // list before the lock check below.
                if (isRestrictedCategory(channels.get(channelIndex).getCategory_id(),channels.get(channelIndex).getCategory_name()))
                    channelIndex = 0;

                // Locked channels need the PIN unless the lock_id category is the one shown.
                // Action 3 finishes this start-up path after a correct PIN.
                if (!categories.get(categoryIndex).getId().equalsIgnoreCase("lock_id") && channels.get(channelIndex).is_locked()) {
                    showChannelLockPrompt(channels.get(channelIndex), channelIndex, 3);
                } else {
                    selectChannel(channels.get(channelIndex));

                    streamId = channels.get(channelIndex).getStream_id();


                        // Only non-playlist sources have catch-up EPG. Playlists clear the
                        // programme list, and the now/next labels show the no-information text.
                        if (!settingsHelper.isM3uPlaylist()) {
                            handler.removeCallbacks(retryTask);
                            retryPlayback(streamId);
                        } else {
                            showEpgList(null);
                        }


                    channelName=channels.get(channelIndex).getName();
                    nameText.setText(channelName);
                    updateFavoriteIcon(channels.get(channelIndex).is_favorite());
                    updateChannelInfo(channelIndex);
                }
            }
    }


    /**
     * Dispatches on view id. Several pairs of ids, one split-mode and one fullscreen control,
     * share the same branch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_catch_up:
            case R.id.btn_full_catch:
                // Playlist sources have no catch-up data, so the button only shows a toast and the
                // current stream keeps playing.
                if (settingsHelper.isM3uPlaylist()) {
                    Toast.makeText(this,
                            wordModels.getNo_epg_avaliable(),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                if (currentChannel!= null) {
                    // The player is released before leaving. The channel name is handed to the
                    // next screen through LTVApp.selectedChannelName.
                    releasePlayer();
                    LTVApp.selectedChannelName = currentChannel.getName();
                Intent home=new Intent(LiveChannelMobileActivity.this,CatchUpActivity.class);

                // Launched through searchResultLauncher so the result comes back to the
                // LiveChannelCallback. The player was already released before the catch-up screen
                // opens.
                searchResultLauncher.launch(home);
                }
                break;

            case R.id.btn_fav:
            case R.id.btn_full_fav:
                if (currentChannel!= null) {
                    // The repository writes the inverted flag by channel name. The icon and toast
                    // here treat is_favorite as the value before the toggle: if it was true, the
                    // icon switches to not-favourite and the toast says removed.
                    setChannelFavorite(currentChannel, channelIndex);
                    updateFavoriteIcon(!currentChannel.is_favorite());
                    Toast.makeText(this,
                            currentChannel.is_favorite()
                                    ? wordModels.getChannel_removed_from_fav()
                                    : wordModels.getChannel_added_to_fav(),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_search:
                releasePlayer();
                Intent search=new Intent(LiveChannelMobileActivity.this, SearchActivity.class);
                search.putExtra("is_live",true);
                searchResultLauncher.launch(search);
                break;

            case R.id.btn_lock:
                if (currentChannel!= null) {
                    // Channels in restricted categories cannot have their lock changed, so only a
                    // toast is shown.
                    if (isRestrictedCategory(currentChannel.getCategory_id(),currentChannel.getCategory_name())) {
                        Toast.makeText(this,
                                wordModels.getChannel_locked_default(),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Unlocking needs the PIN through action 4; locking happens at once. The icon
                    // and toast read is_locked as the value before the toggle.
                    if (currentChannel.is_locked())
                        showChannelLockPrompt(currentChannel, channelIndex, 4);
                    else {
                        setChannelLocked(currentChannel, channelIndex);
                        updateLockIcon(!currentChannel.is_locked());
                        Toast.makeText(this, currentChannel.is_locked() ? wordModels.getChannel_unlocked() : wordModels.getChannel_locked(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.btn_full_search:
                controlsLayout.setVisibility(View.GONE);
                FragmentManager fm = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                androidx.fragment.app.Fragment prev = fm.findFragmentByTag("fragment_search");
                if (prev != null) {
                    transaction.remove(prev);
                    break;
                }

                // The search dialog gets the current category, its index and the playlist flag. A
                // LiveChannelListener receives what the user picks.
                SearchFragment search_fragment = SearchFragment.newInstance(LiveChannelMobileActivity.this, categories.get(categoryIndex), categoryIndex, this.settingsHelper.isM3uPlaylist());
                search_fragment.listener = new LiveChannelListener(this);
                search_fragment.show(fm, "fragment_search");
                break;

            case R.id.btn_resolution:
                // The fill/fit toggle only works while playWhenReady is true, so it does nothing
                // while paused or with no player.
                if (player!= null && player.getPlayWhenReady()) {
                    if (playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    } else {
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    }
                }
                break;

            case R.id.view_click:
                // A tap on this overlay hides the visible controls and cancels the countdown so it
                // cannot fire later.
                if (controlsLayout.getVisibility() == View.VISIBLE) {
                    handler.removeCallbacks(hideControlsTask);
                    controlsLayout.setVisibility(View.GONE);
                }
                break;

            // Flips playWhenReady and swaps the button icon to match. Without a player the tap is
            // ignored.
            case R.id.btn_play:
                if (player!= null) {
                    if (player.getPlayWhenReady()) {
                        player.setPlayWhenReady(false);
                        playPauseButton.setImageResource(R.drawable.ic_play);
                    } else {
                        player.setPlayWhenReady(true);
                        playPauseButton.setImageResource(R.drawable.ic_pause);
                    }
                }
                break;

            // Wraps around: with 5 channels, index 4 moves to 0 and index 2 moves to 3.
            case R.id.btn_next:
                if (channelIndex < channels.size() - 1) {
                    channelIndex++;
                } else {
                    channelIndex = 0;
                }
                if (channels.size() > 0 && channelIndex < channels.size()) {
                    // && binds tighter than ||. The prompt appears when the all_id category shows
                    // a restricted channel, or when a non-restricted channel is locked outside
                    // lock_id. In that case channelIndex has already moved, and action 1 resumes
                    // from it after the PIN.
                    if ((categories.get(categoryIndex).getId().equalsIgnoreCase("all_id") && isRestrictedCategory(channels.get(channelIndex).getCategory_id(),channels.get(channelIndex).getCategory_name()))|| !isRestrictedCategory(channels.get(channelIndex).getCategory_id(),channels.get(channelIndex).getCategory_name()) && !categories.get(categoryIndex).getId().equalsIgnoreCase("lock_id") && channels.get(channelIndex).is_locked()) {
                        showChannelLockPrompt(channels.get(channelIndex), channelIndex, 1);
                        return;
                    }
                    // selectChannel refreshes streamId, so the EPG load on the next lines uses the
                    // new channel's id.
                    selectChannel(channels.get(channelIndex));
                    if (!settingsHelper.isM3uPlaylist()) {
                        handler.removeCallbacks(retryTask);
                        retryPlayback(streamId);
                    } else {
                        showEpgList(null);
                    }
                    updateChannelInfo(channelIndex);
                    if (controlsLayout.getVisibility() == View.GONE) {
                        controlsLayout.setVisibility(View.VISIBLE);
                    }
                    handler.removeCallbacks(hideControlsTask);
                    scheduleControlsHide();
                    nameText.setText(channelName);

                            channelRecycler.scrollToPosition(channelIndex);


                }
                break;

            case R.id.btn_previous:
                // Wraps backwards: at index 0 with 5 channels maxIndex is 5, so the index becomes
                // 4. With an empty list the index becomes -1, and the size check below skips the
                // rest.
                int maxIndex = channelIndex > 0 ? channelIndex : channels.size();
                channelIndex = maxIndex - 1;
                if (channels.size() > 0 && channelIndex < channels.size()) {
                    if ((categories.get(categoryIndex).getId().equalsIgnoreCase("all_id") && isRestrictedCategory(channels.get(channelIndex).getCategory_id(),channels.get(channelIndex).getCategory_name()))|| !isRestrictedCategory(channels.get(channelIndex).getCategory_id(),channels.get(channelIndex).getCategory_name()) && !categories.get(categoryIndex).getId().equalsIgnoreCase("lock_id") && channels.get(channelIndex).is_locked()) {
                        showChannelLockPrompt(channels.get(channelIndex), channelIndex, 1);
                        return;
                    }
                    selectChannel(channels.get(channelIndex));
                    if (!settingsHelper.isM3uPlaylist()) {
                        handler.removeCallbacks(retryTask);
                        retryPlayback(streamId);
                    } else {
                        showEpgList(null);
                    }
                    updateChannelInfo(channelIndex);


                            nameText.setText(channelName);

                    if (controlsLayout.getVisibility() == View.GONE) {
                        controlsLayout.setVisibility(View.VISIBLE);
                    }
                    handler.removeCallbacks(hideControlsTask);
                    scheduleControlsHide();
                    channelRecycler.scrollToPosition(channelIndex);
                }
                break;

            // Releases the player and, in the resume category, stores the channel's position in
            // the full list. It then returns "home" in is_changed to the launching screen.
            case R.id.txt_home:
                releasePlayer();
                if (categories.get(categoryIndex).getId().equalsIgnoreCase("resume_id") && currentChannel != null) {
                    selectResumeChannel();
                }
                Intent inNext=new Intent();
                inNext.putExtra("is_changed","home");
                setResult(RESULT_OK,inNext);
                finish();
                break;

            case R.id.txt_back:
            case R.id.txt_live:
                // Back and live finish without a result. Releasing the player is left to the
                // onPause or onStop that follows.
                if (categories.get(categoryIndex).getId().equalsIgnoreCase("resume_id") && currentChannel != null) {
                    selectResumeChannel();
                }
                finish();
                break;

            case R.id.txt_series:
                if (categories.get(categoryIndex).getId().equalsIgnoreCase("resume_id") && currentChannel != null) {
                    selectResumeChannel();
                }
                releasePlayer();
                Intent intent=new Intent();
                intent.putExtra("is_changed","series");
                setResult(RESULT_OK,intent);
                finish();
                break;

            case R.id.txt_movie:
                if (categories.get(categoryIndex).getId().equalsIgnoreCase("resume_id") && currentChannel != null) {
                    selectResumeChannel();
                }
                releasePlayer();
                Intent movie=new Intent();
                movie.putExtra("is_changed","movie");
                setResult(RESULT_OK,movie);
                finish();
                break;

            // Leaves fullscreen. updateLayoutForMode shows the list again and syncs its highlight
            // with channelIndex.
            case R.id.btn_back:
                fullscreen = false;
                updateLayoutForMode();
                break;
        }
    }

    /**
     * Builds a completely new player for the URL on every call instead of reusing one. A non-null
     * previous player is released first, and the field is overwritten further down.
     */
    public final void playStream(String url) {
        if (player!= null) {
            player.release();
        }

        if (defaultImage.getVisibility() == View.VISIBLE) {
            defaultImage.setVisibility(View.GONE);
        }

        // The content type is inferred from the URI, for example an .m3u8 path gives HLS and the
        // matching MIME type. Types that are not adaptive give null, so the item carries no MIME
        // hint.
        String mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(url)));
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(Uri.parse(url));
        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
        metadataBuilder.setTitle("title");
        mediaItemBuilder.setMediaMetadata(metadataBuilder.build());
        mediaItemBuilder.setMimeType(mimeType);
        MediaItem mediaItem =mediaItemBuilder.build();

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
        // A DRM session manager provider whose key requests go through the HTTP data source
        // factory built with the stored user agent.
        DefaultDrmSessionManagerProvider httpDataSourceFactory = new DefaultDrmSessionManagerProvider();
        httpDataSourceFactory.setDrmHttpDataSourceFactory(PlayerHelper.buildHttpDataSourceFactory(this, settingsHelper.getUserAgent()));
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this);
        mediaSourceFactory.setDataSourceFactory(dataSourceFactory);
        mediaSourceFactory.setDrmSessionManagerProvider(httpDataSourceFactory);
        playerBuilder.setMediaSourceFactory(mediaSourceFactory);
        playerBuilder.setRenderersFactory(PlayerHelper.buildRenderersFactory(this, true));
        player =playerBuilder.build();
        player.setTrackSelectionParameters(trackSelectionParameters);
        // Of these analytics callbacks, only onVideoSizeChanged does anything: it writes the size
        // as, for example, "1920x1080" into resolutionText.
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public final void onAudioDecoderReleased(AnalyticsListener.EventTime eventTime, String decoderName) {
            }

            @Override
            public final void onSeekStarted(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
            }

            @Override
            public final void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
                resolutionText.setText(videoSize.width + "x" + videoSize.height);
            }

            @Override
            public final void onMediaItemTransition(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {
            }

            @Override
            public final void onSeekBackIncrementChanged(AnalyticsListener.EventTime eventTime, long seekBackIncrementMs) {
            }

            @Override
            public final void onSeekForwardIncrementChanged(AnalyticsListener.EventTime eventTime, long seekForwardIncrementMs) {
            }

            @Override
            public final void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
            }

            @Override
            public final void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
            }

            @Override
            public final void onMaxSeekToPreviousPositionChanged(AnalyticsListener.EventTime eventTime, long maxSeekToPreviousPositionMs) {
            }

            @Override
            public final void onIsPlayingChanged(AnalyticsListener.EventTime eventTime, boolean isPlaying) {
            }

            @Override
            public final void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean wasCanceled) {
            }

            @Override
            public final void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int state) {
            }

            @Override
            public final void onAvailableCommandsChanged(AnalyticsListener.EventTime eventTime, Player.Commands availableCommands) {
            }

            @Override
            public final void onPlaybackSuppressionReasonChanged(AnalyticsListener.EventTime eventTime, int playbackSuppressionReason) {
            }

            @Override
            public final void onPlayerErrorChanged(AnalyticsListener.EventTime eventTime, PlaybackException error) {
            }

            @Override
            public final void onTrackSelectionParametersChanged(AnalyticsListener.EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
            }

            @Override
            public final void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
            }

            @Override
            public final void onMediaMetadataChanged(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
            }

            @Override
            public final void onTimelineChanged(AnalyticsListener.EventTime eventTime, int reason) {
            }

            @Override
            public final void onPlaylistMetadataChanged(AnalyticsListener.EventTime eventTime, MediaMetadata playlistMetadata) {
            }

            @Override
            public final void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            }

            @Override
            public final void onIsLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
            }

            @Override
            public final void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            }

            @Override
            public final void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            }

            @Override
            public final void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void onLoadCanceled(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            }

            @Override
            public final void onAudioEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters videoDecoderCounters) {
            }

            @Override
            public final void onCues(AnalyticsListener.EventTime eventTime, List<Cue> cues) {
            }

            @Override
            public final void onCues(AnalyticsListener.EventTime eventTime, CueGroup cueGroup) {
            }

            @Override
            public final void onEvents(Player player, AnalyticsListener.Events events) {
            }

            @Override
            public final void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
            }

            @Override
            public final void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void onAudioPositionAdvancing(AnalyticsListener.EventTime eventTime, long playoutStartSystemTimeMs) {
            }

            @Override
            public final void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
            }

            @Override
            public final void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            }

            @Override
            public final void onAudioDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
            }

            @Override
            public final void onSkipSilenceEnabledChanged(AnalyticsListener.EventTime eventTime, boolean skipSilenceEnabled) {
            }

            @Override
            public final void onAudioCodecError(AnalyticsListener.EventTime eventTime, Exception audioCodecError) {
            }

            @Override
            public final void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
            }

            @Override
            public final void onUpstreamDiscarded(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
            }

            @Override
            public final void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format) {
            }

            @Override
            public final void onVideoDecoderReleased(AnalyticsListener.EventTime eventTime, String decoderName) {
            }

            @Override
            public final void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {
            }

            @Override
            public final void onTracksChanged(AnalyticsListener.EventTime eventTime, Tracks tracks) {
            }

            @Override
            public final void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
            }

            @Override
            public final void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
            }

            @Override
            public final void onDeviceInfoChanged(AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {
            }

            @Override
            public final void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {
            }

            @Override
            public final void onAudioAttributesChanged(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
            }

            @Override
            public final void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int repeatMode) {
            }

            @Override
            public final void onAudioDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            }

            @Override
            public final void onDeviceVolumeChanged(AnalyticsListener.EventTime eventTime, int volume, boolean muted) {
            }

            @Override
            public final void onDrmSessionReleased(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void onVideoEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
            }

            @Override
            public final void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format) {
            }

            @Override
            public final void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            }

            @Override
            public final void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {
            }

            @Override
            public final void onAudioDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {
            }

            @Override
            public final void onPlayerError(AnalyticsListener.EventTime eventTime, PlaybackException error) {
            }

            @Override
            public final void onPlayerReleased(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void onAudioSessionIdChanged(AnalyticsListener.EventTime eventTime, int audioSessionId) {
            }

            @Override
            public final void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
            }

            @Override
            public final void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {
            }

            @Override
            public final void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height) {
            }

            @Override
            public final void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
            }

            @Override
            public final void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime, int state) {
            }

            @Override
            public final void onVideoDisabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
            }

            @Override
            public final void onVideoFrameProcessingOffset(AnalyticsListener.EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
            }

            @Override
            public final void onVideoCodecError(AnalyticsListener.EventTime eventTime, Exception videoCodecError) {
            }

            @Override
            public final void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            }

            @Override
            public final void onAudioSinkError(AnalyticsListener.EventTime eventTime, Exception error) {
            }
        });
        // The PlayerEventListener drives the end-of-stream restart and the error retries.
        // EventLogger writes player events to logcat.
        player.addListener(new PlayerEventListener());
        player.addAnalyticsListener(new EventLogger());
        // Passing true lets the player manage audio focus itself.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        player.setPlayWhenReady(true);
        // The view is attached before the item is set and prepared. Playback then starts as soon
        // as the source is ready.
        playerView.setPlayer(player);
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    /**
     * Action codes: 0 plays the given channel at index, 1 resumes next or previous, 2 selects a
     * channel and loads its catch-up EPG, 3 finishes start-up playback, 4 toggles the lock. An
     * existing dialog with this tag is removed instead of opening a second one.
     */
    public final void showChannelLockPrompt(EPGChannel channel, int index, int action) {
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        androidx.fragment.app.Fragment prev = fm.findFragmentByTag("fragment_channel_lock");
        if (prev != null) {
            transaction.remove(prev).commit();
            return;
        }
        // The dialog is given the stored parent password. It reports the outcome through the
        // PinListener as correct, empty or incorrect.
        LockDialogFragment lockDialog = LockDialogFragment.newInstance(settingsHelper.getParentPassword());
        lockDialog.listener = new LockDialogFragment.PinListener() {
            @Override
            public final void onPinCorrect() {
                switch (action) {
                    case 0:
                        // The prompted index is applied before selectChannel, so the position it
                        // saves matches the channel being played.
                        channelIndex = index;
                        selectChannel(channel);
                        if (!settingsHelper.isM3uPlaylist()) {
                            handler.removeCallbacks(retryTask);
                            retryPlayback(channel.getStream_id());
                        } else {
                            showEpgList(null);
                        }
                        channelName = channel.getName();
                        nameText.setText(channelName);
                        updateFavoriteIcon(channel.is_favorite());
                        updateChannelInfo(channelIndex);
                        break;
                    case 1:
                        // Uses channelIndex, which next or previous already moved before showing
                        // the prompt.
                        selectChannel(channels.get(channelIndex));
                        if (!settingsHelper.isM3uPlaylist()) {
                            handler.removeCallbacks(retryTask);
                            retryPlayback(streamId);
                        } else {
                            showEpgList(null);
                        }
                        updateChannelInfo(channelIndex);
                        nameText.setText(channelName);
                        if (controlsLayout.getVisibility() == View.GONE) {
                            controlsLayout.setVisibility(View.VISIBLE);
                        }
                        handler.removeCallbacks(hideControlsTask);
                        scheduleControlsHide();
                        channelRecycler.scrollToPosition(channelIndex);
                        break;
                    case 2:
                        // Loads the catch-up EPG directly rather than through retryPlayback. The
                        // controls reappear only in fullscreen, but the countdown restarts either
                        // way.
                        selectChannel(channel);
                        channelRecycler.scrollToPosition(channelIndex);
                        handler.removeCallbacks(retryTask);
                        loadCatchUpEpg(streamId);
                        updateChannelInfo(channelIndex);
                        if (controlsLayout.getVisibility() == View.GONE && fullscreen) {
                            controlsLayout.setVisibility(View.VISIBLE);
                        }
                        handler.removeCallbacks(hideControlsTask);
                        scheduleControlsHide();
                        break;
                    case 3:
                        // Finishes the start-up path from onCreate, playing the restored channel
                        // once the PIN is accepted.
                        selectChannel(channels.get(channelIndex));
                        streamId = channels.get(channelIndex).getStream_id();
                        if (!settingsHelper.isM3uPlaylist()) {
                            handler.removeCallbacks(retryTask);
                            retryPlayback(streamId);
                        } else {
                            showEpgList(null);
                        }
                        nameText.setText(channelName);
                        updateChannelInfo(channelIndex);
                        channelRecycler.requestFocus();
                        channelRecycler.scrollToPosition(channelIndex);
                        break;
                    case 4:
                        // Unlocks after a correct PIN. The icon and toast read is_locked as the
                        // value before the toggle, as in the unlock-free branch of onClick.
                        setChannelLocked(channel, index);
                        updateLockIcon(!channel.is_locked());
                        Toast.makeText(LiveChannelMobileActivity.this, channel.is_locked() ? wordModels.getChannel_unlocked() : wordModels.getChannel_locked(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public final void onPinEmpty() {
                Toast.makeText(LiveChannelMobileActivity.this, wordModels.getPut_pin_code(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public final void onPinIncorrect() {
                Toast.makeText(LiveChannelMobileActivity.this, wordModels.getPin_incorrect(), Toast.LENGTH_SHORT).show();
            }
        };
        lockDialog.show(fm, "fragment_channel_lock");
    }

    /**
     * Does nothing when the shown category is in AppConfig.lockedCategories. Otherwise it stores
     * the inverted lock flag by channel name, and the callback refreshes the adapter row at index.
     */
    public final void setChannelLocked(EPGChannel channel, int index) {

        if (channel != null && !AppConfig.lockedCategories.contains(this.categories.get(this.categoryIndex).getId())) {

            SeriesRepository.getInstance().setChannelLocked(channel.getName(), !channel.is_locked(), () -> channelAdapter.notifyItemChanged(index));
        }
    }

    /**
     * Same guard as setChannelLocked. It stores the inverted favourite flag by channel name and
     * refreshes the adapter row at index through the callback.
     */
    public final void setChannelFavorite(EPGChannel channel, int index) {

        if (channel != null && !AppConfig.lockedCategories.contains(this.categories.get(this.categoryIndex).getId())) {

            SeriesRepository.getInstance().setChannelFavorite(channel.getName(), !channel.is_favorite(), () -> channelAdapter.notifyItemChanged(index));
        }
    }

    /**
     * Despite its name, it only loads the catch-up EPG, synchronously on the calling thread, and
     * keeps the load in retryTask. Playback was already started by selectChannel.
     */
    public final void retryPlayback(String streamId) {

        retryState = 1;
        retryTask = () -> loadCatchUpEpg(streamId);
        retryTask.run();
    }

    /**
     * The request is enqueued with the stored host, username and password, and Retrofit on Android
     * delivers the callbacks on the main thread. A non-empty listing is shown and kept; a null
     * body, an empty list or a failure clears the EPG views.
     */
    public final void loadCatchUpEpg(String streamId) {
        try {
            ApiClient.getService(this.settingsHelper.getHostUrl()).getCatchUpEpg(this.settingsHelper.getUsername(), this.settingsHelper.getPassword(), streamId).enqueue(new Callback<CatchUpEpgResponse>() {
                @Override
                public final void onResponse(Call<CatchUpEpgResponse> call, Response<CatchUpEpgResponse> response) {

                    if (response.body() != null && response.body().getEpg_listings() != null && response.body().getEpg_listings().size() > 0) {
                        LiveChannelMobileActivity.this.showEpgList(response.body().getEpg_listings());
                        LiveChannelMobileActivity.this.epgListings = response.body().getEpg_listings();
                        return;
                    }else{
                        LiveChannelMobileActivity.this.showEpgList(null);
                    }
                }

                @Override
                public final void onFailure(Call<CatchUpEpgResponse> call, Throwable th) {

                    LiveChannelMobileActivity.this.showEpgList(null);
                }
            });
        } catch (Exception unused) {
            // Any exception thrown while building or enqueueing the call also clears the EPG views
            // instead of propagating.
            showEpgList(null);
        }
    }

    /**
     * A null channel changes nothing. Otherwise it saves both positions, updates the shared
     * channel state and icons, builds the URL, records a recent entry where allowed, and restarts
     * the player.
     */
    public final void selectChannel(EPGChannel channel) {

        if (channel != null) {
            settingsHelper.setCategoryPosition(categoryIndex);
            settingsHelper.setChannelPosition(channelIndex);

            currentChannel = channel;
            streamId = channel.getStream_id();
            channelName=currentChannel.getName();
            updateFavoriteIcon(currentChannel.is_favorite());
            updateLockIcon(channel.is_locked());
            // Playlist channels carry their own URL. Other sources build one from the host,
            // credentials, stream id and stored stream format.
            streamUrl = settingsHelper.isM3uPlaylist() ?
                    currentChannel.getUrl() :
                    DeviceHelper.buildLiveStreamUrl(
                            settingsHelper.getHostUrl(),
                            settingsHelper.getUsername(),
                            settingsHelper.getPassword(),
                            streamId,
                            settingsHelper.getStreamFormat()
                    );

            // Channels in a locked or restricted category get the locked icon and are not added to
            // recents.
            if (!AppConfig.lockedCategories.contains(categories.get(categoryIndex).getId())) {
                if (isRestrictedCategory(currentChannel.getCategory_id(),currentChannel.getCategory_name()))
                    updateLockIcon(true);
                else{
                    SeriesRepository.getInstance().addToRecent(
                            currentChannel.getName(),
                            true,
                            new LiveChannelListener(this)
                    );
                }
            } else {
                updateLockIcon(true);

            }

            // Releasing first stops the old player and detaches it from the view. playStream then
            // builds the new one.
            releasePlayer();
            playStream(streamUrl);
        }
    }

    /**
     * Does nothing when no player exists, so it can be called repeatedly. The view is detached
     * after the release so it does not keep the released instance.
     */
    public final void releasePlayer() {

       if (player == null)
           return;
        player.stop();
        player.release();
        player = null;
        playerView.setPlayer(null);
    }

    // Stores the current channel's position in the full category list
    public final void selectResumeChannel() {

        RealmResults<EPGChannel> channels = SeriesRepository.getInstance().getChannels(
                categories.get(categoryIndex),
                "",
                settingsHelper.isM3uPlaylist(),
                settingsHelper.getSortOrder()
        );
        int resumeIndex = 0;
        // Matches names case-insensitively and takes the first hit. If no name matches, position 0
        // is stored.
        for (int i = 0; i < channels.size(); i++) {
            if (currentChannel.getName().equalsIgnoreCase(channels.get(i).getName())) {
                resumeIndex = i;
                break;
            }
        }
        settingsHelper.setChannelPosition(resumeIndex);
    }

    /**
     * The first entry is the current programme and the second is the next one. Shown times are the
     * parsed start plus LTVApp.timeOffset in milliseconds, formatted in the device's time format.
     */
    public final void showEpgInfo(List<CatchUpEpg>list) {

        if (list != null && list.size() > 0) {
            currentProgramText.setText(ActivityInitializer.formatTitle(list.get(0).getTitle()));
            String currentTime = ActivityInitializer.formatTime(
                    DeviceHelper.getTimeFormat(this),
                    ActivityInitializer.parseDate(list.get(0).getStart()).getTime() + LTVApp.timeOffset
            );
            currentTimeText.setText(currentTime);
            progressSeekBar.setProgress(list.get(0).getProgress());
            if (list.size() > 1) {
                nextProgramText.setText(ActivityInitializer.formatTitle(list.get(1).getTitle()));
                String nextTime = ActivityInitializer.formatTime(
                        DeviceHelper.getTimeFormat(this),
                        ActivityInitializer.parseDate(list.get(1).getStart()).getTime() + LTVApp.timeOffset
                );
                nextTimeText.setText(nextTime);
                // Only the two-entry case returns here. With one entry, control falls through and
                // the next-programme fields are set to empty time and the no-information text.
                return;
            }
        } else {

                // With no entries, the current time slot shows the no-information text, the title
                // is cleared and the progress drops to 0.
                currentTimeText.setText(wordModels.getNo_information());
            currentProgramText.setText("");


            progressSeekBar.setProgress(0);
        }
        nextTimeText.setText("");
            nextProgramText.setText(wordModels.getNo_information());


    }

    /**
     * Switches the visible controls for the mode and then repositions three guidelines. In split
     * mode they sit at 50% width and at 10% and 60% of the height; fullscreen moves them to 0, 0
     * and 100%.
     */
    public final void updateLayoutForMode() {

        if (fullscreen) {

            catchUpButton.setVisibility(View.GONE);
            favButton.setVisibility(View.GONE);
            searchButton.setVisibility(View.GONE);
            channelRecycler.setVisibility(View.GONE);
            // In fullscreen the controls show immediately and the ten-second countdown restarts.
            if (controlsLayout.getVisibility() == View.GONE) {
                controlsLayout.setVisibility(View.VISIBLE);
            }
            handler.removeCallbacks(hideControlsTask);
            scheduleControlsHide();
        } else {
            catchUpButton.setVisibility(View.VISIBLE);
            favButton.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideControlsTask);
            controlsLayout.setVisibility(View.GONE);
            channelRecycler.setVisibility(View.VISIBLE);
            // channelIndex may have changed in fullscreen through next or previous, so the list
            // highlight is synced before the list is shown again.
            channelAdapter.setSelectedPosition(channelIndex);
            channelRecycler.requestFocus();
        }

        ConstraintSet set = new ConstraintSet();
        set.clone(fullContainer);
        set.setGuidelinePercent(R.id.vertical_line2, fullscreen ? 0.f : 0.5f);
        set.setGuidelinePercent(R.id.horizontal_line1, fullscreen ? 0.f : 0.1f);
        set.setGuidelinePercent(R.id.horizontal_line2, fullscreen ? 1f : 0.6f);
        set.applyTo(fullContainer);
    }

    /**
     * Callers cancel the old countdown first. The new task replaces hideControlsTask before it
     * runs, so later removeCallbacks calls target the new chain.
     */
    public final void scheduleControlsHide() {

        controlsHideDelay = 10;
        // Counts the seconds down and hides the controls at 0.
        hideControlsTask = () -> {
            // The first run happens at once and takes 10 down to 9. Each later run comes one
            // second apart, so the tenth posted run sees 0 and hides the controls about ten
            // seconds after scheduling.
            if (controlsHideDelay == 0) {
                controlsLayout.setVisibility(View.GONE);
            } else {
                controlsHideDelay--;
                handler.postDelayed(hideControlsTask, 1000);
            }
        };
        hideControlsTask.run();
    }

    public final void showEpgList(List<CatchUpEpg>list) {

        // A null or empty list gives the adapter an empty list and passes an empty list on.
        // showEpgInfo then takes its no-information branch.
        if (list == null || list.size() == 0) {
            epgAdapter.setItems(new ArrayList());
            list = new ArrayList();
        } else {
            epgAdapter.setItems(list);
        }
        showEpgInfo(list);
    }

    /**
     * Updates both representations: the split-mode button's text and the fullscreen button's tint,
     * yellow for favourite and white otherwise.
     */
    public final void updateFavoriteIcon(boolean isFavorite) {

        if (isFavorite) {
            favButton.setText(wordModels.getRemove_favorites());
            fullFavButton.setColorFilter(getResources().getColor(R.color.yellow));
        } else {
            favButton.setText(wordModels.getAdd_to_favorite());
            fullFavButton.setColorFilter(getResources().getColor(R.color.white));
        }
    }
    /**
     * Chooses the closed or open padlock drawable for the lock button.
     */
    public final void updateLockIcon(boolean isLocked) {

        if (isLocked) {
            btnLock.setImageResource(R.drawable.ic_locked);
        } else {
            btnLock.setImageResource(R.drawable.ic_lock);
        }
    }
    @Override
    public final void onPause() {
        super.onPause();
        // This check and the one in onStop are complementary. For any value, exactly one of the
        // two callbacks releases the player, and onResume builds it again.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The player released in onPause or onStop is built again for the current channel.
        if (player == null && currentChannel != null) {
            playerView.onResume();
            playStream(streamUrl);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    /**
     * The caption combines number and name, for example "12 News". Glide loads the logo URL, or
     * the home logo when the URL is null or empty, and shows the home logo while loading.
     */
    public final void updateChannelInfo(int index) {

        groupText.setText(groupName);
        channelNameText.setText(channels.get(index).getNum() + " " + channels.get(index).getName());
        String logoUrl = channels.get(index).getStream_icon();
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> glideRequest;
        if (logoUrl == null || logoUrl.isEmpty()) {
            glideRequest = com.bumptech.glide.Glide.with(this).load(R.drawable.home_logo);
        } else {
            glideRequest = com.bumptech.glide.Glide.with(this).load(logoUrl);
        }
        glideRequest.placeholder(R.drawable.home_logo).into(channelImage);
    }

    public final boolean isRestrictedCategory(String categoryId, String categoryName) {

        // For playlists, restriction is a substring match on the lower-cased category name,
        // which must not be null. Other sources check the category id against
        // AppConfig.lockedCategories.
        if (settingsHelper.isM3uPlaylist()) {
            categoryName = categoryName.toLowerCase();
            return categoryName.contains("adult") || categoryName.contains("xxx") || categoryName.contains("porn");
        }
        return AppConfig.lockedCategories.contains(categoryId);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // User started touching the SeekBar
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // User stopped touching the SeekBar
    }

    /**
     * Only drags by the user act; the setProgress calls in onCreate are ignored.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        int id = seekBar.getId();
        if (id == R.id.bright_seekbar) {
            // From API 23 on, writing system brightness needs the write-settings grant. Without
            // it, the settings screen opens once and drags do nothing. Below API 23 this branch
            // makes no changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(this)) {
                    if (!settingsPromptShown) { // Only show prompt once
                        settingsPromptShown = true;
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                    return;
                }
                else {
                    // Manual mode is set before the level so the written value is not overridden
                    // by auto-brightness. The window brightness is also set, for example 128
                    // becomes 128 / 255 ≈ 0.50.
                    Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress);
                    android.view.Window window = getWindow();
                    android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.screenBrightness = progress / 255.0f;
                    window.setAttributes(layoutParams);
                }
            }
            return;
        }

        if (id == R.id.volume_seekbar) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Inverse of the mapping in onCreate: with a maximum of 15 and progress 50, the result
            // is 750 / 100 = 7 after integer division. Flags of 0 show no system volume UI.
            int targetVolume = (maxVolume * progress) / 100;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
            return;
        }
    }


    /**
     * Full-screen overlay whose tap hides the controls. It is assigned in onCreate like the other
     * views.
     */
    public View viewClick;
    /**
     * Fullscreen search button that opens the search dialog instead of the search activity.
     */
    public ImageButton fullSearchButton;
}
