/*
 * Exercises MovieActivity on the loaded p1 playlist, together with the screens it leads to,
 * MovieInfoActivity and MovieMobilePlayer. The tests cover category picking, the PIN lock, sorting
 * with search, and the prompt for a missing external player. start calls load on the StandIns
 * before building the activity, and stop ends it after each test. Clicks go through adapter
 * listeners or grid view holders. Each next screen is built from the intent taken off the shadow's
 * queue, so the extras on that intent are exactly what the next screen receives.
 */
package com.milerix.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.Player;
import com.milerix.player.activities.mobile.MovieMobilePlayer;
import com.milerix.player.models.MovieModel;
import com.milerix.servers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import adapters.TextAdapter;
import app.fragments.LockDialogFragment;
import helpers.AppPreferences;
import helpers.SeriesRepository;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {
    StandIns standIns;

    @After
    public void stop() {
        standIns.stop();
    }

    /**
     * The playlist is loaded before setupActivity, and the field that stop relies on is assigned
     * here.
     */
    MovieActivity start() throws Exception {
        standIns = new StandIns().playlist("p1").load();
        return Robolectric.setupActivity(MovieActivity.class);
    }

    /**
     * Clicks the category tile at the given grid position. The tile must already be laid out, or
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    void pickCategory(MovieActivity movies, int position) {
        movies.categoryGrid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Finds a movie by exact name instead of by index, so the tests do not depend on list order.
     * An AssertionError carrying the name marks a title that is missing.
     */
    MovieModel movie(MovieActivity movies, String name) {
        for (MovieModel movie : movies.movies) {
            if (movie.getName().equals(name)) {
                return movie;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void browsesACategoryOpensAMovieAndPlaysIt() throws Exception {
        MovieActivity movies = start();
        // Before any pick the label shows All with its 4 movies. Position 3 is Action with 2
        // movies, and Blue Harbor comes first.
        assertEquals("All(4)", movies.categoryText.getText().toString());
        pickCategory(movies, 3);
        assertEquals("Action(2)", movies.categoryText.getText().toString());
        assertEquals("Blue Harbor", movies.movies.get(0).getName());
        // Clicking the second Action movie starts the info screen, which receives the category
        // name as an extra.
        movies.movieAdapter.listener.onMovieClick(movies.movies.get(1), 1);
        Intent info = shadowOf(movies).getNextStartedActivity();
        assertEquals(MovieInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Action", info.getStringExtra("category_name"));

        MovieInfoActivity infoScreen = Robolectric.buildActivity(MovieInfoActivity.class, info).setup().get();
        // The plot is filled in after setup, so the test waits for non-empty text before
        // comparing.
        StandIns.waitFor(() -> infoScreen.plotText.getText().length() > 0);
        assertEquals("A chase across the country.", infoScreen.plotText.getText().toString());
        infoScreen.playButton.performClick();
        ActivityController<MovieMobilePlayer> playerScreen = Robolectric.buildActivity(MovieMobilePlayer.class, shadowOf(infoScreen).getNextStartedActivity()).setup();
        MovieMobilePlayer player = playerScreen.get();
        // In ExoPlayer, STATE_READY is 3 and STATE_ENDED is 4. The >= check therefore also accepts
        // a stream that has already ended, and no player error may be set.
        StandIns.waitFor(() -> player.player.getPlaybackState() >= Player.STATE_READY);
        assertNull(player.player.getPlayerError());
        // After prepareFinish, the movie that was played, Fast Road, heads the stored resume list.
        player.prepareFinish();
        assertEquals("Fast Road", new AppPreferences(player).getResumeMovies().get(0).getName());
        // Recreated with its subtitle list open, the player closes that list of the old player.
        player.showSubtitles();
        // Idling lets the subtitle fragment transaction commit before recreate, so the final null
        // check concerns a fragment that really existed.
        shadowOf(Looper.getMainLooper()).idle();
        playerScreen.recreate();
        assertNull(playerScreen.get().getSupportFragmentManager().findFragmentByTag("fragment_subtitle_track"));
    }

    @Test
    public void aLockedCategoryAsksForThePin() throws Exception {
        MovieActivity movies = start();
        // Night Film sits in a locked category, so clicking it shows the lock dialog. 1234 is
        // rejected with a toast and starts nothing, while 0000 starts a screen whose name extra is
        // the film.
        movies.movieAdapter.listener.onMovieClick(movie(movies, "Night Film"), 0);
        StandIns.waitFor(() -> movies.getSupportFragmentManager().findFragmentByTag("fragment_lock") != null);
        LockDialogFragment lock = (LockDialogFragment) movies.getSupportFragmentManager().findFragmentByTag("fragment_lock");
        StandIns.waitFor(() -> lock.pinInput != null);
        lock.pinInput.setText("1234");
        lock.okButton.performClick();
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(movies).getNextStartedActivity());
        lock.pinInput.setText("0000");
        lock.okButton.performClick();
        assertEquals("Night Film", shadowOf(movies).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void aLockedCategoryChosenShowsItsMoviesOnlyWithThePin() throws Exception {
        MovieActivity movies = start();
        // Position 5 is the locked XXX Films category. A wrong PIN leaves the label at All(4) and
        // the grid selection at 0, and only the correct PIN moves both to position 5.
        pickCategory(movies, 5);
        StandIns.waitFor(() -> movies.getSupportFragmentManager().findFragmentByTag("fragment_lock") != null);
        LockDialogFragment lock = (LockDialogFragment) movies.getSupportFragmentManager().findFragmentByTag("fragment_lock");
        StandIns.waitFor(() -> lock.pinInput != null);
        lock.pinInput.setText("1234");
        lock.okButton.performClick();
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertEquals("All(4)", movies.categoryText.getText().toString());
        assertEquals(0, ((TextAdapter) movies.categoryGrid.getAdapter()).selected);
        lock.pinInput.setText("0000");
        lock.okButton.performClick();
        assertEquals("XXX Films(1)", movies.categoryText.getText().toString());
        assertEquals(5, ((TextAdapter) movies.categoryGrid.getAdapter()).selected);
        assertEquals("Night Film", movies.movies.get(0).getName());
    }

    @Test
    public void sortAndSearchReloadTheGrid() throws Exception {
        MovieActivity movies = start();
        // The assertion reads vod_order with 1 as its fallback, so a missing write of 2 would fail
        // it. Order 2 puts Blue Harbor first.
        movies.sortSpinner.setSelection(2);
        StandIns.waitFor(() -> movies.sortOrder == 2);
        assertEquals(2, movies.settings.preferences.getInt("vod_order", 1));
        assertEquals("Blue Harbor", movies.movieAdapter.items.get(0).getName());
        // Ratings compare as numbers: 10 above 8.2, and the unrated Night Film ("") loaded as 0.
        movies.sortSpinner.setSelection(4);
        StandIns.waitFor(() -> movies.sortOrder == 4);
        assertEquals("Blue Harbor", movies.movieAdapter.items.get(0).getName());
        assertEquals("Laugh Track", movies.movieAdapter.items.get(1).getName());
        assertEquals("Night Film", movies.movieAdapter.items.get(3).getName());
        ((EditText) movies.findViewById(R.id.et_search)).setText("laugh");
        assertEquals(1, movies.movies.size());
        assertEquals("Laugh Track", movies.movies.get(0).getName());
        // Another sort keeps the search; an emptied field shows the whole category again.
        movies.sortSpinner.setSelection(2);
        StandIns.waitFor(() -> movies.sortOrder == 2);
        assertEquals(1, movies.movieAdapter.items.size());
        assertEquals(1, movies.movies.size());
        ((EditText) movies.findViewById(R.id.et_search)).setText("");
        // With the field emptied, the All category shows its full 4 movies again.
        assertEquals(4, movies.movies.size());
    }

    @Test
    public void aMissingExternalPlayerOffersItsStorePageFromTheResumeListAndTheInfoScreen() throws Exception {
        MovieActivity movies = start();
        movies.settings.preferences.edit().putInt("player_type", 1).commit();
        // A resume entry for Fast Road (stream 501) is written straight into the repository and
        // the looper idled. Picking position 2 then shows exactly that one movie.
        SeriesRepository.getInstance().updateMovieResume("Fast Road", "501", true, 1000, 10, null);
        shadowOf(Looper.getMainLooper()).idle();
        pickCategory(movies, 2);
        assertEquals(1, movies.movies.size());
        movies.movieAdapter.listener.onMovieClick(movies.movies.get(0), 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=org.videolan.vlc", shadowOf(movies).getNextStartedActivity().getDataString());
        // The info screen's play uses the chosen player too.
        movies.settings.preferences.edit().putInt("player_type", 2).commit();
        // The info screen is built from a hand-made intent carrying only name and stream_id, which
        // is enough for play to reach the player check. Type 2 leads to a different store id.
        MovieInfoActivity info = Robolectric.buildActivity(MovieInfoActivity.class,
                new Intent().putExtra("name", "Laugh Track").putExtra("stream_id", "503")).setup().get();
        info.playButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.mxtech.videoplayer.ad", shadowOf(info).getNextStartedActivity().getDataString());
    }
}
