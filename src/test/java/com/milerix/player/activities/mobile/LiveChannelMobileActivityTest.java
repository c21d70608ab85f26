package com.milerix.player.activities.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.milerix.player.activities.CatchUpActivity;
import com.milerix.player.activities.SearchActivity;
import com.milerix.player.apps.LTVApp;
import com.milerix.servers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import adapters.TextAdapter;
import app.fragments.LockDialogFragment;
import app.fragments.SearchFragment;
import listeners.LiveChannelCallback;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class LiveChannelMobileActivityTest {
    /**
     * Set by start or by the test itself; stop reads it after every test, so each test must assign
     * it first.
     */
    StandIns standIns;

    @After
    public void stop() {
        standIns.stop();
    }

    /**
     * The playlist is chosen and its content loaded through the home screen before the activity is
     * created; only then does the test wait for playback.
     */
    LiveChannelMobileActivity start() throws Exception {
        standIns = new StandIns().playlist("p1").load();
        LiveChannelMobileActivity live = Robolectric.setupActivity(LiveChannelMobileActivity.class);
        playing(live);
        return live;
    }

    static void playing(LiveChannelMobileActivity live) {
        // Runs the main looper until a player exists and its state is at least STATE_READY (3);
        // STATE_ENDED (4) also passes, so a short stream that already ended counts as playing.
        StandIns.waitFor(() -> live.player != null && live.player.getPlaybackState() >= Player.STATE_READY);
        assertNull(live.player.getPlayerError());
    }

    @Test
    public void playsTheFirstChannelOfTheCategoryWithItsEpg() throws Exception {
        LiveChannelMobileActivity live = start();
        assertEquals("News One", live.channelName);
        // The address follows the live/user/password/id.ts path that ProviderServer answers, here
        // for stream id 101.
        assertTrue(live.streamUrl.endsWith("/live/demo/secret/101.ts"));
        StandIns.waitFor(() -> live.epgListings != null);
        // Four, because ProviderServer answers get_short_epg with epg(stream_id, 0, 4), one
        // listing per hour from the current hour.
        assertEquals(4, live.epgListings.size());
        assertTrue(live.currentProgramText.getText().length() > 0);
        assertEquals("1 News One", live.channelNameText.getText().toString());
    }

    @Test
    public void theSavedChannelPlaysOnReturnAndAgainAfterTheScreenWasStopped() throws Exception {
        LiveChannelMobileActivity live = start();
        // Going to the next channel and leaving with back stores it; a fresh activity must reopen
        // at index 1.
        live.findViewById(R.id.btn_next).performClick();
        String second = live.channelName;
        live.findViewById(R.id.txt_back).performClick();
        ActivityController<LiveChannelMobileActivity> screen = Robolectric.buildActivity(LiveChannelMobileActivity.class).setup();
        LiveChannelMobileActivity again = screen.get();
        assertEquals(1, again.channelIndex);
        assertEquals(second, again.channelName);
        playing(again);
        // Pausing and stopping releases the player; restarting and resuming must play the same
        // channel again.
        screen.pause().stop();
        assertNull(again.player);
        screen.restart().resume();
        playing(again);
        assertEquals(second, again.channelName);
    }

    @Test
    public void previousWrapsToALockedChannelThatAsksForThePinAndNextWrapsBack() throws Exception {
        LiveChannelMobileActivity live = start();
        // Previous from index 0 wraps to the last index, 4, and that channel is locked.
        live.findViewById(R.id.btn_previous).performClick();
        assertEquals(4, live.channelIndex);
        StandIns.waitFor(() -> live.getSupportFragmentManager().findFragmentByTag("fragment_channel_lock") != null);
        LockDialogFragment lock = (LockDialogFragment) live.getSupportFragmentManager().findFragmentByTag("fragment_channel_lock");
        StandIns.waitFor(() -> lock.pinInput != null);
        // A wrong PIN only shows a toast and keeps News One; "0000" below is accepted and switches
        // to Late Show.
        lock.pinInput.setText("9999");
        lock.okButton.performClick();
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertEquals("News One", live.channelName);
        lock.pinInput.setText("0000");
        lock.okButton.performClick();
        assertEquals("Late Show", live.channelName);
        playing(live);
        // Next from index 4 wraps back to index 0.
        live.findViewById(R.id.btn_next).performClick();
        assertEquals(0, live.channelIndex);
        assertEquals("News One", live.channelName);
    }

    @Test
    public void theFavouriteToggleIsStored() throws Exception {
        LiveChannelMobileActivity live = start();
        live.findViewById(R.id.btn_fav).performClick();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // The toast comes at once, but the flag is read only after the main looper's queued work
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(live.currentChannel.is_favorite());
        assertEquals("Remove from favourites", live.favButton.getText().toString());
    }

    @Test
    public void catchUpListsTheArchiveOfADate() throws Exception {
        LiveChannelMobileActivity live = start();
        live.findViewById(R.id.btn_catch_up).performClick();
        assertEquals("News One", LTVApp.selectedChannelName);
        // The started activity is only recorded, so CatchUpActivity is built from its intent here.
        Intent intent = shadowOf(live).getNextStartedActivity();
        CatchUpActivity catchUp = Robolectric.buildActivity(CatchUpActivity.class, intent).setup().get();
        // ProviderServer's get_simple_data_table gives 49 hourly listings from 48 hours back, the
        // 48 past ones with has_archive 1; picking date 0 must fill currentEpgs.
        StandIns.waitFor(() -> catchUp.dates != null && !catchUp.dates.isEmpty());
        ((TextAdapter) catchUp.dateList.getAdapter()).listener.onItemClick(0);
        assertTrue(catchUp.currentEpgs.size() > 0);
        assertEquals(catchUp.currentEpgs.size(), catchUp.epgAdapter.getItemCount());
    }

    @Test
    public void aChannelPickedInTheSearchDialogPlays() throws Exception {
        LiveChannelMobileActivity live = start();
        // The test calls the dialog's listener itself with the second result.
        live.findViewById(R.id.btn_full_search).performClick();
        StandIns.waitFor(() -> live.getSupportFragmentManager().findFragmentByTag("fragment_search") != null);
        SearchFragment search = (SearchFragment) live.getSupportFragmentManager().findFragmentByTag("fragment_search");
        StandIns.waitFor(() -> search.results != null);
        search.listener.onChannelSelected(search.results.get(1));
        assertEquals("World News", live.channelName);
        playing(live);
    }

    @Test
    public void aChannelPickedOnTheSearchScreenPlaysOnReturn() throws Exception {
        LiveChannelMobileActivity live = start();
        live.findViewById(R.id.btn_search).performClick();
        // The search screen is started for a result; it is built from the recorded intent and its
        // result passed back by hand below.
        Intent intent = shadowOf(live).getNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The filter is set before the first listed channel is clicked, which returns it and
        // finishes the screen.
        search.searchInput.setText("sport");
        search.channelAdapter.listener.onChannelClick(search.channelAdapter.items.get(0));
        assertTrue(search.isFinishing());
        new LiveChannelCallback(live).onActivityResult(new ActivityResult(Activity.RESULT_OK, shadowOf(search).getResultIntent()));
        assertEquals("Sport Live", live.channelName);
        playing(live);
    }

    @Test
    public void aRestrictedChannelPickedOnTheSearchScreenFromAnotherCategoryAsksThePin() throws Exception {
        // Playlist p2, with the saved category position 5 before the activity opens.
        standIns = new StandIns().playlist("p2").load();
        new helpers.AppPreferences(RuntimeEnvironment.getApplication()).setCategoryPosition(5);
        // A-Z: the playing channel's index in its category (0) is the picked one's in "all".
        new helpers.AppPreferences(RuntimeEnvironment.getApplication()).preferences.edit().putInt("live_order", 2).commit();
        LiveChannelMobileActivity live = Robolectric.setupActivity(LiveChannelMobileActivity.class);
        playing(live);
        assertEquals(3, live.channels.size());
        live.findViewById(R.id.btn_search).performClick();
        // A result carrying only the channel name, for a channel outside category 5 that needs the
        // PIN.
        Intent picked = new Intent().putExtra("channel_name", "Late Show");
        new LiveChannelCallback(live).onActivityResult(new ActivityResult(Activity.RESULT_OK, picked));
        assertEquals(0, live.categoryIndex);
        StandIns.waitFor(() -> live.getSupportFragmentManager().findFragmentByTag("fragment_channel_lock") != null);
        // While the PIN dialog is open, Local News stays the channel and keeps playing.
        assertEquals("Local News", live.channelName);
        playing(live);
        LockDialogFragment lock = (LockDialogFragment) live.getSupportFragmentManager().findFragmentByTag("fragment_channel_lock");
        StandIns.waitFor(() -> lock.pinInput != null);
        lock.pinInput.setText("0000");
        lock.okButton.performClick();
        assertEquals("Late Show", live.nameText.getText().toString());
        assertEquals("5 Late Show", live.channelNameText.getText().toString());
    }

    @Test
    public void thePictureStartsInFillModeAndTheResolutionButtonSwitchesToFit() throws Exception {
        LiveChannelMobileActivity live = start();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, live.playerView.getResizeMode());
        live.findViewById(R.id.btn_resolution).performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, live.playerView.getResizeMode());
    }

    @Test
    public void aStreamErrorRetriesThenShowsTheFallbackImage() throws Exception {
        LiveChannelMobileActivity live = start();
        // Stream id 999 is not among the provider's live streams, so every request for it gets a
        // 404.
        live.streamUrl = standIns.provider.url() + "/live/demo/secret/999.ts";
        live.releasePlayer();
        live.playStream(live.streamUrl);
        StandIns.waitFor(() -> live.defaultImage.getVisibility() == View.VISIBLE);
        // After four retries the activity stops trying and shows the fallback image.
        assertEquals(4, live.playbackRetryCount);
    }
}
