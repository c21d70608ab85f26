/*
 * Drives HomeActivity under Robolectric against a playlist set up by StandIns, then checks what
 * ended up in SeriesRepository, LTVApp and the preferences, and which screen each menu click
 * starts. Every test assigns its own StandIns with a playlist id ("p1" or "p2") before calling
 * start. The @After hook stops it, so a test that never set the field would fail there with a
 * NullPointerException. Navigation is read from the shadow's queue of started intents. Each
 * getNextStartedActivity call consumes one entry, so assertions must follow the click order.
 * Dialog fragments are found by their tags once they appear.
 */
package com.milerix.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResult;

import com.milerix.player.activities.mobile.LiveChannelMobileActivity;
import com.milerix.player.apps.LTVApp;
import com.milerix.player.models.CategoryModel;
import com.milerix.player.models.EPGChannel;
import com.milerix.player.models.MovieModel;
import com.milerix.player.models.SeriesModel;
import com.milerix.servers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import actions.ItemClickCallback;
import app.fragments.AccountFragment;
import app.fragments.ConnectFragment;
import app.fragments.LockDialogFragment;
import bx.BxActivity;
import callbacks.ActivityCallback;
import helpers.SeriesRepository;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    StandIns standIns;

    /**
     * JUnit runs this after every test, even one whose assertion failed, so each playlist setup is
     * always stopped.
     */
    @After
    public void stop() {
        standIns.stop();
    }

    /**
     * setupActivity takes the activity through create, start and resume. The wait then ends when
     * it either reports loaded or has written a subtitle message. The second condition matters for
     * a refused login, which leaves loaded false but sets the subtitle text; without it that test
     * would never get past start.
     */
    HomeActivity start() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        StandIns.waitFor(() -> home.loaded || home.subtitleText.getText().length() > 0);
        return home;
    }

    /**
     * Clicks the menu view with the given id and returns the class of the activity it started. If
     * the click started nothing, getNextStartedActivity returns null and this throws, so use it
     * only where a start is expected.
     */
    String opened(HomeActivity home, int menu) {
        home.findViewById(menu).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loadsThePlaylistAndEachMenuEntryOpensItsScreen() throws Exception {
        standIns = new StandIns().playlist("p1");
        HomeActivity home = start();
        assertTrue(home.loaded);
        assertEquals("Live TV", home.liveLabel.getText().toString());
        // Playlist p1 yields five channels, two movies in category id 10 (Action) and one series
        // in id 21 (Kids). The empty string and 0 are simply the remaining query arguments.
        SeriesRepository repository = SeriesRepository.getInstance();
        assertEquals(5, repository.db.where(EPGChannel.class).findAll().size());
        assertEquals(2, repository.getMovies(new CategoryModel("10", "Action"), "", false, 0).size());
        assertEquals(1, repository.getSeries(new CategoryModel("21", "Kids"), "", false, 0).size());
        // Position 5 of the live category list is News, and category id 12 is already in the
        // locked list right after loading.
        assertEquals("News", LTVApp.liveCategories.get(5).getName());
        assertTrue(home.appPreferences.getLockedCategories().contains("12"));

        home.findViewById(R.id.ly_live).performClick();
        // The adapter labels a category as its name plus its channel count in brackets, so News
        // with 3 channels reads "News (3)".
        assertEquals("News (3)", home.liveCategoryAdapter.texts.get(5));
        // Row 6 starts the live channel screen at once and stores 6 as the category position.
        home.liveCategoryAdapter.listener.onItemClick(6);
        assertEquals(LiveChannelMobileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6, home.appPreferences.getCategoryPosition());
        // Each opened call consumes the intent it produced, so the queue is empty again before the
        // next menu click.
        assertEquals(MovieActivity.class.getName(), opened(home, R.id.ly_vod));
        assertEquals(SeriesActivity.class.getName(), opened(home, R.id.ly_series));
        assertEquals(SettingActivity.class.getName(), opened(home, R.id.ly_settings));
        assertEquals(SearchActivity.class.getName(), opened(home, R.id.ly_search));
        home.findViewById(R.id.ly_help).performClick();
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(BxActivity.class.getName(), help.getComponent().getClassName());
        // The help entry starts BxActivity with a url extra made of the backend address followed
        // by "/app".
        assertEquals(standIns.backend.url() + "/app", help.getStringExtra("url"));
        home.findViewById(R.id.ly_account).performClick();
        // The account entry adds a fragment rather than starting an activity, so it is looked up
        // by tag once present and its status field is read.
        StandIns.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("fragment_account") != null);
        assertEquals("Active", ((AccountFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_account")).status);

        // Back on the home screen shows the exit dialog instead of finishing the activity.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        StandIns.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("fragment_exit") != null);
        assertTrue(!home.isFinishing());
    }

    @Test
    public void aRestrictedLiveCategoryOpensOnlyWithThePin() throws Exception {
        standIns = new StandIns().playlist("p2");
        HomeActivity home = start();
        home.findViewById(R.id.ly_live).performClick();
        // In playlist p2, live category 7 is "Adult Night", which is restricted. Picking it shows
        // the lock dialog rather than starting a screen.
        assertEquals("Adult Night", LTVApp.liveCategories.get(7).getName());
        home.liveCategoryAdapter.listener.onItemClick(7);
        StandIns.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("fragment_lock") != null);
        LockDialogFragment lock = (LockDialogFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_lock");
        StandIns.waitFor(() -> lock.pinInput != null);
        // A wrong PIN shows a toast, and the null check proves that no intent was queued.
        lock.pinInput.setText("9999");
        lock.okButton.performClick();
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // With 0000 the channel screen starts and position 7 is stored, matching row 7 that was
        // picked.
        lock.pinInput.setText("0000");
        lock.okButton.performClick();
        assertEquals(LiveChannelMobileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(7, home.appPreferences.getCategoryPosition());
    }

    @Test
    public void theLiveScreensResultOpensTheSectionItNames() throws Exception {
        standIns = new StandIns().playlist("p1");
        HomeActivity home = start();
        // The callback wraps the home activity and is fed results directly, without a real launch.
        // An is_changed of "series" or "movie" starts that section, while "home" starts nothing.
        ActivityCallback callback = new ActivityCallback(home);
        callback.onActivityResult(new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("is_changed", "series")));
        assertEquals(SeriesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        callback.onActivityResult(new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("is_changed", "movie")));
        assertEquals(MovieActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        callback.onActivityResult(new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("is_changed", "home")));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aProviderThatRefusesTheLoginLoadsNothing() throws Exception {
        standIns = new StandIns().playlist("p1");
        // The stored password is overwritten before start. commit writes synchronously, so
        // HomeActivity reads "wrong" and the provider refuses the login.
        new helpers.AppPreferences(com.milerix.player.apps.LTVApp.getInstance()).preferences.edit().putString("password", "wrong").commit();
        HomeActivity home = start();
        // A refused login leaves loaded false, puts the provider's message in the subtitle, and
        // makes content entries such as VOD start nothing.
        assertTrue(!home.loaded);
        assertEquals("Wrong username or password", home.subtitleText.getText().toString());
        home.findViewById(R.id.ly_vod).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // Settings still opens, and from there the playlists screen connects another playlist.
        assertEquals(SettingActivity.class.getName(), opened(home, R.id.ly_settings));
        // opened only checked the started class, so a separate SettingActivity is built. Its item
        // 10 queues the intent used to build ChangePlaylistActivity.
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.openItem(10);
        ChangePlaylistActivity playlists = Robolectric.buildActivity(ChangePlaylistActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        StandIns.waitFor(() -> !playlists.loading);
        // Selecting playlist row 1 shows the connect fragment. Its first item stores "p2" as the
        // playlist id, after which a fresh HomeActivity loads successfully.
        playlists.selectPlaylist(1);
        StandIns.waitFor(() -> playlists.getSupportFragmentManager().findFragmentByTag("fragment_connect") != null);
        new ItemClickCallback((ConnectFragment) playlists.getSupportFragmentManager().findFragmentByTag("fragment_connect")).onItemClick(0);
        assertEquals("p2", new helpers.AppPreferences(playlists).getPlaylistId());
        HomeActivity next = start();
        assertTrue(next.loaded);
    }

    @Test
    public void anM3uPlaylistIsReadIntoChannelsAndMoviesByGroup() throws Exception {
        standIns = new StandIns().playlist("p2");
        HomeActivity home = start();
        assertTrue(home.loaded);
        SeriesRepository repository = SeriesRepository.getInstance();
        // Playlist p2 is grouped by name, so its CategoryModel uses the group name as both id and
        // name. The movie URL is built on the provider address, and no series rows are created.
        assertEquals(3, repository.getChannels(new CategoryModel("News", "News"), "", true, 0).size());
        MovieModel movie = repository.getMovies(new CategoryModel("Comedy", "Comedy"), "", true, 0).get(0);
        assertEquals(standIns.provider.url() + "/movie/demo/secret/503.mp4", movie.getUrl());
        assertEquals(0, repository.db.where(SeriesModel.class).findAll().size());
    }
}
