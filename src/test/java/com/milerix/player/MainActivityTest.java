package com.milerix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.milerix.player.activities.HomeActivity;
import com.milerix.servers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.fragments.NoConnectionFragment;
import helpers.AppPreferences;
import helpers.DeviceHelper;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    StandIns standIns;

    @After
    public void stop() {
        standIns.stop();
    }

    @Test
    public void aDeviceWithPlaylistsOpensHomeOnTheFirstWithTheBackendsWords() throws Exception {
        standIns = new StandIns().device(StandIns.MAC_TWO_PLAYLISTS, "123456");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Waits for either sign of progress, since the screen may finish before the next screen's
        // intent is read.
        StandIns.waitFor(() -> shadowOf(activity).getNextStartedActivity() != null || activity.isFinishing());
        assertTrue(activity.isFinishing());
        AppPreferences preferences = new AppPreferences(activity);
        // The first of the device's two playlists is chosen, and its host becomes the provider's
        // address.
        assertEquals("p1", preferences.getPlaylistId());
        assertEquals(standIns.provider.url(), preferences.getHostUrl());
        // The words come from the backend and are stored, so they are read back through
        // DeviceHelper.
        assertEquals("Live TV", DeviceHelper.getWordModels(activity).getLive_tv());
        assertEquals(standIns.backend.url() + "/app", MainActivity.appLink);
    }

    @Test
    public void aDeviceWithoutPlaylistShowsItsMacAddress() throws Exception {
        standIns = new StandIns().device(StandIns.MAC_NO_PLAYLIST, "654321");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The dialog is looked up by tag, then awaited again because its Dialog is created later
        // than the fragment is added.
        StandIns.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("fragment_description") != null);
        DialogFragment description = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_description");
        StandIns.waitFor(() -> description.getDialog() != null);
        assertEquals(StandIns.MAC_NO_PLAYLIST, ((TextView) description.requireDialog().findViewById(R.id.txt_mac_address)).getText().toString());
        assertEquals("Open website", ((TextView) description.requireDialog().findViewById(R.id.btn_reload)).getText().toString());
    }

    @Test
    public void aBackendThatIsDownShowsNoConnectionAndItsRetryWorksOnceItIsUp() throws Exception {
        standIns = new StandIns().device(StandIns.MAC_TWO_PLAYLISTS, "123456");
        int port = Integer.parseInt(standIns.backend.url().replaceAll(".*:", ""));
        standIns.backend.stop();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        StandIns.waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("fragment_no_connection") != null);
        // Recreated, the screen drops the old no-connection dialog and asks the backend again.
        screen.recreate();
        MainActivity activity = screen.get();
        // The wait also requires the retry listener to be set, so a dialog without one does not
        // pass.
        StandIns.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("fragment_no_connection") instanceof NoConnectionFragment
                && ((NoConnectionFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_no_connection")).retryListener != null);
        DialogFragment noConnection = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_no_connection");
        StandIns.waitFor(() -> noConnection.getDialog() != null);
        standIns.backend.start(port);
        // The click retries against the now running backend, which finishes this screen and starts
        // home.
        noConnection.requireDialog().findViewById(R.id.btn_retry).performClick();
        StandIns.waitFor(activity::isFinishing);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
