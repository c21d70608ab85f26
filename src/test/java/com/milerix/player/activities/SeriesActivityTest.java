/*
 * Runs SeriesActivity on the loaded p1 playlist through to episode playback, and checks the
 * favourite and resume lists kept in SeriesRepository. playFirstEpisode is the shared path: it
 * picks the Drama category, opens its only series, waits for the info screen's two seasons, plays
 * episode 0 and waits for the player to be ready. The tests then act on the player it returns.
 * Favourites and resume entries are read back through getSeries using the category ids "fav_id"
 * and "resume_id".
 */
package com.milerix.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.milerix.player.activities.mobile.MovieMobilePlayer;
import com.milerix.player.models.CategoryModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapters.TextAdapter;
import app.fragments.ExitDialogFragment;
import helpers.AppPreferences;
import helpers.SeriesRepository;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {
    StandIns standIns;

    @After
    public void stop() {
        standIns.stop();
    }

    SeriesActivity start() throws Exception {
        // The playlist is loaded before the activity is built, and the field that stop needs is
        // assigned here.
        standIns = new StandIns().playlist("p1").load();
        return Robolectric.setupActivity(SeriesActivity.class);
    }

    /**
     * Grid position 3 is Drama with one series. Checking the label and the category extra first
     * makes a wrong pick fail here rather than later in the player.
     */
    MovieMobilePlayer playFirstEpisode(SeriesActivity series) {
        ((TextAdapter) series.categoryGrid.getAdapter()).listener.onItemClick(3);
        assertEquals("Drama(1)", series.categoryText.getText().toString());
        series.seriesAdapter.itemListener.onSeriesClick(series.seriesList.get(0));
        Intent info = shadowOf(series).getNextStartedActivity();
        assertEquals(SeriesInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Drama", info.getStringExtra("category_name"));
        SeriesInfoActivity infoScreen = Robolectric.buildActivity(SeriesInfoActivity.class, info).setup().get();
        // Seasons arrive after setup, so both seasons and the plot must be present before episode
        // 0 is played.
        StandIns.waitFor(() -> infoScreen.seasons.size() == 2);
        assertEquals("A family waits for spring.", infoScreen.plotText.getText().toString());
        infoScreen.playEpisode(0);
        MovieMobilePlayer player = Robolectric.buildActivity(MovieMobilePlayer.class, shadowOf(infoScreen).getNextStartedActivity()).setup().get();
        StandIns.waitFor(() -> player.player.getPlaybackState() >= Player.STATE_READY);
        assertNull(player.player.getPlayerError());
        return player;
    }

    @Test
    public void browsesASeriesAndPlaysAnEpisode() throws Exception {
        MovieMobilePlayer player = playFirstEpisode(start());
        // The player title joins the series name and the episode name with " - ".
        assertEquals("Long Winter - First Snow", player.nameText.getText().toString());
    }

    @Test
    public void playNextMovesToTheNextEpisodeAndTheResumePointIsKept() throws Exception {
        MovieMobilePlayer player = playFirstEpisode(start());
        // While the first episode plays, the fragment_exit dialog appears with the next episode,
        // Cold Road, as its description. Its cancel button is what moves playback there, as the
        // title change shows.
        StandIns.waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("fragment_exit") != null);
        ExitDialogFragment end = (ExitDialogFragment) player.getSupportFragmentManager().findFragmentByTag("fragment_exit");
        StandIns.waitFor(() -> end.cancelButton != null);
        assertEquals("Cold Road", end.descriptionView.getText().toString());
        end.cancelButton.performClick();
        assertEquals("Long Winter - Cold Road", player.nameText.getText().toString());
        // After prepareFinish and an idle, the stored resume entry points at episode index 1, and
        // Long Winter heads the resume_id list.
        player.prepareFinish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new AppPreferences(player).getResumeSeries().get(0).getEpisode_pos());
        assertEquals("Long Winter", SeriesRepository.getInstance().getSeries(new CategoryModel("resume_id", ""), "", false, 0).get(0).getName());
    }

    @Test
    public void aFavouriteIsStoredAndShown() throws Exception {
        SeriesActivity series = start();
        // Favourite changes go through the adapter's item listener and show up once the looper
        // idles. Setting one marks the item and adds one row under fav_id, and unsetting it leaves
        // none.
        series.seriesAdapter.itemListener.onSetFavorite(series.seriesList.get(1), 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(series.seriesList.get(1).is_favorite());
        assertEquals(1, SeriesRepository.getInstance().getSeries(new CategoryModel("fav_id", ""), "", false, 0).size());
        series.seriesAdapter.itemListener.onUnsetFavorite(series.seriesList.get(1), 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, SeriesRepository.getInstance().getSeries(new CategoryModel("fav_id", ""), "", false, 0).size());
    }
}
