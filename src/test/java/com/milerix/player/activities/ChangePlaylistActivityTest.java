package com.milerix.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.milerix.servers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import actions.ItemClickCallback;
import app.fragments.ConnectFragment;
import app.fragments.ServerUrlFragment;
import helpers.AppPreferences;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class ChangePlaylistActivityTest {
    StandIns standIns;

    @After
    public void stop() {
        standIns.stop();
    }

    ChangePlaylistActivity start() throws Exception {
        standIns = new StandIns().playlist("p1");
        ChangePlaylistActivity playlists = Robolectric.setupActivity(ChangePlaylistActivity.class);
        // The list loads in the background; reading it before loading ends would see an incomplete
        // list.
        StandIns.waitFor(() -> !playlists.loading);
        return playlists;
    }

    ServerUrlFragment openAdd(ChangePlaylistActivity playlists) {
        playlists.playButton.performClick();
        // The fragment object exists before its view, so the wait is on an input field rather than
        // on the fragment.
        StandIns.waitFor(() -> playlists.serverUrlFragment.nameInput != null);
        return playlists.serverUrlFragment;
    }

    ConnectFragment pick(ChangePlaylistActivity playlists, int position) {
        playlists.selectPlaylist(position);
        // selectPlaylist shows the choice dialog under this tag; the wait returns it once it is
        // added.
        StandIns.waitFor(() -> playlists.getSupportFragmentManager().findFragmentByTag("fragment_connect") != null);
        return (ConnectFragment) playlists.getSupportFragmentManager().findFragmentByTag("fragment_connect");
    }

    @Test
    public void aPlaylistAddedHereIsStoredConnectedToAndDeleted() throws Exception {
        ChangePlaylistActivity playlists = start();
        assertEquals(2, playlists.urlList.size());
        ServerUrlFragment form = openAdd(playlists);
        form.nameInput.setText("Office");
        form.hostInput.setText("http://127.0.0.1");
        // The port field gets only the provider's port, the part after the last colon.
        form.portInput.setText(standIns.provider.url().replaceAll(".*:", ""));
        form.userInput.setText("demo");
        form.passInput.setText("secret");
        form.saveButton.performClick();
        StandIns.waitFor(() -> playlists.urlList.size() == 3);
        assertEquals("Office", playlists.urlList.get(2).getName());
        // The stored address equals the provider's, so host and port are put back together when
        // saved.
        assertEquals(standIns.provider.url(), playlists.urlList.get(2).getUrl());

        // Row 0 connects: it stores the new playlist's id as the selected one and starts home.
        new ItemClickCallback(pick(playlists, 2)).onItemClick(0);
        assertEquals(playlists.urlList.get(2).getId(), new AppPreferences(playlists).getPlaylistId());
        assertEquals(HomeActivity.class.getName(), shadowOf(playlists).getNextStartedActivity().getComponent().getClassName());

        // Row 2 deletes the same playlist, leaving the original two.
        new ItemClickCallback(pick(playlists, 2)).onItemClick(2);
        StandIns.waitFor(() -> playlists.urlList.size() == 2);
    }

    @Test
    public void anM3uPlaylistEditedKeepsItsLinkAndType() throws Exception {
        ChangePlaylistActivity playlists = start();
        String link = playlists.urlList.get(1).getUrl();
        // Row 1 opens the edit form filled from the stored playlist; for an M3U list the host
        // field holds the whole link.
        new ItemClickCallback(pick(playlists, 1)).onItemClick(1);
        StandIns.waitFor(() -> playlists.serverUrlFragment.nameInput != null);
        ServerUrlFragment form = playlists.serverUrlFragment;
        assertEquals(link, form.hostInput.getText().toString());
        form.nameInput.setText("Renamed List");
        form.saveButton.performClick();
        StandIns.waitFor(() -> playlists.urlList.get(1).getName().equals("Renamed List"));
        assertEquals(link, playlists.urlList.get(1).getUrl());
        // Renaming alone must not touch the link or change the list's type.
        assertEquals("m3u", playlists.urlList.get(1).getType());
        // A link that ends in a port opens whole, and a new name alone keeps it.
        String portLink = standIns.provider.url();
        new ItemClickCallback(pick(playlists, 1)).onItemClick(1);
        // Waiting for a different fragment than the previous form avoids reading the old, already
        // closed one.
        StandIns.waitFor(() -> playlists.serverUrlFragment != form && playlists.serverUrlFragment.nameInput != null);
        ServerUrlFragment portForm = playlists.serverUrlFragment;
        portForm.hostInput.setText(portLink);
        portForm.saveButton.performClick();
        // The link ending in a port is stored whole rather than split into host and port.
        StandIns.waitFor(() -> playlists.urlList.get(1).getUrl().equals(portLink));
        new ItemClickCallback(pick(playlists, 1)).onItemClick(1);
        StandIns.waitFor(() -> playlists.serverUrlFragment != portForm && playlists.serverUrlFragment.nameInput != null);
        assertEquals(portLink, playlists.serverUrlFragment.hostInput.getText().toString());
        playlists.serverUrlFragment.nameInput.setText("Home List");
        playlists.serverUrlFragment.saveButton.performClick();
        StandIns.waitFor(() -> playlists.urlList.get(1).getName().equals("Home List"));
        assertEquals(portLink, playlists.urlList.get(1).getUrl());
    }

    @Test
    public void anEmptyFieldIsRefusedWithTheWordsMessage() throws Exception {
        ChangePlaylistActivity playlists = start();
        ServerUrlFragment form = openAdd(playlists);
        form.nameInput.setText("Office");
        form.hostInput.setText("http://127.0.0.1");
        form.saveButton.performClick();
        // With the port missing, the save is refused and the port field shows its own label from
        // the words as the error.
        assertEquals("Port", form.portInput.getError().toString());
        StandIns.waitFor(() -> !playlists.loading);
        // Nothing was added, so the list still holds two playlists.
        assertEquals(2, playlists.urlList.size());
    }

    @Test
    public void theSelectedPlaylistCanBeDeleted() throws Exception {
        ChangePlaylistActivity playlists = start();
        // The selected playlist shows "Connect" as its status.
        assertEquals("Connect", playlists.statusText.getText().toString());
        // Deleting the selected playlist leaves one, and the screen then shows the remaining
        // playlist's name.
        new ItemClickCallback(pick(playlists, 0)).onItemClick(2);
        StandIns.waitFor(() -> playlists.urlList.size() == 1);
        assertEquals("Home List", playlists.nameText.getText().toString());
    }

    @Test
    public void aPlaylistsChoiceOfARecreatedScreenCloses() throws Exception {
        standIns = new StandIns().playlist("p1");
        ActivityController<ChangePlaylistActivity> screen = Robolectric.buildActivity(ChangePlaylistActivity.class).setup();
        StandIns.waitFor(() -> !screen.get().loading);
        pick(screen.get(), 0);
        // Recreating the screen must close the choice dialog rather than restore it.
        screen.recreate();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("fragment_connect"));
    }
}
